/*
 * AppCompat counterpart of AbsPegasusActivity with the same language, fragment and loading-dialog
 * helpers. onResume applies the stored UI language each time. Action bar styling uses the support
 * action bar and a title view with ID toolbar_title from the activity's own layout instead of the
 * platform title, so the layout must contain that view.
 */
package com.gd.pegasus.abs.fragmentactivity;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.custom.TypefaceFilePath;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.Typefaces;

import java.util.Locale;

public class AbsPegasusAppCompatActivity extends AppCompatActivity {

    public final String TAG = getClass().getSimpleName();

    private ProgressDialog loadingDialog;
    private Typeface typeface;

    protected void changeUILanguage(String uiLanguage) {

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Lower-cases the stored code, e.g. "ZH" becomes new Locale("zh"), and updates this
        // activity's Resources in place.
        conf.locale = new Locale(uiLanguage.toLowerCase());
        res.updateConfiguration(conf, dm);
    }

    protected void setFragmentToContainerAddBackStack(int containerId, Fragment fragment) {
        // The new fragment is added on top of the current one and can be popped with back.
        getSupportFragmentManager().beginTransaction().addToBackStack("back").add(containerId, fragment, "fragment").setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    protected void setFragmentToContainer(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, "fragment").setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    /**
     * change all text in action bar as pegasus style
     */
    public void setActionBarAsPegasusStyle(boolean needMenuImage) {

        // Only the icon and, when the app font loads, the title's font and color change; margins
        // and background are left alone.
        TextView title = (TextView) findViewById(R.id.toolbar_title);

        if (!needMenuImage) {
            getSupportActionBar().setIcon(R.color.transparent);
        } else {
            getSupportActionBar().setIcon(R.drawable.peek_menu_button);
        }

        typeface = Typefaces.get(this, TypefaceFilePath.getAppFontTypeFace());
        if (typeface != null) {
            title.setTextColor(getResources().getColor(R.color.theme_color));
            title.setTypeface(typeface);
        }
    }

    public void setActionBarTitleAsLogoImage() {

        TextView title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
        // Returns quietly when the platform title view is absent, which is expected when a toolbar
        // replaces the platform action bar.
        if (title == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 100;
        title.setLayoutParams(layoutParams);
        title.setBackgroundResource(R.drawable.pegasus_logo_with_padding2);
        title.setText("");
    }

    /**
     * Only restyles the title and hides the icon; no window feature or background change is made
     * here.
     */
    protected void setActionBarTransparent() {
        setActionBarAsPegasusStyle(false);
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        try {
            // A new dialog is created only when none is showing; only NullPointerException is
            // caught.
            if ((loadingDialog == null) || (!loadingDialog.isShowing())) {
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
        // Reapplied on each resume; an empty stored value keeps the current locale.
        String uiLanguage = App.pref.UILanguage().get();
        if (!TextUtils.isEmpty(uiLanguage))
            changeUILanguage(uiLanguage);
    }
}
