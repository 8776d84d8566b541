/*
 * Dialog fragment with a close image: once its views are bound it makes the window background
 * transparent and dismisses the dialog when the image is clicked. On dismissal it forwards the
 * event to the hosting activity if that activity implements DialogInterface.OnDismissListener.
 */
package com.gd.pegasus.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_haunted_house_pop_up)
public class HauntedHousePopUpFragment extends AbsDialogFragment {
	
	@ViewById(R.id.closeImageView) ImageView closeImageView;
	
    @AfterViews
    protected void afterViews() {
    	// Uses getDialog() and closeImageView without null checks, so it relies on the dialog
    	// existing and on the layout containing closeImageView.
    	getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    	closeImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getDialog().dismiss();
			}
		});
    }
    
    
    @Override 
    public void onDismiss(@NonNull DialogInterface dialog) {
      super . onDismiss (dialog);
      // Activities that do not implement the listener are not notified.
      if(getActivity() instanceof DialogInterface.OnDismissListener) {
          DialogInterface.OnDismissListener activity = (DialogInterface.OnDismissListener) getActivity();
          activity.onDismiss(dialog);
      }
    }

}
