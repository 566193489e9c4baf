/*
 * Shows the signed-in member's support queries in a table and sends new ones. onCreateView reads
 * the stored profile id, wires the submit button and asks for the query list. Both server calls
 * come back through onResponse, which tells them apart by request code. A successful send clears
 * the form and asks for the whole list again, so the table is rebuilt from the server's reply
 * rather than added to. Each reply or failure hides the loader that its request showed.
 */
package com.project.ssecomotors.Activities.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.BaseResponse;
import com.project.ssecomotors.ResponseModels.QueryReportResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseFragment;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Support tab: the member's queries, and a form that sends a new one with a title and a message.
 */
public class Support extends BaseFragment implements RetroAPICallback {

    /**
     * Request codes given to UserServices and handed back to onResponse. They only need to differ
     * from each other, because each fragment receives only its own replies.
     */
    public static final int QUERY_REPORT = 1;
    public static final int INSERT_QUERY = 2;

    /**
     * Set in onAttach, which runs before onCreateView, so it is ready when the profile id is read
     * there.
     */
    Context context;
    EditText etTitle, etMessage;
    TextView tvSubmit;
    TableLayout tableLayout;
    /**
     * Read once each time the view is created, then reused for the list request and for every
     * send.
     */
    String profileId;

    public Support() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        profileId = MySharedpreferences.getInstance().get(context, ConstantValues.ProfileId);

        etTitle = view.findViewById(R.id.etTitle);
        etMessage = view.findViewById(R.id.etMessage);
        tvSubmit = view.findViewById(R.id.tvSubmit);
        tableLayout = view.findViewById(R.id.table_main);

        tvSubmit.setOnClickListener(v -> {
            // Only an empty field is refused, so a title or message made only of spaces passes and
            // is sent.
            if (etTitle.getText().toString().length() == 0) {
                setError("Please Enter Title");
            } else if (etMessage.getText().toString().length() == 0) {
                setError("Please Enter Message");
            } else {
                showLoader();
                UserServices.getInsertQuery(profileId, etTitle.getText().toString(), etMessage.getText().toString(), this, INSERT_QUERY);
            }
        });

        // The list request starts as soon as the view exists, before the user can send anything.
        getQueryReport();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void getQueryReport() {
        showLoader();
        UserServices.getQueryReport(profileId, this, QUERY_REPORT);
    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        switch (requestCode) {
            case QUERY_REPORT:
                hideLoader();
                if (response.isSuccessful()) {
                    QueryReportResponse res = (QueryReportResponse) response.body();
                    // Cleared first so that a reload after a send replaces the old header and rows
                    // instead of stacking new ones below them.
                    tableLayout.removeAllViews();
                    addRow(tableLayout, R.color.grey, " Sl.No ", " Title ", " Message ", " Date ", " Status ");
                    for (int i = 0; i < res.getData().size(); i++) {
                        QueryReportResponse.Data q = res.getData().get(i);
                        // Rows alternate from the first: index 0 and 2 get lightgrey and index 1
                        // gets white. The serial number is the index plus one, so the rows read 1,
                        // 2, 3.
                        addRow(tableLayout, i % 2 == 0 ? R.color.lightgrey : R.color.white,
                                "" + (i + 1), q.getTitle(), q.getMessage(), q.getDate(), q.getStatus());
                    }
                }
                break;
            case INSERT_QUERY:
                hideLoader();
                if (response.isSuccessful()) {
                    BaseResponse br = (BaseResponse) response.body();
                    // A sent query clears the form and lists the queries again.
                    if (!br.isError()) {
                        etTitle.setText("");
                        etMessage.setText("");
                        getQueryReport();
                    }
                    // Shown for both outcomes, so the server's message reports an error or a
                    // success alike. Joining it to the empty string turns a missing message into
                    // the text "null".
                    Toast.makeText(context, "" + br.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
        // A failed call of either kind only closes the loader; the table and the form stay as they
        // were.
        hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {

    }
}
