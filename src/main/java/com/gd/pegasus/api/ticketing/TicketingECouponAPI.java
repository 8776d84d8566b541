/*
 * Loads the e-coupons usable for a show and reports the result through an
 * OnTicketingECouponAPICallback instead of listeners passed by the caller. The three load methods
 * fill the same query template and differ only in promoCode and isCouponCode. Each builds a GET
 * whose response and error listeners forward to the callback. Member ID comes from the current
 * member info or is blank, length is fixed at 1000, and the tag is always "TicketingECoupon".
 */
package com.gd.pegasus.api.ticketing;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.ECouponData;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;
import com.gd.pegasus.volley.RestfulClient;

public class TicketingECouponAPI extends AbsPegasusApi<ECouponData> {
    /**
     * Set once in the constructor and used by both listeners; a null callback throws when a result
     * arrives.
     */
    private OnTicketingECouponAPICallback mCallback;

    public TicketingECouponAPI(Context context, OnTicketingECouponAPICallback callback) {
        super(context);

        setEndpoint(Config.getEndPoint(true));
        setPath("api/ticketing/coupon/get_list?memberID={memberID}&showID={showID}&lang={lang}&length={length}&excluseInvalid=1&promoCode={promoCode}&isCouponCode={isCouponCode}");

        mCallback = callback;
    }

    /**
     * After the base handling, a RestfulAPIException carrying an Error yields onFailureCallback
     * with its code and message. An exception without an Error yields no callback at all, and no
     * exception yields onServerError.
     */
    private MyErrorListener createMyErrorResponseListener() {
        return new MyErrorListener(getContext()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);

                RestfulAPIException restfulAPIException = getRestfulAPIException(error);
                if (restfulAPIException != null) {
                    com.gd.pegasus.volley.Error e = restfulAPIException.getError();
                    if (e != null) {
                        String errCode = e.getCode();
                        String errMsg = e.getMessage();
                        mCallback.onFailureCallback(errCode, errMsg);
                    }
                } else {
                    mCallback.onServerError();
                }
            }
        };
    }

    /**
     * Only the first response reaches onSuccessCallback; duplicates are dropped.
     */
    private MyResponseListener<ECouponData> createMyResponseListener() {
        return new MyResponseListener<ECouponData>() {

            @Override
            public void firstResponse(ECouponData response) {
                mCallback.onSuccessCallback(response);
            }

            @Override
            public void duplicatedResponse(ECouponData response, int numRequest) {
                //reduntant callback if duplicated request.
            }
        };
    }

    /**
     * Loads the plain coupon list, with promoCode and isCouponCode both filled with empty strings.
     */
    public void load(String showID) {
        addHeader("t", App.getPref().accessToken().get());
        // With no member info the memberID query value is left empty rather than failing.
        replacePathParam("{memberID}", (App.getMemberInfo() != null) ? App.getMemberInfo().getMemberID() : "");
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{showID}", showID);
        replacePathParam("{length}", "1000");

        //reset this params
        replacePathParam("{promoCode}", "");
        replacePathParam("{isCouponCode}", "");

        request = new RestfulClient<ECouponData>();
        request.addRequest(Request.Method.GET,
                getUrl(),
                getExtraHeaders(),
                null,
                ECouponData.class,
                createMyResponseListener(),
                createMyErrorResponseListener(),
                "TicketingECoupon",
                false);
    }

    /**
     * Looks up a coupon code: the code goes into promoCode and isCouponCode is set to "1", e.g.
     * "CODE1" gives "promoCode=CODE1&isCouponCode=1".
     */
    public void loadCouponCode(String showID, String couponCode) {
        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{memberID}", (App.getMemberInfo() != null) ? App.getMemberInfo().getMemberID() : "");
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{showID}", showID);
        replacePathParam("{length}", "1000");
        replacePathParam("{promoCode}", couponCode);
        replacePathParam("{isCouponCode}", "1");

        request = new RestfulClient<ECouponData>();
        request.addRequest(Request.Method.GET,
                getUrl(),
                getExtraHeaders(),
                null,
                ECouponData.class,
                createMyResponseListener(),
                createMyErrorResponseListener(),
                "TicketingECoupon",
                false);
    }

    /**
     * Looks up a promo code: the code goes into promoCode while isCouponCode stays empty, which is
     * the only difference from loadCouponCode.
     */
    public void loadPromoCode(String showID, String promoCode) {
        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{memberID}", (App.getMemberInfo() != null) ? App.getMemberInfo().getMemberID() : "");
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{showID}", showID);
        replacePathParam("{length}", "1000");
        replacePathParam("{promoCode}", promoCode);
        replacePathParam("{isCouponCode}", "");

        request = new RestfulClient<ECouponData>();
        request.addRequest(Request.Method.GET,
                getUrl(),
                getExtraHeaders(),
                null,
                ECouponData.class,
                createMyResponseListener(),
                createMyErrorResponseListener(),
                "TicketingECoupon",
                false);
    }

    @Override
    public void cancelRequest() {

    }

    /**
     * Results of a load: success with the parsed data, failure with the server's error code and
     * message, or onServerError when the error carries no API exception.
     */
    public interface OnTicketingECouponAPICallback {
        void onSuccessCallback(ECouponData response);

        void onFailureCallback(String code, String msg);

        void onServerError();
    }
}
