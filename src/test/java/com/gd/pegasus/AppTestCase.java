package com.gd.pegasus;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.gd.pegasus.fragmentactivity.SplashActivity_;
import com.gd.pegasus.volley.RestfulManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.StubBackend;

/**
 * Runs the app under Robolectric against the stand-in backend on the end_point address.
 */
public abstract class AppTestCase {

    protected static StubBackend backend;

    @Before
    public void startBackend() {
        if (backend == null) {
            backend = StubBackend.start(8480);
        }
        backend.reset();
        // A device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopRequests() {
        RestfulManager.getInstance().stop();
    }

    /**
     * Runs the main looper, where Volley delivers its responses, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the launcher activity and lets its splash delay pass.
     */
    protected static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return splash;
    }

    /**
     * Waits for the activity to start another one, then brings that one up.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return nextController(from, type).get();
    }

    /**
     * As next, but hands back the controller, so a test can take the activity through its
     * lifecycle.
     */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        return Robolectric.buildActivity(type, started[0]).setup();
    }
}
