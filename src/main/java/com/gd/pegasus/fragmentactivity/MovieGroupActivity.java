package com.gd.pegasus.fragmentactivity;

import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.fragment.MovieGroupFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * Shows the movies of specifiedMovie's group in MovieGroupFragment_, as a list (displayMode 0) or
 * pages (1). The title is the group's name; the fragment fills it in when the movie lacks it.
 */
@EActivity(R.layout.activity_movie_group)
public class MovieGroupActivity extends AbsPegasusActivity {

    @Extra
    protected Movie specifiedMovie;

    @Extra
    protected int displayMode;

    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(specifiedMovie != null ? specifiedMovie.getMovieGroupName() : "");
    }

    @AfterViews
    public void afterViews() {
        setFragmentToContainer(R.id.fragmentContainer, MovieGroupFragment_.builder()
                .specifiedMovie(specifiedMovie)
                .displayMode(displayMode)
                .build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
