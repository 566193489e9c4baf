/*
 * Fetches the stored user's profile each time the screen comes to the foreground and copies eleven
 * fields of its data into text views. onResume starts the request, and onResponse fills the views
 * once the reply has profile data.
 */
package com.project.ssecomotors.Activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.ProfileResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Gets the profile result through RetroAPICallback, identified by the PROFILE request code.
 */
public class Profile extends BaseActivity implements RetroAPICallback {

    public static final int PROFILE = 1;
    ImageView imgBack;
    /**
     * One view for each profile field, all filled together in onResponse.
     */
    TextView tvSponsorId,tvSponsorName,tvPosition,tvUplinerId,tvDOB,tvJoiningDate,tvBankName,tvBranchName,tvAccountNo,tvIFSC,tvPancard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        imgBack=findViewById(R.id.imgBack);

        tvSponsorId=findViewById(R.id.tvSponsorId);
        tvSponsorName=findViewById(R.id.tvSponsorName);
        tvPosition=findViewById(R.id.tvPosition);
        tvUplinerId=findViewById(R.id.tvUplinerId);
        tvDOB=findViewById(R.id.tvDOB);
        tvJoiningDate=findViewById(R.id.tvJoiningDate);
        tvBankName=findViewById(R.id.tvBankName);
        tvBranchName=findViewById(R.id.tvBranchName);
        tvAccountNo=findViewById(R.id.tvAccountNo);
        tvIFSC=findViewById(R.id.tvIFSC);
        tvPancard=findViewById(R.id.tvPancard);

        imgBack.setOnClickListener(v->finish());

    }

    /**
     * Refreshing in onResume rather than onCreate shows the latest values each time the user
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getProfile();
    }

    private void getProfile()
    {
        showLoader();
        // The profile id is read from shared preferences on every call, not cached in a field.
        UserServices.getProfile(MySharedpreferences.getInstance().get(this, ConstantValues.ProfileId),this,PROFILE);
    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object requestModel) {
        switch (requestCode)
        {
            case PROFILE:
                hideLoader();
                // An unsuccessful response, or one without data, leaves the text views as they
                // were.
                if(response.isSuccessful())
                {
                    ProfileResponse pr=(ProfileResponse) response.body();
                    if(pr.getData()!=null) {
                        // The sponsor fields come from the intro getters, and position comes from
                        // the position description getter.
                        tvSponsorId.setText(pr.getData().getIntro_Userid());
                        tvSponsorName.setText(pr.getData().getIntro_Name());
                        tvPosition.setText(pr.getData().getUSER_POSITION_DESC());
                        tvUplinerId.setText(pr.getData().getUpliner_Userid());
                        tvDOB.setText(pr.getData().getDob());
                        tvJoiningDate.setText(pr.getData().getJoining_Date());
                        tvBankName.setText(pr.getData().getBankname());
                        tvBranchName.setText(pr.getData().getBranch());
                        tvAccountNo.setText(pr.getData().getAcNo());
                        tvIFSC.setText(pr.getData().getIfsc());
                        tvPancard.setText(pr.getData().getPancard());
                    }
                }
                break;
        }
    }

    /**
     * Hides the loader only; the views keep their last values.
     */
    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object requestModel) {
        hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {

    }
}
