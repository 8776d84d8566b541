package com.gd.pegasus.fragmentactivity;

import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.fragment.LoginFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * Hosts LoginFragment_. Opened from the seat plan with isBeforeBuyTicket true, the fragment offers
 * to go on as a non-member and a login only closes this screen instead of opening the main one.
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends AbsPegasusActivity {

    @Extra
    protected boolean isBeforeBuyTicket;

    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle("");
    }

    @AfterViews
    public void afterViews() {
        setFragmentToContainer(R.id.fragmentContainer, LoginFragment_.builder().isBeforeBuyTicket(isBeforeBuyTicket).build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
