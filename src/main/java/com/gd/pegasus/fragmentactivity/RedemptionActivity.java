package com.gd.pegasus.fragmentactivity;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusAppCompatActivity;
import com.gd.pegasus.api.responseitem.History;
import com.gd.pegasus.fragment.HistoryContainerFragment;
import com.gd.pegasus.viewmodel.RedemptionViewModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * One booking from the history: the ticket and the collect barcode on two tabs of
 * HistoryContainerFragment. The booking reaches both through this activity's RedemptionViewModel.
 */
@EActivity(R.layout.activity_redemption)
public class RedemptionActivity extends AbsPegasusAppCompatActivity {

    @Extra
    protected History history;

    @ViewById(R.id.toolbar)
    protected Toolbar toolbar;

    @ViewById(R.id.toolbar_title)
    protected TextView toolbarTitle;

    @AfterViews
    public void afterViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is shown by toolbar_title, in the app's font, instead of the toolbar's own.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setActionBarAsPegasusStyle(false);
        toolbarTitle.setText(R.string.memberHistoryActivities_Ticketing);

        // Set before the pages exist; they receive it when they start observing.
        new ViewModelProvider(this).get(RedemptionViewModel.class).getHistoryLiveData().setValue(history);
        setFragmentToContainer(R.id.fragmentContainer, new HistoryContainerFragment());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
