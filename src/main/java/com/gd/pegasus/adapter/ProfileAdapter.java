/*
 * Supplies profile pages by index: personal info, account details, history and e-coupons. Any
 * other index falls back to personal info. Page titles come from the string list by position. The
 * history fragment is built once and kept, so getHistoryFragment_ and page 2 return the same
 * instance, whichever runs first.
 */
package com.gd.pegasus.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gd.pegasus.abs.adapter.AbsFragmentPagerAdapter;
import com.gd.pegasus.fragment.AccountDetailFragment_;
import com.gd.pegasus.fragment.ECouponFragment_;
import com.gd.pegasus.fragment.HistoryFragment_;
import com.gd.pegasus.fragment.PersonalInfoFragment_;

public class ProfileAdapter extends AbsFragmentPagerAdapter<String> {

	private HistoryFragment_ historyFragment;

	public ProfileAdapter(FragmentManager fm, Context context) {
		super(fm, context);
	}

	/**
	 * Built on first use, so callers can reach the history page before the pager asks for it.
	 */
	public HistoryFragment_ getHistoryFragment_() {
		if (historyFragment == null) {
			historyFragment = (HistoryFragment_) HistoryFragment_.builder().build();
		}

		return historyFragment;
	}

	@Override
	public Fragment getItem(int i) {
		Fragment fragment;
		switch (i) {
		case 0:
			fragment = PersonalInfoFragment_.builder().build();
			break;

		case 1:

			fragment = AccountDetailFragment_.builder().build();
			break;

		case 2:

			if (historyFragment == null) {
				historyFragment = (HistoryFragment_) HistoryFragment_.builder().build();
			}
			fragment = historyFragment;

			break;

		case 3:
			fragment = ECouponFragment_.builder().build();

			break;
		default:
			fragment = PersonalInfoFragment_.builder().build();

			break;
		}

		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are read by position, so the list order has to follow the page order in getItem.
		return list.get(position);
	}
}
