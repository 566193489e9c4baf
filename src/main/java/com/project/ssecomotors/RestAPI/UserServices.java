/*
 * Wraps each remote endpoint of the shared Retrofit interface in a static method that builds a
 * request, enqueues it asynchronously and returns at once. Every method forwards the outcome to
 * the caller's RetroAPICallback, passing back the caller's REQUEST_CODE so that one listener can
 * serve several requests and tell them apart, and always passes null as the fourth argument. HTTP
 * replies of any status go to onResponse, while transport errors and exceptions raised while
 * building the request or converting the reply go to onFailure, so callers must check each
 * response themselves. All methods share the single apinterface proxy created when the class is
 * initialised. No other state is kept, so the methods may be called in any order.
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no instance fields and no mutable state, since every member is static. Each request method
 * returns void, so the caller gets no Call handle and cannot cancel a request once it has started.
 */
public class UserServices {

    /**
     * Built once, during class initialisation, from the client that BaseService returns, and
     * reused by every method below. If getAPIClient throws, class initialisation fails, and every
     * use of UserServices fails with it.
     */
    public static final ApiInterface apinterface = BaseService.getAPIClient().create(ApiInterface.class);

    /**
     * Sends the user id and password together with the fixed value "2", which callers cannot
     * override. The method returns before any network work is done. The outcome arrives later
     * through retroAPICallback, with REQUEST_CODE echoed back.
     */
    public static void getLogin(String userId, String password, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        // A Retrofit Call can be run only once, so a fresh one is created on every invocation
        // rather than kept and reused.
        Call<LoginResponse> call1 = apinterface.getLogin(userId, password, "2");

        // enqueue runs the request off the calling thread and reports back through the anonymous
        // Callback. Using execute here instead would block the caller until the reply arrived.
        call1.enqueue(new Callback<LoginResponse>() {

            // Reached for every HTTP reply, including error statuses such as 401 or 500. The
            // listener must therefore check response.isSuccessful() and the body before using the
            // login result.
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // REQUEST_CODE is captured from the enclosing call. If a screen starts this with
                // code 1 and getResetPwd with code 2, the replies come back tagged 1 and 2, in
                // whichever order they finish.
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            // Reached when no usable HTTP reply was obtained, for example on a lost connection, or
            // when building the request or converting its body threw. Only the Throwable is
            // available here, not response data.
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // If retroAPICallback was null, the NullPointerException surfaces here, when the
                // request completes, and not at the moment getLogin was called.
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });

    }

