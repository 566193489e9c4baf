/*
 * Shows a user's fund requests in a paged table and lets them submit a new one with an amount, a
 * transaction id and a receipt image. The profile id read from MySharedpreferences in onCreate
 * goes with both UserServices calls. Each call passes a request code, so onResponse can tell the
 * report reply from the submit reply. A successful submit clears the form and fetches the report
 * again. Each report reply resets paging to the first page and redraws the table through setData,
 * and the two page buttons move the prev and next row range.
 */
package com.project.ssecomotors.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.BaseResponse;
import com.project.ssecomotors.ResponseModels.FundReportResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.Imageutils;
import com.project.ssecomotors.Utils.MySharedpreferences;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class FundRequest extends BaseActivity implements RetroAPICallback {
    /**
     * Request codes handed to UserServices and returned in onResponse to pick the branch that
     * handles the reply; they only need to differ from each other.
     */
    private static final int FUND_REPORT = 1;
    private static final int FUND_REQUEST = 2;

    EditText etAmount, etTxnId;
    ImageView imgBack, ivReceipt, ivClose, imgArrow;
    TextView tvChoose, tvImage, tvAddFund;
    String strReceipt = "", profileId;
    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    private static final int SELECT_PICTURE = 100;
    LinearLayout llFund;
    TableLayout tableLayout;
    RelativeLayout rlOpenFundReqLayout;
    Dialog dialog_receipt;
    /**
     * Latest report reply; it is null until the first report arrives, which is why the next button
     * checks it.
     */
    FundReportResponse res;
    CardView cvPrev, cvNext;
    /**
     * Rows shown run from index prev up to but not including next; the first page shows 10 rows,
     * and later steps move by 15.
     */
    int prev = 0, next = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_request);

        // Login saves this value on a successful sign-in; it is sent with both the report call and
        // the submit call.
        profileId = MySharedpreferences.getInstance().get(this, ConstantValues.ProfileId);

        llFund = findViewById(R.id.llFund);
        rlOpenFundReqLayout = findViewById(R.id.rlOpenFundReqLayout);
        imgArrow = findViewById(R.id.imgArrow);
        tableLayout = findViewById(R.id.table_main);
        etAmount = findViewById(R.id.etAmount);
        etTxnId = findViewById(R.id.etTxnId);
        tvImage = findViewById(R.id.tvImage);
        tvChoose = findViewById(R.id.tvChoose);
        tvAddFund = findViewById(R.id.tvAddFund);
        imgBack = findViewById(R.id.imgBack);

        imgBack.setOnClickListener(v -> finish());

        // Toggles the form by its visibility: GONE means collapsed, and anything else is treated
        // as open.
        rlOpenFundReqLayout.setOnClickListener(view -> {
            if (llFund.getVisibility() == View.GONE) {
                expand(llFund);
            } else collapse(llFund);
        });

        tvChoose.setOnClickListener(v -> imageChooser());

        // Checks run in order and only the first missing input is reported; nothing is sent until
        // amount, receipt and transaction id are all non-empty. A receipt counts as present once
        // onActivityResult has set strReceipt.
        tvAddFund.setOnClickListener(v -> {
            if (etAmount.getText().toString().length() == 0) {
                setError("Please Enter Amount");
            } else if (strReceipt.length() == 0) {
                setError("Please Upload Receipt");
            } else if (etTxnId.getText().toString().length() == 0) {
                setError("Please Enter Transaction Id");
            } else {
                getAddFundRequest();
            }
        });

        // Loads the table as soon as the screen opens; the result lands in onResponse under
        // FUND_REPORT.
        getFundReqReport();

        cvPrev = findViewById(R.id.cvPrev);
        cvNext = findViewById(R.id.cvNext);

        // Moves back one page: the old start becomes the end and the start drops by 15, clamped at
        // 0. With 30 rows the pages are 0-10, 10-25 and 25-30; going back from 10-25 gives 0-10,
        // since 10 - 15 is below zero.
        cvPrev.setOnClickListener(v -> {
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

        // Moves forward only while rows remain past next: the old end becomes the start and the
        // end grows by 15, capped at the row count. From 0-10 with 30 rows this gives 10-25, then
        // 25-30, because 40 exceeds 30.
        cvNext.setOnClickListener(v -> {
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

    /**
     * Sends the text fields as typed together with the receipt string; the reply comes back under
     * FUND_REQUEST.
     */
    private void getAddFundRequest() {
        showLoader();
        UserServices.getFundRequest(profileId, etAmount.getText().toString(), etTxnId.getText().toString(), strReceipt, this, FUND_REQUEST);
    }

    private void getFundReqReport() {
        showLoader();
        UserServices.getFundReqReport(profileId, this, FUND_REPORT);
    }

    /**
     * Opens any app that can return an image; the pick arrives in onActivityResult with
     * SELECT_PICTURE.
     */
    private void imageChooser() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);

        // pass the constant to compare it
        // with the returned requestCode
        startActivityForResult(i, SELECT_PICTURE);

    }

    // this function is triggered when user
    // selects the image from the imageChooser
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // compare the resultCode with the
        // SELECT_PICTURE constant
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {

                if (null != data) {
                    try {
                        // Decodes the full image from the returned content uri. An unreadable uri
                        // throws IOException, which is caught below before strReceipt changes, so
                        // an earlier pick stays in place.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                        // This string is what the add-fund check requires to be non-empty and what
                        // getAddFundRequest uploads.
                        strReceipt = Imageutils.convertBitmapIntoBase64(bitmap);
                        Uri selectedImage = data.getData();
                        String s = getRealPathFromURI(selectedImage);
                        // Shows only the file name, the part after the last "/". It replaces the
                        // name of an earlier pick, and the field is emptied after a successful
                        // request.
                        tvImage.setText(s.substring(s.lastIndexOf("/") + 1));

                        Log.d("ContentValues", "onActivityResult: " + strReceipt);

                    } catch (IOException e) {
                        e.printStackTrace();
                        setError("Could not read the image");
                    }
                }
            }
        }
    }

    /**
     * Reads the DATA column from the first row the query returns for the uri. A provider with no
     * file path for it (no cursor, no DATA column, no row or no value) gives the uri's last segment.
     */
    public String getRealPathFromURI(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if (column_index < 0 || !cursor.moveToFirst() || cursor.getString(column_index) == null) {
            return uri.getLastPathSegment();
        }
        return cursor.getString(column_index);
    }

    void expand(View v) {
        // Measures the view at the parent's exact width with unbounded height to learn the height
        // its content needs once open.
        int matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec);
        final int targetHeight = v.getMeasuredHeight();
        // Starts from one pixel rather than the target height, so the view grows from almost
        // nothing once it is made visible.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Grows linearly to the target height, then hands back WRAP_CONTENT at the end so
                // later content changes can resize the form.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Duration is one millisecond per density-independent pixel: 300 px at density 2 gives 150
        // ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

        imgArrow.setImageResource(R.drawable.ic_arrow_up);
    }

    void collapse(View v) {
        // Shrinks from the height last measured, which after layout is the open height.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the end the view is hidden with GONE, which is what the toggle in onCreate
                // reads to choose the next action.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

        imgArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        switch (requestCode) {

            case FUND_REPORT:
                hideLoader();
                if (response.isSuccessful()) {
                    // Only a successful HTTP reply replaces the table; on any other reply the old
                    // rows stay.
                    tableLayout.removeAllViews();
                    res = (FundReportResponse) response.body();
                    // A fresh report always starts at the first page of 10 rows.
                    prev = 0;
                    next = 10;
                    setData();
                }
                break;

            case FUND_REQUEST:
                hideLoader();
                if (response.isSuccessful()) {
                    BaseResponse br = (BaseResponse) response.body();
                    // On success the report is reloaded so the new request shows, and the
                    // transaction id, file name and receipt are cleared while the amount is kept.
                    // The server message is shown either way.
                    if (!br.isError()) {
                        getFundReqReport();
                        etTxnId.setText("");
                        tvImage.setText("");
                        strReceipt = "";
                    }
                    Toast.makeText(this, "" + br.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Rebuilds the whole table on each call: one bold header row on grey, then one row per entry
     * in the current page range.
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
        tv2.setText(" Date ");
        tv2.setTextColor(getColor(R.color.black));
        tv2.setGravity(Gravity.CENTER);
        tv2.setPadding(10, 10, 10, 10);
        tv2.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv2);
        TextView tv3 = new TextView(this);
        tv3.setText(" Amount ");
        tv3.setTextColor(getColor(R.color.black));
        tv3.setGravity(Gravity.CENTER);
        tv3.setPadding(10, 10, 10, 10);
        tv3.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv3);
        TextView tv4 = new TextView(this);
        tv4.setText(" Receipt ");
        tv4.setTextColor(getColor(R.color.black));
        tv4.setGravity(Gravity.CENTER);
        tv4.setPadding(10, 10, 10, 10);
        tv4.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv4);
        TextView tv5 = new TextView(this);
        tv5.setText(" Transaction Id ");
        tv5.setTextColor(getColor(R.color.black));
        tv5.setGravity(Gravity.CENTER);
        tv5.setPadding(10, 10, 10, 10);
        tv5.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv5);
        TextView tv6 = new TextView(this);
        tv6.setText(" Status ");
        tv6.setTextColor(getColor(R.color.black));
        tv6.setGravity(Gravity.CENTER);
        tv6.setPadding(10, 10, 10, 10);
        tv6.setTypeface(tv1.getTypeface(), Typeface.BOLD);
        tbrow0.addView(tv6);
        tbrow0.setPadding(0, 10, 0, 0);
        tbrow0.setBackgroundColor(getColor(R.color.grey));
        tableLayout.addView(tbrow0);

        // An empty list gives only the header. When fewer rows exist than next, next is lowered to
        // the count, so 7 rows show indexes 0 to 6.
        if (res.getData().size() > 0) {
            if (res.getData().size() < next) {
                next = res.getData().size();
            }

            // only the rows of the current page
            for (int i = prev; i < next; i++) {
                TableRow tbrow = new TableRow(this);
                TextView t1v = new TextView(this);
                // The serial number counts from the start of the whole list, not the page, so a
                // page starting at index 10 begins at 11.
                t1v.setText("" + (i + 1));
                t1v.setTextColor(getColor(R.color.black));
                t1v.setGravity(Gravity.CENTER);
                t1v.setPadding(10, 10, 10, 10);
                tbrow.addView(t1v);
                TextView t2v = new TextView(this);
                t2v.setText(res.getData().get(i).getM_top_reqdate());
                t2v.setTextColor(getColor(R.color.black));
                t2v.setGravity(Gravity.CENTER);
                t2v.setPadding(10, 10, 10, 10);
                tbrow.addView(t2v);
                TextView t3v = new TextView(this);
                t3v.setText(res.getData().get(i).getTr09_req_amount());
                t3v.setTextColor(getColor(R.color.black));
                t3v.setGravity(Gravity.CENTER);
                t3v.setPadding(10, 10, 10, 10);
                tbrow.addView(t3v);
                TextView t4v = new TextView(this);
                t4v.setText(res.getData().get(i).getTr09_req_recipt());
                t4v.setTextColor(getColor(R.color.blue));
                t4v.setGravity(Gravity.CENTER);
                t4v.setPadding(10, 10, 10, 10);
                t4v.setTypeface(tv1.getTypeface(), Typeface.BOLD);
                // The click lambda needs an effectively final copy of the loop index.
                int finalI = i;
                t4v.setOnClickListener(v -> {
                    // Builds the image address from the receipt value shown in this cell.
                    showImage("https://shop.example/application/recipt/" + res.getData().get(finalI).getTr09_req_recipt());
                });
                tbrow.addView(t4v);
                TextView t5v = new TextView(this);
                t5v.setText(res.getData().get(i).getTr09_req_trid());
                t5v.setTextColor(getColor(R.color.black));
                t5v.setGravity(Gravity.CENTER);
                t5v.setPadding(10, 10, 10, 10);
                tbrow.addView(t5v);
                TextView t6v = new TextView(this);
                t6v.setText(res.getData().get(i).getM_top_status_desc());
                t6v.setTextColor(getColor(R.color.black));
                t6v.setGravity(Gravity.CENTER);
                t6v.setPadding(10, 10, 10, 10);
                tbrow.addView(t6v);
                tbrow.setPadding(10, 10, 10, 10);
                // Striping follows the list index, so each row keeps its shade across pages.
                if (i % 2 == 0) {
                    tbrow.setBackgroundColor(getColor(R.color.lightgrey));
                } else {
                    tbrow.setBackgroundColor(getColor(R.color.white));
                }

                tableLayout.addView(tbrow);
            }
        }
    }

    private void showImage(String image) {
        // A new dialog is built on every tap; Picasso loads the image asynchronously, so it may
        // appear after the dialog is shown.
        dialog_receipt = new Dialog(this, R.style.progressDialog);
        dialog_receipt.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_receipt.setContentView(R.layout.dialog_receipt);
        dialog_receipt.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_receipt.setCancelable(true);

        ivReceipt = (ImageView) dialog_receipt.findViewById(R.id.ivReceipt);
        ivClose = (ImageView) dialog_receipt.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dialog_receipt.cancel());

        Picasso.get().load(image).into(ivReceipt);

        dialog_receipt.show();
    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
        hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {

    }

}
