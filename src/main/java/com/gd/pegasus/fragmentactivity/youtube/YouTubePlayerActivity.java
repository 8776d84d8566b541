package com.gd.pegasus.fragmentactivity.youtube;

import android.os.Bundle;

import com.gd.pegasus.abs.fragmentactivity.AbsYoutubePlayerActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * Plays one trailer, given by its YouTube video id, in a player that fills the screen.
 */
@EActivity
public class YouTubePlayerActivity extends AbsYoutubePlayerActivity {

    @Extra
    protected String youtubeId;

    /**
     * The screen's only view, made in onCreate; there is no layout resource.
     */
    protected YouTubePlayerView youTubePlayerView;

    @AfterInject
    public void afterInject() {
        getActionBar().hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        youTubePlayerView = new YouTubePlayerView(this);
        // Setting the content view is what runs afterViews.
        setContentView(youTubePlayerView);
    }

    @AfterViews
    public void afterViews() {
        youTubePlayerView.initialize(DEVELOPER_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player resumes its own video, so it is not loaded again.
        if (!wasRestored) {
            player.loadVideo(youtubeId);
        }
    }

    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubePlayerView;
    }
}
