/*
 * Collects a new member's registration details, checks the sponsor id with the server while it is
 * typed, and submits the form. onCreate binds the views, installs the listeners and asks for the
 * state list. Every server answer comes back through onResponse and is told apart by the request
 * code sent with it. Choosing a state stores its id and asks for that state's cities, whose answer
 * fills the city spinner. getRegister sends the form only after a sponsor lookup has set isSponsor
 * and a real state and city are chosen.
 */
package com.project.ssecomotors.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.project.ssecomotors.Adapters.SpinnerItemAdpt;
import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.BaseResponse;
import com.project.ssecomotors.ResponseModels.CityResponse;
import com.project.ssecomotors.ResponseModels.IntroducerResponse;
import com.project.ssecomotors.ResponseModels.StateResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements RetroAPICallback so that each UserServices call below reports its result, failure or
 * lack of network back to this activity.
 */
public class Registration extends BaseActivity implements RetroAPICallback {
    LinearLayout llBack;
    EditText etSponsorId,etName,etMobile,etEmail,etNomineeName,etNomineeRelation;
    TextView tvSponsorName,tvRegister,tvStatus;
    Spinner spinnerState,spinnerCity;
    RadioGroup rgPosition;
    /**
     * Stays empty until a radio button is checked, and getRegister reads an empty value as no
     * position chosen.
     */
    String position = "";
    /**
     * stateId and cityId are null before any spinner selection and "-1" while a placeholder entry
     * is selected, and getRegister rejects both.
     */
    String stateName, stateId, cityName, cityId;

    /**
     * Only a SPONSOR answer without its error flag sets this to true, and every edit of the
     * sponsor field sets it back to false.
     */
    boolean isSponsor = false;

