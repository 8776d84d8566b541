/*
 * Posts a description of the device, app and OS as JSON, with planType "guest", to the guest token
 * path, and returns a GuestTokenItem to the caller's listeners. Unlike the member calls it sends
 * no access token; the only header it adds is "k".
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.Config;
import com.gd.pegasus.DeviceInfo;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.GuestTokenItem;
import com.gd.pegasus.volley.RestfulClient;

import org.json.JSONException;
import org.json.JSONObject;

public class GuestTokenApi extends AbsPegasusApi<GuestTokenItem>{

    public GuestTokenApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/membership/guest/token");
    }

    public void load(Response.Listener<GuestTokenItem> listener, Response.ErrorListener errorListener, String tag) {
        // The "k" header value comes from getEncryptKey() and is computed again on each load.
        addHeader("k", getEncryptKey());
        JSONObject jsonParams = new JSONObject();
        try {
            // Every value comes from DeviceInfo.getInstance(). JSONObject.put drops any that is
            // null from the body.
            jsonParams.put("planType", "guest");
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
        // Headers come from getExtraHeaders(), so the "k" header must be added before this call.
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), jsonParams, GuestTokenItem.class,
                listener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }
}
