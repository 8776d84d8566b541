/*
 * Shows the signed-in member's account screen: a header with photo, name and points above a
 * four-tab pager with a sliding tab strip. afterViews builds the pager adapter with the tab
 * titles, links the tab strip, opens the tab given by specifiedPagePosition when it exists, and
 * tells MainActivity which options menu to show. onPageSelected switches that menu as tabs change.
 * onResume refreshes the header from App.getMemberInfo each time the fragment resumes, and
 * getHistoryFragment exposes the history page held by the adapter.
 */
package com.gd.pegasus.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.adapter.ProfileAdapter;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.custom.CircularImageView;
import com.gd.pegasus.custom.PagerSlidingTabStrip;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.MainActivity;
import com.gd.pegasus.util.debug.DLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_profile)
public class ProfileFragment extends AbsPegasusFragment implements
		ViewPager.OnPageChangeListener {

	@ViewById(R.id.pagerSlidingTabStrip)
	protected transient PagerSlidingTabStrip pagerSlidingTabStrip;

	@ViewById(R.id.viewPager)
	protected transient ViewPager viewPager;

	@ViewById(R.id.usernameTextView)
	protected transient ThemeTextView usernameTextView;

	@ViewById(R.id.pointLabel)
	protected transient ThemeTextView pointLabel;

	@ViewById(R.id.pointTextView)
	protected transient ThemeTextView pointTextView;

	@ViewById(R.id.profileImage)
	protected transient CircularImageView profileImage;

	/**
	 * Zero-based tab to open first; it stays 0 when no argument is given.
	 */
	@FragmentArg
	protected transient int specifiedPagePosition = 0;

	@ViewById(R.id.pointLabelTextView)
	protected transient ThemeTextView pointLabelTextView;

	private transient ProfileAdapter adapter;

	/**
	 * Runs during onCreate, before any view exists, so it only sets the action bar title.
	 */
	@AfterInject
	public void afterInject() {
		getActivity().getActionBar().setTitle(getString(R.string.title_my_account));
	}

	@AfterViews
	public void afterViews() {
		// Uses this fragment's child fragment manager.
		adapter = new ProfileAdapter(getChildFragmentManager(), getActivity());

		// The order here fixes the page positions: personal info 0, account detail 1, history 2,
		// e-coupon 3. onPageSelected depends on history being at 2.
		List<String> fragmentTitleList = new ArrayList<String>();
		fragmentTitleList.add(getString(R.string.btext_personal_info));
		fragmentTitleList.add(getString(R.string.btext_account_detail));
		fragmentTitleList.add(getString(R.string.btext_history));
		fragmentTitleList.add(getString(R.string.btext_ecoupon));
		adapter.setList(fragmentTitleList);

		viewPager.setAdapter(adapter);

		pagerSlidingTabStrip.setViewPager(viewPager);
		pagerSlidingTabStrip.setTextColorResource(R.color.theme_color);
		pagerSlidingTabStrip.setIndicatorColorResource(R.color.theme_color);
		// Page changes reach onPageSelected through the listener set on the tab strip.
		pagerSlidingTabStrip.setOnPageChangeListener(this);
		((MainActivity) getActivity()).addIgnoredViewToResideMenu(pagerSlidingTabStrip);
		((MainActivity) getActivity()).addIgnoredViewToResideMenu(viewPager);
		((MainActivity) getActivity()).updateOptionsMenu("profile");

		// The requested tab is selected only when it lies within the adapter's count. With 4
		// pages, position 3 passes (4 >= 4) while 4 fails (4 >= 5), and the pager then stays on
		// its first page.
		if (adapter.getCount() >= specifiedPagePosition + 1) {
			viewPager.setCurrentItem(specifiedPagePosition);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Without a stored member, the header keeps whatever it showed before.
		Member member = App.getMemberInfo();

		if (member == null) {
			return;
		}

		if (!TextUtils.isEmpty(member.getPhoto())) {
			DLog.d("", "", "member.getPhoto():" + member.getPhoto());
			profileImage.setVisibility(View.VISIBLE);
			Picasso.with(getActivity()).load(member.getPhoto().replace("http://", "https://"))
					.into(profileImage);
		} else {
			profileImage.setVisibility(View.GONE);
		}

		usernameTextView.setText(member.geteName().toUpperCase());
		// Any plan other than "FREE" shows the points row. On "FREE" the row is made INVISIBLE,
		// which keeps its layout space, and the points text is set in both cases.
		if (!member.getPlanType().equals("FREE")) {
			pointLabel.setVisibility(View.VISIBLE);
			pointTextView.setVisibility(View.VISIBLE);
			pointLabelTextView.setVisibility(View.VISIBLE);
		}
		else {
			pointLabel.setVisibility(View.INVISIBLE);
			pointTextView.setVisibility(View.INVISIBLE);
			pointLabelTextView.setVisibility(View.INVISIBLE);
		}
		pointTextView.setText(member.getPoints());
	}

	/**
	 * Returns null before afterViews has created the adapter.
	 */
	public HistoryFragment getHistoryFragment() {
		if (adapter != null) {
			return adapter.getHistoryFragment_();
		} else {
			return null;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		DLog.d("", "onPageSelected", "arg0:" + position);

		// Position 2 is the history tab, which gets its own options menu; every other tab uses the
		// profile menu.
		if (position == 2) {
			((MainActivity) getActivity()).updateOptionsMenu("history");
		} else {
			((MainActivity) getActivity()).updateOptionsMenu("profile");
		}
	}

}
