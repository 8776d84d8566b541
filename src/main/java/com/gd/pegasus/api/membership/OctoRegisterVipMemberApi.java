/*
 * Starts a membership plan purchase through the octo3Payment route. load puts the plan name and a
 * fixed mobile source into the path, builds a JSON body of payment method, amount, language and
 * member ID, and POSTs it, with the reply parsed into an Octo3PaymentItem. Promo fields are added
 * only when a code is given.
 */
package com.gd.pegasus.api.membership;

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

public class OctoRegisterVipMemberApi extends AbsPegasusApi<Octo3PaymentItem> {

    public OctoRegisterVipMemberApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/transaction/member/plan/{planName}/{payFrom}/octo3Payment");
    }

    public void load(String planName, String totalAmt,
                     String payMethod,  String memberId,  String promoCode,
                     Response.Listener<Octo3PaymentItem> listener,
                     Response.ErrorListener errorListener,
                     String tag) {

        addHeader("t", App.getPref().accessToken().get());

        replacePathParam("{planName}", planName);
        // The payFrom segment is always "mobile" here; callers cannot choose it.
        replacePathParam("{payFrom}", "mobile");

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("pMethod", payMethod);
            jsonBody.put("amount", totalAmt);
            jsonBody.put("lang", App.getPref().language().get());
            jsonBody.put("memberID", memberId);
            // promoCode must not be null, since isEmpty is called on it; an empty string leaves
            // out both promoCode and promoType, while any other value adds the code with the type
            // fixed to upgrade.
            if(!promoCode.isEmpty()) {
                jsonBody.put("promoCode", promoCode);
                jsonBody.put("promoType", "upgrade");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        request.addRequest(
                Request.Method.POST,
                getUrl(),
                getExtraHeaders(),
                jsonBody,
                Octo3PaymentItem.class,
                listener,
                errorListener,
                tag,
                false);
    }

    @Override
    public void cancelRequest() {

    }
}
