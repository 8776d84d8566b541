/*
 * Pages through a list of movies and builds a new PosterFragment_ for each page index. Each
 * fragment gets the movie at that index, and the index is logged at info level with an empty tag.
 */
package com.gd.pegasus.adapter;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gd.pegasus.abs.adapter.AbsFragmentPagerAdapter;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.fragment.PosterFragment_;

public class PosterPagerAdapter extends AbsFragmentPagerAdapter<Movie> {

	public PosterPagerAdapter(FragmentManager fm, Context context) {
		super(fm, context);
	}

	@Override
	public Fragment getItem(int i) {
		Log.i("",
				"getItem i:"
						+ i);

		// The index must be inside the list, since list.get throws otherwise.
		return PosterFragment_.builder()
				.movie(list.get(i)) //
				.build();
	}
}
