/*
 * Ticket price screen for one show. afterInject clears the action bar title and turns on Up while
 * only the extras are loaded. afterViews then passes showDetailItem unchanged to a new
 * TicketInfoFragment_ in fragmentContainer, and Up finishes the activity.
 */
package com.gd.pegasus.fragmentactivity;

import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.responseitem.ShowDetailItem;
import com.gd.pegasus.fragment.TicketInfoFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * Shows the ticket types and service charge of a show, passed as showDetailItem, in
 * TicketInfoFragment_.
 */
@EActivity(R.layout.activity_ticket_info)
public class TicketInfoActivity extends AbsPegasusActivity {

    /**
     * Handed to the fragment as it is. This activity never reads it, so a missing extra arrives
     * there as null.
     */
    @Extra
    protected ShowDetailItem showDetailItem;

    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // An empty title leaves only the Up arrow on the bar.
        getActionBar().setTitle("");
    }

    @AfterViews
    public void afterViews() {
        // Runs after the layout is inflated, so fragmentContainer exists.
        setFragmentToContainer(R.id.fragmentContainer, TicketInfoFragment_.builder().showDetailItem(showDetailItem).build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes back to the screen that opened this one. The super call below still runs.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
