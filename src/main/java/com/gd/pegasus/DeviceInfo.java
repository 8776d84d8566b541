/*
 * Device and app details read from one stored Context: init, which App.onCreate calls, creates the
 * single instance, and getInstance returns null until then. The getters cache nothing; each reads
 * the package manager, settings, build constants or resources at call time.
 */
package com.gd.pegasus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;

import com.gd.pegasus.api.WSRequestController;

/**
 * The device and app details that the login calls send, and the screen size.
 */
public class DeviceInfo {

    private static DeviceInfo instance;
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    static void init(Context context) {
        instance = new DeviceInfo(context);
    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    /**
     * Looks up this app's own package with no extra flags; the checked lookup failure is rethrown
     * unchecked, so the getters declare no exception.
     */
    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getAppName() {
        return context.getString(R.string.app_name);
    }

    public String getAppVer() {
        return getPackageInfo().versionName;
    }

    public String getVerCode() {
        // The integer version code as text; for example, 42 gives "42".
        return String.valueOf(getPackageInfo().versionCode);
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceName() {
        return Build.MODEL;
    }

    public String getOsType() {
        return "android";
    }

    public String getOsVer() {
        return Build.VERSION.RELEASE;
    }

    public String getServiceCode() {
        return WSRequestController.SERVICE_CODE;
    }

    public boolean isNoConnectivity() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no active network and having one that is not connected both count as no
        // connectivity.
        return manager.getActiveNetworkInfo() == null || !manager.getActiveNetworkInfo().isConnected();
    }

    public float getDensity() {
        // Scale from dp to pixels; for example, 2.0 on a 320 dpi screen.
        return context.getResources().getDisplayMetrics().density;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
