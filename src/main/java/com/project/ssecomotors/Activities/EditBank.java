/*
 * Lets the user edit bank and KYC details. The form is filled from the profile first; the bank
 * list is requested next and shown in a spinner. Replies to the three calls share onResponse and
 * are told apart by request code. The spinner uses two parallel lists, names and ids, each headed
 * by a "Select Bank" / "-1" entry. Its listener keeps the chosen id in bankId. The update button
 * checks the fields in order and then sends them all; the screen closes when the server reports no
 * error.
 */
package com.project.ssecomotors.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.project.ssecomotors.Adapters.SpinnerItemAdpt;
import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.BankResponse;
import com.project.ssecomotors.ResponseModels.BaseResponse;
import com.project.ssecomotors.ResponseModels.ProfileResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class EditBank extends BaseActivity implements RetroAPICallback {
    ImageView imgBack;
    EditText etPAN, etBranch, etAadhar, etAccHolderName, etIFSC, etAccountNo;
    Spinner spinnerBank;
    /**
     * bankId stays null until the spinner listener reports a selection; the placeholder entry sets
     * it to "-1".
     */
    String profileId, bankId;
    String bankName;
    TextView tvUpdate;
    /**
     * Request codes passed with each call and matched in onResponse.
     */
    private static final int PROFILE = 1;
    private static final int BANK_LIST = 2;
    private static final int UPDATE_BANK = 3;

    /**
     * Bank id stored in the profile, used to preselect the spinner once the bank list arrives.
     */
    String bankvalue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bank);
        profileId = MySharedpreferences.getInstance().get(this, ConstantValues.ProfileId);
        imgBack = findViewById(R.id.imgBack);
        spinnerBank = findViewById(R.id.spinnerBank);
        etAadhar = findViewById(R.id.etAadhar);
        etPAN = findViewById(R.id.etPAN);
        etBranch = findViewById(R.id.etBranch);
        etAccHolderName = findViewById(R.id.etAccHolderName);
        etIFSC = findViewById(R.id.etIFSC);
        etAccountNo = findViewById(R.id.etAccountNo);
        tvUpdate = findViewById(R.id.tvUpdate);
        tvUpdate.setOnClickListener(view -> {
            // Checks run in a fixed order, and only the first missing value is reported. A null
            // bankId or "-1" both count as no bank chosen.
            if (etAadhar.getText().toString().length() == 0) {
                setError("Please Enter Aadhar");
            } else if (etPAN.getText().toString().length() == 0) {
                setError("Please Enter PAN");
            } else if (bankId == null || bankId.equalsIgnoreCase("-1")) {
                setError("Please Select Bank");
            } else if (etBranch.getText().toString().length() == 0) {
                setError("Please Enter Branch");
            } else if (etAccHolderName.getText().toString().length() == 0) {
                setError("Please Enter Account Holder Name");
            } else if (etIFSC.getText().toString().length() == 0) {
                setError("Please Enter IFSC");
            } else if (etAccountNo.getText().toString().length() == 0) {
                setError("Please Enter Account Number");
            } else {
                getUpdateBank();
            }
        });
        imgBack.setOnClickListener(view -> {
            finish();
        });
        getProfile();
    }

    private void getUpdateBank() {
        showLoader();
        // The argument order matches the UserServices.getUpdateBank parameters; the reply arrives
        // under UPDATE_BANK.
        UserServices.getUpdateBank(profileId, etPAN.getText().toString(), etAadhar.getText().toString(), bankId, etBranch.getText().toString(), etAccHolderName.getText().toString(), etIFSC.getText().toString(), etAccountNo.getText().toString(), this, UPDATE_BANK);
    }

    private void getBankList() {
        // No loader is shown here, because this call follows the profile reply, which has already
        // hidden it.
        UserServices.getBank(this, BANK_LIST);
    }

    private void getProfile() {
        showLoader();
        UserServices.getProfile(profileId, this, PROFILE);
    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        switch (requestCode) {
            case PROFILE:
                hideLoader();
                if (response.isSuccessful()) {
                    ProfileResponse pr = (ProfileResponse) response.body();
                    // With no profile data the fields stay empty and bankvalue keeps its default
                    // of "".
                    if (pr.getData() != null) {
                        etAadhar.setText(pr.getData().getAdhar());
                        etIFSC.setText(pr.getData().getIfsc());
                        etPAN.setText(pr.getData().getPancard());
                        etBranch.setText(pr.getData().getBranch());
                        etAccHolderName.setText(pr.getData().getBANK_OWNER_NAME());
                        etAccountNo.setText(pr.getData().getAcNo());
                        bankvalue = pr.getData().getBANKID();
                    }
                }
                // The bank list is requested only after the profile has answered and set bankvalue,
                // so the preselection below can use it.
                getBankList();
                break;
            case BANK_LIST:
                if (response.isSuccessful()) {
                    BankResponse bankList = (BankResponse) response.body();
                    // Both lists start with the placeholder at index 0, so a spinner position
                    // indexes the same bank in each list.
                    ArrayList<String> bankNameList = new ArrayList<String>();
                    ArrayList<String> bankIdList = new ArrayList<>();
                    bankNameList.add("Select Bank");
                    bankIdList.add("-1");
                    if (bankList.getData().size() > 0) {
                        for (int i = 0; i < bankList.getData().size(); i++) {
                            bankNameList.add(bankList.getData().get(i).getName());
                            bankIdList.add(bankList.getData().get(i).getId());
                        }
                    }
                    SpinnerItemAdpt stateSpinnerAdpt = new SpinnerItemAdpt(this, bankNameList);
                    spinnerBank.setAdapter(stateSpinnerAdpt);
                    // preselect the bank saved in the profile
                    if (bankvalue != null) {
                        // Because the two lists are parallel, the position of the saved id in
                        // bankIdList is the spinner position of that bank.
                        int pos = bankIdList.indexOf(bankvalue);
                        spinnerBank.setSelection(pos);
                    }
                    spinnerBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // The listener is attached after setSelection, and reads both lists by
                            // the same position.
                            bankId = bankIdList.get(i);
                            bankName = bankNameList.get(i);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
                break;
            case UPDATE_BANK:
                hideLoader();
                if (response.isSuccessful()) {
                    BaseResponse br = (BaseResponse) response.body();
                    // The screen closes only when the server reports no error; the toast shows the
                    // server's message in both cases.
                    if (!br.isError()) {
                        finish();
                    }
                    Toast.makeText(this, "" + br.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
        // A failed call only hides the loader. A failed profile call does not request the bank
        // list, so the spinner stays empty.
        hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {

    }
}
