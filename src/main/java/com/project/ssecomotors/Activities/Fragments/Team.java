/*
 * Lists the member's whole team in a table. When the view is created, it asks UserServices for the
 * downline of the stored profile id. onResponse then rebuilds the table from the reply, with a
 * header row and one row per member. Every reply and every failure hides the loader shown before
 * the request.
 */
package com.project.ssecomotors.Activities.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.DownlineReportResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseFragment;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Team tab: the member's whole team, a row per member.
 */
public class Team extends BaseFragment implements RetroAPICallback {

    /**
     * Request code routed back to onResponse. It equals Support's QUERY_REPORT, which causes no
     * clash because each fragment receives only its own replies.
     */
    public static final int TEAM = 1;

    /**
     * Set in onAttach, which runs before onCreateView uses it to read the stored profile id.
     */
    Context context;
    TableLayout tableLayout;

    public Team() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team, container, false);
        tableLayout = view.findViewById(R.id.table_main);

        // No dates, so the team is not narrowed by joining date.
        showLoader();
        UserServices.getDownline(MySharedpreferences.getInstance().get(context, ConstantValues.ProfileId), "", "", this, TEAM);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        // Hidden before the request code and success are checked, so an unsuccessful reply also
        // closes the loader and leaves the table empty.
        hideLoader();
        if (requestCode == TEAM && response.isSuccessful()) {
            DownlineReportResponse res = (DownlineReportResponse) response.body();
            // Clearing first stops a second reply from stacking a second header and a second set
            // of rows.
            tableLayout.removeAllViews();
            addRow(tableLayout, R.color.grey, " Sl.No ", " User Id ", " Name ", " Sponsor Id ", " Sponsor Name ", " Joining Date ");
            for (int i = 0; i < res.getData().size(); i++) {
                DownlineReportResponse.Data m = res.getData().get(i);
                // Colours alternate lightgrey, white, lightgrey from the first member. The serial
                // number counts from 1, so the member at index 4 is shown as 5.
                addRow(tableLayout, i % 2 == 0 ? R.color.lightgrey : R.color.white,
                        "" + (i + 1), m.getUserid(), m.getName(), m.getSponsorid(), m.getSponsorname(), m.getDoj());
            }
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
        hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {

    }
}
