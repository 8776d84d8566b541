/*
 * Puts the profile editing fragment into fragmentContainer under a transparent, untitled action
 * bar. The action bar is set up before the layout exists, and the fragment is added only after the
 * layout provides the container.
 */
package com.gd.pegasus.fragmentactivity;

import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.fragment.EditProfileFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Hosts EditProfileFragment_, which finishes this screen once the profile is saved.
 */
@EActivity(R.layout.activity_edit_profile)
public class EditProfileActivity extends AbsPegasusActivity {

    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle("");
    }

    @AfterViews
    public void afterViews() {
        setFragmentToContainer(R.id.fragmentContainer, EditProfileFragment_.builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity, going back to the screen below it in the task, and the
        // returned value still comes from super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
