/*
 * Redeems e-coupon campaigns for the current member by POSTing to the point redeem route a JSON
 * body of campaign IDs, quantities, member ID, language and a fixed android channel; the reply is
 * parsed into a RedeemECouponWithToken. The ID and quantity lists are copied into two separate
 * JSON arrays before the body is filled.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.RedeemECouponWithToken;
import com.gd.pegasus.volley.RestfulClient;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemECouponWithTokenAPI extends AbsPegasusApi<RedeemECouponWithToken> {

    public RedeemECouponWithTokenAPI(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/ticketing/coupon/pointRedeem");
    }

    public void load(List<String> campaignIDs, List<Integer> redeemQuantities,
                     Response.Listener<RedeemECouponWithToken> listener,
                     Response.ErrorListener errorListener,
                     String tag) {

        addHeader("t", App.getPref().accessToken().get());

        request = new RestfulClient<>();

        JSONObject jsonBody = new JSONObject();

        // These JSONArray put calls declare no JSONException, so they need no try block.
        JSONArray campaignIDArray  = new JSONArray();
        for (String campaignID : campaignIDs) {
            campaignIDArray.put(campaignID);
        }

        // Both arrays keep their lists' order and are not checked for equal length, so pairing a
        // campaign with its quantity by position is left to the caller.
        JSONArray redeemQuantityArray = new JSONArray();
        for (Integer redeemQuantity : redeemQuantities) {
            redeemQuantityArray.put(redeemQuantity);
        }

        try {
            jsonBody.put("campaignID", campaignIDArray);
            jsonBody.put("memberID", App.getMemberInfo().getMemberID());
            jsonBody.put("quantity", redeemQuantityArray);
            jsonBody.put("lang", App.getPref().language().get());
            jsonBody.put("channel", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request.addRequest(
                Request.Method.POST,
                getUrl(),
                getExtraHeaders(),
                jsonBody,
                RedeemECouponWithToken.class,
                listener,
                errorListener,
                tag,
                false);
    }

    @Override
    public void cancelRequest() {

    }
}