    /**
     * Request codes passed with each UserServices call and handed back to onResponse, so that its
     * switch knows which request answered.
     */
    public static final int SPONSOR = 1;
    public static final int STATE = 2;
    public static final int CITY = 3;
    public static final int REG = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_registration);

        llBack = findViewById(R.id.llBack);
        etSponsorId = findViewById(R.id.etSponsorId);
        etName = findViewById(R.id.etName);
        etMobile = findViewById(R.id.etMobile);
        etEmail = findViewById(R.id.etEmail);
        etNomineeName = findViewById(R.id.etNomineeName);
        etNomineeRelation = findViewById(R.id.etNomineeRelation);
        tvSponsorName = findViewById(R.id.tvSponsorName);
        tvRegister = findViewById(R.id.tvRegister);
        spinnerState = findViewById(R.id.spinnerState);
        spinnerCity = findViewById(R.id.spinnerCity);
        rgPosition = findViewById(R.id.rgPosition);
        tvStatus = findViewById(R.id.tvStatus);

        etSponsorId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit sends a lookup with the whole current text. An empty field is caught
                // by the first check in getRegister, so only the status and sponsor name are
                // cleared here. Until a lookup answers, the new id counts as invalid.
                isSponsor = false;
                if(s.toString().length()!=0){
                    getIntroducerName(s.toString());
                }else {
                    tvStatus.setVisibility(View.GONE);
                    tvSponsorName.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Checked ids other than rbLeft and rbRight leave position unchanged.
        rgPosition.setOnCheckedChangeListener((radioGroup, i) -> {
           if(i == R.id.rbLeft){
               position = "L";
           }else if(i == R.id.rbRight){
               position = "R";
           }
        });

        tvRegister.setOnClickListener(view -> {
            getRegister();
        });

        // The state list is requested once, at start. The city spinner stays empty until a state
        // answer arrives and a state is selected.
        getState();

        llBack.setOnClickListener(view -> {
            finish();
        });

    }
    private void getState(){
        UserServices.getState(this,STATE);
    }
    private void getCity(String stateId){
        UserServices.getCity(stateId,this,CITY);
    }
    /**
     * The checks run in order, and the first one that fails shows its message through setError and
     * stops. Only when all pass is the loader shown and the request sent. The nominee fields are
     * not checked, so they may be sent empty.
     */
    private void getRegister(){
        if(etSponsorId.getText().toString().length() == 0){
            setError("Please Enter Sponsor Id");
        }else if(!isSponsor){
            setError("Please Enter Valid Sponsor Id");
        }else if(position.length() == 0){
            setError("Please Select Position");
        }else if(position.length() == 0){
            setError("Please Select Position");
        }else if (etName.getText().toString().length() == 0){
            setError("Please Enter Name");
        }else if(etEmail.getText().toString().length() == 0){
            setError("Please Enter Email");
        }else if(etMobile.getText().toString().length() == 0){
            setError("Please Enter Mobile");
        }else if(stateId == null || stateId.equalsIgnoreCase("-1")) {
            setError("Please Select State");
        }else if(cityId == null || cityId.equalsIgnoreCase("-1")) {
            setError("Please Select City");
        }else {
            showLoader();
            // The sponsor name sent is whatever tvSponsorName holds, which is the name from the
            // last valid lookup.
            UserServices.getRegister(etSponsorId.getText().toString(),
                    tvSponsorName.getText().toString(),
                    position,
                    etName.getText().toString(),
                    etEmail.getText().toString(),
                    etMobile.getText().toString(),
                    stateId,
                    cityId,etNomineeName.getText().toString(),
                    etNomineeRelation.getText().toString(),
                    etSponsorId.getText().toString(),
                    this,REG);
        }
    }
    private void getIntroducerName(String id){
        UserServices.getIntroducer(id,this,SPONSOR);
    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        switch (requestCode){
            // Builds two parallel lists with a placeholder at index 0, "Select State" paired with
            // "-1", so that spinner position i maps straight to stateIdList.get(i). For example,
            // if the server returns 2 states, each list has 3 entries and position 2 gives the
            // second state's id.
            case STATE:
                if(response.isSuccessful()){
                    StateResponse stateList = (StateResponse) response.body();
                    ArrayList<String> stateNameList = new ArrayList<>();
                    ArrayList<String> stateIdList = new ArrayList<>();
                    stateNameList.add("Select State");
                    stateIdList.add("-1");
                    if(stateList.getData().size()>0){
                        for(int i = 0;i<stateList.getData().size();i++){
                            stateNameList.add(stateList.getData().get(i).getName());
                            stateIdList.add(stateList.getData().get(i).getId());
                        }
                    }
                    SpinnerItemAdpt stateSpinnerAdpt = new SpinnerItemAdpt(this, stateNameList);
                    spinnerState.setAdapter(stateSpinnerAdpt);
                    // Any selection, the placeholder included, stores that entry's id and name and
                    // requests cities for it, so the city spinner is rebuilt after each state
                    // change.
                    spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            stateId = stateIdList.get(i);
                            stateName = stateNameList.get(i);
                            getCity(stateId);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
                break;
            // Uses the same placeholder pattern as STATE, so cityId is "-1" until a real city is
            // picked and getRegister rejects the form until then.
            case CITY:
                if(response.isSuccessful()){
                    CityResponse cityList = (CityResponse) response.body();
                    ArrayList<String> citiesName = new ArrayList<>();
                    ArrayList<String> citiesID = new ArrayList<>();
                    citiesName.add("Select City");
                    citiesID.add("-1");
                    if(cityList.getData().size()>0){
                        for(int c = 0;c<cityList.getData().size();c++){
                            citiesName.add(cityList.getData().get(c).getName());
                            citiesID.add(cityList.getData().get(c).getId());
                        }
                    }
                    SpinnerItemAdpt citySpinnerAdpt = new SpinnerItemAdpt(this, citiesName);
                    spinnerCity.setAdapter(citySpinnerAdpt);
                    spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            cityId = citiesID.get(i);
                            cityName = citiesName.get(i);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
                break;
            // An unsuccessful HTTP answer changes nothing here. isSponsor keeps the false value
            // set by the text watcher, and the status line is left as it was.
            case SPONSOR:
                if(response.isSuccessful()){
                    IntroducerResponse ir = (IntroducerResponse) response.body();
                    if(!ir.isError()){
                        isSponsor = true;
                        tvSponsorName.setText(ir.getIntro_name());
                    tvStatus.setText("Valid Sponsor Id");
                    tvStatus.setTextColor(getResources().getColor(R.color.green));
                    tvStatus.setVisibility(View.VISIBLE);
                    }else{
                        isSponsor = false;
                        tvSponsorName.setText("");
                        tvStatus.setText("Invalid Sponsor Id");
                        tvStatus.setTextColor(getResources().getColor(R.color.red));
                        tvStatus.setVisibility(View.VISIBLE);
                    }
                }
                break;

            // The loader is hidden first because getRegister showed it. A successful answer
            // without its error flag shows the server's info, rendered as HTML, in a dialog whose
            // OK button closes both the dialog and this screen. An unsuccessful HTTP answer only
            // hides the loader.
            case REG:
                hideLoader();
                if(response.isSuccessful()){
                    BaseResponse br = (BaseResponse) response.body();
                    if(!br.isError()){
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(Html.fromHtml(br.getInfo()))
                                .setCancelable(true)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        finish();
                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    }else {
                        // Concatenating with "" turns a null message into the text "null" rather
                        // than passing null to the toast.
                        Toast.makeText(this, ""+br.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;


        }
    }

    /**
     * Any failed request only hides the loader, and the form keeps its current values.
     */
    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {
    }
}
