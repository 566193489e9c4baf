/*
 * Shows the logged-in user's downline report as a table paged 15 rows at a time, optionally
 * filtered by a start and end date picked in dialogs. Search and screen start both call
 * getDownline, whose reply arrives in onResponse under the DOWNLINE request code. onResponse
 * stores the report in res and resets the page window to rows 0–15. setData rebuilds the table
 * from res for the current window. The previous and next cards move that window, using the shared
 * prev/next fields and the size of the list held in res.
 */
package com.project.ssecomotors.Activities;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.DownlineReportResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

public class Downline extends BaseActivity implements RetroAPICallback {

    /**
     * Request code sent with the downline call; onResponse matches it to route the reply.
     */
    public static final int DOWNLINE = 1;
    /**
     * Latest successful report. It stays null until the first successful reply and is replaced by
     * each later one.
     */
    DownlineReportResponse res;
    TableLayout tableLayout;
    ImageView imgBack;
    TextView tvStart, tvEnd, tvSearch;
    /**
     * Current page window over res.getData(): prev is the first row index (inclusive) and next is
     * the end index (exclusive), so the defaults show rows 0–14.
     */
    int prev = 0, next = 15;
    CardView cvPrev, cvNext;
    /**
     * Both date fields reuse this one field; each tap creates and shows a new dialog.
     */
    DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline);
        tableLayout = findViewById(R.id.table_main);
        imgBack = findViewById(R.id.imgBack);
        tvStart = findViewById(R.id.tvStart);
        tvEnd = findViewById(R.id.tvEnd);
        tvSearch = findViewById(R.id.tvSearch);
        imgBack.setOnClickListener(v -> {
            finish();
        });
        // Searching sends whatever the two date fields currently show, so picks made since the
        // last search take effect only here.
        tvSearch.setOnClickListener(view -> {
            getDownline();
        });
        tvStart.setOnClickListener(view -> {
            // The picker opens on today's date; only the chosen date is kept, as text in tvStart.
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            // date picker dialog
            datePickerDialog = new DatePickerDialog(Downline.this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // monthOfYear is 0-based, so 1 is added; parts are joined with hyphens
                            // without zero padding, so the 5th day of March gives year-3-5.
                            tvStart.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                        }
                    }, year, month, day);
            datePickerDialog.show();

        });
        tvEnd.setOnClickListener(view -> {
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            // date picker dialog
            datePickerDialog = new DatePickerDialog(Downline.this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // Same formatting as the start date, written into tvEnd.
                            tvEnd.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                        }
                    }, year, month, day);
            datePickerDialog.show();

        });
        // The first load runs before any date is picked, so it sends the date fields' initial
        // text.
        getDownline();
        cvPrev = findViewById(R.id.cvPrev);
        cvNext = findViewById(R.id.cvNext);
        cvPrev.setOnClickListener(view -> {
            // Steps back one page only when not already on the first page. For example, with 40
            // rows and window 30–40, next becomes 30 and prev becomes 15. From 10–25, prev is
            // clamped to 0, giving 0–10.
            if (prev < next && prev > 0) {
                next = prev;
                if (prev - 15 >= 0) {
                    prev = prev - 15;
                } else {
                    prev = 0;
                }
                setData();
            }
        });
        cvNext.setOnClickListener(view -> {
            // Steps forward only when rows remain past next. With 40 rows, 0–15 becomes 15–30 and
            // then 30–40, because next is capped at the list size. At 30–40 the check fails and
            // nothing changes.
            if (res != null && next > prev && next < res.getData().size()) {
                prev = next;
                if (next + 15 <= res.getData().size()) {
                    next = next + 15;
                } else {
                    next = res.getData().size();
                }
                setData();
            }
        });
    }

    private void getDownline() {
        showLoader();
        // The profile id is read from shared preferences; the reply comes back through onResponse
        // with the DOWNLINE code.
        UserServices.getDownline(MySharedpreferences.getInstance().get(this, ConstantValues.ProfileId), tvStart.getText().toString(), tvEnd.getText().toString(), this, DOWNLINE);
    }


    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        switch (requestCode) {
            case DOWNLINE:
                // The loader is hidden for every DOWNLINE reply, successful or not. A failed reply
                // leaves the old res and table untouched.
                hideLoader();
                if (response.isSuccessful()) {
                    res = (DownlineReportResponse) response.body();
                    // Each new report starts again on the first page.
                    prev = 0;
                    next = 15;
                    setData();
                }
                break;
        }
    }

    private void setData() {
        // The whole table is rebuilt on every call: the header row first, then one row per index
        // in the current window.
        tableLayout.removeAllViews();
        TableRow tbrow0 = new TableRow(this);
        TextView tv1 = new TextView(this);
        tv1.setText(" Sl.No ");
        tv1.setTextColor(getColor(R.color.black));
        tv1.setGravity(Gravity.CENTER);
        tv1.setPadding(10, 10, 10, 10);
        tv1.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv1);
        TextView tv2 = new TextView(this);
        tv2.setText(" Login Id/Name ");
        tv2.setTextColor(getColor(R.color.black));
        tv2.setGravity(Gravity.CENTER);
        tv2.setPadding(10, 10, 10, 10);
        tv2.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv2);
        TextView tv3 = new TextView(this);
        tv3.setText(" Joining Date ");
        tv3.setTextColor(getColor(R.color.black));
        tv3.setGravity(Gravity.CENTER);
        tv3.setPadding(10, 10, 10, 10);
        tv3.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv3);
        TextView tv4 = new TextView(this);
        tv4.setText(" Topup Date ");
        tv4.setTextColor(getColor(R.color.black));
        tv4.setGravity(Gravity.CENTER);
        tv4.setPadding(10, 10, 10, 10);
        tv4.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv4);
        TextView tv5 = new TextView(this);
        tv5.setText(" Sponsor Id/Name ");
        tv5.setTextColor(getColor(R.color.black));
        tv5.setGravity(Gravity.CENTER);
        tv5.setPadding(10, 10, 10, 10);
        tv5.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv5);

        tbrow0.setPadding(0, 10, 0, 0);
        tbrow0.setBackgroundColor(getColor(R.color.grey));
        tableLayout.addView(tbrow0);
        // For an empty list only the header row is drawn.
        if (res.getData().size() > 0) {
            // Caps the window end at the list size, so a report of 7 rows shows indexes 0–6
            // instead of running past the end.
            if (res.getData().size() < next) {
                next = res.getData().size();
            }
            Log.d("", "setData: " + prev + ", " + next);
            for (int i = prev; i < next; i++) {
                TableRow tbrow = new TableRow(this);

                TextView t1v = new TextView(this);
                // The serial number is the absolute position in the report, so the second page
                // starts at 16, not 1.
                t1v.setText("" + (i + 1));
                t1v.setTextColor(getColor(R.color.black));
                t1v.setGravity(Gravity.CENTER);
                t1v.setPadding(10, 10, 10, 10);
                tbrow.addView(t1v);

                TextView t2v = new TextView(this);
                t2v.setText(res.getData().get(i).getName() + "/" + res.getData().get(i).getUserid());
                t2v.setTextColor(getColor(R.color.black));
                t2v.setGravity(Gravity.CENTER);
                t2v.setPadding(10, 10, 10, 10);
                tbrow.addView(t2v);

                TextView t3v = new TextView(this);
                t3v.setText(res.getData().get(i).getDoj());
                t3v.setTextColor(getColor(R.color.black));
                t3v.setGravity(Gravity.CENTER);
                t3v.setPadding(10, 10, 10, 10);
                tbrow.addView(t3v);

                TextView t4v = new TextView(this);
                t4v.setText(res.getData().get(i).getTopdate());
                t4v.setTextColor(getColor(R.color.black));
                t4v.setGravity(Gravity.CENTER);
                t4v.setPadding(10, 10, 10, 10);
                tbrow.addView(t4v);

                TextView t5v = new TextView(this);
                t5v.setText(res.getData().get(i).getSponsorname() + "/" + res.getData().get(i).getSponsorid());
                t5v.setTextColor(getColor(R.color.black));
                t5v.setGravity(Gravity.CENTER);
                t5v.setPadding(10, 10, 10, 10);
                tbrow.addView(t5v);

                tbrow.setPadding(10, 10, 10, 10);
                // Shading alternates by absolute index, so the first row of each 15-row page
                // differs in colour from page to page.
                if (i % 2 == 0) {
                    tbrow.setBackgroundColor(getColor(R.color.lightgrey));
                } else {
                    tbrow.setBackgroundColor(getColor(R.color.white));
                }
                tableLayout.addView(tbrow);
            }
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
        // A failed call only removes the loader; the table and res keep their previous contents.
        hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {

    }
}
