/*
 * Updates either the login password or the pin password, chosen by the "Type" string extra on the
 * launching intent. The new and confirm fields stay disabled until the old-password field has
 * text. Update checks that both new fields are filled and identical, then calls the matching
 * UserServices method. The server's message is shown as a toast, and the screen closes only when
 * the response reports no error.
 */
package com.project.ssecomotors.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.BaseResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePassword extends BaseActivity implements RetroAPICallback {

    /**
     * Both update calls use this one request code, so onResponse handles the password and
     * pin-password replies the same way.
     */
    public static final int UPDATE_PASSWORD = 2;
    boolean isOldPwdEntered = false;
    String type;
    String profileId;
    EditText etOldPassword, etNewPassword, etConfirmPassword;
    TextView tvStatus, tvTitle, tvUpdate;
    ProgressDialog progressDialog;
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        profileId = MySharedpreferences.getInstance().get(getApplicationContext(), ConstantValues.ProfileId);
        Log.d("", "onCreate: " + profileId);
        type = getIntent().getStringExtra("Type");
        imgBack = findViewById(R.id.imgBack);
        etOldPassword = findViewById(R.id.etOldPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        tvStatus = findViewById(R.id.tvStatus);
        tvTitle = findViewById(R.id.tvTitle);
        tvUpdate = findViewById(R.id.tvUpdate);

        imgBack.setOnClickListener(v -> {
            finish();
        });

        type = getIntent().getStringExtra("Type");
        // A Type other than the two known strings leaves the title unchanged, and the Update
        // button then does nothing.
        if (type.equalsIgnoreCase("Password")) {
            tvTitle.setText("Update Password");
        } else if (type.equalsIgnoreCase("Pin Password")) {
            tvTitle.setText("Update Pin Password");
        }
        // Starting disabled means the user must type the old password before entering a new one;
        // the text watcher below enables the fields.
        etNewPassword.setEnabled(false);
        etConfirmPassword.setEnabled(false);

        etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The server checks the old password on Update; the app doesn't hold the stored one.
                if (charSequence.length() > 0) {
                    tvStatus.setVisibility(View.GONE);
                    isOldPwdEntered = true;
                    etNewPassword.setEnabled(true);
                    etConfirmPassword.setEnabled(true);
                } else {
                    // Emptying the old-password field shows a red hint and disables the two
                    // new-password fields again.
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("Enter old password");
                    tvStatus.setTextColor(getResources().getColor(R.color.red));
                    etNewPassword.setEnabled(false);
                    etConfirmPassword.setEnabled(false);
                    isOldPwdEntered = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, which takes focus and shows
                // an error: new empty, confirm empty, then an exact, case-sensitive mismatch.
                if (type.equalsIgnoreCase("Password")) {
                    if (etNewPassword.getText().toString().length() == 0) {
                        etNewPassword.requestFocus();
                        etNewPassword.setError("Enter new password");
                    } else if (etConfirmPassword.getText().toString().length() == 0) {
                        etConfirmPassword.requestFocus();
                        etConfirmPassword.setError("Enter confirm password");
                    } else if (!(etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString()))) {
                        etConfirmPassword.requestFocus();
                        etConfirmPassword.setError("Confirm Password not matched");
                    } else {
                        getUpdatePassword();
                    }

                } else if (type.equalsIgnoreCase("Pin Password")) {
                    if (etNewPassword.getText().toString().length() == 0) {
                        etNewPassword.requestFocus();
                        etNewPassword.setError("Enter new password");
                    } else if (etConfirmPassword.getText().toString().length() == 0) {
                        etConfirmPassword.requestFocus();
                        etConfirmPassword.setError("Enter confirm password");
                    } else if (!(etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString()))) {
                        etConfirmPassword.requestFocus();
                        etConfirmPassword.setError("Confirm Password not matched");
                    } else {
                        getUpdatePinPassword();
                    }

                }

            }
        });
    }

    /**
     * Arguments go to the service in the order new, confirm, old, followed by this callback and
     * the request code.
     */
    private void getUpdatePinPassword() {
        showLoader();
        UserServices.getUpdatePinPassword(profileId, etNewPassword.getText().toString(), etConfirmPassword.getText().toString(), etOldPassword.getText().toString(), this, UPDATE_PASSWORD);
    }

    private void getUpdatePassword() {
        showLoader();
        UserServices.getUpdatePassword(profileId, etNewPassword.getText().toString(), etConfirmPassword.getText().toString(), etOldPassword.getText().toString(), this, UPDATE_PASSWORD);
    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        switch (requestCode) {
            case UPDATE_PASSWORD:
                hideLoader();
                // An unsuccessful HTTP reply only hides the loader, with no message to the user.
                if (response.isSuccessful()) {
                    BaseResponse smr = (BaseResponse) response.body();
                    // A wrong old password is refused by the server: the screen then stays open.
                    if (!smr.isError()) {
                        finish();
                    }
                    // The toast is shown for both success and error; it still appears after finish
                    // because it is queued before the activity closes.
                    Toast.makeText(this, "" + smr.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
        // A network failure only hides the loader, so the fields keep their text for another try.
        hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {

    }
}
