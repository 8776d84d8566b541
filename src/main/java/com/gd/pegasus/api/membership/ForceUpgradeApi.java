/*
 * Sends a GET with no body and no token header, with this device's OS type and version code filled
 * into the path, and returns a ForceUpgradeItem to the caller's listeners.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.Config;
import com.gd.pegasus.DeviceInfo;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.ForceUpgradeItem;
import com.gd.pegasus.volley.RestfulClient;

public class ForceUpgradeApi extends AbsPegasusApi<ForceUpgradeItem> {

    public ForceUpgradeApi(Context context) {
        super(context);
        // Unlike the other calls in this document, the endpoint is requested with false.
        setEndpoint(Config.getEndPoint(false));
        setPath("api/membership/device/{type}/{version}");
    }

    public void load(Response.Listener<ForceUpgradeItem> listener, Response.ErrorListener errorListener, String tag) {
        // Both placeholders are filled before getUrl() builds the address used below.
        replacePathParam("{type}", DeviceInfo.getInstance().getOsType());
        replacePathParam("{version}", DeviceInfo.getInstance().getVerCode());

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, ForceUpgradeItem.class,
                listener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }
}
