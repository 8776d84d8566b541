/*
 * Starts a stored-value top-up payment by POST to a path built from the top-up ID, sending amount,
 * payment method, language, payFrom and member ID as a JSON body, and returns an Octo3PaymentItem.
 */
package com.gd.pegasus.api.storevalue;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.Octo3PaymentItem;
import com.gd.pegasus.volley.RestfulClient;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreValueTopUpPaymentAPI extends AbsPegasusApi<Octo3PaymentItem> {

    public StoreValueTopUpPaymentAPI(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        // The two placeholders are left in the template here and must be replaced in load before
        // getUrl is read.
        setPath("api/storevalue/topup/{topupID}/{payFrom}/octo3Payment");
    }

    @Override
    public void cancelRequest() {

    }

    /**
     * The pMehod argument is sent under the key pMethod; payFrom is written only into the body.
     */
    public void load(String topupID, String pMehod, String lang, String amount, String payFrom, String memberID, final Response.Listener<Octo3PaymentItem> responseListener, final Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());

        //params
        JSONObject object = new JSONObject();
        try {
            object.put("amount", amount);
            object.put("pMethod", pMehod);
            object.put("lang", lang);
            object.put("payFrom", payFrom);
            object.put("memberID", memberID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        // Both placeholders are replaced before getUrl is called. The {payFrom} segment always
        // becomes mobile, so topupID T1 gives api/storevalue/topup/T1/mobile/octo3Payment whatever
        // payFrom holds.
        replacePathParam("{topupID}", topupID);
        replacePathParam("{payFrom}", "mobile");
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), object, Octo3PaymentItem.class, responseListener,
                errorListener, tag, false);

    }

}
