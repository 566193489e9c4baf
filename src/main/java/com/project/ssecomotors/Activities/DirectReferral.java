/*
 * Shows the logged-in profile's direct referrals (login id, name, mobile, joining date, position,
 * top-up date and amount) as a table paged 15 rows at a time. onCreate wires the back button,
 * start and end date pickers, a search button and previous/next page buttons, then loads data at
 * once. getDirectReferral sends the stored profile id and both date texts to UserServices with
 * this activity as the callback; onResponse stores the body in res, resets the window to the first
 * page and calls setData. The fields prev and next form the window [prev, next), which the paging
 * buttons change and setData reads, and setData needs res to be set first.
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
import com.project.ssecomotors.ResponseModels.DirectReferralResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is its own Retrofit callback; the request code passed with each call tells
 * onResponse which request finished.
 */
public class DirectReferral extends BaseActivity implements RetroAPICallback {

    ImageView imgBack;
    TextView tvStart;
    TextView tvEnd;
    TextView tvSearch;
    TableLayout tableLayout;
    CardView cvPrev;
    CardView cvNext;

    DatePickerDialog datePickerDialog;

    /**
     * Last successful response; null until the first successful DIRECT_REFERRAL reply and replaced
     * on each later search.
     */
    DirectReferralResponse res;

