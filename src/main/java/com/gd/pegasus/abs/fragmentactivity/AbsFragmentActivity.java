/*
 * Empty layer that passes HockeyAppActivity down to the app's activity bases.
 */
package com.gd.pegasus.abs.fragmentactivity;

public class AbsFragmentActivity extends HockeyAppActivity {

}
