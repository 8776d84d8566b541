package com.gd.pegasus.fragmentactivity.youtube;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Base of the screens that show a YouTube player. When the player cannot be made, the user is
 * offered the fix (for example installing or updating the YouTube app) if there is one, or told
 * the reason otherwise. Coming back from that fix makes the player again.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    /**
     * Key the player is initialized with. The real key is not part of the sources.
     */
    protected static final String DEVELOPER_KEY = "YOUTUBE_API_KEY_PLACEHOLDER";

    private static final int RECOVERY_DIALOG_REQUEST = 1;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            Toast.makeText(this, errorReason.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user may have fixed the cause in the recovery screen, so the player is tried again.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            getYouTubePlayerProvider().initialize(DEVELOPER_KEY, this);
        }
    }

    /**
     * The view (or fragment) that makes this screen's player.
     */
    protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
