/*
 * Shows the member dashboard: profile details, team counts, wallet figures, a news ticker,
 * referral links and a printable welcome letter loaded as HTML. onCreateView reads profileId and
 * userId from stored preferences and wires the share and print buttons. Each onResume calls
 * getProfile, which sends a request tagged with PROFILE through UserServices with this fragment as
 * the callback; onResponse then fills every view from the ProfileResponse and loads its HTML into
 * webView. Printing hands webView to the system PrintManager, and the job it returns is reported
 * as a toast on the next onResume, once only, guarded by printBtnPressed.
 */
package com.project.ssecomotors.Activities.Fragments;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.project.ssecomotors.R;
import com.project.ssecomotors.ResponseModels.ProfileResponse;
import com.project.ssecomotors.RestAPI.RetroAPICallback;
import com.project.ssecomotors.RestAPI.UserServices;
import com.project.ssecomotors.Utils.BaseFragment;
import com.project.ssecomotors.Utils.ConstantValues;
import com.project.ssecomotors.Utils.MySharedpreferences;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives network results through RetroAPICallback, where requestCode tells which request a reply
 * belongs to.
 */
public class Home extends BaseFragment implements RetroAPICallback {

    Context context;
    /**
     * Request code sent with getProfile and matched in onResponse; other codes fall through the
     * switch with no effect.
     */
    public static final int PROFILE = 1;

    ImageView imgUser;
    TextView tvName, tvUserId, tvMobile, tvEmail, tvDOJ, tvActdate, tvTotalTeam,
            tvTotalDirect, tvTotalLeftActive, tvTotalRightActive, tvDirectIncome, tvMainWallet,
            tvTopupWallet, tvScootyAcheiver, tvMatchingIncome, tvNews, tvLeftReferralLink,
            tvRightReferralLink, tvShareReferralLeft, tvShareReferralRight,tvPrint;
    NestedScrollView nsv;
    WebView webView;
    /**
     * Read once in onCreateView; profileId keys the profile request, and userId builds both
     * referral links.
     */
    String profileId, userId;
    LinearLayout llMain;
    TextView tvwlName, tvwlId, tvwldoj, tvwlPincode, tvwlAddress, tvwlSponsorId,
            tvwlSponsorName,tvwlAmount,tvwlPkgName;
    /**
     * Set when printing starts and cleared after onResume reports the job state, so a status toast
     * appears only once after each print.
     */
    boolean printBtnPressed = false;
    PrintJob printJob;

/**
 * Used as both the document name for the print adapter and the print job name.
 */
String jobName = "Welcome Letter";

