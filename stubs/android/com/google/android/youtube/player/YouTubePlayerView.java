// Stand-in for the YouTube Android Player API library (not served by the package registries),
// for tests and local runs. It keeps the library's names so the app compiles the same way against
// either; it plays nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * An empty view in the player's place. initialize() answers at once: with a player when a
 * developer key is given, with DEVELOPER_KEY_INVALID otherwise. The player only records, in the
 * two public fields below, the video it was asked for.
 */
public class YouTubePlayerView extends ViewGroup implements YouTubePlayer.Provider {

    /**
     * The id last passed to cueVideo or loadVideo; null until then.
     */
    public String videoId;

    /**
     * true when that video was loaded to play at once (loadVideo), false when it was only cued.
     */
    public boolean autoPlay;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            return;
        }
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void cueVideo(String id) {
                videoId = id;
                autoPlay = false;
            }

            @Override
            public void loadVideo(String id) {
                videoId = id;
                autoPlay = true;
            }
        }, false);
    }

    /**
     * Required of a ViewGroup. The stand-in has no children to place.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
