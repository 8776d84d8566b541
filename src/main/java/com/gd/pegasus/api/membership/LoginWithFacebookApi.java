/*
 * Posts to the fb login path a body built from the service code under "OTT", a key derived from
 * the given Facebook token, and a description of the device, app and OS. It then hands the parsed
 * LoginWithFacebookItem to the caller's listeners. It adds no access token header.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.Config;
import com.gd.pegasus.DeviceInfo;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.LoginWithFacebookItem;
import com.gd.pegasus.volley.RestfulClient;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithFacebookApi extends AbsPegasusApi<LoginWithFacebookItem> {

    public LoginWithFacebookApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/membership/login/fb");
    }

    public void load(String facebookToken, Response.Listener<LoginWithFacebookItem> listener, Response.ErrorListener errorListener, String tag) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("OTT", DeviceInfo.getInstance().getServiceCode());
            // The token itself never goes into the body; only the result of
            // getFacebookEncryptKey(facebookToken) is sent, under "key".
            jsonParams.put("key", getFacebookEncryptKey(facebookToken));
            // The device fields match those of the email login, which differs in sending a
            // username and password instead of "key".
            jsonParams.put("deviceIdentifier", DeviceInfo.getInstance().getDeviceId());
            jsonParams.put("appName", DeviceInfo.getInstance().getAppName());
            jsonParams.put("appVer", DeviceInfo.getInstance().getAppVer());
            jsonParams.put("osType", DeviceInfo.getInstance().getOsType());
            jsonParams.put("osVer", DeviceInfo.getInstance().getOsVer());
            jsonParams.put("deviceModel", DeviceInfo.getInstance().getDeviceName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), jsonParams, LoginWithFacebookItem.class,
                listener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }
}