    public Home() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_home, container, false);

        // Relies on the context stored by onAttach, which has already run by the time the view is
        // created.
        profileId = MySharedpreferences.getInstance().get(context, ConstantValues.ProfileId);
        userId = MySharedpreferences.getInstance().get(context, ConstantValues.UserId);

        imgUser = view.findViewById(R.id.imgUser);
        webView = view.findViewById(R.id.webView);
        tvName = view.findViewById(R.id.tvName);
        tvUserId = view.findViewById(R.id.tvUserId);
        tvMobile = view.findViewById(R.id.tvMobile);
        tvEmail = view.findViewById(R.id.tvEmail);
        tvDOJ = view.findViewById(R.id.tvDOJ);
        tvActdate = view.findViewById(R.id.tvActdate);
        tvTotalTeam = view.findViewById(R.id.tvTotalTeam);
        tvTotalDirect = view.findViewById(R.id.tvTotalDirect);
        tvTotalLeftActive = view.findViewById(R.id.tvTotalLeftActive);
        tvTotalRightActive = view.findViewById(R.id.tvTotalRightActive);
        tvDirectIncome = view.findViewById(R.id.tvDirectIncome);
        tvMainWallet = view.findViewById(R.id.tvMainWallet);
        tvTopupWallet = view.findViewById(R.id.tvTopupWallet);
        tvScootyAcheiver = view.findViewById(R.id.tvScootyAcheiver);
        tvMatchingIncome = view.findViewById(R.id.tvMatchingIncome);
        tvNews = view.findViewById(R.id.tvNews);
        tvLeftReferralLink = view.findViewById(R.id.tvLeftReferralLink);
        tvRightReferralLink = view.findViewById(R.id.tvRightReferralLink);
        tvShareReferralLeft = view.findViewById(R.id.tvShareReferralLeft);
        tvShareReferralRight = view.findViewById(R.id.tvShareReferralRight);
        nsv = view.findViewById(R.id.nsv);
        tvPrint = view.findViewById(R.id.tvPrint);
        llMain = view.findViewById(R.id.llMain);
        tvwlName = view.findViewById(R.id.tvwlName);
        tvwlId = view.findViewById(R.id.tvwlId);
        tvwldoj = view.findViewById(R.id.tvwldoj);
        tvwlPincode = view.findViewById(R.id.tvwlPincode);
        tvwlAddress = view.findViewById(R.id.tvwlAddress);
        tvwlSponsorId = view.findViewById(R.id.tvwlSponsorId);
        tvwlSponsorName = view.findViewById(R.id.tvwlSponsorName);
        tvwlAmount = view.findViewById(R.id.tvwlAmount);
        tvwlPkgName = view.findViewById(R.id.tvwlPkgName);

        tvPrint.setOnClickListener(v -> {
            // The null check only covers a layout without webView; it does not check whether any
            // HTML has been loaded yet.
            if (webView != null) {
                PrintTheWebPage(webView);
            } else {
                Toast.makeText(context, "WebPage not fully loaded", Toast.LENGTH_SHORT).show();
            }
        });

        // Each link is userId followed by a side suffix, "/L" for left and "/R" for right; the
        // share buttons send the same two strings.
        tvLeftReferralLink.setText("https://referral-portal.example/welcome/join_member/"+userId+"/L");
        tvRightReferralLink.setText("https://referral-portal.example/welcome/join_member/"+userId+"/R");

        tvShareReferralLeft.setOnClickListener(v -> {
            // ACTION_SEND with text/plain plus a chooser lets the user pick any app that accepts
            // shared text.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://referral-portal.example/welcome/join_member/"+userId+"/L");
            startActivity(Intent.createChooser(shareIntent, "Share with"));
        });

        tvShareReferralRight.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://referral-portal.example/welcome/join_member/"+userId+"/R");
            startActivity(Intent.createChooser(shareIntent, "Share with"));
        });

        // A TextView marquee scrolls only while the view is selected, so this lets the news line
        // scroll when the layout sets marquee ellipsizing.
        tvNews.setSelected(true);

        return view;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the print dialog, so the data is
        // refreshed after any other screen closes.
        getProfile();
        // Printing opens a system screen that pauses this fragment, so the job state is checked on
        // return. The first matching state picks the toast; if none matches, no toast is shown,
        // but the flag is still cleared.
        if (printJob != null && printBtnPressed) {
            if (printJob.isCompleted()) {
                Toast.makeText(context, "Completed", Toast.LENGTH_SHORT).show();
            } else if (printJob.isStarted()) {
                Toast.makeText(context, "Started", Toast.LENGTH_SHORT).show();
            } else if (printJob.isBlocked()) {
                Toast.makeText(context, "Blocked", Toast.LENGTH_SHORT).show();
            } else if (printJob.isCancelled()) {
                Toast.makeText(context, "Cancelled", Toast.LENGTH_SHORT).show();
            } else if (printJob.isFailed()) {
                Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
            } else if (printJob.isQueued()) {
                Toast.makeText(context, "Queued", Toast.LENGTH_SHORT).show();
            }
            printBtnPressed = false;
        }
    }

    private void getProfile(){

        // The loader is hidden again in onResponse for any reply and in onFailure.
        showLoader();
        UserServices.getProfile(profileId, this, PROFILE);
    }

    @Override
    public void onResponse(Call<?> call, Response<?> response, int requestCode, Object request) {
        switch (requestCode){

            case PROFILE:
                // Hidden before the success check, so an unsuccessful HTTP status also removes the
                // loader.
                hideLoader();
                if (response.isSuccessful()){
                    ProfileResponse pr = (ProfileResponse)response.body();
                    // With no data object, the profile and welcome letter fields keep whatever
                    // they showed before.
                    if (pr.getData() != null) {
                        if (pr.getData().getUser_image() != null && !pr.getData().getUser_image().isEmpty()) {
                            Picasso.get().load("https://referral-portal.example/application/user_image/" + pr.getData().getUser_image()).into(imgUser);
                        } else {
                            imgUser.setImageResource(R.drawable.ic_profile);
                        }
                        tvName.setText(pr.getData().getName());
                        tvUserId.setText(pr.getData().getUser_id());
                        tvMobile.setText(pr.getData().getMobile_no());
                        tvEmail.setText(pr.getData().getE_email());
                        tvDOJ.setText(pr.getData().getJoining_Date());
                        tvActdate.setText(pr.getData().getTOPDATE());
//                        Welcome Letter
                        tvwlName.setText(pr.getData().getName());
                        tvwlId.setText(pr.getData().getUser_id());
                        tvwldoj.setText(pr.getData().getJoining_Date());
                        tvwlPincode.setText(pr.getData().getPincode());
                        // Joined as "address, city, state"; a null part is written as the text
                        // "null" by string concatenation.
                        tvwlAddress.setText(pr.getData().getAddress()+", "+pr.getData().getCity()+", "+pr.getData().getState());
                        tvwlSponsorId.setText(pr.getData().getIntro_Userid());
                        tvwlSponsorName.setText(pr.getData().getIntro_Name());
                        tvwlAmount.setText(pr.getData().getTopup_amt());
                        tvwlPkgName.setText(pr.getData().getPACKAGE_ID());
                    }
                    if (pr.getUser() != null) {
                        // Total team is the sum of the left and right counts, so "4" and "7" show
                        // "11"; both must be integer strings, or parseInt throws.
                        tvTotalTeam.setText("" + (Integer.parseInt(pr.getUser().getTot_left()) + Integer.parseInt(pr.getUser().getTot_right())));
                        tvTotalDirect.setText(pr.getUser().getTot_d_left());
                        tvTotalLeftActive.setText(pr.getUser().getTot_left_t());
                        tvTotalRightActive.setText(pr.getUser().getLevelid());
                        tvDirectIncome.setText(pr.getUser().getDirinc());
                        tvMainWallet.setText(pr.getUser().getMain_wallet());
                        tvTopupWallet.setText(pr.getUser().getTopup_wallet());
                        tvMatchingIncome.setText(pr.getUser().getMatching());
                    }
                    // Any non-empty value shows "Active"; null or an empty string shows "Pending".
                    if (pr.getScooty_acheiver() != null && pr.getScooty_acheiver().length() != 0) {
                        tvScootyAcheiver.setText("Active");
                    } else {
                        tvScootyAcheiver.setText("Pending");
                    }

                    // Items are joined with no separator between them: titles A and B with
                    // descriptions x and y give "A : xB : y". An empty list clears the ticker.
                    if (pr.getNews().size() > 0) {
                        String news = "";
                        for (int i=0; i < pr.getNews().size(); i++){
                            news = news + pr.getNews().get(i).getM_news_title() + " : " + pr.getNews().get(i).getM_news_des();
                        }
                        tvNews.setText(news);
                    } else {
                        tvNews.setText("");
                    }

                    if (pr.getHtml() != null && pr.getHtml().length() != 0) {
                        // A null base URL loads the HTML as-is; when the HTML is empty, the
                        // WebView keeps its previous content.
                        webView.loadDataWithBaseURL(null, pr.getHtml(), "text/html", "utf-8", null);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t, int requestCode, Object request) {
        // A failed call only hides the loader; the views keep their earlier values.
        hideLoader();
    }

    @Override
    public void onNoNetwork(int requestCode) {

    }

    private void PrintTheWebPage(WebView webView) {
        // Set before the print call so the next onResume knows a job was started from here.
        printBtnPressed = true;
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        Log.d(TAG, "PrintTheWebPage: "+jobName);
        // The adapter is built from whatever the WebView currently shows, which is the welcome
        // letter HTML from the last profile response.
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
        if (printManager == null) {
            throw new AssertionError();
        }
        // Default attributes let the user choose the page options in the system print screen; the
        // returned job is kept for the status check in onResume.
        printJob = printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }
}
