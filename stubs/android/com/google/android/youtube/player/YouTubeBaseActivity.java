// Stand-in for the YouTube Android Player API library (not served by the package registries),
// for tests and local runs. It keeps the library's names so the app compiles the same way against
// either; it plays nothing.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Base of the activities that hold a YouTubePlayerView. The library's version ties the players'
 * lifecycle to the activity; the stand-in has no player to manage, so it is a plain Activity.
 */
public class YouTubeBaseActivity extends Activity {
}
