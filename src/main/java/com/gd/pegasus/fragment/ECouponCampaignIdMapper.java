/*
 * A stateless function that maps an ECoupon to its campaign ID, for use in java9 function
 * pipelines; INSTANCE is the single shared object.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.api.responseitem.ECoupon;

import java9.util.function.Function;
import java9.util.function.n0;

public final class ECouponCampaignIdMapper implements Function {

	public static final ECouponCampaignIdMapper INSTANCE = new ECouponCampaignIdMapper();

	private ECouponCampaignIdMapper() {
	}

	@Override
	public Function andThen(final Function function) {
		return n0.a(this, function);
	}

	@Override
	public final Object apply(final Object t) {
		// Returns whatever getCampaignID yields, unchanged.
		return ((ECoupon) t).getCampaignID();
	}

	@Override
	public Function compose(final Function function) {
		return n0.b(this, function);
	}
}
