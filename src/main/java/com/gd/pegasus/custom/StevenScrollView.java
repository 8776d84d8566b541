/*
 * Scroll view that moves one chosen view, the second child of its first ViewGroup child, down with
 * the scroll once the scroll position passes that view's height. onFinishInflate finds the view
 * and resets the offset, onScrollChanged works out the offset it wants, and translatePreICS moves
 * the view by the difference from the last applied offset.
 */
package com.gd.pegasus.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.gd.pegasus.util.debug.DLog;

public class StevenScrollView extends ScrollView {
	protected View stickView = null;
	
	protected int lastOffset;
	
	public StevenScrollView(Context context) {
        super(context);

        init();
    }

    public StevenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        init();
    }

    public StevenScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        init();
    }
    
	private void init() {}
	
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        lastOffset = 0;
		if ((getChildCount() > 0) && (getChildAt(0) instanceof ViewGroup)) {
			stickView = ((ViewGroup) getChildAt(0)).getChildAt(1);
		}
		DLog.d("","StevenScroll","stickView getHeight()"+stickView.getHeight());
	}
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only scrolls deeper than the view's height move it; with a height of 100, a scroll of
        // 150 asks for an offset of 50.
        if(t > stickView.getHeight()){
        	setOffset(stickView, t-stickView.getHeight());
        }
        DLog.d("","StevenScroll","stickView getTop()"+stickView.getTop());
    }
    
    @SuppressLint("NewApi")
	public void setOffset(View offsetTarget, float value) {
        if (offsetTarget != null) {
            translatePreICS(offsetTarget, value);
        }
    }
    
    protected void translatePreICS(View v, float value) {
		final int intValue = (int) value;
		// offsetTopAndBottom moves relative to the current position, so only the change is
		// applied: going from 50 to 70 moves the view 20 more.
		v.offsetTopAndBottom(intValue - lastOffset);
		lastOffset = intValue;
	}
    
}
