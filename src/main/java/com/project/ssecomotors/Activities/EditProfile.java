/*
 * Shows the signed-in member's profile for editing and sends the changes back to the server.
 * Startup reads the stored profile id, shows a loader and requests the profile. That reply fills
 * the form and asks for the state list, and choosing a state asks for its cities. Replies to all
 * four requests come through onResponse, which tells them apart by the request code passed with
 * each call. Gender, location ids and a newly picked photo (kept as Base64 text) are held in
 * fields until the Update button checks the form and submits it.
 */
package com.project.ssecomotors.Activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.project.ssecomotors.Adapters.SpinnerItemAdpt;
import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.BaseResponse;
import com.project.ssecomotors.ResponseModels.CityResponse;
import com.project.ssecomotors.ResponseModels.ProfileResponse;
import com.project.ssecomotors.ResponseModels.StateResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.Imageutils;
import com.project.ssecomotors.Utils.MySharedpreferences;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registers itself as the RetroAPICallback for every UserServices call, so each request passes one
 * of the integer codes declared below and is routed by it in onResponse.
 */
public class EditProfile extends BaseActivity implements RetroAPICallback {

    /*EditText Nominee Name, Nominee Age, Nominee Relation,
    Father Name, Email Address, Address, pincode*/
    EditText etNomineeName, etNomineeAge, etNomineeRelation, etFather, etEmail, etAddress, etPincode;

    //gender
    RadioButton rbMale, rbFemale;
    RadioGroup rgGender;
    /**
     * Holds the code the server expects rather than the label: "1" for male, "2" for female, empty
     * when nothing is checked; an empty value blocks submission.
     */
    String gender = "";

    //Profile Image
    CardView chooseImage;
    ImageView profileImage;
    private static final int SELECT_PICTURE = 100;
    /**
     * Request codes that route server replies in onResponse; they must stay distinct from each
     * other.
     */
    public static final int PROFILE = 1;
    public static final int STATE = 2;
    public static final int CITY = 3;
    public static final int UPDATE_PROFILE = 4;
    LinearLayout llBack;
    /**
     * Read from shared preferences in onCreate and sent with both the profile fetch and the
     * update.
     */
    String profileId;
    /**
     * Ids picked in the spinners, taken from the id lists built in onResponse; "-1" means the
     * placeholder row is selected.
     */
    String stateId;
    String cityId;
    /**
     * Ids saved on the server profile, used only to preselect the matching spinner rows when the
     * lists arrive.
     */
    String statevalue;
    String cityvalue;
    //Spinner
    Spinner spinnerState;
    Spinner spinnerCity;

    /*TextView Sponsor Id, Sponsor Name, Name,
    Mobile Number, Date of Birth*/
    TextView tvSponsorId, tvSponsorName, tvName, tvMobile, tvDOB;

    TextView tvUpdate;
    /**
     * Base64 of a newly picked photo; stays empty unless the user picks one.
     */
    String strProfile = "";
    /**
     * Stored image file name from the profile reply, sent back so the server can keep the current
     * photo when no new one is picked.
     */
    String oldProfile = "";
    DatePickerDialog datePickerDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        llBack = findViewById(R.id.llBack);
        // Must be read before getProfile at the end of onCreate, since every request after that
        // uses it.
        profileId = MySharedpreferences.getInstance().get(EditProfile.this, ConstantValues.ProfileId);
        chooseImage = findViewById(R.id.chooseImage);
        profileImage = findViewById(R.id.profileImage);

        tvSponsorId = findViewById(R.id.tvSponsorId);
        tvSponsorName = findViewById(R.id.tvSponsorName);
        etFather = findViewById(R.id.etFather);
        tvMobile = findViewById(R.id.tvMobile);
        etEmail = findViewById(R.id.etEmail);
        etAddress = findViewById(R.id.etAddress);
        etPincode = findViewById(R.id.etPincode);

        etNomineeName = findViewById(R.id.etNomineeName);
        etNomineeAge = findViewById(R.id.etNomineeAge);
        etNomineeRelation = findViewById(R.id.etNomineeRelation);
        tvName = findViewById(R.id.tvName);
        tvDOB = findViewById(R.id.tvDOB);

        tvUpdate = findViewById(R.id.tvUpdate);

        rgGender = findViewById(R.id.rgGender);
        rbMale = findViewById(R.id.rbMale);
        rbFemale = findViewById(R.id.rbFemale);

        spinnerState = findViewById(R.id.spinnerState);
        spinnerCity = findViewById(R.id.spinnerCity);

        chooseImage.setOnClickListener(v -> {
            imageChooser();
        });

        tvDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens on today's date, not on the date of birth already shown.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                datePickerDialog = new DatePickerDialog(EditProfile.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear counts from zero, hence the +1; parts are not
                                // zero-padded, so month 0 and day 7 of a year give year-1-7.
                                tvDOB.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }, year, month, day);


                datePickerDialog.show();
            }
        });

        // Turns the checked button into the server code; clearing the group resets gender to
        // empty.
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbMale) {
                    gender = "1";
                } else if (checkedId == R.id.rbFemale) {
                    gender = "2";
                } else {
                    gender = "";
                }
            }
        });

        // Checks run in a fixed order and only the first failing one shows an error; nominee
        // fields and the photo are optional and never checked.
        tvUpdate.setOnClickListener(v -> {


            if (etFather.getText().toString().length() == 0) {

                setError("Please Enter Father/Husband Name");

            } else if (etEmail.getText().toString().length() == 0) {

                setError("Please Enter Email");

            } else if (tvDOB.getText().toString().length() == 0) {

                setError("Please Select DOB");

            } else if (gender.length() == 0) {

                setError("Please Select Gender");

            } else if (stateId == null || stateId.equalsIgnoreCase("-1")) {
                setError("Please Select State");

            } else if (cityId == null || cityId.equalsIgnoreCase("-1")) {
                setError("Please Select City");
            } else if (etAddress.getText().toString().length() == 0) {
                setError("Please Enter Address");
            } else if (etPincode.getText().toString().length() == 0) {
                setError("Please Enter Pincode");
            } else {
                // Sent only once every required field passes.
                getUpdateProfile();
            }


        });

        getProfile();

        llBack.setOnClickListener(v -> finish());

    }

    /**
     * Reads every field at the moment of submission and sends it with the current gender code,
     * location ids and photo data; the reply comes back as UPDATE_PROFILE.
     */
    private void getUpdateProfile() {
        String father = etFather.getText().toString();
        String email = etEmail.getText().toString();
        String dob = tvDOB.getText().toString();
        String address = etAddress.getText().toString();
        String pincode = etPincode.getText().toString();

        String nom_name = etNomineeName.getText().toString();
        String nom_age = etNomineeAge.getText().toString();
        String nom_rel = etNomineeRelation.getText().toString();
        // A new photo clears oldProfile so only the new image goes up; otherwise a null stored
        // name becomes empty before sending.
        if (strProfile.length() > 0) {
            oldProfile = "";
        } else {
            if (oldProfile == null) {
                oldProfile = "";
            }
        }
        showLoader();
        UserServices.getUpdateProfile(profileId, father, gender, dob, email, stateId, cityId, pincode, address,
                nom_name, nom_age, nom_rel, strProfile, oldProfile, this, UPDATE_PROFILE);
    }

    /**
     * Opens any app that can return an image; the result arrives in onActivityResult under
     * SELECT_PICTURE.
     */
    private void imageChooser() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(i, SELECT_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so any earlier choice stays as it
        // was.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE && null != data) {
                try {
                    // Decodes the chosen image, shows it at once and keeps its Base64 form for the
                    // next update.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    profileImage.setImageBitmap(bitmap);
                    strProfile = Imageutils.convertBitmapIntoBase64(bitmap);
                    Log.d("ContentValues", "onActivityResult: " + strProfile);
                } catch (IOException e) {
                    e.printStackTrace();
                    setError("Could not read the image");
                }


            }
        }
    }

    /**
     * The reply arrives as STATE and builds the state spinner.
     */
    private void getState() {
        UserServices.getState(EditProfile.this, STATE);
    }

    /**
     * The reply arrives as CITY; called from the state spinner with the chosen id, which can be
     * the placeholder "-1".
     */
    private void getCity(String stateId) {
        UserServices.getCity(stateId, EditProfile.this, CITY);
    }

    /**
     * The loader shown here is hidden when the PROFILE reply or a failure arrives.
     */
    private void getProfile() {
        showLoader();
        UserServices.getProfile(profileId, EditProfile.this, PROFILE);
    }

    /**
     * Unsuccessful HTTP replies for any code only hide the loader, leaving the form as it was.
     */
    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        if (response.isSuccessful()) {
            switch (requestCode) {
                case PROFILE:
                    // Only the PROFILE and UPDATE_PROFILE branches hide the loader; state and city
                    // loads run without it.
                    hideLoader();
                    ProfileResponse pr = (ProfileResponse) response.body();
                    if (pr.getData() != null) {


                        if (pr.getData().getUser_image() != null && !pr.getData().getUser_image().isEmpty()) {
                            Picasso.get()
                                    .load("https://app.example/application/user_image/" + pr.getData().getUser_image())
                                    .into(profileImage);
                        } else {
                            profileImage.setImageResource(R.drawable.ic_profile);
                        }

                        // Kept even when null or empty; getUpdateProfile turns null into an empty
                        // string.
                        oldProfile = pr.getData().getUser_image();
                        tvName.setText(pr.getData().getName());
                        etFather.setText(pr.getData().getParent_Name());
                        tvMobile.setText(pr.getData().getMobile_no());
                        etEmail.setText(pr.getData().getE_email());
                        etAddress.setText(pr.getData().getAddress());
                        etPincode.setText(pr.getData().getPincode());
                        etNomineeName.setText(pr.getData().getOr_m_n_name());
                        etNomineeAge.setText(pr.getData().getOr_m_n_age());
                        etNomineeRelation.setText(pr.getData().getOr_m_n_relation());
                        tvDOB.setText(pr.getData().getDob());
                        tvSponsorId.setText(pr.getData().getIntro_Userid());
                        tvSponsorName.setText(pr.getData().getIntro_Name());
                        // Stored before getState is called so the STATE branch can preselect the
                        // saved state.
                        statevalue = pr.getData().getSTATE_ID();
                        cityvalue = pr.getData().getCity_ID();
                        gender = pr.getData().getGender();
                        // The server sends "M" or "F", which are mapped to "1" and "2". setChecked
                        // also runs the gender listener, which writes the same code, and any other
                        // value clears the group.
                        if (gender != null) {
                            if (gender.equalsIgnoreCase("M")) {
                                rbMale.setChecked(true);
                                gender = "1";
                            } else {
                                if (gender.equalsIgnoreCase("F")) {
                                    rbFemale.setChecked(true);
                                    gender = "2";
                                } else {
                                    rgGender.clearCheck();
                                    gender = "";
                                }
                            }
                        } else {
                            rgGender.clearCheck();
                            gender = "";
                        }

                        // State loading starts only after a profile with data arrives, so a reply
                        // with no data leaves both spinners empty.
                        getState();

                    }
                    break;

                case STATE:
                    StateResponse stateList = (StateResponse) response.body();
                    ArrayList<String> stateNameList = new ArrayList<>();
                    ArrayList<String> stateIdList = new ArrayList<>();
                    // Row 0 is a placeholder with id "-1" in the matching list, so spinner
                    // positions and list indexes line up one to one.
                    stateNameList.add("Select State");
                    stateIdList.add("-1");
                    if (stateList.getData().size() > 0) {
                        for (int i = 0; i < stateList.getData().size(); i++) {
                            stateNameList.add(stateList.getData().get(i).getName());
                            stateIdList.add(stateList.getData().get(i).getId());
                        }
                    }

                    SpinnerItemAdpt stateSpinnerAdpt = new SpinnerItemAdpt(EditProfile.this, stateNameList);
                    spinnerState.setAdapter(stateSpinnerAdpt);
                    // Looks up the saved id in the id list and selects that row, so the spinner
                    // shows the profile's state.
                    if (statevalue != null) {
                        int statepos = stateIdList.indexOf(statevalue);
                        spinnerState.setSelection(statepos);
                    }

                    // Setting the adapter and selection leads the spinner to report a selection,
                    // so this listener fetches cities for the shown state, and each later change
                    // fetches again.
                    spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            stateId = stateIdList.get(position);
                            getCity(stateId);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    break;

                case CITY:
                    CityResponse cityList = (CityResponse) response.body();
                    ArrayList<String> citiesName = new ArrayList<>();
                    ArrayList<String> citiesID = new ArrayList<>();
                    // Same layout as the state lists: a "-1" placeholder at row 0, then the names
                    // and ids in server order.
                    citiesName.add("Select City");
                    citiesID.add("-1");
                    if (cityList.getData().size() > 0) {
                        for (int c = 0; c < cityList.getData().size(); c++) {
                            citiesName.add(cityList.getData().get(c).getName());
                            citiesID.add(cityList.getData().get(c).getId());
                        }
                    }

                    SpinnerItemAdpt citySpinnerAdpt = new SpinnerItemAdpt(EditProfile.this, citiesName);
                    // Each new city list replaces the previous adapter, so changing the state
                    // discards the earlier city choice on screen.
                    spinnerCity.setAdapter(citySpinnerAdpt);

                    // Tries to select the profile's saved city every time a city list arrives,
                    // including after the user changes state.
                    if (cityvalue != null) {
                        int citypos = citiesID.indexOf(cityvalue);
                        spinnerCity.setSelection(citypos);
                    }

                    spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Holds the id of the row on screen; the placeholder gives "-1", which
                            // the Update check rejects.
                            cityId = citiesID.get(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    break;

                case UPDATE_PROFILE:
                   hideLoader();
                    BaseResponse br = (BaseResponse) response.body();
                    // Closes the screen only when the server reports no error, but the server's
                    // message is toasted in both cases.
                    if(!br.isError()){
                        finish();
                    }
                   Toast.makeText(this,""+br.getMsg(),Toast.LENGTH_SHORT).show();
                    break;

            }
        } else {
            hideLoader();
        }


    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
        // Every request code ends up here on failure; it only hides the loader and shows no
        // message.
        hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {

    }
}
