/*
 * Adds nothing to AbsMovieHeaderAdapter and only passes the context to the parent constructor.
 */
package com.gd.pegasus.adapter;

import android.content.Context;

import com.gd.pegasus.abs.adapter.AbsMovieHeaderAdapter;

public class NowShowingAdapter extends AbsMovieHeaderAdapter {

	public NowShowingAdapter(Context context) {
		super(context);
	}
}
