/*
 * End-to-end start-up tests under Robolectric against the backend that AppTestCase starts: the
 * version check on the splash screen, replaying a saved login, switching the UI language, quitting
 * with back, and the banner pop-up and rotating footer on the main screen. Each test clicks views,
 * follows the intents they start with next, and runs the main looper while it waits for network
 * answers.
 */
package com.gd.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gd.pegasus.api.ticketing.CinemaListApi;
import com.gd.pegasus.fragmentactivity.InAppWebViewActivity_;
import com.gd.pegasus.fragmentactivity.MainActivity_;
import com.gd.pegasus.fragmentactivity.MovieDetailActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase {

    @Test
    public void upgradeCheckLetsACurrentVersionOnAndStopsAForcedOne() {
        // With the backend's default versions no dialog appears, and the splash goes straight to
        // the main screen as a guest.
        MainActivity_ main = next(launch(), MainActivity_.class);
        assertEquals("guest", App.getUserIdentity());
        assertNotNull(main.findViewById(R.id.fragmentContainer));

        // These versions make the splash show an update dialog whose negative button still lets
        // the user through.
        backend.setAppVersions(2, 0);
        Activity splash = launch();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        next(splash, MainActivity_.class);

        // Resetting makes the wait below see the new dialog and not the earlier one.
        ShadowAlertDialog.reset();
        backend.setAppVersions(2, 2);
        splash = launch();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The forced dialog hides its negative button, and even after five seconds of looper time
        // no activity has been started.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void savedLoginsRestoreTheMemberAndAFailedOneGetsAGuestToken() {
        // A saved email login is replayed at start, and the side menu shows the name that geteName
        // returns.
        LoginInfo saved = new LoginInfo();
        saved.setEmail("vip.member@example.com");
        saved.setPassword("Passw0rd!");
        App.setLoginInfo(saved);
        MainActivity_ main = next(launch(), MainActivity_.class);
        assertEquals("vip.member@example.com", App.getMemberInfo().getEmail());
        assertEquals(App.getMemberInfo().geteName(), ((TextView) main.findViewById(R.id.usernameTextView)).getText().toString());

        // After logout, a saved Facebook id alone must log the same member back in.
        App.logout();
        saved = new LoginInfo();
        saved.setFacebookId("1000200030004");
        App.setLoginInfo(saved);
        next(launch(), MainActivity_.class);
        assertEquals("vip.member@example.com", App.getMemberInfo().getEmail());

        // A wrong saved password leaves no member, yet a non-empty access token is still stored
        // for the guest.
        saved.setFacebookId(null);
        saved.setEmail("vip.member@example.com");
        saved.setPassword("wrong");
        App.setLoginInfo(saved);
        next(launch(), MainActivity_.class);
        assertNull(App.getMemberInfo());
        assertFalse(App.getPref().accessToken().get().isEmpty());
    }

    @Test
    public void languageSwitchRestartsTheMainScreenInChinese() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        // The language item finishes this activity and starts a new main screen.
        main.findViewById(R.id.languageMenuItem).performClick();
        assertTrue(main.isFinishing());
        MainActivity_ restarted = next(main, MainActivity_.class);
        // The restarted screen shows the Chinese label, and API URLs built after the switch end in
        // the chi language code.
        assertEquals("推介", ((TextView) restarted.findViewById(R.id.promotionMenuItem)).getText().toString());
        CinemaListApi api = new CinemaListApi(restarted);
        api.load(null, null, "");
        assertTrue(api.getUrl().endsWith("/list/chi"));
    }

    @Test
    public void backOnTheMainScreenAsksThenQuits() {
        MainActivity_ main = next(launch(), MainActivity_.class);
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.text_quit_app), shadowOf(dialog).getMessage().toString());
        // System.exit is intercepted by a temporary SecurityManager: checkExit records the status
        // and throws to stop the exit, and checkPermission allows everything else so the test
        // keeps running.
        SecurityManager host = System.getSecurityManager();
        // An array lets the anonymous class write the status; -1 means exit was never called.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException exit) {
            // The app asked the process to end.
        } finally {
            // The previous manager is put back even when the click throws.
            System.setSecurityManager(host);
        }
        // Status 0 shows that confirming the dialog called exit with 0.
        assertEquals(0, status[0]);
    }

    @Test
    public void bannersPopUpRotateInTheFooterAndRouteByTheirLinks() {
        // The controller is kept so the activity can be destroyed at the end.
        ActivityController<MainActivity_> controller = nextController(launch(), MainActivity_.class);
        MainActivity_ main = controller.get();
        // Waits until the pop-up banner fragment is found by its tag.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("CrazyAdsFragment") != null);
        View footer = main.findViewById(R.id.footerBanner);
        // Waits until the footer has a click listener before tapping it.
        waitFor(footer::hasOnClickListeners);
        footer.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailActivity_.class.getName(), detail.getComponent().getClassName());

        // Fifteen seconds of looper time moves the footer to its next banner, whose link opens an
        // in-app web page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        footer.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(InAppWebViewActivity_.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/en/site/offer?wv=1"));

        // Once the screen is gone, the footer stops rotating.
        controller.destroy();
        // After destroy, the same time leaves the footer where it was, so a click still opens the
        // web page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        footer.performClick();
        assertEquals(InAppWebViewActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
