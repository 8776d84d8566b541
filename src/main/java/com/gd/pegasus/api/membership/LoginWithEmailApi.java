/*
 * Posts a username and password to the login/reset path, together with the service code from
 * DeviceInfo under "OTT" and a description of the device, app and OS. No access token header is
 * added. The parsed LoginWithEmailItem goes to the caller's listeners.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.Config;
import com.gd.pegasus.DeviceInfo;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.LoginWithEmailItem;
import com.gd.pegasus.volley.RestfulClient;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithEmailApi extends AbsPegasusApi<LoginWithEmailItem> {

    public LoginWithEmailApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/membership/login/reset");
    }

    public void load(String username, String password,
                     Response.Listener<LoginWithEmailItem> listener, Response.ErrorListener errorListener, String tag) {
        JSONObject jsonParams = new JSONObject();
        try {
            // The username and password are sent as given. Nothing here checks them for empty
            // values, and JSONObject.put drops a null one from the body.
            jsonParams.put("username", username);
            jsonParams.put("password", password);
            jsonParams.put("OTT", DeviceInfo.getInstance().getServiceCode());
            jsonParams.put("deviceIdentifier", DeviceInfo.getInstance().getDeviceId());
            jsonParams.put("appName", DeviceInfo.getInstance().getAppName());
            jsonParams.put("appVer", DeviceInfo.getInstance().getAppVer());
            jsonParams.put("osType", DeviceInfo.getInstance().getOsType());
            jsonParams.put("osVer", DeviceInfo.getInstance().getOsVer());
            jsonParams.put("deviceModel", DeviceInfo.getInstance().getDeviceName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No header is added in this class, so getExtraHeaders() supplies only what the base class
        // already holds.
        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), jsonParams, LoginWithEmailItem.class,
                listener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }
}
