/*
 * Base for YouTube player screens, extending the failure-recovery activity with the same locale,
 * action bar and loading-dialog helpers used elsewhere. Fragments here are framework
 * android.app.Fragment instances handled by getFragmentManager, not the support library. Styling
 * relies on the platform action bar's internal title view, and the loading dialog is kept in one
 * field so that it is reused.
 */
package com.gd.pegasus.abs.fragmentactivity;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.TypefaceFilePath;
import com.gd.pegasus.fragmentactivity.youtube.YouTubeFailureRecoveryActivity;
import com.gd.pegasus.util.Typefaces;

import java.util.Locale;

public abstract class AbsYoutubePlayerActivity extends YouTubeFailureRecoveryActivity {

    public final String TAG = getClass().getSimpleName();

    private ProgressDialog loadingDialog;
    private Typeface typeface;

    protected void changeUILanguage(String uiLanguage) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(uiLanguage.toLowerCase());
        // Updates this activity's Resources only; views already on screen keep their old text
        // until they are recreated.
        res.updateConfiguration(conf, dm);
    }


    protected void setFragmentToContainer(int containerId, android.app.Fragment fragment) {
        // Replaces the container's contents with no back stack entry, using the framework fragment
        // transaction.
        getFragmentManager().beginTransaction().replace(containerId, fragment, "fragment").setTransition(android.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    /**
     * change all text in action bar as pegasus style
     *
     * @param needMenuImage if false, menu image will be hidden
     */
    public void setActionBarAsPegasusStyle(boolean needMenuImage) {

        // getIdentifier looks up the platform's own title view; if it is absent, the null result
        // makes the following calls throw.
        TextView title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
        title.setTextColor(getResources().getColor(R.color.black));
        title.setBackgroundResource(R.color.transparent);
        if (!needMenuImage) {
            getActionBar().setIcon(R.color.transparent);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 48;
            title.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 0;
            title.setLayoutParams(layoutParams);
        }

        typeface = Typefaces.get(this, TypefaceFilePath.getAppFontTypeFace());
        if (typeface != null) {
            title.setTextColor(getResources().getColor(R.color.theme_color));
            title.setTypeface(typeface);
        }
    }

    public void setActionBarTitleAsLogoImage() {

        TextView title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The logo title is indented 38 px here, against 100 px in the other activity bases.
        layoutParams.leftMargin = 38;
        title.setLayoutParams(layoutParams);
        title.setBackgroundResource(R.drawable.pegasus_logo_with_padding2);
        title.setText("");
    }

    protected void setActionBarTransparent() {
        // Must be called before the content view is set, or Android rejects the feature request.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setActionBarAsPegasusStyle(false);
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showLoadingDialog() {
        try {
            if ((loadingDialog == null) || (!loadingDialog.isShowing())) {
                // The message text is a fixed "Loading..." rather than a string resource, and no
                // brand styling is applied to this dialog.
                loadingDialog = android.app.ProgressDialog.show(this, getResources().getString(R.string.app_name), "Loading...", true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
