/*
 * Dialog that shows up to three notice sections, chosen by the is3D, isCategory3 and isFreeSeating
 * arguments, and closes when the close image is tapped.
 */
package com.gd.pegasus.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_pop_up)
public class PopUpFragment extends AbsDialogFragment {

	/**
	 * A flag that is never set stays false, which hides its section.
	 */
	@FragmentArg
	protected transient boolean is3D;
	@FragmentArg
	protected transient boolean isCategory3;
	@FragmentArg
	protected transient boolean isFreeSeating;

	@ViewById(R.id.closeImageView)
	protected ImageView closeImageView;

	@ViewById(R.id.popUp3dLinearLayout)
	protected transient LinearLayout popUp3dLinearLayout;

	@ViewById(R.id.popUpCategory3LinearLayout)
	protected transient LinearLayout popUpCategory3LinearLayout;

	@ViewById(R.id.popUpfreeseatingLinearLayout)
	protected transient LinearLayout popUpfreeseatingLinearLayout;

	@AfterViews
	protected void afterViews() {
		// The window background is made transparent so only the layout's own drawing shows.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Hidden sections use GONE, so they take no space; for example, with only is3D true, only
		// the 3D section is laid out.
		popUp3dLinearLayout.setVisibility(is3D ? View.VISIBLE: View.GONE);
		popUpCategory3LinearLayout.setVisibility(isCategory3 ? View.VISIBLE: View.GONE);
		popUpfreeseatingLinearLayout.setVisibility(isFreeSeating ? View.VISIBLE: View.GONE);
	}

	@Click(R.id.closeImageView)
	protected void onClickCloseImageView() {
		// Dismissing the dialog returns the user to whatever screen opened it.
		getDialog().dismiss();
	}
}
