/*
 * Checks a promo code for an upgrade with a GET whose query string carries a fixed upgrade promo
 * type and the caller's code, then parses the reply into a PromoCodeCouponResponse for the
 * listener.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.PromoCodeCouponResponse;
import com.gd.pegasus.volley.RestfulClient;

public class MemberUpgradeVIPPromoCodeAPI extends AbsPegasusApi<PromoCodeCouponResponse> {
    public MemberUpgradeVIPPromoCodeAPI(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/membership/member/verifyPromo?promoType=upgrade&promoCode={promoCode}");
    }

    public void load(String promoCode,
                     Response.Listener<PromoCodeCouponResponse> listener,
                     Response.ErrorListener errorListener,
                     String tag) {

        addHeader("t", App.getPref().accessToken().get());
        // Fills the {promoCode} placeholder left in the constructor's query string; getUrl is read
        // only after this, so the queued URL carries the code.
        replacePathParam("{promoCode}", promoCode);

        request = new RestfulClient<>();
        request.addRequest(
                Request.Method.GET,
                getUrl(),
                getExtraHeaders(),
                null,
                PromoCodeCouponResponse.class,
                listener,
                errorListener,
                tag,
                false);
    }

    @Override
    public void cancelRequest() {

    }

}
