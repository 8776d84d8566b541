/*
 * Check box that sets the app's themed check drawable from each constructor.
 */
package com.gd.pegasus.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.gd.pegasus.R;

public class ThemeCheckBox extends CheckBox {

    public ThemeCheckBox(Context context) {
        super(context);

        init();
    }

    public ThemeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ThemeCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * set the button drawable resource.
     */
    public void init() {
        // Only the check mark drawable changes; the text and its styling stay as inherited.
        setButtonDrawable(R.drawable.apptheme_btn_check_holo_light);
    }

}
