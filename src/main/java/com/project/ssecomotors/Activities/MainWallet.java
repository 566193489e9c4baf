/*
 * Shows a paged table of wallet entries for the profile id kept in MySharedpreferences, filtered
 * by the optional start and end date texts. onCreate wires the back button, two date pickers that
 * write "year-month-day" into tvStart and tvEnd, the search button and the prev/next paging cards,
 * then makes the first request. getMainWallet passes the profile id and both date texts to
 * UserServices.getMainWallet with this activity as callback. onResponse stores the body in res,
 * resets the page window to 0..15 and calls setData, which rebuilds the table; the paging handlers
 * move the shared prev/next window over res and call setData again.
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
import com.project.ssecomotors.ResponseModels.MainWalletResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

public class MainWallet extends BaseActivity implements RetroAPICallback {
    ImageView imgBack;
    TextView tvStart, tvEnd,tvSearch;
    /**
     * Request code passed with each call; onResponse acts only on this code, so responses carrying
     * any other code are ignored.
     */
    public static final int MAIN_WALLET = 1;
    TableLayout tableLayout;
    DatePickerDialog datePickerDialog;
    /**
     * Last successful response body, null until the first one arrives; setData reads it without a
     * check, and is reached only from onResponse after assignment or from paging handlers that
     * require res to have been loaded.
     */
    MainWalletResponse res;
    CardView cvPrev, cvNext;
    /**
     * prev is the inclusive start index and next the exclusive end index of the visible page, so 0
     * and 15 show entries 1 to 15.
     */
    int prev = 0, next = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wallet);
        tableLayout = findViewById(R.id.table_main);
        imgBack = findViewById(R.id.imgBack);
        tvStart = findViewById(R.id.tvStart);
        tvEnd = findViewById(R.id.tvEnd);
        tvSearch = findViewById(R.id.tvSearch);
        imgBack.setOnClickListener(view -> {
            finish();
        });
        tvSearch.setOnClickListener(view -> {
            getMainWallet();
        });
        tvStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                datePickerDialog = new DatePickerDialog(MainWallet.this,
                        new DatePickerDialog.OnDateSetListener() {

                            // monthOfYear is zero-based, hence the +1, and nothing is zero-padded,
                            // so month 2 and day 5 produce text ending in "-3-5".
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the text view
                                tvStart.setText(year + "-"
                                        + (monthOfYear + 1) + "-" + dayOfMonth);

                            }
                        }, mYear, mMonth, mDay);
                // The dialog opens on today's date; if it is dismissed without choosing, the text
                // view keeps whatever it showed before.
                datePickerDialog.show();

            }
        });

        // Same picker flow as the start date, but it writes into tvEnd.
        tvEnd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                datePickerDialog = new DatePickerDialog(MainWallet.this,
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
        // Initial load uses whatever text tvStart and tvEnd hold from the layout before any date
        // is picked.
        getMainWallet();
        cvPrev = findViewById(R.id.cvPrev);
        cvNext = findViewById(R.id.cvNext);
        cvPrev.setOnClickListener(view -> {
            // Acts only when not already on the first page; the new page ends where the old one
            // began and starts 15 earlier, clamped at 0, e.g. 30..45 becomes 15..30.
            if (prev<next && prev>0) {
                next = prev;
                if ((prev - 15) >= 0)
                    prev = prev - 15;
                else
                    prev = 0;
                setData();
            }

        });

        cvNext.setOnClickListener(view -> {
            // Acts only when data is loaded and entries remain beyond next; the new page starts at
            // the old end and ends 15 later, clamped to the list size, e.g. with 20 entries 0..15
            // becomes 15..20, after which next equals the size and further taps do nothing.
            if (res != null && next>prev && next < res.getData().size()) {

                prev = next;
                if ((next + 15) <= res.getData().size())
                    next = next + 15;
                else
                    next = res.getData().size();
                setData();
            }
        });
    }


    /**
     * Rebuilds the whole table on each call: clears it, adds a bold header row of seven columns on
     * grey, then one row per entry from prev up to next.
     */
    private void setData() {
        tableLayout.removeAllViews();
        TableRow tbrow0 = new TableRow(MainWallet.this);
        TextView tv1 = new TextView(MainWallet.this);
        tv1.setText(" Sl.No ");
        tv1.setTextColor(getColor(R.color.black));
        tv1.setGravity(Gravity.CENTER);
        tv1.setPadding(10, 10, 10, 10);
        tv1.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv1);
        TextView tv2 = new TextView(MainWallet.this);
        tv2.setText(" Date ");
        tv2.setTextColor(getColor(R.color.black));
        tv2.setGravity(Gravity.CENTER);
        tv2.setPadding(10, 10, 10, 10);
        // Every header cell after the first takes its typeface from tv1 before applying bold.
        tv2.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv2);
        TextView tv3 = new TextView(MainWallet.this);
        tv3.setText(" User Id ");
        tv3.setTextColor(getColor(R.color.black));
        tv3.setGravity(Gravity.CENTER);
        tv3.setPadding(10, 10, 10, 10);
        tv3.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv3);
        TextView tv4 = new TextView(MainWallet.this);
        tv4.setText(" Name ");
        tv4.setTextColor(getColor(R.color.black));
        tv4.setGravity(Gravity.CENTER);
        tv4.setPadding(10, 10, 10, 10);
        tv4.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv4);
        TextView tv5 = new TextView(MainWallet.this);
        tv5.setText(" Description ");
        tv5.setTextColor(getColor(R.color.black));
        tv5.setGravity(Gravity.CENTER);
        tv5.setPadding(10, 10, 10, 10);
        tv5.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv5);
        TextView tv6 = new TextView(MainWallet.this);
        tv6.setText(" Credit ");
        tv6.setTextColor(getColor(R.color.black));
        tv6.setGravity(Gravity.CENTER);
        tv6.setPadding(10, 10, 10, 10);
        tv6.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv6);
        TextView tv7 = new TextView(MainWallet.this);
        tv7.setText(" Debit ");
        tv7.setTextColor(getColor(R.color.black));
        tv7.setGravity(Gravity.CENTER);
        tv7.setPadding(10, 10, 10, 10);
        tv7.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv7);
        tbrow0.setPadding(0, 10, 0, 0);
        tbrow0.setBackgroundColor(getColor(R.color.grey));
        tableLayout.addView(tbrow0);
        // With an empty list only the header row is shown.
        if (res.getData().size() > 0) {
            // Clamps the page end so a short list is not read past its end, e.g. 8 entries turn
            // the window 0..15 into 0..8.
            if (res.getData().size() < next) {
                next = res.getData().size();
            }
            // only the current page (prev..next) is shown
            for (int i = prev; i < next; i++) {
                TableRow tbrow = new TableRow(MainWallet.this);
                TextView t1v = new TextView(MainWallet.this);
                // Serial number is the absolute index plus one, so the second page starts at 16
                // rather than restarting at 1.
                t1v.setText(i+1 + "");
                t1v.setTextColor(getColor(R.color.black));
                t1v.setGravity(Gravity.CENTER);
                t1v.setPadding(10, 10, 10, 10);
                tbrow.addView(t1v);
                TextView t2v = new TextView(MainWallet.this);
                t2v.setText(res.getData().get(i).getDate());
                t2v.setTextColor(getColor(R.color.black));
                t2v.setGravity(Gravity.CENTER);
                t2v.setPadding(10, 10, 10, 10);
                tbrow.addView(t2v);
                TextView t3v = new TextView(MainWallet.this);
                t3v.setText(res.getData().get(i).getUserid());
                t3v.setTextColor(getColor(R.color.black));
                t3v.setGravity(Gravity.CENTER);
                t3v.setPadding(10, 10, 10, 10);
                tbrow.addView(t3v);
                TextView t4v = new TextView(MainWallet.this);
                t4v.setText(res.getData().get(i).getName());
                t4v.setTextColor(getColor(R.color.black));
                t4v.setGravity(Gravity.CENTER);
                t4v.setPadding(10, 10, 10, 10);
                tbrow.addView(t4v);
                TextView t5v = new TextView(MainWallet.this);
                t5v.setText(res.getData().get(i).getDesc());
                t5v.setTextColor(getColor(R.color.black));
                t5v.setGravity(Gravity.CENTER);
                t5v.setPadding(10, 10, 10, 10);
                tbrow.addView(t5v);
                TextView t6v = new TextView(MainWallet.this);
                t6v.setText(res.getData().get(i).getCredit());
                t6v.setTextColor(getColor(R.color.black));
                t6v.setGravity(Gravity.CENTER);
                t6v.setPadding(10, 10, 10, 10);
                tbrow.addView(t6v);
                TextView t7v = new TextView(MainWallet.this);
                t7v.setText(res.getData().get(i).getDebit());
                t7v.setTextColor(getColor(R.color.black));
                t7v.setGravity(Gravity.CENTER);
                t7v.setPadding(10, 10, 10, 10);
                tbrow.addView(t7v);
                tbrow.setPadding(10, 10, 10, 10);
                // Striping follows the absolute index, so even indexes are light grey and odd ones
                // white on every page.
                if (i % 2 == 0)
                    tbrow.setBackgroundColor(getColor(R.color.lightgrey));
                else
                    tbrow.setBackgroundColor(getColor(R.color.white));
                tableLayout.addView(tbrow);
            }
        }
    }

    /**
     * Shows the loader, which onResponse or onFailure hides; the date texts are sent exactly as
     * displayed, with no check that a range was chosen.
     */
    private void getMainWallet() {
        showLoader();
        UserServices.getMainWallet(MySharedpreferences.getInstance().get(MainWallet.this, ConstantValues.ProfileId),
                tvStart.getText().toString(), tvEnd.getText().toString(), MainWallet.this, MAIN_WALLET);
    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {

        switch (requestCode) {
            case MAIN_WALLET:
                hideLoader();
                // An unsuccessful response leaves the previous res, window and table in place;
                // only the loader is hidden.
                if (response.isSuccessful()) {
                    res = (MainWalletResponse) response.body();
                    // Resets the window so each new search starts on its first page instead of
                    // keeping the old offsets.
                    prev = 0;
                    next = 15;
                    setData();
                }
                break;

        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
        // A failed call only hides the loader, leaving the table as it was.
        hideLoader();
    }

    /**
     * Nothing is done here, so the loader shown by getMainWallet is not hidden on this path.
     */
    @Override
    public void onNoNetwork(int requestCode) {

    }
}
