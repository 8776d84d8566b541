/*
 * Shows one movie's details under an optional trailer, from the movie and youtubeId extras.
 * afterInject sets up the action bar before the layout exists, and afterViews fills the text views
 * and either hides the player or starts its initialization. Passing this to initialize makes the
 * player's result arrive later in onInitializationSuccess, and getYouTubePlayerProvider hands the
 * same view to the base class. Up finishes the screen.
 */
package com.gd.pegasus.fragmentactivity;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsYoutubePlayerActivity;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.custom.ThemeTextView;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * A movie's synopsis under its trailer. The trailer is cued, not started, and the player is hidden
 * when no YouTube id was passed.
 */
@EActivity(R.layout.activity_movie_info)
public class MovieInfoActivity extends AbsYoutubePlayerActivity {

    /**
     * Required: afterInject and afterViews read it with no null check.
     */
    @Extra
    protected Movie movie;

    /**
     * Optional: null or "" hides the player, so onInitializationSuccess never runs for it.
     */
    @Extra
    protected String youtubeId;

    @ViewById(R.id.youtubePlayerView)
    protected YouTubePlayerView youtubePlayerView;

    @ViewById(R.id.artistTextView)
    protected ThemeTextView artistTextView;
    @ViewById(R.id.categoryTextView)
    protected ThemeTextView categoryTextView;
    @ViewById(R.id.directorTextView)
    protected ThemeTextView directorTextView;
    @ViewById(R.id.durationTextView)
    protected ThemeTextView durationTextView;
    @ViewById(R.id.languageTextView)
    protected ThemeTextView languageTextView;
    @ViewById(R.id.storyTextView)
    protected ThemeTextView storyTextView;
    @ViewById(R.id.subtitleTextView)
    protected ThemeTextView subtitleTextView;
    @ViewById(R.id.releaseDateTextView)
    protected ThemeTextView releaseDateTextView;

    /**
     * Runs before the layout is set; the extras are already loaded.
     */
    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        // The Up tap is handled in onOptionsItemSelected.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // A version group (type 2) is named by its group, as on the detail screen.
        getActionBar().setTitle(movie.getMovieType() == Movie.MovieType.MOVIE_VERSION_GROUP ? movie.getMovieVersionGroupName() : movie.getMovieName());
    }

    @AfterViews
    public void afterViews() {
        // Runs once the layout is inflated, so every ViewById field is bound; the title was
        // already set in afterInject.
        artistTextView.setText(movie.getArtist());
        categoryTextView.setText(movie.getCategory());
        directorTextView.setText(movie.getDirector());
        // Duration followed by the localised minutes unit.
        durationTextView.setText(movie.getDuration() + " " + getResources().getString(R.string.text_min));
        languageTextView.setText(movie.getMovieLang());
        storyTextView.setText(movie.getStory());
        subtitleTextView.setText(movie.getSubtitle());
        releaseDateTextView.setText(movie.getOpeningDate());

        // isEmpty is true for both null and "". GONE takes no space, so the text moves up.
        if (TextUtils.isEmpty(youtubeId)) {
            youtubePlayerView.setVisibility(View.GONE);
        } else {
            // Returns at once; the player reports back later through the listener passed here.
            youtubePlayerView.initialize(DEVELOPER_KEY, this);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps the video it had.
        if (!wasRestored) {
            // youtubeId is non-empty here, because initialize is only reached from the else branch
            // above.
            player.cueVideo(youtubeId);
        }
    }

    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        // The bound view, so this is only usable once afterViews has run.
        return youtubePlayerView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Ends this screen, so the one that started it shows again. The super call below still
            // runs for every item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
