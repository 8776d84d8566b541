/*
 * Screen for renewing a VIP plan, laid out with the same layout as registration: it takes a plan
 * id and price from its intent and passes both to RenewVipMemberFragment_ in the fragment
 * container. afterInject sets a transparent action bar with an up arrow and the renew title. Back
 * and up both open a confirmation dialog rather than leaving at once. In that dialog, OK starts
 * MainActivity_ and Cancel just closes it.
 */
package com.gd.pegasus.fragmentactivity;

import android.content.DialogInterface;
import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.fragment.RenewVipMemberFragment_;
import com.gd.pegasus.util.DialogUtil;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity (R.layout.activity_register_vip_member)
public class RenewVipMemberActivity extends AbsPegasusActivity {

    @Extra ("planId")
    String planId;

    @Extra ("price")
    String price;

    @AfterInject
    public void afterInject() {
        // Called from the subclass's init_ ahead of the parent onCreate, while no layout is set
        // yet.
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(getString(R.string.title_renew));
    }

    @AfterViews
    public void afterViews() {
        // planId and price go to the fragment as read; a missing extra arrives as null.
        setFragmentToContainer(R.id.fragmentContainer,
                RenewVipMemberFragment_.builder().planId(planId)
                        .price(price).build());
    }

    private void showLeaveDialog() {
        DialogUtil.showOptionalDialog(RenewVipMemberActivity.this,
                getString(R.string.text_error_msg),
                getString(R.string.msg_maybe_later),
                getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens MainActivity_ and closes the dialog; this activity itself is not
                        // finished here.
                        MainActivity_.intent(RenewVipMemberActivity.this)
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
        // Not calling super means the back key alone never leaves; the dialog is the only way out.
        showLeaveDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        case android.R.id.home:
            // After the dialog is shown, the item is still passed on to super.
            showLeaveDialog();
            break;

        default:
            break;
        }
        return super.onOptionsItemSelected(item);
    }
}