    /**
     * Sends only the user id. The reply is a generic BaseResponse, the same type used by the
     * register, update, fund request, top-up and query insert methods.
     */
    public static void getResetPwd(final String txtuserid, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        // txtuserid is forwarded unchanged, with no trimming or emptiness check, so an empty id
        // still reaches the server, and the server's reply decides the result.
        Call<BaseResponse> call3 = apinterface.getResetPwd(txtuserid);

        call3.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });


    }

    /**
     * Needs no arguments besides the callback and code. Nothing here makes this call wait for, or
     * come before, getCity.
     */
    public static void getState(final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<StateResponse> call4 = apinterface.getState();

        call4.enqueue(new Callback<StateResponse>() {

            @Override
            public void onResponse(Call<StateResponse> call, Response<StateResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<StateResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * state_id is passed through as given. An empty or unknown id is not rejected here and becomes
     * whatever reply the server sends.
     */
    public static void getCity(final String state_id, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<CityResponse> call5 = apinterface.getCity(state_id);

        call5.enqueue(new Callback<CityResponse>() {

            @Override
            public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<CityResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * A parameterless lookup like getState. Each call starts a new network round trip, because
     * this class caches no earlier reply.
     */
    public static void getBank(final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<BankResponse> call6 = apinterface.getBank();

        call6.enqueue(new Callback<BankResponse>() {

            @Override
            public void onResponse(Call<BankResponse> call, Response<BankResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<BankResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * The new, confirm and old values are sent in exactly this order. Because all of them are
     * Strings, swapping two arguments would still compile, so callers must keep the order new,
     * confirm, old. Whether new and confirm match is not checked here.
     */
    public static void getUpdatePassword(final String profile_id, final String txtnew_pass, final String txtconfirm_pass, final String txtold_pass, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<BaseResponse> call7 = apinterface.getUpdatePassword(profile_id, txtnew_pass, txtconfirm_pass, txtold_pass);

        call7.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Has the same argument order and shape as getUpdatePassword but calls a separate interface
     * method. Calling the wrong one of the two would send the values to the other endpoint, with
     * no compile-time error.
     */
    public static void getUpdatePinPassword(final String profile_id, final String txtnew_pass, final String txtconfirm_pass, final String txtold_pass, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<BaseResponse> call8 = apinterface.getUpdatePinPassword(profile_id, txtnew_pass, txtconfirm_pass, txtold_pass);

        call8.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Looks up the given user id. The result goes only to the callback and is not stored for later
     * calls such as getRegister.
     */
    public static void getIntroducer(final String userid, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<IntroducerResponse> call9 = apinterface.getIntroducer(userid);

        call9.enqueue(new Callback<IntroducerResponse>() {

            @Override
            public void onResponse(Call<IntroducerResponse> call, Response<IntroducerResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<IntroducerResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Thirteen values go to the interface: the eleven caller fields in their declared order, then
     * the fixed "2" and "1" appended by this method. Because every value is a String, reordering
     * parameters would compile silently, so both signatures must stay aligned position by
     * position.
     */
    public static void getRegister(final String txtintroducer_id, final String txtintroducer_name, String txtjoin_leg, final String txtassociate_name, final String txtemail, final String txtmobile, final String ddstate, final String ddcity, final String txtnoname, final String txtrelation, final String txtparent_id, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        // Only txtjoin_leg is not declared final. It is read just once, here, so this has no
        // effect on what is sent.
        Call<BaseResponse> call10 = apinterface.getRegister(txtintroducer_id,txtintroducer_name,txtjoin_leg,txtassociate_name,txtemail,txtmobile,ddstate,ddcity,txtnoname,txtrelation,txtparent_id,"2","1");

        call10.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Fetches by profile_id, the key that most methods below take as their first argument.
     */
    public static void getProfile(final String profile_id, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<ProfileResponse> call11 = apinterface.getProfile(profile_id);

        call11.enqueue(new Callback<ProfileResponse>() {

            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Fourteen String values are forwarded in declared order, with txtpic and old_profile_img sent
     * together at the end. This method transforms none of them, so any conversion of an image into
     * a String must happen in the caller before this point.
     */
    public static void getUpdateProfile(final String profile_id, final String txtparent, final String rbgender, final String txtdob, final String txtemail, final String ddstate, final String ddcity, final String txtpincode, final String txtaddress, final String txtnoname, final String txtage, final String txtrelation, final String txtpic, final String old_profile_img, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<BaseResponse> call12 = apinterface.getUpdateProfile(profile_id, txtparent, rbgender, txtdob, txtemail, ddstate, ddcity, txtpincode, txtaddress, txtnoname, txtage, txtrelation, txtpic, old_profile_img);

        call12.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Eight String values pass straight through, with the account value last. No field's format is
     * checked here, so validation is left to the caller and the server.
     */
    public static void getUpdateBank(final String profile_id, final String txtpancard, final String txtadhar, final String txtbank, final String txtbranch, final String txtholdername, final String txtifsc, final String txtacc, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<BaseResponse> call13 = apinterface.getUpdateBank(profile_id, txtpancard, txtadhar, txtbank, txtbranch, txtholdername, txtifsc, txtacc);

        call13.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Unlike the dated reports below, this one takes no start or end, so which entries are
     * returned is decided entirely by the server.
     */
    public static void getFundReqReport(final String profile_id, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<FundReportResponse> call14 = apinterface.getFundReqReport(profile_id);

        call14.enqueue(new Callback<FundReportResponse>() {

            @Override
            public void onResponse(Call<FundReportResponse> call, Response<FundReportResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<FundReportResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * The amount is sent as text, exactly as given. This method does not parse it, so a value such
     * as "12.5x" is not rejected before the request goes out.
     */
    public static void getFundRequest(final String profile_id, final String txtamount, final String txttrid, final String image, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        // image is the fourth value and, like the others, a plain String, so the request body
        // carries whatever text the caller prepared.
        Call<BaseResponse> call15 = apinterface.getFundRequest(profile_id, txtamount, txttrid, image);
        call15.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * start and end are forwarded as given. Neither their format nor their order is checked, so an
     * inverted range, such as start after end, reaches the server unchanged.
     */
    public static void getTopupReport(final String profile_id, final String start, final String end, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<TopupReportResponse> call16 = apinterface.getTopupReport(profile_id, start, end);

        call16.enqueue(new Callback<TopupReportResponse>() {

            @Override
            public void onResponse(Call<TopupReportResponse> call, Response<TopupReportResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<TopupReportResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Uses the same parameters and the same TopupReportResponse type as getTopupReport but calls a
     * different interface method. Because the reply types match, REQUEST_CODE is the only way a
     * shared listener can tell the two results apart.
     */
    public static void getTopupByReport(final String profile_id, final String start, final String end, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<TopupReportResponse> call16 = apinterface.getTopupByReport(profile_id, start, end);

        call16.enqueue(new Callback<TopupReportResponse>() {

            @Override
            public void onResponse(Call<TopupReportResponse> call, Response<TopupReportResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<TopupReportResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Needs only the callback and code. If the caller needs this result for a later
     * getMemberTopup, it must keep it itself, since this class stores nothing.
     */
    public static void getPackage(final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<PackageResponse> call17 = apinterface.getPackage();

        call17.enqueue(new Callback<PackageResponse>() {

            @Override
            public void onResponse(Call<PackageResponse> call, Response<PackageResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<PackageResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Watch the argument order. profile_id is the caller's last data parameter, but it goes fourth
     * to the interface, after a fixed "0" inserted third. For example, getMemberTopup("U1", "5",
     * "P9", cb, 3) sends U1, 5, 0, P9 and reports back with code 3.
     */
    public static void getMemberTopup(final String txtuserid, final String ddpackid, final String profile_id, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<BaseResponse> call18 = apinterface.getMemberTopup(txtuserid, ddpackid, "0", profile_id);
        call18.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Has the same profile-plus-range shape as the other dated reports. Only the interface method
     * and the response type differ.
     */
    public static void getDirectReferral(final String profile_id, final String start, final String end, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<DirectReferralResponse> call19 = apinterface.getDirectReferral(profile_id, start, end);
        call19.enqueue(new Callback<DirectReferralResponse>() {

            @Override
            public void onResponse(Call<DirectReferralResponse> call, Response<DirectReferralResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<DirectReferralResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * A reply with no rows still arrives through onResponse. onFailure is reserved for calls that
     * produced no usable reply, so an empty report and a failed one reach different callback
     * methods.
     */
    public static void getDownline(final String profile_id, final String start, final String end, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<DownlineReportResponse> call20 = apinterface.getDownline(profile_id, start, end);
        call20.enqueue(new Callback<DownlineReportResponse>() {

            @Override
            public void onResponse(Call<DownlineReportResponse> call, Response<DownlineReportResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<DownlineReportResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * The only report here that also takes dddate, which is sent second, before start and end. The
     * three are independent Strings, so nothing here makes the chosen date agree with the range.
     */
    public static void getMatchingIncome(final String profile_id, final String dddate, final String start, final String end, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        // The local name call20 repeats the one in getDownline. Each variable is scoped to its own
        // method, so the two requests never share a Call.
        Call<MatchingReportResponse> call20 = apinterface.getMatchingIncome(profile_id, dddate, start, end);
        call20.enqueue(new Callback<MatchingReportResponse>() {

            @Override
            public void onResponse(Call<MatchingReportResponse> call, Response<MatchingReportResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<MatchingReportResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * A dated report sending profile, start and end in that order. The reply is delivered as
     * DirectIncomeResponse.
     */
    public static void getDirectIncome(final String profile_id, final String start, final String end, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<DirectIncomeResponse> call22 = apinterface.getDirectIncome(profile_id, start, end);
        call22.enqueue(new Callback<DirectIncomeResponse>() {

            @Override
            public void onResponse(Call<DirectIncomeResponse> call, Response<DirectIncomeResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<DirectIncomeResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Follows the same pattern. The range values are not checked, and the reply arrives as
     * MainWalletResponse, tagged with REQUEST_CODE.
     */
    public static void getMainWallet(final String profile_id, final String start, final String end, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<MainWalletResponse> call23 = apinterface.getMainWallet(profile_id, start, end);
        call23.enqueue(new Callback<MainWalletResponse>() {

            @Override
            public void onResponse(Call<MainWalletResponse> call, Response<MainWalletResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<MainWalletResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Another profile-and-range report. Both HTTP errors and successes come back through
     * onResponse, so the listener must check the status before reading PayoutReleaseResponse.
     */
    public static void getPayoutRelease(final String profile_id, final String start, final String end, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<PayoutReleaseResponse> call24 = apinterface.getPayoutRelease(profile_id, start, end);
        call24.enqueue(new Callback<PayoutReleaseResponse>() {

            @Override
            public void onResponse(Call<PayoutReleaseResponse> call, Response<PayoutReleaseResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<PayoutReleaseResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Takes only profile_id. No date range applies to this report.
     */
    public static void getQueryReport(final String profile_id, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<QueryReportResponse> call25 = apinterface.getQueryReport(profile_id);
        call25.enqueue(new Callback<QueryReportResponse>() {

            @Override
            public void onResponse(Call<QueryReportResponse> call, Response<QueryReportResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<QueryReportResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * The title and message are forwarded as given. A success reply does not refresh any earlier
     * getQueryReport result, so a caller showing that list must request it again.
     */
    public static void getInsertQuery(final String profile_id, final String txttitle, final String txtmsg, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<BaseResponse> call26 = apinterface.getInsertQuery(profile_id, txttitle, txtmsg);
        call26.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * Takes no arguments beyond the callback and code, and delivers DateListResponse. As with the
     * other lookups, each call makes a new request.
     */
    public static void getDateList(final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<DateListResponse> call27 = apinterface.getDateList();
        call27.enqueue(new Callback<DateListResponse>() {

            @Override
            public void onResponse(Call<DateListResponse> call, Response<DateListResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<DateListResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

    /**
     * The last of the dated reports. It sends the profile, then start and end, unchanged, and
     * delivers BonanzaAchieverResponse through the shared callback.
     */
    public static void getBonanzaList(final String profile_id,final String start,final String end, final RetroAPICallback retroAPICallback, final int REQUEST_CODE) {
        Call<BonanzaAchieverResponse> call28 = apinterface.getBonanzaList(profile_id,start, end);
        call28.enqueue(new Callback<BonanzaAchieverResponse>() {

            @Override
            public void onResponse(Call<BonanzaAchieverResponse> call, Response<BonanzaAchieverResponse> response) {
                retroAPICallback.onResponse(call, response, REQUEST_CODE, null);
            }

            @Override
            public void onFailure(Call<BonanzaAchieverResponse> call, Throwable t) {
                retroAPICallback.onFailure(call, t, REQUEST_CODE, null);
            }
        });
    }

}
