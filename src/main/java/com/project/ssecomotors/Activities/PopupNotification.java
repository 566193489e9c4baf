/*
 * Loads the stored user's profile each time the screen comes to the foreground and lists the popup
 * entries from it, sorted oldest first by timestamp. The profile id is read once in onCreate and
 * reused for every request. onResponse either fills the shimmer recycler view with a PopupAdapter
 * or swaps it for a placeholder image.
 */
package com.project.ssecomotors.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.project.ssecomotors.Adapters.PopupAdapter;
import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.ProfileResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseActivity;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Gets the profile result through RetroAPICallback, identified by the PROFILE request code.
 */
public class PopupNotification extends BaseActivity implements RetroAPICallback {

    /**
     * Request code passed to UserServices.getProfile and matched in onResponse.
     */
    public static final int PROFILE = 1;
    ImageView imgBack,imgNoData;
    ShimmerRecyclerView rvNotification;
    /**
     * Read from shared preferences once in onCreate, so later changes to the stored id are not
     * picked up while this activity lives.
     */
    String profileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_notification);
        profileId=MySharedpreferences.getInstance().get(this, ConstantValues.ProfileId);
        imgBack=findViewById(R.id.imgBack);
        rvNotification=findViewById(R.id.rvNotification);
        imgNoData=findViewById(R.id.imgNoData);
        imgBack.setOnClickListener(v->finish());

    }

    /**
     * Fetching in onResume rather than onCreate refreshes the list every time the user returns to
     * this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getProfile();
    }

    private void getProfile()
    {
        showLoader();
        UserServices.getProfile(profileId,this,PROFILE);
    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object requestModel) {
        switch (requestCode)
        {
            case PROFILE:
                hideLoader();
                // An unsuccessful response only hides the loader; the list and placeholder keep
                // their previous visibility.
                if(response.isSuccessful())
                {
                    ProfileResponse pr=(ProfileResponse) response.body();
                    // The popup list is sorted and shown as received; without data or popups the
                    // placeholder shows.
                    if(pr.getData()!=null && pr.getPopup()!=null) {
                        // Sorts the popup list in place, ascending, so the earliest timestamp
                        // comes first. A timestamp that does not match the pattern turns the
                        // ParseException into an IllegalArgumentException thrown out of the sort,
                        // and nothing is shown.
                        Collections.sort(pr.getPopup(), new Comparator<ProfileResponse.Popup>() {
                            // One formatter per sort, held by the comparator and reused for every
                            // comparison.
                            DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                            @Override
                            public int compare(ProfileResponse.Popup lhs, ProfileResponse.Popup rhs) {
                                try {
                                    return f.parse(lhs.getTr01_timestamp()).compareTo(f.parse(rhs.getTr01_timestamp()));
                                } catch (ParseException e) {
                                    throw new IllegalArgumentException(e);
                                }
                            }
                        });
                        // Item taps pass a receipt string to this listener, whose body takes no
                        // action.
                        PopupAdapter popupAdapter = new PopupAdapter(this, pr.getPopup(), new PopupAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(String receipt) {

                            }
                        });
                        rvNotification.setAdapter(popupAdapter);
                        // A grid with a span count of 1 lays the entries out in a single column.
                        rvNotification.setLayoutManager(new GridLayoutManager(this, 1));
                        rvNotification.setVisibility(View.VISIBLE);
                        imgNoData.setVisibility(View.GONE);

                    }
                    else {
                        // No profile data or popups: hide the list and show the placeholder image.
                        rvNotification.setVisibility(View.GONE);
                    imgNoData.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Hides the loader only; whatever the list showed before stays on screen.
     */
    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object requestModel) {
        hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {

    }
}
