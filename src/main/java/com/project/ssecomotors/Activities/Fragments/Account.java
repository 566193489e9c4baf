/*
 * Provides the account menu screen, where each row either opens another activity or switches the
 * tab shown in MainActivity. Everything is wired in onCreateView, which looks up the rows in the
 * inflated layout and attaches one click lambda per row. Most rows start an activity with an
 * Intent from getActivity(); the two report rows differ only in a "Title" extra. The password and
 * logout handlers use the context kept by onAttach, which the fragment lifecycle delivers before
 * onCreateView runs. Logout asks for confirmation before clearing stored preferences and moving to
 * Login.
 */
package com.project.ssecomotors.Activities.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.project.ssecomotors.Activities.BonanzaAchiever;
import com.project.ssecomotors.Activities.ChangePassword;
import com.project.ssecomotors.Activities.DirectIncome;
import com.project.ssecomotors.Activities.DirectReferral;
import com.project.ssecomotors.Activities.Downline;
import com.project.ssecomotors.Activities.EditBank;
import com.project.ssecomotors.Activities.EditProfile;
import com.project.ssecomotors.Activities.FundRequest;
import com.project.ssecomotors.Activities.Login;
import com.project.ssecomotors.Activities.MainActivity;
import com.project.ssecomotors.Activities.MainWallet;
import com.project.ssecomotors.Activities.MatchingIncome;
import com.project.ssecomotors.Activities.MemberTopup;
import com.project.ssecomotors.Activities.PayoutRelease;
import com.project.ssecomotors.Activities.Profile;
import com.project.ssecomotors.Activities.Registration;
import com.project.ssecomotors.Activities.TopupReports;
import com.project.ssecomotors.R;
import com.project.ssecomotors.Utils.MySharedpreferences;

public class Account extends Fragment {

    /**
     * Set in onAttach and used by the password and logout handlers; it is kept after detach, so it
     * can still refer to the old host.
     */
    Context context ;
    /**
     * Clickable rows from fragment_account; only the ones given listeners below do anything, and
     * each is replaced when the view is recreated.
     */
    LinearLayout llSignup, llViewProfile, llEditProfile, llPassword, llUpdateBank, llFundRequest,
            llTopupReport,llTopupByReport, llMemberTopup, llDirectReferral, llDownlineTeam,
            llTreeView, llMatchingIncome, llDirectIncome, llMainWallet, llPayoutRelease,
            llSubmitQuery, llBonanzaAchiever, llLogout ;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_account, container, false);

        llSignup = (LinearLayout)view. findViewById(R.id.llSignup);
        llViewProfile = (LinearLayout)view. findViewById(R.id.llViewProfile);
        llEditProfile = (LinearLayout)view. findViewById(R.id.llEditProfile);
        llPassword = (LinearLayout)view. findViewById(R.id.llPassword);
        llUpdateBank = (LinearLayout)view. findViewById(R.id.llUpdateBank);
        llFundRequest = (LinearLayout)view. findViewById(R.id.llFundRequest);
        llTopupReport = (LinearLayout)view. findViewById(R.id.llTopupReport);
        llTopupByReport = (LinearLayout)view. findViewById(R.id.llTopupByReport);
        llMemberTopup = (LinearLayout)view. findViewById(R.id.llMemberTopup);
        llDirectReferral = (LinearLayout)view. findViewById(R.id.llDirectReferral);
        llDownlineTeam = (LinearLayout)view. findViewById(R.id.llDownlineTeam);
        llTreeView = (LinearLayout)view. findViewById(R.id.llTreeView);
        llMatchingIncome = (LinearLayout)view. findViewById(R.id.llMatchingIncome);
        llDirectIncome = (LinearLayout)view. findViewById(R.id.llDirectIncome);
        llMainWallet = (LinearLayout)view. findViewById(R.id.llMainWallet);
        llPayoutRelease = (LinearLayout)view. findViewById(R.id.llPayoutRelease);
        llSubmitQuery = (LinearLayout)view. findViewById(R.id.llSubmitQuery);
        llBonanzaAchiever = (LinearLayout)view. findViewById(R.id.llBonanzaAchiever);
        llLogout = (LinearLayout)view. findViewById(R.id.llLogout);

        llSignup.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), Registration.class)));

        llEditProfile.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), EditProfile.class)));

        llPassword.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), ChangePassword.class)));

        llUpdateBank.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), EditBank.class)));

        llFundRequest.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), FundRequest.class)));

        // Both report rows open TopupReports, and the "Title" extra is the only thing that tells
        // it which report was chosen.
        llTopupReport.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), TopupReports.class);
            intent.putExtra("Title", "Topup Report");
            startActivity(intent);
        });

        llTopupByReport.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), TopupReports.class);
            intent.putExtra("Title", "Topup By Report");
            startActivity(intent);
        });

        llMemberTopup.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), MemberTopup.class)));

        llDirectReferral.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), DirectReferral.class)));

        llDownlineTeam.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), Downline.class)));

        llMatchingIncome.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), MatchingIncome.class)));

        llDirectIncome.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), DirectIncome.class)));

        llMainWallet.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), MainWallet.class)));

        llPayoutRelease.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), PayoutRelease.class)));

        llViewProfile.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), Profile.class)));

        llBonanzaAchiever.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), BonanzaAchiever.class)));


        // These two rows start no activity; they swap the fragment inside MainActivity through its
        // static members and then select the matching bottom navigation item so the highlighted
        // tab agrees with the content.
        llSubmitQuery.setOnClickListener(v -> {
            MainActivity.loadFragment(new Support(), "Support");
            MainActivity.bottomnavigation.setSelectedItemId(R.id.support);
        });

        llTreeView.setOnClickListener(v -> {
            MainActivity.loadFragment(new Team(), "Team");
            MainActivity.bottomnavigation.setSelectedItemId(R.id.team);
        });

        // A view keeps only one click listener, so this replaces the one set earlier for
        // llPassword; a click therefore opens ChangePassword with the "Type" extra set to
        // "Password".
        llPassword.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChangePassword.class);
            intent.putExtra("Type", "Password");
            startActivity(intent);
        });

        llLogout.setOnClickListener(v -> {
            // The dialog is built with the attached context; setCancelable(true) lets Back or an
            // outside touch close it the same way Cancel does.
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Are you sure to Logout ?")
                    .setCancelable(true)
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int id) {
                                    // Dismiss first so the dialog does not outlive the activity
                                    // that finishAffinity is about to close.
                                    dialog.cancel();
                                    // Runs before Login starts, so whatever this call removes is
                                    // already gone when the login screen reads preferences.
                                    MySharedpreferences.getInstance().removeAll(context);
                                    startActivity(new Intent(context, Login.class));
                                    // finishAffinity closes this activity and those below it in
                                    // the same task, so Back from Login cannot return to the
                                    // signed-in screens.
                                    getActivity().finishAffinity();
                                }
                            })
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                }
                            });
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });

        return view;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        this.context = context;
    }
}
