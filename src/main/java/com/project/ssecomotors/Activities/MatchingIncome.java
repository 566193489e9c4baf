/*
 * Shows a matching-income report as a paged table. The report is fetched for the stored profile
 * id, with an optional closing date from a spinner and a start and end date from picker dialogs.
 * onCreate wires the views and fires the date-list and report requests, and both answers come back
 * through onResponse, switched on the request code passed to each UserServices call. The report is
 * kept in res, and prev and next mark the slice of its rows that setData draws, fifteen at a time.
 * The previous and next cards move that slice and redraw without a new request, while a search
 * fetches a fresh report and returns to the first page.
 */
package com.project.ssecomotors.Activities;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.project.ssecomotors.Adapters.SpinnerItemAdpt;
import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.DateListResponse;
import com.project.ssecomotors.ResponseModels.MatchingReportResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements RetroAPICallback so this activity receives the results of the requests it starts
 * through UserServices.
 */
public class MatchingIncome extends BaseActivity implements RetroAPICallback {
    TableLayout tableLayout;
    ImageView imgBack;
    Spinner spinnerDate;
    /**
     * Closing date chosen in the spinner; stays null until the spinner reports a selection, and is
     * an empty string when the placeholder entry is chosen.
     */
    String dateId;
    TextView tvStart,tvEnd,tvSearch;
    /**
     * Shared by both date fields; each tap replaces it with a new dialog.
     */
    DatePickerDialog datePickerDialog;
    /**
     * Request codes passed with each call and matched in onResponse to tell the report answer from
     * the date-list answer.
     */
    public static final int MATCHING_INCOME=1,DATE=2;
    /**
     * Last successful report; null until one arrives, and the next-page button does nothing while
     * it is null.
     */
    MatchingReportResponse res;
    /**
     * Half-open row window [prev, next) drawn by setData, at most 15 rows wide; onResponse resets
     * it to 0 and 15 for every new report.
     */
    int prev=0,next=15;
    CardView cvPrev,cvNext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching_income);
        tableLayout = findViewById(R.id.table_main);
        imgBack = findViewById(R.id.imgBack);
        spinnerDate = findViewById(R.id.spinnerDate);
        tvStart = findViewById(R.id.tvStart);
        tvEnd = findViewById(R.id.tvEnd);
        tvSearch = findViewById(R.id.tvSearch);

        // The back icon just closes the screen.
        imgBack.setOnClickListener(v -> {
            finish();
        });

        // Search reads the spinner and both date fields at the moment of the tap, so later changes
        // take effect only on the next search.
        tvSearch.setOnClickListener(v -> {
            getMatchingIncome();
        });


        // The start field opens a picker preset to today, not to the date it already shows.
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                datePickerDialog = new DatePickerDialog(MatchingIncome.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the text view
                                tvStart.setText(year + "-"
                                        + (monthOfYear + 1) + "-" + dayOfMonth);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // The end field works the same way as the start field but writes into tvEnd.
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                datePickerDialog = new DatePickerDialog(MatchingIncome.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the text view
                                tvEnd.setText(year + "-"
                                        + (monthOfYear + 1) + "-" + dayOfMonth);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Both requests go out together, so the first report request uses a still-null dateId and
        // whatever text the two date fields hold from the layout.
        getDateList();

        getMatchingIncome();

        cvPrev = findViewById(R.id.cvPrev);
        cvNext = findViewById(R.id.cvNext);
        // Previous page, only when the window is past the start: the old start becomes the new end
        // and the start steps back 15, floored at 0. With 40 rows and window 30..40, one tap gives
        // 15..30 and another gives 0..15; at 0 the tap is ignored.
        cvPrev.setOnClickListener(v -> {
            if (prev<next&&prev>0){
                next=prev;
                if (prev-15>=0){
                    prev=prev-15;
                }else {
                    prev=0;
                }
                setData();
            }
        });

        // Next page, only when rows remain past next: the old end becomes the start and the end
        // steps forward 15, capped at the row count. With 40 rows, 0..15 becomes 15..30, then
        // 30..40; a further tap is ignored because next equals the size.
        cvNext.setOnClickListener(v -> {
            if (res != null && next>prev&&next<res.getData().size()){
                prev=next;

                if (next+15<=res.getData().size()){
                    next=next+15;
                }else {
                    next=res.getData().size();
                }
                setData();
            }
        });
    }

    /**
     * Rebuilds the whole table: a bold grey header row of twelve column titles, then one row per
     * report entry in the current window, with cells in the same order as the header.
     */
    private void setData() {
        // Clearing first stops a page turn from stacking its rows under the previous page.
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
        tv2.setText(" Associate ");
        tv2.setTextColor(getColor(R.color.black));
        tv2.setGravity(Gravity.CENTER);
        tv2.setPadding(10, 10, 10, 10);
        tv2.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv2);
        TextView tv3 = new TextView(this);
        tv3.setText(" Date ");
        tv3.setTextColor(getColor(R.color.black));
        tv3.setGravity(Gravity.CENTER);
        tv3.setPadding(10, 10, 10, 10);
        tv3.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv3);
        TextView tv4 = new TextView(this);
        tv4.setText(" Pre Carry Left ");
        tv4.setTextColor(getColor(R.color.black));
        tv4.setGravity(Gravity.CENTER);
        tv4.setPadding(10, 10, 10, 10);
        tv4.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv4);
        TextView tv5 = new TextView(this);
        tv5.setText(" Pre Carry Right ");
        tv5.setTextColor(getColor(R.color.black));
        tv5.setGravity(Gravity.CENTER);
        tv5.setPadding(10, 10, 10, 10);
        tv5.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv5);
        TextView tv6 = new TextView(this);
        tv6.setText(" Current Left ");
        tv6.setTextColor(getColor(R.color.black));
        tv6.setGravity(Gravity.CENTER);
        tv6.setPadding(10, 10, 10, 10);
        tv6.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv6);
        TextView tv7 = new TextView(this);
        tv7.setText(" Current Right ");
        tv7.setTextColor(getColor(R.color.black));
        tv7.setGravity(Gravity.CENTER);
        tv7.setPadding(10, 10, 10, 10);
        tv7.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv7);
        TextView tv8 = new TextView(this);
        tv8.setText(" Left Carry ");
        tv8.setTextColor(getColor(R.color.black));
        tv8.setGravity(Gravity.CENTER);
        tv8.setPadding(10, 10, 10, 10);
        tv8.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv8);
        TextView tv9 = new TextView(this);
        tv9.setText(" Right Carry ");
        tv9.setTextColor(getColor(R.color.black));
        tv9.setGravity(Gravity.CENTER);
        tv9.setPadding(10, 10, 10, 10);
        tv9.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv9);
        TextView tv10 = new TextView(this);
        tv10.setText(" Matching Pair ");
        tv10.setTextColor(getColor(R.color.black));
        tv10.setGravity(Gravity.CENTER);
        tv10.setPadding(10, 10, 10, 10);
        tv10.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv10);
        TextView tv11 = new TextView(this);
        tv11.setText(" Matching Pair After Capping ");
        tv11.setTextColor(getColor(R.color.black));
        tv11.setGravity(Gravity.CENTER);
        tv11.setPadding(10, 10, 10, 10);
        tv11.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv11);
        TextView tv12 = new TextView(this);
        tv12.setText(" Income ");
        tv12.setTextColor(getColor(R.color.black));
        tv12.setGravity(Gravity.CENTER);
        tv12.setPadding(10, 10, 10, 10);
        tv12.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv12);
        tbrow0.setPadding(0,10,0,0);
        tbrow0.setBackgroundColor(getColor(R.color.grey));
        tableLayout.addView(tbrow0);

        // With no rows only the header remains, so an empty report shows an empty table.
        if (res.getData().size()>0){

            // Clamps the window end when the report has fewer rows; with 7 rows the first page
            // becomes 0..7, which also leaves the next button nothing to do.
            if (res.getData().size()<next){
                next=res.getData().size();
            }

            for (int i=prev;i<next;i++){
                TableRow tbrow = new TableRow(this);
                TextView t1v = new TextView(this);
                // The serial number comes from the absolute index, so the second page starts at
                // 16, not 1.
                t1v.setText(""+(i+1));
                t1v.setTextColor(getColor(R.color.black));
                t1v.setGravity(Gravity.CENTER);
                t1v.setPadding(10, 10, 10, 10);
                tbrow.addView(t1v);
                TextView t2v = new TextView(this);
                t2v.setText(res.getData().get(i).getAssociate());
                t2v.setTextColor(getColor(R.color.black));
                t2v.setGravity(Gravity.CENTER);
                t2v.setPadding(10, 10, 10, 10);
                tbrow.addView(t2v);
                TextView t3v = new TextView(this);
                t3v.setText(res.getData().get(i).getDate());
                t3v.setTextColor(getColor(R.color.black));
                t3v.setGravity(Gravity.CENTER);
                t3v.setPadding(10, 10, 10, 10);
                tbrow.addView(t3v);
                TextView t4v = new TextView(this);
                t4v.setText(res.getData().get(i).getPrecarryleft());
                t4v.setTextColor(getColor(R.color.black));
                t4v.setGravity(Gravity.CENTER);
                t4v.setPadding(10, 10, 10, 10);
                tbrow.addView(t4v);
                TextView t5v = new TextView(this);
                t5v.setText(res.getData().get(i).getPrecarryright());
                t5v.setTextColor(getColor(R.color.black));
                t5v.setGravity(Gravity.CENTER);
                t5v.setPadding(10, 10, 10, 10);
                tbrow.addView(t5v);
                TextView t6v = new TextView(this);
                t6v.setText(res.getData().get(i).getCurleft());
                t6v.setTextColor(getColor(R.color.black));
                t6v.setGravity(Gravity.CENTER);
                t6v.setPadding(10, 10, 10, 10);
                tbrow.addView(t6v);
                TextView t7v = new TextView(this);
                t7v.setText(res.getData().get(i).getCurright());
                t7v.setTextColor(getColor(R.color.black));
                t7v.setGravity(Gravity.CENTER);
                t7v.setPadding(10, 10, 10, 10);
                tbrow.addView(t7v);
                TextView t8v = new TextView(this);
                t8v.setText(res.getData().get(i).getLeftcarry());
                t8v.setTextColor(getColor(R.color.black));
                t8v.setGravity(Gravity.CENTER);
                t8v.setPadding(10, 10, 10, 10);
                tbrow.addView(t8v);
                TextView t9v = new TextView(this);
                t9v.setText(res.getData().get(i).getRightcarry());
                t9v.setTextColor(getColor(R.color.black));
                t9v.setGravity(Gravity.CENTER);
                t9v.setPadding(10, 10, 10, 10);
                tbrow.addView(t9v);
                TextView t10v = new TextView(this);
                t10v.setText(res.getData().get(i).getMatchingpair());
                t10v.setTextColor(getColor(R.color.black));
                t10v.setGravity(Gravity.CENTER);
                t10v.setPadding(10, 10, 10, 10);
                tbrow.addView(t10v);
                TextView t11v = new TextView(this);
                t11v.setText(res.getData().get(i).getCapping());
                t11v.setTextColor(getColor(R.color.black));
                t11v.setGravity(Gravity.CENTER);
                t11v.setPadding(10, 10, 10, 10);
                tbrow.addView(t11v);
                TextView t12v = new TextView(this);
                t12v.setText(res.getData().get(i).getIncome());
                t12v.setTextColor(getColor(R.color.black));
                t12v.setGravity(Gravity.CENTER);
                t12v.setPadding(10, 10, 10, 10);
                tbrow.addView(t12v);
                tbrow.setPadding(10, 10, 10, 10);
                // Striping also uses the absolute index, so the pattern carries on unbroken from
                // one page to the next.
                if (i % 2 == 0) {
                    tbrow.setBackgroundColor(getColor(R.color.lightgrey));
                } else {
                    tbrow.setBackgroundColor(getColor(R.color.white));
                }
                tableLayout.addView(tbrow);
            }
        }
    }

    /**
     * The answer arrives in onResponse under DATE and fills the spinner; no loader is shown for
     * this request.
     */
    private void getDateList() {
        UserServices.getDateList(this,DATE);
    }

    private void getMatchingIncome() {
        // The loader shown here is hidden in onResponse under the report code, or in onFailure.
        showLoader();
        UserServices.getMatchingIncome(MySharedpreferences.getInstance().get(this, ConstantValues.ProfileId),dateId,tvStart.getText().toString(),tvEnd.getText().toString(),this,MATCHING_INCOME);
    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        switch (requestCode){
            case MATCHING_INCOME:
                hideLoader();
                if (response.isSuccessful()){
                    res = (MatchingReportResponse) response.body();
                    // A new report always opens on its first page, even if the user had paged
                    // forward in the old one.
                    prev=0;
                    next=15;

                    setData();


                }
                break;

            case MatchingIncome.DATE:
                if (response.isSuccessful()) {

                    DateListResponse dateList = (DateListResponse) response.body();
                    ArrayList<String> dateName = new ArrayList<>();
                    ArrayList<String> dateID = new ArrayList<>();

                    // Index 0 is a placeholder paired with an empty id, so picking "Select Date"
                    // sends an empty date rather than keeping the old one.
                    dateName.add("Select Date");
                    dateID.add("");

                    if (dateList.getData().size()>0){
                        // Each closing date serves as both the label and the value sent, and both
                        // lists grow in step, so a spinner position picks the same entry in each.
                        for (int c=0;c<dateList.getData().size();c++){
                            dateName.add(dateList.getData().get(c).getTr_closing_date());
                            dateID.add(dateList.getData().get(c).getTr_closing_date());

                        }
                    }
                    SpinnerItemAdpt citySpinnerAdpt = new SpinnerItemAdpt(this, dateName);
                    spinnerDate.setAdapter(citySpinnerAdpt);

                    // The listener captures this response's id list, so a later date-list answer
                    // replaces the labels and ids together.
                    spinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            dateId = dateID.get(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
                break;
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {

        // Any failure, for either request, only hides the loader; the table and spinner keep what
        // they had.
        hideLoader();


    }

    @Override
    public void onNoNetwork(int requestCode) {

    }
}
