/*
 * Shows the splash screen. Before the views exist, it picks and saves a UI language on first run
 * and then applies the language. Once the layout is in place, it puts the splash fragment into the
 * container.
 */
package com.gd.pegasus.fragmentactivity;

import android.text.TextUtils;

import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.fragment.SplashFragment_;

import java.util.Locale;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_splash)
public class SplashActivity
        extends AbsPegasusActivity {


    @AfterInject
    public void afterInject() {
        getActionBar().hide();
        String currentDeviceLanguage = Locale.getDefault().getLanguage();
        String actualLanguage = App.pref.UILanguage().get();
        String selectedLanguage = "";

        // Runs only when no language has been saved yet. A device language starting with "en"
        // stores "eng" and "en"; any other, for example "fr", stores "chi" and "zh". Otherwise
        // actualLanguage keeps the saved UILanguage value.
        if (TextUtils.isEmpty(App.pref.language().get()))
        {
            if (currentDeviceLanguage.startsWith("en"))
            {
                selectedLanguage = "eng"; // set eng at first time
                actualLanguage = "en";

                App.pref.edit().language().put(selectedLanguage).apply();
                App.pref.edit().UILanguage().put(actualLanguage).apply();
            }
            else
            {
                selectedLanguage = "chi";
                actualLanguage = "zh";
                App.pref.edit().language().put(selectedLanguage).apply();
                App.pref.edit().UILanguage().put(actualLanguage).apply();
            }

        }

        // Applied on every launch, whether the value was just chosen or read from preferences.
        changeUILanguage(actualLanguage);
    }

    @AfterViews
    public void afterViews() {
        // Runs after the layout is set, so R.id.fragmentContainer can be found.
        setFragmentToContainer(R.id.fragmentContainer, new SplashFragment_());
    }

}
