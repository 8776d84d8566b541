/*
 * Seat selection screen: it takes the show, cinema, schedule item and movie from its intent and
 * passes them all to SeatPlanFragment_ in the fragment container. The fragment reference is kept
 * so the action bar's next item can forward to it. Up finishes the activity. When a dialog it
 * listens to is dismissed, it shows the free-seating pop-up.
 */
package com.gd.pegasus.fragmentactivity;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.responseitem.MovieScheduleItem;
import com.gd.pegasus.fragment.PopUpFragment_;
import com.gd.pegasus.fragment.SeatPlanFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity (R.layout.activity_seat_plan)
public class SeatPlanActivity extends AbsPegasusActivity implements DialogInterface.OnDismissListener {

    @Extra
    protected String showId;
    @Extra
    protected String cinemaId;
    @Extra
    protected String cinemaName;
    @Extra
    protected MovieScheduleItem movieScheduleItem;
    @Extra
    protected Movie movie;
    // Assigned in afterViews; the next menu item depends on it being set by then.
    protected SeatPlanFragment_ seatPlanfragment;

    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(getString(R.string.btext_seat_plan));
    }

    @AfterViews
    public void afterViews() {
        // The cast keeps the built fragment as SeatPlanFragment_ so onClickNextButton can be
        // called on it later.
        setFragmentToContainer(R.id.fragmentContainer,
                seatPlanfragment = (SeatPlanFragment_) SeatPlanFragment_.builder().showId(showId).cinemaId(cinemaId)
                        .cinemaName(cinemaName).movieScheduleItem(movieScheduleItem).movie(movie).build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.next, menu);
        // Returning true makes the inflated menu, including the next item, visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
        case R.id.nextButton:
            // The next button is handled by the fragment, not by this activity.
            seatPlanfragment.onClickNextButton();
            break;

        default:
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    // Any dismissed dialog that uses this listener shows the pop-up with free seating on, tagged
    // "popUpFragment".
    @Override
    public void onDismiss(DialogInterface dialog) {
        ((PopUpFragment_) PopUpFragment_.builder().isFreeSeating(true).build()).show(getSupportFragmentManager(),
                "popUpFragment");
    }
}
