/*
 * Extends Gallery to expose whether a finger is on it through the public isTouching flag, and logs
 * key and touch callbacks through DLog. onDown raises the flag when a press starts. onTouchEvent
 * clears it on ACTION_UP or ACTION_CANCEL and then passes every event to Gallery unchanged.
 * configureGallery sets, once at construction, that flings report selection only when they settle.
 */
package com.gd.pegasus.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.gd.pegasus.util.debug.DLog;

public class CustomGallery extends Gallery {

    /**
     * Set in onDown and cleared on ACTION_UP or ACTION_CANCEL.
     */
    public boolean isTouching = false;

    public CustomGallery(Context context) {
        super(context);
        configureGallery();
    }

    public CustomGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureGallery();
    }

    public CustomGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureGallery();
    }

    private void configureGallery() {
        // With false, the item-selected listener fires once when a fling stops instead of for each
        // item passed.
        setCallbackDuringFling(false);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        isTouching = true;
        DLog.d("", CustomGallery.class.getSimpleName(), "onDown");
        return super.onDown(e);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DLog.d("", CustomGallery.class.getSimpleName(), "onKeyDown");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        DLog.d("", CustomGallery.class.getSimpleName(), "onKeyUp");
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        DLog.d("", CustomGallery.class.getSimpleName(), "onSingleTapUp");
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only UP and CANCEL clear the flag; other actions, including moves, leave it as onDown
        // set it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                isTouching = false;
                DLog.d("", CustomGallery.class.getSimpleName(), "getSelectedItemPosition:" + getSelectedItemPosition());
                DLog.d("", CustomGallery.class.getSimpleName(), "ACTION_UP");
                break;
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                DLog.d("", CustomGallery.class.getSimpleName(), "ACTION_CANCEL");
                break;
            default:
                break;
        }
        // Always delegates so Gallery's scrolling and selection keep working; the flag is already
        // cleared before super runs.
        return super.onTouchEvent(event);
    }
}
