/*
 * Signs a user in and lets them ask for a password reset. Empty fields are caught locally before
 * UserServices.getLogin is called. On a good reply the profile id, user id, name, email and mobile
 * are saved in MySharedpreferences, where FundRequest reads the profile id, and MainActivity opens
 * in place of this task's screens. The forgot-password link opens a dialog whose send button calls
 * UserServices.getResetPwd, and that dialog closes when the reply carries no error. Both replies
 * arrive in onResponse, told apart by the request codes.
 */
package com.project.ssecomotors.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.BaseResponse;
import com.project.ssecomotors.ResponseModels.LoginResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import retrofit2.Call;
import retrofit2.Response;

public class Login extends BaseActivity implements RetroAPICallback {
    /**
     * Request codes passed with each call and returned in onResponse to choose the handler.
     */
    private static final int LOGIN = 1;
    private static final int RESET_PWD = 2;

    EditText etUserId, etPassword, etUserIdDialog;
    TextView tvLogin, tvForgetPassword, tvSignUp, tvSend;
    ImageView imgClose;
    Dialog dialogForgetPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.mycolor));
        setContentView(R.layout.activity_login);

        etUserId = findViewById(R.id.etUserId);
        etPassword = findViewById(R.id.etPassword);
        tvLogin = findViewById(R.id.tvLogin);
        tvSignUp = findViewById(R.id.tvSignUp);
        tvForgetPassword = findViewById(R.id.tvForgetPassword);

        // User id is checked before password, and only the first missing one is reported.
        tvLogin.setOnClickListener(v -> {
            if (etUserId.getText().toString().length() == 0) {
                setError("Please Enter User Id");
            } else if (etPassword.getText().toString().length() == 0) {
                setError("Please Enter Password");
            } else
                getLogin();
        });

        tvForgetPassword.setOnClickListener(v -> {
            openDialogForgetPwd();
        });

        tvSignUp.setOnClickListener(v -> {
            startActivity(new Intent(this, Registration.class));
        });
    }

    private void getLogin() {
        showLoader();
        String userid = etUserId.getText().toString();
        String pwd = etPassword.getText().toString();
        UserServices.getLogin(userid, pwd, this, LOGIN);
    }

    void openDialogForgetPwd() {
        // A new dialog is built on each tap and the dialog fields are bound to it again, so the
        // reset request reads the dialog currently shown.
        dialogForgetPwd = new Dialog(this, R.style.progressDialog);
        dialogForgetPwd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogForgetPwd.setContentView(R.layout.dialog_forget_pwd);
        dialogForgetPwd.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        imgClose = dialogForgetPwd.findViewById(R.id.imgClose);
        etUserIdDialog = dialogForgetPwd.findViewById(R.id.etUserIdDialog);
        tvSend = dialogForgetPwd.findViewById(R.id.tvSend);

        imgClose.setOnClickListener(v -> {
            dialogForgetPwd.cancel();
        });

        dialogForgetPwd.show();

        // Sends the reset request only when the dialog's user id is non-empty.
        tvSend.setOnClickListener(v -> {
            if (etUserIdDialog.getText().toString().length() == 0) {
                setError("Please Enter User Id");
            } else
                getForgetPwd();
        });
    }

    private void getForgetPwd() {
        showLoader();
        UserServices.getResetPwd(etUserIdDialog.getText().toString(), this, RESET_PWD);
    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        switch (requestCode) {
            case LOGIN:
                hideLoader();
                if (response.isSuccessful()) {
                    LoginResponse lr = (LoginResponse) response.body();
                    // On a successful HTTP reply, isError marks a rejected login; in that case
                    // only the server message is shown.
                    if (!lr.isError()) {
                        Log.d("", "onResponse: " + lr.getData().getProfile_id());
                        // These saved keys are read by other screens; FundRequest sends the
                        // profile id with its calls.
                        MySharedpreferences.getInstance().save(getApplicationContext(), ConstantValues.ProfileId, lr.getData().getProfile_id());
                        MySharedpreferences.getInstance().save(getApplicationContext(), ConstantValues.UserId, lr.getData().getUser_id());
                        MySharedpreferences.getInstance().save(getApplicationContext(), ConstantValues.Name, lr.getData().getName());
                        MySharedpreferences.getInstance().save(getApplicationContext(), ConstantValues.Email, lr.getData().getE_email());
                        MySharedpreferences.getInstance().save(getApplicationContext(), ConstantValues.Mobile, lr.getData().getMobile_no());
                        Intent intent = new Intent(Login.this, MainActivity.class);
                        startActivity(intent);
                        // finishAffinity closes this screen and the ones below it in the task, so
                        // Back from MainActivity does not return here.
                        finishAffinity();
                    } else
                        Toast.makeText(this, "" + lr.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case RESET_PWD:
                hideLoader();
                if (response.isSuccessful()) {
                    BaseResponse res = (BaseResponse) response.body();
                    if (!res.isError()) {
                        // The dialog exists here because RESET_PWD is only sent from it; it closes
                        // on success, and the message shows either way.
                        dialogForgetPwd.cancel();
                    }
                    Toast.makeText(this, "" + res.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
        // Network errors only hide the loader; the fields keep their input so the user can try
        // again.
        hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {

    }
}
