/*
 * Screen for signing up to a VIP plan: it takes a plan id and price from its intent and hands both
 * to RegisterVipMemberFragment_ in the fragment container. afterInject sets up a transparent
 * action bar with an up arrow and the register title. Both the back key and the up arrow open a
 * confirmation dialog instead of leaving directly. In that dialog, OK starts MainActivity_ and
 * Cancel only closes the dialog.
 */
package com.gd.pegasus.fragmentactivity;

import android.content.DialogInterface;
import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.fragment.RegisterVipMemberFragment_;
import com.gd.pegasus.util.DialogUtil;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity (R.layout.activity_register_vip_member)
public class RegisterVipMemberActivity extends AbsPegasusActivity {

    @Extra ("planId")
    String planId;

    @Extra ("price")
    String price;

    @AfterInject
    public void afterInject() {
        // Runs from the subclass's init_, before the parent onCreate and before the layout is set.
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(getString(R.string.title_register));
    }

    @AfterViews
    public void afterViews() {
        // planId and price are passed as read from the intent; either may be null if its extra was
        // absent.
        setFragmentToContainer(R.id.fragmentContainer,
                RegisterVipMemberFragment_.builder().planId(planId)
                        .price(price).build());
    }

    private void showLeaveDialog() {
        DialogUtil.showOptionalDialog(RegisterVipMemberActivity.this,
                getString(R.string.text_error_msg),
                getString(R.string.msg_maybe_later),
                getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts MainActivity_ and dismisses the dialog, without calling finish on
                        // this activity.
                        MainActivity_.intent(RegisterVipMemberActivity.this)
                                .start();
                        dialog.dismiss();
                    }
                }, getString(R.string.text_cancel), new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly; leaving goes through the
        // dialog.
        showLeaveDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        case android.R.id.home:
            // The dialog is shown, and the item still falls through to super.
            showLeaveDialog();
            break;

        default:
            break;
        }
        return super.onOptionsItemSelected(item);
    }
}
