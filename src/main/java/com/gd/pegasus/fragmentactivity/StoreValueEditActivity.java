/*
 * Stored-value profile edit screen. afterInject titles the action bar and turns on Up before any
 * view exists. afterViews then adds a new StoreValueEditFragment_ to fragmentContainer, and Up
 * ends the activity.
 */
package com.gd.pegasus.fragmentactivity;

import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.fragment.StoreValueEditFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Hosts StoreValueEditFragment_, which finishes this screen once the stored-value profile is
 * updated.
 */
@EActivity(R.layout.activity_store_value_edit)
public class StoreValueEditActivity extends AbsPegasusActivity {

    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(getString(R.string.store_value_activity_info_update));
    }

    @AfterViews
    public void afterViews() {
        // Needs the inflated layout for fragmentContainer. The fragment is built with no
        // arguments.
        setFragmentToContainer(R.id.fragmentContainer, StoreValueEditFragment_.builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes the screen even while an edit is in progress. The super call below still runs
            // afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
