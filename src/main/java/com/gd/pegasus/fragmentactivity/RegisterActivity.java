/*
 * Sign-up screen. afterInject sets up the action bar before the layout exists, and afterViews then
 * puts a new RegisterFragment_ in fragmentContainer. Up finishes the activity.
 */
package com.gd.pegasus.fragmentactivity;

import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.fragment.RegisterFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Hosts RegisterFragment_ for signing up as a free member.
 */
@EActivity(R.layout.activity_register)
public class RegisterActivity extends AbsPegasusActivity {

    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(getString(R.string.title_register));
    }

    @AfterViews
    public void afterViews() {
        // Needs fragmentContainer, which only exists in the layout, so this cannot move to
        // afterInject.
        setFragmentToContainer(R.id.fragmentContainer, RegisterFragment_.builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returns to the screen that started this one. Other items only reach the super call.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
