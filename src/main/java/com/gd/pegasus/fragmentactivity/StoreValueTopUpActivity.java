package com.gd.pegasus.fragmentactivity;

import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.fragment.StoreValueConfirmPaymentFragment_;
import com.gd.pegasus.fragment.StoreValueTopUpFragment;
import com.gd.pegasus.fragment.StoreValueTopUpFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Two-step top-up: the amount and card are chosen in StoreValueTopUpFragment_, then confirmed in
 * StoreValueConfirmPaymentFragment_, which is put on the back stack. Both read the chosen price
 * from the StoreValueViewModel of this activity.
 */
@EActivity(R.layout.activity_store_value_top_up)
public class StoreValueTopUpActivity extends AbsPegasusActivity
        implements StoreValueTopUpFragment.OnStoreValueTopUpFragmentInteractionListener {

    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(getString(R.string.store_value_activity_top_up));
    }

    @AfterViews
    public void afterViews() {
        setFragmentToContainer(R.id.fragmentContainer, StoreValueTopUpFragment_.builder().build());
    }

    /**
     * paymentMethod is the chosen card, "VISA" or "MASTER".
     */
    @Override
    public void onTopUpProceedClick(String paymentMethod) {
        setFragmentToContainerAddBackStack(R.id.fragmentContainer,
                StoreValueConfirmPaymentFragment_.builder().paymentMethod(paymentMethod).build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Pops the confirm step first, so Up from there returns to the top-up step, and Up
            // from the top-up step finishes the activity.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
