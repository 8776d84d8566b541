/*
 * Checks how the splash screen chooses the app language on its first run from the JVM default
 * locale, and that a later run keeps the stored choice. The default locale is put back after the
 * test so other tests see the usual one.
 */
package com.gd.pegasus;

import static org.junit.Assert.assertEquals;

import com.gd.pegasus.fragmentactivity.SplashActivity_;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SplashLanguageTest {

    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void firstRunTakesEnglishOnlyFromAnEnglishDevice() {
        // French is not English, so the first run must store the Chinese settings.
        Locale.setDefault(Locale.FRENCH);
        Robolectric.buildActivity(SplashActivity_.class).create();
        assertEquals("chi", App.getPref().language().get());
        assertEquals("zh", App.getPref().UILanguage().get());

        // A later run keeps the stored language whatever the device says.
        Locale.setDefault(Locale.ENGLISH);
        Robolectric.buildActivity(SplashActivity_.class).create();
        assertEquals("chi", App.getPref().language().get());
    }
}
