/*
 * Base for the app's framework-action-bar activities. onResume reapplies the stored UI language,
 * and helpers put fragments into containers. The action bar title is styled with the app font or
 * replaced by a logo, and a single loading dialog per activity is shown and dismissed. Styling
 * helpers look up the platform's internal action bar title view by name, so they need an action
 * bar that has one.
 */
package com.gd.pegasus.abs.fragmentactivity;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.custom.TypefaceFilePath;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.Typefaces;

import java.util.Locale;

public abstract class AbsPegasusActivity extends AbsFragmentActivity {

    public final String TAG = getClass().getSimpleName();

    private ProgressDialog loadingDialog;
    private Typeface typeface;

    protected void changeUILanguage(String uiLanguage) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The tag is lower-cased before it builds the Locale, e.g. "EN" becomes new Locale("en");
        // only this Resources object's configuration changes.
        conf.locale = new Locale(uiLanguage.toLowerCase());
        res.updateConfiguration(conf, dm);
    }


    /**
     * add keeps the current fragment under the new one, and the "back" entry lets the back button
     * pop back to it.
     */
    protected void setFragmentToContainerAddBackStack(int containerId, Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("back")
                .add(containerId, fragment, "fragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * replace removes whatever is in the container, and no back stack entry is added, so back does
     * not restore it.
     */
    protected void setFragmentToContainer(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, "fragment").setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    /**
     * change all text in action bar as pegasus style
     *
     * @param needMenuImage if false, menu image will be hidden
     */
    public void setActionBarAsPegasusStyle(boolean needMenuImage) {

        // getIdentifier returns 0 if the platform has no such view; findViewById then gives null
        // and the next line throws.
        TextView title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
        title.setTextColor(getResources().getColor(R.color.black));
        title.setBackgroundResource(R.color.transparent);
        if (!needMenuImage) {
            getActionBar().setIcon(R.color.transparent);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Layout params are in pixels: 48 px of left margin when the icon is hidden, 0 when
            // the menu icon is shown.
            layoutParams.leftMargin = 48;
            title.setLayoutParams(layoutParams);
        } else {
            getActionBar().setIcon(R.drawable.peek_menu_button);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 0;
            title.setLayoutParams(layoutParams);
        }

        // The black color set above is kept only when the app font fails to load; otherwise the
        // title uses the theme color with that font.
        typeface = Typefaces.get(this, TypefaceFilePath.getAppFontTypeFace());
        if (typeface != null) {
            title.setTextColor(getResources().getColor(R.color.theme_color));
            title.setTypeface(typeface);
        }
    }

    public void setActionBarTitleAsLogoImage() {

        TextView title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 100;
        title.setLayoutParams(layoutParams);
        title.setBackgroundResource(R.drawable.pegasus_logo_with_padding2);
        title.setText("");
    }

    protected void setActionBarTransparent() {
        // Android requires requestFeature before the content view is set, so this must run early
        // in onCreate, before setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        setActionBarAsPegasusStyle(false);
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        try {
            // Reuses the dialog while it is on screen; only NullPointerException is caught here,
            // so other failures propagate.
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = android.app.ProgressDialog.show(this, getResources().getString(R.string.app_name), getResources().getString(R.string.text_loading), true);
                DialogUtil.brandAlertDialog(loadingDialog);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void onResume() {
        super.onResume();

        // Runs on every resume so the saved language is applied again after the system resets the
        // configuration; a null or empty preference leaves the current locale.
        String uiLanguage = App.pref.UILanguage().get();
        if (!TextUtils.isEmpty(uiLanguage))
            changeUILanguage(uiLanguage);
    }
}
