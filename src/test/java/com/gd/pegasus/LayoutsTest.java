/*
 * Inflates every XML file in the layout resource folder inside a live Robolectric activity, then
 * calls the static bind method of the matching generated binding class on the result. Layouts
 * named in APPCOMPAT get the AppCompat-themed host and all others a plain FragmentActivity. Each
 * failure is collected instead of thrown, so one assertion reports every broken layout together.
 */
package com.gd.pegasus;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Layouts of the AppCompat screens; the others are inflated in the platform-themed activities.
     */
    private static final List<String> APPCOMPAT = Arrays.asList("activity_redemption", "fragment_history_container", "layout_toolbar");

    @Test
    public void everyLayoutInflatesAndBindsInItsActivity() throws Exception {
        Activity platform = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the activity is created under the AppCompat theme.
        controller.get().setTheme(R.style.AppTheme_AppCompat);
        Activity appCompat = controller.setup().get();

        List<String> failures = new ArrayList<>();
        // The relative path is resolved against the working directory, so the test must run from
        // the module folder.
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            Activity activity = APPCOMPAT.contains(name) ? appCompat : platform;
            try {
                // Reflection on R.layout maps the file name to its resource id; a file with no
                // such field throws NoSuchFieldException and is recorded as a failure.
                int id = R.layout.class.getField(name).getInt(null);
                View view = LayoutInflater.from(activity).inflate(id, new FrameLayout(activity), false);
                StringBuilder binding = new StringBuilder("com.gd.pegasus.databinding.");
                // The binding class name is the file name in camel case, so activity_redemption
                // becomes ActivityRedemption before "Binding" is appended; runs of underscores
                // count as one split.
                for (String part : name.split("_+")) {
                    binding.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
                try {
                    Class.forName(binding + "Binding").getMethod("bind", View.class).invoke(null, view);
                } catch (ClassNotFoundException noBinding) {
                    // Looked up by the `_` classes and other code instead.
                }
            } catch (Exception e) {
                // A reflective invoke wraps the real error in InvocationTargetException, so the
                // cause is reported when there is one.
                failures.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        // Comparing with an empty list puts every failing name in the assertion message.
        assertEquals(new ArrayList<String>(), failures);
    }
}
