/*
 * Hosts the password reset fragment under a transparent, untitled action bar whose Up button
 * closes this screen. The action bar is set up before the layout exists, and the fragment is added
 * only after the layout supplies fragmentContainer.
 */
package com.gd.pegasus.fragmentactivity;

import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.fragment.ForgotPasswordFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Hosts ForgotPasswordFragment_, which finishes this screen when the user goes back to log in or
 * on to register.
 */
@EActivity(R.layout.activity_forgot_password)
public class ForgotPasswordActivity extends AbsPegasusActivity {

    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle("");
    }

    @AfterViews
    public void afterViews() {
        setFragmentToContainer(R.id.fragmentContainer, ForgotPasswordFragment_.builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity rather than opening a parent screen, and super still decides
        // the returned value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
