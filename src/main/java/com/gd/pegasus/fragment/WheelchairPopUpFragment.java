/*
 * Dialog fragment that shows the wheelchair pop-up layout with a close icon. Once the views are
 * bound it makes the dialog window background transparent, and a tap on closeImageView dismisses
 * the dialog.
 */
package com.gd.pegasus.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_wheelchair_pop_up)
public class WheelchairPopUpFragment extends AbsDialogFragment
{
    // ================================================
    // UI Components
    // ================================================
    @ViewById(R.id.closeImageView)
    protected ImageView closeImageView;
    
    // ================================================
    // Lifecycles
    // ================================================
    @AfterViews
    protected void afterViews()
    {
        // getDialog() gives null when the fragment is not shown as a dialog, so this code expects
        // to be shown through the dialog path.
        Dialog dialog = getDialog();
        // Replaces the window's default background with a fully transparent one, so only what the
        // layout itself draws is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    
    // ================================================
    // On Click Listeners
    // ================================================
    @Click(R.id.closeImageView)
    protected void onClickCloseImageView()
    {
        // Dismissing the dialog closes the pop-up. It uses the same getDialog() that afterViews
        // relies on.
        Dialog dialog = getDialog();
        dialog.dismiss();
    }

}
