/*
 * Fetches payout-release records for the stored profile id between two dates picked by the user,
 * and shows them fifteen at a time in a table built in code. onCreate wires the date pickers, the
 * search button and the paging buttons, then sends the first request. onResponse stores the reply
 * in res, resets the window to the first page and calls setData to redraw. The fields prev and
 * next are shared by the paging listeners, setData and onResponse, and together mark the half-open
 * index range [prev, next) of res.getData() that is on screen.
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
import com.project.ssecomotors.ResponseModels.PayoutReleaseResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives the results of UserServices calls through RetroAPICallback, and tells them apart by the
 * request code passed with each call.
 */
public class PayoutRelease extends BaseActivity implements RetroAPICallback {

    /**
     * Request code handed to UserServices.getPayoutRelease and matched in onResponse.
     */
    public static final int PAYOUT_RELEASE = 1;
    ImageView imgBack;
    /**
     * Last successful reply; null until the first one arrives, and setData reads it without
     * checking.
     */
    PayoutReleaseResponse res;
    TextView tvStart,tvEnd,tvSearch;
    TableLayout tableLayout;
    /**
     * Both date fields share this field, and each click replaces the dialog held in it.
     */
    DatePickerDialog datePickerDialog;
    CardView cvPrev,cvNext;
    /**
     * Inclusive start index of the visible page; paging keeps it at a multiple of 15.
     */
    int prev=0;
    /**
     * Exclusive end index of the visible page, so the starting values 0 and 15 show records 0 to
     * 14.
     */
    int next=15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout_release);

        tableLayout=findViewById(R.id.table_main);
        imgBack=findViewById(R.id.imgBack);
        tvStart=findViewById(R.id.tvStart);
        tvEnd=findViewById(R.id.tvEnd);
        tvSearch=findViewById(R.id.tvSearch);

        imgBack.setOnClickListener(v->finish());
        // Each search re-requests with whatever text the two date fields hold at that moment.
        tvSearch.setOnClickListener(v->getPayoutRelease());
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current date.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog = new DatePickerDialog(PayoutRelease.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months run from zero, hence the +1; parts are not
                                // zero-padded, so month index 2 and day 5 give year-3-5.
                                tvStart.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog = new DatePickerDialog(PayoutRelease.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Same format as the start date: zero-based month plus one, with
                                // no padding.
                                tvEnd.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });

        // The first load uses the date texts as they stand in the layout, before the user has
        // picked anything.
        getPayoutRelease();

        cvPrev=findViewById(R.id.cvPrev);
        cvNext=findViewById(R.id.cvNext);

        // Does nothing on the first page (prev 0) or when the window is empty. Otherwise the old
        // start becomes the new end and the start moves back 15, clamped at 0. With prev 30 and
        // next 40 the result is prev 15 and next 30.
        cvPrev.setOnClickListener(v->{
            if(prev>=next||prev<=0)
                return;
            next=prev;
            // Clamps at zero so the start index never goes negative.
            if(prev-15>=0) {
                prev = prev - 15;
            }
            else {
                prev=0;
            }
            setData();

        });
        // Moves the window forward by 15, and the end is clamped to the record count. With 40
        // records and a window of 15 to 30, the new window is 30 to 40, because 45 is more than
        // 40.
        cvNext.setOnClickListener(v->{
            // Stays put before the first reply, or when the window already reaches the last record.
            if(res==null||next<=prev||next>=res.getData().size())
                return;
            prev=next;
            if(next+15<=res.getData().size()) {
                next = next + 15;
            }
            else {
                next=res.getData().size();
            }
            setData();
        });
    }

    /**
     * Rebuilds the whole table: one bold header row on grey, then one row for each record index in
     * [prev, next). It needs res to be non-null, so it runs only after a successful reply.
     */
    private void setData()
    {
        // Clearing first makes each redraw replace the table instead of adding a second copy below
        // it.
        tableLayout.removeAllViews();
        TableRow tbrow0 = new TableRow(this);

        TextView tv0 = new TextView(this);
        tv0.setText(" Sl.No ");
        tv0.setTextColor(getColor(R.color.black));
        tv0.setGravity(Gravity.CENTER);
        tv0.setPadding(10,10,10,10);
        tv0.setTypeface(tv0.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv0);

        TextView tv1 = new TextView(this);
        tv1.setText(" Name/User Id ");
        tv1.setTextColor(getColor(R.color.black));
        tv1.setGravity(Gravity.CENTER);
        tv1.setPadding(10,10,10,10);
        tv1.setTypeface(tv0.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv1);

        TextView tv2 = new TextView(this);
        tv2.setText(" Received Amount ");
        tv2.setTextColor(getColor(R.color.black));
        tv2.setGravity(Gravity.CENTER);
        tv2.setPadding(10,10,10,10);
        tv2.setTypeface(tv0.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv2);

        TextView tv3 = new TextView(this);
        tv3.setText(" Description ");
        tv3.setTextColor(getColor(R.color.black));
        tv3.setGravity(Gravity.CENTER);
        tv3.setPadding(10,10,10,10);
        tv3.setTypeface(tv0.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv3);

        TextView tv4 = new TextView(this);
        tv4.setText(" Approve Date ");
        tv4.setTextColor(getColor(R.color.black));
        tv4.setGravity(Gravity.CENTER);
        tv4.setPadding(10,10,10,10);
        tv4.setTypeface(tv0.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv4);

        TextView tv5 = new TextView(this);
        tv5.setText(" Status ");
        tv5.setTextColor(getColor(R.color.black));
        tv5.setGravity(Gravity.CENTER);
        tv5.setPadding(10,10,10,10);
        tv5.setTypeface(tv0.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv5);

        tbrow0.setPadding(0,10,0,0);
        tbrow0.setBackgroundColor(getColor(R.color.grey));

        tableLayout.addView(tbrow0);

        // An empty list leaves only the header. A short list pulls next down to its size, so 10
        // records with next at 15 show indexes 0 to 9 and the loop never reads past the end.
        if(res.getData().size()>0) {
            if(res.getData().size()<next)
                next=res.getData().size();
            // only the current page [prev, next) is shown
            for (int i = prev; i < next; i++) {
                TableRow tbrow = new TableRow(this);
                TextView t1v = new TextView(this);
                // The serial number is the absolute position, so the second page starts at 16, not
                // 1.
                t1v.setText(i + 1 + "");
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
                t3v.setText(res.getData().get(i).getAmount());
                t3v.setTextColor(getColor(R.color.black));
                t3v.setGravity(Gravity.CENTER);
                t3v.setPadding(10, 10, 10, 10);
                tbrow.addView(t3v);
                TextView t4v = new TextView(this);
                t4v.setText(res.getData().get(i).getDesc());
                t4v.setTextColor(getColor(R.color.black));
                t4v.setGravity(Gravity.CENTER);
                t4v.setPadding(10, 10, 10, 10);
                tbrow.addView(t4v);
                TextView t5v = new TextView(this);
                t5v.setText(res.getData().get(i).getDate());
                t5v.setTextColor(getColor(R.color.black));
                t5v.setGravity(Gravity.CENTER);
                t5v.setPadding(10, 10, 10, 10);
                tbrow.addView(t5v);
                TextView t6v = new TextView(this);
                t6v.setText(res.getData().get(i).getStatus());
                t6v.setTextColor(getColor(R.color.black));
                t6v.setGravity(Gravity.CENTER);
                t6v.setPadding(10, 10, 10, 10);
                tbrow.addView(t6v);
                tbrow.setPadding(10, 10, 10, 10);
                // Row shading follows the absolute index, so a page that starts at index 15 begins
                // with a white row.
                if (i % 2 == 0)
                    tbrow.setBackgroundColor(getColor(R.color.lightgrey));
                else
                    tbrow.setBackgroundColor(getColor(R.color.white));
                tableLayout.addView(tbrow);

            }
        }
    }
    /**
     * Shows the loader and sends the stored profile id with the two date texts, naming this
     * activity as the callback and PAYOUT_RELEASE as the code.
     */
    private void getPayoutRelease()
    {
        showLoader();
        UserServices.getPayoutRelease(MySharedpreferences.getInstance().get(this, ConstantValues.ProfileId),tvStart.getText().toString(),tvEnd.getText().toString(),this,PAYOUT_RELEASE);
    }

    /**
     * Only PAYOUT_RELEASE is handled. An unsuccessful response hides the loader but leaves res and
     * the table as they were.
     */
    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object requestModel) {
        switch (requestCode)
        {
            case PAYOUT_RELEASE:
                hideLoader();
                if(response.isSuccessful())
                {
                    res=(PayoutReleaseResponse) response.body();
                    // A new result always opens on its first page, even if the user had paged
                    // forward in the old one.
                    prev=0;
                    next=15;
                    setData();
                }
                break;
        }
    }

    /**
     * Hides the loader and keeps the table showing the last successful result.
     */
    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object requestModel) {
        hideLoader();
    }

    /**
     * Takes no action when no network is reported.
     */
    @Override
    public void onNoNetwork(int requestCode) {

    }
}
