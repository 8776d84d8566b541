package com.gd.pegasus.fragmentactivity;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.custom.ImageUtil;
import com.gd.pegasus.fragment.MovieDetailFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Hosts MovieDetailFragment_ over the movie's poster. The fragment calls
 * setTitleAndBackgroundImage again once it knows which version of a group is shown.
 */
@EActivity(R.layout.activity_movie_detail)
public class MovieDetailActivity extends AbsPegasusActivity {

    @Extra
    protected Movie movie;

    @ViewById(R.id.backgroundImageView)
    protected ImageView backgroundImageView;

    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @AfterViews
    public void afterViews() {
        setTitleAndBackgroundImage(movie);
        setFragmentToContainer(R.id.fragmentContainer, MovieDetailFragment_.builder().movie(movie).build());
    }

    /**
     * A version group (type 2) is shown by its group name and group poster, any other movie by its
     * own name and poster. An empty poster leaves the background as it was.
     */
    public void setTitleAndBackgroundImage(Movie movie) {
        String title;
        String poster;
        if (movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP) {
            title = movie.getMovieVersionGroupName();
            poster = movie.getMovieVersionGroupPoster();
        } else {
            title = movie.getMovieName();
            poster = movie.getPhoto();
        }
        getActionBar().setTitle(title);
        if (!TextUtils.isEmpty(poster)) {
            ImageUtil.loadPosterListImage(this, poster, backgroundImageView);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
