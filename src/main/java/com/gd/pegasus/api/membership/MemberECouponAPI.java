/*
 * Fetches a coupon list with a GET whose query carries the member ID, the stored language and a
 * length, and sends the access token in header "t". The callback given to the constructor receives
 * each outcome through listeners that load builds itself. The outcome is a success with the
 * ECouponData, a failure with the server's code and message, or a server error. load returns this
 * for chaining.
 */
package com.gd.pegasus.api.membership;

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

public class MemberECouponAPI extends AbsPegasusApi<ECouponData> {

    /**
     * This field is set once in the constructor and called by both listeners without a null check,
     * so it must not be null.
     */
    private OnMemberECouponAPICallback mCallback;

    public MemberECouponAPI(Context context, OnMemberECouponAPICallback callback) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/ticketing/coupon/get_list?memberID={memberID}&lang={lang}&length={length}");
        mCallback = callback;
    }

    private MyErrorListener createMyErrorResponseListener() {
        return new MyErrorListener(getContext()) {

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);

                RestfulAPIException re = getRestfulAPIException(error);
                if (re != null) {
                    com.gd.pegasus.volley.Error e = re.getError();
                    // A RestfulAPIException that carries no Error object produces no callback at
                    // all.
                    if (e != null) {
                        String errorCode = e.getCode();
                        String errorMsg = e.getMessage();
                        mCallback.onFailureCallback(errorCode, errorMsg);
                    }
                } else {
                    // No RestfulAPIException could be obtained from the error, so onServerError is
                    // called without any details.
                    mCallback.onServerError();
                }
            }

        };
    }

    private MyResponseListener<ECouponData> createMyResponseListener() {
        return new MyResponseListener<ECouponData>() {

            @Override
            public void firstResponse(ECouponData response) {
                mCallback.onSuccessCallback(response);
            }

            // This method does nothing; only firstResponse reaches the callback.
            @Override
            public void duplicatedResponse(ECouponData response, int repeatCount) {

            }
        };
    }

    public MemberECouponAPI load(String tag, String length) {
        addHeader("t", App.getPref().accessToken().get());

        // Without member info, the memberID parameter is filled with an empty value instead of
        // failing, and the request is still sent.
        replacePathParam("{memberID}", App.getMemberInfo() != null ? App.getMemberInfo().getMemberID() : "");
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{length}", length);

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, ECouponData.class,
                createMyResponseListener(), createMyErrorResponseListener(), tag, false);

        return this;
    }

    @Override
    public void cancelRequest() {

    }

    public interface OnMemberECouponAPICallback {
        void onSuccessCallback(ECouponData couponData);
        void onServerError();
        void onFailureCallback(String errorCode, String errorMsg);
    }

}
