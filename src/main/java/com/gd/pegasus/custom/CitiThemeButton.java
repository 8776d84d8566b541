/*
 * Styles a text view as an outlined button and lets callers toggle its outline. Every constructor
 * runs applyStyle, which applies ellipsizing, theme text colour, padding, margins, the app font
 * and a white 5-pixel stroke, but only when the context is an Activity; with any other context the
 * view keeps its inherited look. showBorder and hideBorder later replace the background and record
 * the state in clicked.
 */
package com.gd.pegasus.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.gd.pegasus.R;
import com.gd.pegasus.util.Typefaces;

public class CitiThemeButton extends ThemeTextView {
    /**
     * True after showBorder and false after hideBorder; it starts false even though applyStyle
     * draws a white stroke.
     */
    private boolean clicked = false;
    public CitiThemeButton(Context context) {
        super(context);
        applyStyle(context);
    }

    public CitiThemeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context);
    }

    public CitiThemeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyStyle(context);
    }

    private void applyStyle(Context context) {
        // Styling is skipped entirely for non-Activity contexts, such as an application context.
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            DisplayMetrics theMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(theMetrics);

            setEllipsize(TextUtils.TruncateAt.END);
            setTextColor(getResources().getColor(R.color.theme_color));

            // Padding and margin values are raw pixels, not dp, so their visual size varies with
            // screen density.
            setPadding(15, 10, 15, 10);
            android.widget.LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutparams.leftMargin = 20;
            layoutparams.rightMargin = 20;
            // Overwrites any layout params inflated from XML attributes with these.
            setLayoutParams(layoutparams);

            try {
                Typeface tf = Typefaces.get(getContext(), TypefaceFilePath.getAppFontTypeFace());
                if (tf != null) {
                    setTypeface(tf);
                }
            }catch (NullPointerException e) {
                // A failed font lookup only logs the trace, and the view keeps its default
                // typeface.
                e.printStackTrace();
            }

            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(5, getResources().getColor(R.color.white));
            this.setBackgroundDrawable(drawable);
        }
    }

    private void setClicked(boolean isClicked) {
        clicked = isClicked;
    }
    public void hideBorder(){
        // Removing the outline gives a transparent background, not the white stroke from
        // applyStyle.
        this.setBackgroundColor(getResources().getColor(R.color.transparent));
        setClicked(false);
    }

    public void showBorder(){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(5, getResources().getColor(R.color.schedule_color));
        this.setBackgroundDrawable(drawable);
        setClicked(true);
    }
}
