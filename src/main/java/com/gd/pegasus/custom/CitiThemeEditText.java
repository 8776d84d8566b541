/*
 * Gives an edit text the app's themed background drawable, placeholder and white text colours, and
 * the app font. Each constructor calls init after the superclass constructor, so these values
 * replace the ones inflated from XML attributes.
 */
package com.gd.pegasus.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.gd.pegasus.R;
import com.gd.pegasus.util.Typefaces;

public class CitiThemeEditText extends EditText{

    public CitiThemeEditText(Context context) {
        super(context);
        init();
    }

    public CitiThemeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CitiThemeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init(){
        setBackgroundResource(R.drawable.citi_apptheme_edit_text_holo_light);
        setHintTextColor(getResources().getColor(R.color.placeholder_color));
        setTextColor(getResources().getColor(R.color.white));
        try {
            final Typeface tf = Typefaces.get(getContext(), TypefaceFilePath.getAppFontTypeFace());
            if (tf != null) {
                setTypeface(tf);
            }
        }catch (NullPointerException e) {
            // If the font lookup throws NullPointerException, the trace is logged and the default
            // typeface stays.
            e.printStackTrace();
        }

    }
}
