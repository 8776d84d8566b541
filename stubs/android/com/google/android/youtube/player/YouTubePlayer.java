// Stand-in for the YouTube Android Player API library (not served by the package registries),
// for tests and local runs. It keeps the library's names so the app compiles the same way against
// either; it plays nothing.
package com.google.android.youtube.player;

/**
 * The player handed to OnInitializedListener.onInitializationSuccess.
 */
public interface YouTubePlayer {

    /**
     * Prepares the video without starting it; the user starts it.
     */
    void cueVideo(String videoId);

    /**
     * Loads the video and starts playing it.
     */
    void loadVideo(String videoId);

    /**
     * What a player can be asked for: YouTubePlayerView is one.
     */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /**
     * Told once, after Provider.initialize, whether a player could be made.
     */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
