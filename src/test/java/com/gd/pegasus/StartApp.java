/*
 * Starts the app from its splash screen under Robolectric, waits for the main screen's content,
 * prints the action bar title and the visible texts of the side menu and the fragment container,
 * then saves a PNG of the whole window. Native graphics mode makes the drawing real, and the fixed
 * qualifiers give every run the same screen size. texts walks the view tree to build the printed
 * lists.
 */
package com.gd.pegasus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gd.pegasus.fragmentactivity.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: Robolectric hosts the app from its launcher activity against the
 * stand-in backend, prints what the main screen shows and writes a screenshot of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        MainActivity_ main = next(launch(), MainActivity_.class);
        // Polls the main looper until a view with the poster title id is in the hierarchy.
        waitFor(() -> main.findViewById(R.id.posterTitleTextView) != null);
        System.out.println("Title: " + main.getActionBar().getTitle());
        System.out.println("Side menu:" + texts(main.getWindow().getDecorView().findViewById(R.id.layout_left_menu)));
        System.out.println("Promotions:" + texts(main.findViewById(R.id.fragmentContainer)));

        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; 360 by 640 dp at xhdpi (2x) is 720 by
        // 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    /**
     * A depth-first walk that puts each non-empty TextView text on its own indented line, in child
     * order. A view that is not VISIBLE is skipped with its whole subtree, and buttons and edit
     * fields count too because they extend TextView.
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() > 0 ? "\n  " + text : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