    /**
     * Request code handed to UserServices and checked in onResponse; it only has to be unique
     * among this activity's own requests.
     */
    public final static int DIRECT_REFERRAL = 1;
    /**
     * Inclusive start index of the referrals on screen.
     */
    int prev = 0;
    /**
     * Exclusive end index of the referrals on screen; the initial window 0..15 shows referrals 1
     * to 15.
     */
    int next = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_referral);

        tableLayout = findViewById(R.id.table_main);

        imgBack = findViewById(R.id.imgBack);
        tvStart = findViewById(R.id.tvStart);
        tvEnd = findViewById(R.id.tvEnd);
        tvSearch = findViewById(R.id.tvSearch);

        imgBack.setOnClickListener(v -> {
            finish();
        });

        // Searching again refetches with the current date texts; the reply resets paging to the
        // first page.
        tvSearch.setOnClickListener(v -> {

            getDirectReferral();

        });

        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                // The dialog always opens on today's date, not on the date already shown in the
                // field.
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                int mMonth = c.get(Calendar.MONTH); // current month
                int mYear = c.get(Calendar.YEAR); // current year
                // date picker dialog
                datePickerDialog = new DatePickerDialog(DirectReferral.this,
                        new DatePickerDialog.OnDateSetListener() {

                            // DatePicker months are zero-based, so 1 is added, and no part is
                            // zero-padded: month index 10 and day 7 give year-11-7.
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the text view

                                tvStart.setText(year
                                        + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.show();
            }
        });

        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                int mMonth = c.get(Calendar.MONTH); // current month
                int mYear = c.get(Calendar.YEAR); // current year
                // date picker dialog
                datePickerDialog = new DatePickerDialog(DirectReferral.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the text view

                                tvEnd.setText(year
                                        + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.show();
            }
        });

        cvPrev = findViewById(R.id.cvPrev);
        cvNext = findViewById(R.id.cvNext);

        // Steps back one page unless already at prev 0. The old start becomes the new end, and the
        // start drops by 15 but not below 0: 30..40 becomes 15..30, and 15..30 becomes 0..15.
        cvPrev.setOnClickListener(v -> {
            if(prev < next && prev > 0)
            {
                next=prev;
                if((prev-15)>=0)
                {
                    prev=prev-15;
                }
                else
                    prev=0;
                setData();
            }
        });

        // Steps forward only when referrals remain past next. The old end becomes the new start,
        // and the new end is next+15 capped at the list size: with 40 referrals, 0..15 goes to
        // 15..30, then 30..40; at 30..40 the click does nothing.
        cvNext.setOnClickListener(v -> {
            if(res != null && next > prev&& next < res.getData().size())
            {
                prev = this.next;
                if((next+15)<=res.getData().size())
                {
                    next=next+15;
                }
                else
                    next=res.getData().size();
            setData();
            }
        });

        // The first load uses the date fields' layout text, since no date has been picked yet.
        getDirectReferral();

    }

    /**
     * Shows the loader, which onResponse or onFailure hides; the date strings are sent exactly as
     * displayed.
     */
    private void getDirectReferral() {
        showLoader();

        UserServices.getDirectReferral(
                MySharedpreferences.getInstance().get(this, ConstantValues.ProfileId),
                tvStart.getText().toString(),
                tvEnd.getText().toString(),
                this,
                DIRECT_REFERRAL
        );
    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        // Only DIRECT_REFERRAL is handled; a non-successful HTTP status hides the loader but keeps
        // the old res and table.
        switch (requestCode)
        {
            case DIRECT_REFERRAL:
                hideLoader();
                if(response.isSuccessful())
                {
                    res=(DirectReferralResponse) response.body();
                    // Each fresh result always starts again at the first page.
                    prev = 0;
                    next = 15;
                    setData();
                }
                break;
        }
    }

    /**
     * Rebuilds the whole table on each call: removes all rows, adds an eight-column bold header on
     * grey, then one row per referral in [prev, next).
     */
    private void setData() {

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
        tv2.setText(" Login Id ");
        tv2.setTextColor(getColor(R.color.black));
        tv2.setGravity(Gravity.CENTER);
        tv2.setPadding(10, 10, 10, 10);
        tv2.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv2);

        TextView tv3 = new TextView(this);
        tv3.setText(" Login Name ");
        tv3.setTextColor(getColor(R.color.black));
        tv3.setGravity(Gravity.CENTER);
        tv3.setPadding(10, 10, 10, 10);
        tv3.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv3);

        TextView tv4 = new TextView(this);
        tv4.setText(" Mobile ");
        tv4.setTextColor(getColor(R.color.black));
        tv4.setGravity(Gravity.CENTER);
        tv4.setPadding(10, 10, 10, 10);
        tv4.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv4);

        TextView tv5 = new TextView(this);
        tv5.setText(" Joining Date ");
        tv5.setTextColor(getColor(R.color.black));
        tv5.setGravity(Gravity.CENTER);
        tv5.setPadding(10, 10, 10, 10);
        tv5.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv5);

        TextView tv6 = new TextView(this);
        tv6.setText(" Position ");
        tv6.setTextColor(getColor(R.color.black));
        tv6.setGravity(Gravity.CENTER);
        tv6.setPadding(10, 10, 10, 10);
        tv6.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv6);

        TextView tv7 = new TextView(this);
        tv7.setText(" Topup Date ");
        tv7.setTextColor(getColor(R.color.black));
        tv7.setGravity(Gravity.CENTER);
        tv7.setPadding(10, 10, 10, 10);
        tv7.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv7);

        TextView tv8 = new TextView(this);
        tv8.setText(" Topup Amount ");
        tv8.setTextColor(getColor(R.color.black));
        tv8.setGravity(Gravity.CENTER);
        tv8.setPadding(10, 10, 10, 10);
        tv8.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv8);

        tbrow0.setPadding(0, 10, 0, 0);
        tbrow0.setBackgroundColor(getColor(R.color.grey));
        tableLayout.addView(tbrow0);

        // An empty list leaves only the header on screen.
        if (res.getData().size() > 0) {

            // Clamps the window end to the list size, e.g. 9 referrals with next 15 gives next 9,
            // which also means the Next button stays inactive.
            if (res.getData().size() < next) {
                next = res.getData().size();
            }

            for (int i = prev; i < next; i++) {
                TableRow tbrow = new TableRow(this);

                TextView t1v = new TextView(this);
                // Shows the absolute 1-based position, so the first row of the second page reads
                // 16.
                t1v.setText("" + (i + 1));
                t1v.setTextColor(getColor(R.color.black));
                t1v.setGravity(Gravity.CENTER);
                t1v.setPadding(10, 10, 10, 10);
                tbrow.addView(t1v);

                TextView t2v = new TextView(this);
                t2v.setText(res.getData().get(i).getUserid());
                t2v.setTextColor(getColor(R.color.black));
                t2v.setGravity(Gravity.CENTER);
                t2v.setPadding(10, 10, 10, 10);
                tbrow.addView(t2v);

                TextView t3v = new TextView(this);
                t3v.setText(res.getData().get(i).getName());
                t3v.setTextColor(getColor(R.color.black));
                t3v.setGravity(Gravity.CENTER);
                t3v.setPadding(10, 10, 10, 10);
                tbrow.addView(t3v);

                TextView t4v = new TextView(this);
                t4v.setText(res.getData().get(i).getMobile());
                t4v.setTextColor(getColor(R.color.black));
                t4v.setGravity(Gravity.CENTER);
                t4v.setPadding(10, 10, 10, 10);
                tbrow.addView(t4v);

                TextView t5v = new TextView(this);
                t5v.setText(res.getData().get(i).getDoj());
                t5v.setTextColor(getColor(R.color.black));
                t5v.setGravity(Gravity.CENTER);
                t5v.setPadding(10, 10, 10, 10);
                tbrow.addView(t5v);

                TextView t6v = new TextView(this);
                t6v.setText(res.getData().get(i).getPosition());
                t6v.setTextColor(getColor(R.color.black));
                t6v.setGravity(Gravity.CENTER);
                t6v.setPadding(10, 10, 10, 10);
                tbrow.addView(t6v);

                TextView t7v = new TextView(this);
                t7v.setText(res.getData().get(i).getTopdate());
                t7v.setTextColor(getColor(R.color.black));
                t7v.setGravity(Gravity.CENTER);
                t7v.setPadding(10, 10, 10, 10);
                tbrow.addView(t7v);

                TextView t8v = new TextView(this);
                t8v.setText(res.getData().get(i).getTopamount());
                t8v.setTextColor(getColor(R.color.black));
                t8v.setGravity(Gravity.CENTER);
                t8v.setPadding(10, 10, 10, 10);
                tbrow.addView(t8v);

                tbrow.setPadding(10, 10, 10, 10);

                // Colour comes from the absolute index, so striping stays the same across pages;
                // index 0 gets light grey.
                if (i % 2 == 0) {
                    tbrow.setBackgroundColor(getColor(R.color.lightgrey));
                } else
                    tbrow.setBackgroundColor(getColor(R.color.white));

                tableLayout.addView(tbrow);
            }

        }

    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
        // Only hides the loader; the previous res and table stay as they were.
        hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {

    }
}
