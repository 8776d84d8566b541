/*
 * Fetches a page of member history with a GET whose URL carries offset, length, type and the
 * stored language, and sends the access token in header "t". Instead of taking Volley listeners
 * from the caller, load builds its own and routes each outcome to the OnApiCallBackListener set
 * through setOnApiCallBackListener. The outcome is a success, a failure with the server's error
 * code and message, or a server error. load returns this, so the callback can be set right after
 * the call.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.HistoryItem;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;
import com.gd.pegasus.volley.RestfulClient;

public class HistoryApi extends AbsPegasusApi<HistoryItem> {

    /**
     * This field is read when a response or error arrives, not when load runs, so it may be set
     * after load. While it is null, every outcome is dropped silently.
     */
    private OnApiCallBackListener mOnApiCallBackListener;

    public HistoryApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/membership/member/history/{offset}/{length}?type={type}&lang={lang}");
    }

    public MyErrorListener createMyErrorListener() {
        return new MyErrorListener(getContext()) {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The base handling runs first, before the callback is told.
                super.onErrorResponse(error);

                RestfulAPIException re = getRestfulAPIException(error);
                if (re != null) {
                    com.gd.pegasus.volley.Error e = re.getError();
                    // A RestfulAPIException without an Error object reaches neither callFailure
                    // nor serverError.
                    if (e != null) {
                        String errorCode = e.getCode();
                        String errorMsg = e.getMessage();
                        if (mOnApiCallBackListener != null) {
                            DLog.d("", TAG, "API callFailure");
                            mOnApiCallBackListener.callFailure(errorCode, errorMsg);
                        }
                    }
                } else {
                    // No RestfulAPIException could be taken from the error, so it is reported as
                    // serverError with no code or message.
                    if (mOnApiCallBackListener != null) {
                        DLog.d("", TAG, "API serverError");
                        mOnApiCallBackListener.serverError();
                    }
                }
            }

        };
    }

    public MyResponseListener<HistoryItem> createMyResponseListener() {
        return new MyResponseListener<HistoryItem>() {

            @Override
            public void firstResponse(HistoryItem response) {
                if(mOnApiCallBackListener != null) {
                    DLog.d("", "MyResponseListener", "API callSuccess");
                    mOnApiCallBackListener.callSuccess(response);
                }

            }
            // duplicatedResponse does nothing, so only firstResponse forwards a HistoryItem.
            @Override
            public void duplicatedResponse(HistoryItem response, int repeatCount) {

            }
        };
    }

    public HistoryApi load(String offset, String length, String type, String tag) {
        addHeader("t", App.getPref().accessToken().get());
        // With offset "0" and length "20", the path starts api/membership/member/history/0/20 and
        // is followed by the type and lang query values.
        replacePathParam("{offset}", offset);
        replacePathParam("{length}", length);
        replacePathParam("{type}", type);
        replacePathParam("{lang}", App.getPref().language().get());

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, HistoryItem.class,
                createMyResponseListener(), createMyErrorListener(), tag, false);

        return this;
    }

    public void setOnApiCallBackListener(OnApiCallBackListener onApiCallBackListener) {
        mOnApiCallBackListener = onApiCallBackListener;
    }

    @Override
    public void cancelRequest() {

    }

    public interface OnApiCallBackListener {
        public void callSuccess(HistoryItem historyItem);
        public void callFailure(String errorCode, String errorMsg);
        public void serverError();
    }

}
