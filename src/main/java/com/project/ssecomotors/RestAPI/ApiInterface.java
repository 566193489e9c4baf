/*
 * Declares the app's HTTP endpoints for Retrofit, which generates an implementation where each
 * method returns an unexecuted Call that the caller runs with execute or enqueue. The response
 * body is parsed into the named response model. Paths are relative to the base URL set wherever
 * Retrofit is built. Most endpoints are POSTs that send form-urlencoded fields keyed by the @Field
 * names, while the few GETs carry no parameters.
 */
package com.project.ssecomotors.RestAPI;

import com.project.ssecomotors.ResponseModels.BankResponse;
import com.project.ssecomotors.ResponseModels.BaseResponse;
import com.project.ssecomotors.ResponseModels.BonanzaAchieverResponse;
import com.project.ssecomotors.ResponseModels.CityResponse;
import com.project.ssecomotors.ResponseModels.DateListResponse;
import com.project.ssecomotors.ResponseModels.DirectIncomeResponse;
import com.project.ssecomotors.ResponseModels.DirectReferralResponse;
import com.project.ssecomotors.ResponseModels.DownlineReportResponse;
import com.project.ssecomotors.ResponseModels.FundReportResponse;
import com.project.ssecomotors.ResponseModels.IntroducerResponse;
import com.project.ssecomotors.ResponseModels.LoginResponse;
import com.project.ssecomotors.ResponseModels.MainWalletResponse;
import com.project.ssecomotors.ResponseModels.MatchingReportResponse;
import com.project.ssecomotors.ResponseModels.PackageResponse;
import com.project.ssecomotors.ResponseModels.PayoutReleaseResponse;
import com.project.ssecomotors.ResponseModels.ProfileResponse;
import com.project.ssecomotors.ResponseModels.QueryReportResponse;
import com.project.ssecomotors.ResponseModels.StateResponse;
import com.project.ssecomotors.ResponseModels.TopupReportResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> getLogin(@Field("txtlogin") String login, @Field("txtpwd") String pwd, @Field("ddtype") String type);

    @GET("close_date")
    Call<DateListResponse> getDateList();

    @FormUrlEncoded
    @POST("get_intro_name")
    Call<IntroducerResponse> getIntroducer(@Field("userid") String userid);

    /**
     * Sends thirteen form fields. All are Strings, so swapping two arguments still compiles but
     * sends the values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("register_candidate")
    Call<BaseResponse> getRegister(@Field("txtintroducer_id") String txtintroducer_id, @Field("txtintroducer_name") String txtintroducer_name,
                                   @Field("txtjoin_leg") String txtjoin_leg, @Field("txtassociate_name") String txtassociate_name,
                                   @Field("txtemail") String txtemail, @Field("txtmobile") String txtmobile, @Field("ddstate") String ddstate,
                                   @Field("ddcity") String ddcity, @Field("txtnoname") String txtnoname, @Field("txtrelation") String txtrelation,
                                   @Field("txtparent_id") String txtparent_id, @Field("txtreg_from") String txtreg_from,
                                   @Field("txtproc") String txtproc);

    /**
     * start and end are passed through as strings, and this interface does no format or range
     * checking on them. The same profile_id, start and end trio recurs in several report calls
     * below.
     */
    @FormUrlEncoded
    @POST("view_level_income")
    Call<DirectIncomeResponse> getDirectIncome(@Field("profile_id") String profile_id, @Field("start") String start, @Field("end") String end);

    @FormUrlEncoded
    @POST("view_direct_referal")
    Call<DirectReferralResponse> getDirectReferral(@Field("profile_id") String profile_id, @Field("start") String start, @Field("end") String end);

    @FormUrlEncoded
    @POST("view_direct_downline")
    Call<DownlineReportResponse> getDownline(@Field("profile_id") String profile_id, @Field("start") String start, @Field("end") String end);

    @FormUrlEncoded
    @POST("view_fund_request")
    Call<FundReportResponse> getFundReqReport(@Field("profile_id") String profile_id);

    /**
     * The image goes as a plain form string rather than a multipart part, so it has to be supplied
     * as a String value.
     */
    @FormUrlEncoded
    @POST("insert_fund_requset")
    Call<BaseResponse> getFundRequest(@Field("profile_id") String profile_id, @Field("txtamount") String txtamount,
                                      @Field("txttrid") String txttrid, @Field("image") String image);

    @FormUrlEncoded
    @POST("view_query_form")
    Call<QueryReportResponse> getQueryReport(@Field("profile_id") String profile_id);

    /**
     * The argument named image is sent under the key txtmsg, and profile_id under txtuserid,
     * because only the keys reach the server.
     */
    @FormUrlEncoded
    @POST("insert_ticket")
    Call<BaseResponse> getInsertQuery(@Field("txtuserid") String profile_id, @Field("txttitle") String txttitle,
                                      @Field("txtmsg") String image);

    @FormUrlEncoded
    @POST("view_ledger_report")
    Call<MainWalletResponse> getMainWallet(@Field("profile_id") String profile_id, @Field("start") String start, @Field("end") String end);

    /**
     * The 1 is a fixed path segment, so this call always requests view_payout_report/1. dddate is
     * sent as an extra field on top of the profile and range trio.
     */
    @FormUrlEncoded
    @POST("view_payout_report/1")
    Call<MatchingReportResponse> getMatchingIncome(@Field("profile_id") String profile_id, @Field("dddate") String dddate, @Field("start") String start, @Field("end") String end);

    @GET("view_member_topup")
    Call<PackageResponse> getPackage();

    @GET("state")
    Call<StateResponse> getState();

    /**
     * Takes the chosen state as its only form field.
     */
    @FormUrlEncoded
    @POST("city")
    Call<CityResponse> getCity(@Field("ddstate") String ddstate);

    @GET("bank")
    Call<BankResponse> getBank();

    @FormUrlEncoded
    @POST("payout_release")
    Call<PayoutReleaseResponse> getPayoutRelease(@Field("profile_id") String profile_id, @Field("start") String start, @Field("end") String end);

    /**
     * This call and getTopupByReport share TopupReportResponse and the same three fields, and
     * differ only in endpoint path.
     */
    @FormUrlEncoded
    @POST("view_topup_report")
    Call<TopupReportResponse> getTopupReport(@Field("profile_id") String profile_id, @Field("start") String start, @Field("end") String end);

    @FormUrlEncoded
    @POST("view_topup_by_report")
    Call<TopupReportResponse> getTopupByReport(@Field("profile_id") String profile_id, @Field("start") String start, @Field("end") String end);

    /**
     * The dashboard path returns ProfileResponse, so the endpoint name and the model name differ.
     */
    @FormUrlEncoded
    @POST("dashboard")
    Call<ProfileResponse> getProfile(@Field("profile_id") String profile_id);

    /**
     * Sends txtuserid and profile_id as separate fields, so both must be supplied.
     */
    @FormUrlEncoded
    @POST("insert_member_topup")
    Call<BaseResponse> getMemberTopup(@Field("txtuserid") String txtuserid, @Field("ddpackid") String ddpackid, @Field("ddpin") String ddpin, @Field("profile_id") String profile_id);

    @FormUrlEncoded
    @POST("view_bonanza_acheiver")
    Call<BonanzaAchieverResponse> getBonanzaList(@Field("profile_id") String profile_id, @Field("start") String start, @Field("end") String end);

    @FormUrlEncoded
    @POST("resetpassword")
    Call<BaseResponse> getResetPwd(@Field("txtuserid") String txtuserid);

    @FormUrlEncoded
    @POST("update_password")
    Call<BaseResponse> getUpdatePassword(@Field("profile_id") String profile_id, @Field("txtnew_pass") String txtnew_pass,
                                         @Field("txtconfirm_pass") String txtconfirm_pass, @Field("txtold_pass") String txtold_pass);

    /**
     * Has the same four fields as getUpdatePassword and differs only in path, so calling the wrong
     * method sends identical data to the other endpoint.
     */
    @FormUrlEncoded
    @POST("update_tr_password")
    Call<BaseResponse> getUpdatePinPassword(@Field("profile_id") String profile_id, @Field("txtnew_pass") String txtnew_pass,
                                            @Field("txtconfirm_pass") String txtconfirm_pass, @Field("txtold_pass") String txtold_pass);

    /**
     * Sends fourteen String fields, with old_profile_img travelling alongside txtpic in the same
     * form body.
     */
    @FormUrlEncoded
    @POST("update")
    Call<BaseResponse> getUpdateProfile(@Field("profile_id") String profile_id, @Field("txtparent") String txtparent, @Field("rbgender") String rbgender,
                                        @Field("txtdob") String txtdob, @Field("txtemail") String txtemail, @Field("ddstate") String ddstate,
                                        @Field("ddcity") String ddcity, @Field("txtpincode") String txtpincode, @Field("txtaddress") String txtaddress,
                                        @Field("txtnoname") String txtnoname, @Field("txtage") String txtage, @Field("txtrelation") String txtrelation,
                                        @Field("txtpic") String txtpic, @Field("old_profile_img") String old_profile_img);

    /**
     * Sends eight String fields, and like the other update calls it returns only the generic
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("update_bank_details")
    Call<BaseResponse> getUpdateBank(@Field("profile_id") String profile_id, @Field("txtpancard") String txtpancard, @Field("txtadhar") String txtadhar,
                                     @Field("txtbank") String txtbank, @Field("txtbranch") String txtbranch, @Field("txtholdername") String txtholdername,
                                     @Field("txtifsc") String txtifsc, @Field("txtacc") String txtacc);

}
