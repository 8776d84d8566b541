// Stand-in for the YouTube Android Player API library (not served by the package registries),
// for tests and local runs. It keeps the library's names so the app compiles the same way against
// either; it plays nothing.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Why a player could not be made. The stand-in reports only a missing developer key.
 */
public enum YouTubeInitializationResult {

    DEVELOPER_KEY_INVALID;

    /**
     * A missing key cannot be fixed by the user, unlike a missing or outdated YouTube app.
     */
    public boolean isUserRecoverableError() {
        return false;
    }

    /**
     * A dialog naming the error. requestCode is the code the recovery activity would answer with;
     * the stand-in starts no such activity.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage(name())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
