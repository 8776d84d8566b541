/*
 * Adds nothing to AbsMovieHeaderAdapter and only passes the context to the parent constructor.
 */
package com.gd.pegasus.adapter;

import android.content.Context;

import com.gd.pegasus.abs.adapter.AbsMovieHeaderAdapter;

public class MovieGroupAdapter extends AbsMovieHeaderAdapter {

	public MovieGroupAdapter(Context context) {
		super(context);
	}
}
