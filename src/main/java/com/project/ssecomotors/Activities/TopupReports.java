/*
 * Shows a date-filtered top-up report as a paged table. The "Title" intent extra picks which of
 * two report requests is sent, both at start and on Search. Each request carries the stored
 * profile id and the two date texts. Both report answers arrive under TOPUP_REPORT and replace
 * res. prev and next bound the slice of res's list that setData draws, fifteen rows at a time.
 * Each new answer resets that slice to the first page, and the Prev and Next cards move it.
 */
package com.project.ssecomotors.Activities;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.TopupReportResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

public class TopupReports extends BaseActivity implements RetroAPICallback {
    TableLayout tableLayout;
    DatePickerDialog datePickerDialog;
    TextView tvStart,tvEnd,tvTitle;
    ImageView imgBack,imgNoData;
    TextView tvSearch;
    String title;

    String profileId;
    public static final int TOPUP_REPORT = 1;
    /**
     * Null until the first successful answer, which is why the Next handler checks it before
     * paging.
     */
    TopupReportResponse res;

    CardView cvPrev,cvNext;

    /**
     * prev is the inclusive start and next the exclusive end of the rows on screen, so 0 and 15
     * show rows 1 to 15.
     */
    int prev = 0;
    int next = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topup_reports);

        profileId = MySharedpreferences.getInstance().get(this, ConstantValues.ProfileId);

        tableLayout = findViewById(R.id.table_main);
        tvTitle = findViewById(R.id.tvTitle);
        imgBack = findViewById(R.id.imgBack);
        tvStart = findViewById(R.id.tvStart);
        tvEnd = findViewById(R.id.tvEnd);
        tvSearch = findViewById(R.id.tvSearch);

        imgBack.setOnClickListener(view -> {
           finish();
        });

        title = getIntent().getStringExtra("Title");
        tvTitle.setText(title);

        // A title equal to "Topup Report", ignoring case, selects getTopupReport, and any other
        // title selects getTopupByReport. Search repeats the same choice.
        if(title.equalsIgnoreCase("Topup Report")){
            getTopupReport();
        }else{
            getTopupByReport();
        }

        tvSearch.setOnClickListener(view -> {
            if(title.equalsIgnoreCase("Topup Report")){
                getTopupReport();
            }else{
                getTopupByReport();
            }
        });

        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The picker always opens on today's date, not on the date already shown in the
                // field.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                datePickerDialog = new DatePickerDialog(TopupReports.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months count from zero, hence the +1. Parts are not
                                // zero-padded, so monthOfYear 2 and dayOfMonth 5 give "Y-3-5".
                                tvStart.setText(year + "-"
                                        + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });

        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                datePickerDialog = new DatePickerDialog(TopupReports.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Uses the same unpadded format as the start field, and this text
                                // is sent as it stands with the next report request.
                                tvEnd.setText(year + "-"
                                        + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });

        cvPrev = findViewById(R.id.cvPrev);
        cvNext = findViewById(R.id.cvNext);

        // Acts only when prev is above 0. The old prev becomes the new end, and prev drops by 15
        // but not below 0. For example, prev 30 and next 42 become prev 15 and next 30.
        cvPrev.setOnClickListener(view -> {
            if(prev < next && prev > 0){
                next = prev;
                if((prev-15)>=0){
                    prev = prev - 15;
                }else{
                    prev = 0;
                }
                setData();
            }
        });

        // Acts only when data is loaded and rows remain past next. The end moves forward by 15 but
        // stops at the list size. For example, with 40 rows, prev 15 and next 30 become prev 30
        // and next 40, after which next equals the size and Next does nothing.
        cvNext.setOnClickListener(view -> {
            if(res != null && (next>prev) && (next < res.getData().size())){
                prev = next;
                if((next+15)<=res.getData().size()){
                    next = next + 15;
                }else{
                    next = res.getData().size();
                }
                setData();
            }
        });

    }
    /**
     * Rebuilds the table from scratch: one header row, then a row per entry from prev up to next.
     * Clearing first keeps repeated calls from stacking rows.
     */
    private void setData(){
        tableLayout.removeAllViews();
        // The header row is built fresh on every call, with the same six column titles.
        TableRow tbrow0 = new TableRow(this);
        TextView tv1 = new TextView(this);
        tv1.setText(" Sl.No ");
        tv1.setTextColor(getColor(R.color.black));
        tv1.setGravity(Gravity.CENTER);
        tv1.setPadding(20, 10, 20, 10);
        tv1.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv1);
        TextView tv2 = new TextView(this);
        tv2.setText(" User Id ");
        tv2.setTextColor(getColor(R.color.black));
        tv2.setGravity(Gravity.CENTER);
        tv2.setPadding(20, 10, 20, 10);
        tv2.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv2);
        TextView tv3 = new TextView(this);
        tv3.setText(" Name ");
        tv3.setTextColor(getColor(R.color.black));
        tv3.setGravity(Gravity.CENTER);
        tv3.setPadding(20, 10, 20, 10);
        tv3.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv3);
        TextView tv4 = new TextView(this);
        tv4.setText(" Package ");
        tv4.setTextColor(getColor(R.color.black));
        tv4.setGravity(Gravity.CENTER);
        tv4.setPadding(20, 10, 20, 10);
        tv4.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv4);
        TextView tv5 = new TextView(this);
        tv5.setText(" Amount ");
        tv5.setTextColor(getColor(R.color.black));
        tv5.setGravity(Gravity.CENTER);
        tv5.setPadding(20, 10, 20, 10);
        tv5.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv5);
        TextView tv6 = new TextView(this);
        tv6.setText(" Date ");
        tv6.setTextColor(getColor(R.color.black));
        tv6.setGravity(Gravity.CENTER);
        tv6.setPadding(20, 10, 20, 10);
        tv6.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv6);
        tbrow0.setPadding(10,10,10,10);
        tbrow0.setBackgroundColor(getColor(R.color.grey));
        tableLayout.addView(tbrow0);
        // With an empty list only the header row is drawn.
        if(res.getData().size()>0){


            // Clamps the end to the list size. For example, 7 rows with next 15 sets next to 7 and
            // draws rows 0 to 6.
            if(res.getData().size()<next){
                next = res.getData().size();
            }
            for(int i = prev;i<next;i++){
                TableRow tbrow = new TableRow(this);
                TextView t1v = new TextView(this);
                // The serial number is i+1, counted across the whole list, so numbering continues
                // over pages and the first row of the second page shows 16.
                t1v.setText(""+(i+1) );
                t1v.setTextColor(getColor(R.color.black));
                t1v.setGravity(Gravity.CENTER);
                t1v.setPadding(10, 10, 10, 10);
                tbrow.addView(t1v);
                TextView t2v = new TextView(this);
                t2v.setText(res.getData().get(i).getOr_m_user_id());
                t2v.setTextColor(getColor(R.color.black));
                t2v.setGravity(Gravity.CENTER);
                t2v.setPadding(10, 10, 10, 10);
                tbrow.addView(t2v);
                TextView t3v = new TextView(this);
                t3v.setText(res.getData().get(i).getOr_m_name());
                t3v.setTextColor(getColor(R.color.black));
                t3v.setGravity(Gravity.CENTER);
                t3v.setPadding(10, 10, 10, 10);
                tbrow.addView(t3v);
                TextView t4v = new TextView(this);
                t4v.setText(res.getData().get(i).getM_pack_name());
                t4v.setTextColor(getColor(R.color.black));
                t4v.setGravity(Gravity.CENTER);
                t4v.setPadding(10, 10, 10, 10);
                tbrow.addView(t4v);
                TextView t5v = new TextView(this);
                t5v.setText(res.getData().get(i).getM_pack_fee());
                t5v.setTextColor(getColor(R.color.black));
                t5v.setGravity(Gravity.CENTER);
                t5v.setPadding(10, 10, 10, 10);
                tbrow.addView(t5v);
                TextView t6v = new TextView(this);
                t6v.setText(res.getData().get(i).getTr_date());
                t6v.setTextColor(getColor(R.color.black));
                t6v.setGravity(Gravity.CENTER);
                t6v.setPadding(10, 10, 10, 10);
                tbrow.addView(t6v);
                tbrow.setPadding(10,10,10,10);
                // Stripes follow the absolute index, so a page starting at index 15 begins with a
                // white row.
                if(i%2 == 0){
                    tbrow.setBackgroundColor(getColor(R.color.lightgrey));
                }else{
                    tbrow.setBackgroundColor(getColor(R.color.white));
                }
                tableLayout.addView(tbrow);

            }

        }
    }

    /**
     * Shows the loader, which onResponse or onFailure hides again.
     */
    private void getTopupByReport() {
        showLoader();
        UserServices.getTopupByReport(profileId,tvStart.getText().toString(),tvEnd.getText().toString(),this,TOPUP_REPORT);
    }
    private void getTopupReport() {
        showLoader();
        UserServices.getTopupReport(profileId,tvStart.getText().toString(),tvEnd.getText().toString(),this,TOPUP_REPORT);

    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        switch (requestCode){
            case TOPUP_REPORT:
                hideLoader();
                if(response.isSuccessful()){
                     // Each answer replaces res and resets the window to the first page, so a new
                     // search always starts from row 1.
                     res = (TopupReportResponse) response.body();
                     prev = 0;
                     next = 15;
                     setData();
                }
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
        // A failed request only hides the loader, and the table keeps whatever it last showed.
        hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {

    }
}
