/*
 * Shows the signed-in member's profile in read-only text views. It reads App.getMemberInfo() on
 * each onResume, so the screen reflects the latest stored member. Text values are upper-cased,
 * gender and living area are turned from codes into display text through paired string arrays, and
 * the mailing-list flag is shown as a yes or no string.
 */
package com.gd.pegasus.fragment;

import android.text.TextUtils;

import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.util.DateFormatUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_personal_info)
public class PersonalInfoFragment extends AbsPegasusFragment {

	@ViewById(R.id.titleTextView)
	protected transient ThemeTextView titleTextView;

	@ViewById(R.id.emailTextView)
	protected transient ThemeTextView emailTextView;

	@ViewById(R.id.genderTextView)
	protected transient ThemeTextView genderTextView;

	@ViewById(R.id.contactNoTextView)
	protected transient ThemeTextView contactNoTextView;

	@ViewById(R.id.dateOfBirthTextView)
	protected transient ThemeTextView dateOfBirthTextView;

	@ViewById(R.id.livingDistictTextView)
	protected transient ThemeTextView livingDistictTextView;

	@ViewById(R.id.acceptPromotionTextView)
	protected transient ThemeTextView acceptPromotionTextView;

	@Override
	public void onResume() {
		super.onResume();
		// With no member, nothing is set and the views keep their layout text.
		Member theMember = App.getMemberInfo();
		if (theMember != null) {
			// Empty or null values are skipped, which leaves any text set on an earlier resume in
			// place.
			if (!TextUtils.isEmpty(theMember.getTitle())) {
				titleTextView.setText(theMember.getTitle().toUpperCase());
			}
			if (!TextUtils.isEmpty(theMember.getEmail())) {
				emailTextView.setText(theMember.getEmail().toUpperCase());
			}
			if (!TextUtils.isEmpty(theMember.getGender())) {
				// A NullPointerException from the code lookup or from upper-casing its result is
				// caught, so the remaining fields are still filled.
				try {
					genderTextView.setText(getDisplayTextFromCodeArray(theMember.getGender(), R.array.gender_arrays, R.array.gender_code_arrays).toUpperCase());
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
			if (!TextUtils.isEmpty(theMember.getMobile())) {
				contactNoTextView.setText(theMember.getMobile().toUpperCase());
			}
			if (!TextUtils.isEmpty(theMember.getDob())) {
				dateOfBirthTextView.setText(DateFormatUtil.getDisplayDOB(getActivity(), theMember.getDob()).toUpperCase());
			}
			if (!TextUtils.isEmpty(theMember.getArea())) {
				try {
					livingDistictTextView.setText(getDisplayTextFromCodeArray(theMember.getArea(), R.array.location_arrays, R.array.location__code_arrays).toUpperCase());
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
			if (!TextUtils.isEmpty(theMember.getMaillist())) {
				// Only an exact "N" shows no; any other non-empty value, such as "Y" or a
				// lowercase "n", shows yes.
				acceptPromotionTextView.setText(getString("N".equals(theMember.getMaillist()) ? R.string.btext_no : R.string.btext_yes));
			}
		}
	}



	/**
	 * Hook that runs after the views are bound; it is empty because all the text is filled in
	 * onResume.
	 */
	@AfterViews
	public void afterViews() {
	}

}
