/*
 * Shows a screen that hosts JoinRenewVipFragment_ in its fragment container, with the action bar
 * hidden, and sends back presses to the main screen.
 */
package com.gd.pegasus.fragmentactivity;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.fragment.JoinRenewVipFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * The Class JoinRenewVipActivity.
 */
@EActivity(R.layout.activity_join_vip_member)
public class JoinRenewVipActivity extends AbsPegasusActivity {

    /**
     * After inject.
     */
    @AfterInject
    public void afterInject() {
        // Runs from the subclass's inject step, before super.onCreate.
        getActionBar().hide();
    }

    /**
     * After views.
     */
    @AfterViews
    public void afterViews() {
        setFragmentToContainer(R.id.fragmentContainer, new JoinRenewVipFragment_());
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back opens MainActivity_ instead of running the inherited back
        // handling.
        MainActivity_.intent(this).start();
    }

}
