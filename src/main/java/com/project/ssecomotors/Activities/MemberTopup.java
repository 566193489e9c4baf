/*
 * Tops up another member with a package. The typed user id is checked by an introducer lookup, the
 * package list fills a spinner, and submitting sends the id, the chosen package and the stored
 * profile id. All three requests answer through onResponse, told apart by request code. isSponsor
 * and pkgId carry the lookup and spinner results to the submit check, which sends the top-up only
 * when the id is non-empty, the lookup said valid and a real package is chosen.
 */
package com.project.ssecomotors.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.project.ssecomotors.Adapters.SpinnerItemAdpt;
import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.BaseResponse;
import com.project.ssecomotors.ResponseModels.IntroducerResponse;
import com.project.ssecomotors.ResponseModels.PackageResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MemberTopup extends BaseActivity implements RetroAPICallback {
    EditText etUserId;
    TextView tvUserName,tvMemberTopup,tvStatus;
    ImageView imgBack;
    Spinner spinnerPkg;
    /**
     * Package id from the spinner; null before any selection and "-1" for the placeholder entry,
     * and the submit check rejects both.
     */
    String pkgId;
    /**
     * Request codes matched in onResponse to route each answer.
     */
    public static final int SPONSOR=1,PACKAGE=2,MEMBER_TOPUP=3;
    /**
     * True only while the latest lookup answer for the typed id reported no error.
     */
    boolean isSponsor=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_topup);
        etUserId = findViewById(R.id.etUserId);
        tvUserName = findViewById(R.id.tvUserName);
        tvMemberTopup = findViewById(R.id.tvMemberTopup);
        spinnerPkg = findViewById(R.id.spinnerPkg);
        tvStatus = findViewById(R.id.tvStatus);
        imgBack = findViewById(R.id.imgBack);

        imgBack.setOnClickListener(v -> {
            finish();
        });

        etUserId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every keystroke sends a lookup. isSponsor and the name label hold the result of
                // whichever lookup answered last; until one answers, the new id counts as invalid.
                isSponsor=false;
                if (s.toString().length()!=0){
                    getIntroducerName(s.toString());
                }
                else {
                    // Clearing the field hides the status. The empty check on submit blocks the
                    // request.
                    tvStatus.setVisibility(View.GONE);
                    tvUserName.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getPackage();

        // Checks run in order, and only the first failure is reported through setError.
        tvMemberTopup.setOnClickListener(v -> {
            if (etUserId.getText().toString().length()==0){
                setError("Please Enter User Id");
            }
            else if (!isSponsor){
                setError("Please Enter Valid User Id");

            }
            else if (pkgId == null || pkgId.equalsIgnoreCase("-1")){
                setError("Please Select Package");
            }
            else {
                getMemberTopup();
            }
        });



    }

    /**
     * Only this request shows the loader; it is hidden when the top-up answer or a failure comes
     * back.
     */
    private void getMemberTopup() {
        showLoader();
        UserServices.getMemberTopup(etUserId.getText().toString(),pkgId, MySharedpreferences.getInstance().get(this,ConstantValues.ProfileId),this,MEMBER_TOPUP);
    }

    private void getPackage() {
        UserServices.getPackage(this,PACKAGE);
    }

    private void getIntroducerName(String s) {
        UserServices.getIntroducer(s,this,SPONSOR);

    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        switch (requestCode){
            // Lookup answer: a false error flag marks the id valid and shows the returned name
            // with a green status, otherwise the name is cleared and the status turns red. A
            // response that is not successful changes nothing, so isSponsor stays false from the
            // keystroke.
            case MemberTopup.SPONSOR:
                if (response.isSuccessful()){
                    IntroducerResponse ir = (IntroducerResponse) response.body();
                    if (!ir.isError()){
                        isSponsor=true;
                        tvUserName.setText(ir.getIntro_name());
                        tvStatus.setText("Valid Sponsor Id");
                        tvStatus.setTextColor(getResources().getColor(R.color.green));
                        tvStatus.setVisibility(View.VISIBLE);

                    }
                    else {
                        isSponsor=false;
                        tvUserName.setText("");
                        tvStatus.setText("Invalid Sponsor Id");
                        tvStatus.setTextColor(getResources().getColor(R.color.red));
                        tvStatus.setVisibility(View.VISIBLE);

                    }
                }
                break;

            case MemberTopup.PACKAGE:
                if (response.isSuccessful()){
                    PackageResponse pkgList = (PackageResponse) response.body();
                    ArrayList<String> pkgNameList = new ArrayList<>();
                    ArrayList<String> pkgIdList = new ArrayList<>();


                    // The placeholder at index 0 maps to "-1", which the submit check treats as no
                    // package chosen.
                    pkgNameList.add("Select Package");
                    pkgIdList.add("-1");
                    if (pkgList.getData().size()>0){
                        for (int i=0;i<pkgList.getData().size();i++){
                            pkgNameList.add(pkgList.getData().get(i).getM_pack_name());
                            pkgIdList.add(pkgList.getData().get(i).getM_pack_id());

                        }
                    }
                    SpinnerItemAdpt stateSpinnerAdpt = new SpinnerItemAdpt(this, pkgNameList);
                    spinnerPkg.setAdapter(stateSpinnerAdpt);


                    // A position selects the right entry in pkgIdList because names and ids were
                    // added in the same order.
                    spinnerPkg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            pkgId = pkgIdList.get(position);

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
                break;

            case MEMBER_TOPUP:
                hideLoader();
                if (response.isSuccessful()){
                    BaseResponse br = (BaseResponse) response.body();
                    // The server message is shown whether or not the top-up succeeded.
                    Toast.makeText(this,""+br.getMsg(),Toast.LENGTH_SHORT).show();
                    if (!br.isError()){
                        getPackage();
                        // Clearing the field runs the text watcher with empty text, which hides
                        // the status, blanks the name and resets isSponsor, so the next top-up
                        // needs a fresh lookup.
                        etUserId.setText("");

                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
        // Failures only hide the loader; nothing is retried or reported.
        hideLoader();


    }

    @Override
    public void onNoNetwork(int requestCode) {

    }
}
