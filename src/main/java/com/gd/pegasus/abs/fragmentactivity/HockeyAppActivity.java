package com.gd.pegasus.abs.fragmentactivity;

import androidx.fragment.app.FragmentActivity;

/**
 * Root of the app's activities. Crash reporting is an outside service; nothing of it is used here.
 */
public class HockeyAppActivity extends FragmentActivity {
}
