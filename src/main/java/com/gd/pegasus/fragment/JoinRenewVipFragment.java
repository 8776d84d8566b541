/*
 * Screen that offers VIP renewal. It shows an upsell web page and fetches the member plans to fill
 * in the price. The renew button stays disabled until a plan arrives, and pressing it passes the
 * first plan's id and charge to the renewal activity, but only when the logged-in member is
 * flagged as needing renewal. "Maybe later" returns to the main activity.
 */
package com.gd.pegasus.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.WebLink;
import com.gd.pegasus.api.membership.MemberPlanApi;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.api.responseitem.MemberPlan;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.RenewVipMemberActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(value = R.layout.fragment_join_renew_vip)
public class JoinRenewVipFragment extends AbsPegasusFragment {
	@ViewById(value = R.id.webView)
	protected transient WebView webView;

	@ViewById(value = R.id.joinVipPriceTextView)
	protected transient ThemeTextView joinVipPriceTextView;
	@ViewById(value = R.id.renewButton)
	protected transient ThemeButton renewButton;
	@ViewById(value = R.id.maybeLaterTextView)
	protected ThemeTextView maybeLaterTextView;

	/**
	 * Both are null until the first plan is loaded; onClickJoinNowButton does nothing while either
	 * is empty.
	 */
	private transient String planId = null;
	private transient String price = null;

	@AfterViews
	public void afterViews() {
		setPegasusWebSetting(webView.getSettings());
		webView.setBackgroundColor(Color.TRANSPARENT);

		webView.loadUrl(WebLink.getVipUpSell2x());

		// The price text and button stay hidden and disabled until callMemberPlanApi has a plan to
		// show.
		joinVipPriceTextView.setVisibility(View.INVISIBLE);
		renewButton.setEnabled(false);
		showLoadingDialog();
		callMemberPlanApi();
	}

	public void callMemberPlanApi() {
		new MemberPlanApi(getActivity())
		.load(new MyResponseListener<MemberPlan[]>() {

			@Override
			public void firstResponse(MemberPlan[] response) {
				// A response after the fragment is detached is dropped, because its views and
				// dialogs can no longer be used.
				if (!isAdded()) {
					return;
				}
				dismissLoadingDialog();

				if (response != null) {
					DLog.d("", "callMemberPlanApi", "calling success");

					// An empty plan array leaves the price hidden and the button disabled.
					if(response.length > 0) {
						planId = response[0].getPid();
						price = response[0].getCharge();
						// The layout text holds a "*price" marker. For example, "Join for *price"
						// with charge "100" becomes "Join for 100".
						joinVipPriceTextView.setText(joinVipPriceTextView.getText().toString().replace("*price", price).toString());
						joinVipPriceTextView.setVisibility(View.VISIBLE);
						renewButton.setEnabled(true);
					}
				}
			}

			@Override
			public void duplicatedResponse(MemberPlan[] response, int cacheAge) {
			}
		},
				new MyErrorListener(getActivity()) {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (!isAdded()) {
							return;
						}
						super.onErrorResponse(error);
						dismissLoadingDialog();
						DLog.d("", "callMemberPlanApi", "calling fail");

						RestfulAPIException restfulAPIException = getRestfulAPIException(error);
						// For a structured API error this method shows no dialog of its own; only
						// the superclass handling runs. For other failures a generic server-error
						// dialog appears.
						if (restfulAPIException != null) {
							com.gd.pegasus.volley.Error errorContent = restfulAPIException.getError();
							if (errorContent != null) {
								errorContent.getCode();
								errorContent.getMessage();
							}
						} else {
							DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again),
									getString(R.string.text_ok));
						}
					}
				}, TAG);
	}

	@Click({ R.id.renewButton })
	public void onClickJoinNowButton() {
		if(!TextUtils.isEmpty(planId) && !TextUtils.isEmpty(price)) {
			Member memberInfo = App.getMemberInfo();
			// Only a member whose renewal flag is 1 continues to renewal; a missing member or any
			// other value gets the renewal-date message.
			if ((memberInfo != null) && (memberInfo.getNeedRenew() == 1)) {
				RenewVipMemberActivity_.intent(getActivity()).planId(planId).price(price).start();
			} else {
				DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_renew_limit_date),
						getString(R.string.text_confirm));
			}
		}
	}

	@Click({ R.id.maybeLaterTextView })
	public void onClickMaybeLayerTextView() {
		startToMainActivity();
	}
}
