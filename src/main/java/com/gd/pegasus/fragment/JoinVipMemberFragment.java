/*
 * Shows the join-VIP offer: a web view loads the up-sell page while the price text stays hidden
 * and the join button stays disabled until the member plan list arrives. afterViews starts the
 * plan request behind a loading dialog. callMemberPlanApi takes planId and price from the first
 * plan and substitutes the price into the label. onClickJoinNowButton hands both values to the VIP
 * registration activity, and the later link goes to the main activity.
 */
package com.gd.pegasus.fragment;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.WebLink;
import com.gd.pegasus.api.membership.MemberPlanApi;
import com.gd.pegasus.api.responseitem.MemberPlan;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.RegisterVipMemberActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_join_vip_member)
public class JoinVipMemberFragment
        extends AbsPegasusFragment
{
    @ViewById(R.id.joinVipPriceTextView)
    protected transient ThemeTextView joinVipPriceTextView;
    @ViewById(R.id.maybeLaterTextView)
    protected ThemeTextView maybeLaterTextView;
    @ViewById(R.id.joinNowButton)
    protected transient ThemeButton joinNowButton;
    @ViewById(R.id.webView)
    protected transient WebView webView;
    /**
     * Both stay null until the first plan response arrives, and onClickJoinNowButton requires both
     * to be non-empty.
     */
    private transient String planId = null;
    private transient String price = null;

    @AfterViews
    public void afterViews() {
        setPegasusWebSetting(webView.getSettings());
        // An ARGB value of 0x00000000 is fully transparent, so the layout behind the page shows
        // through.
        webView.setBackgroundColor(0x00000000);
        // Passing true also drops disk-cached files, so the up-sell page is fetched again.
        webView.clearCache(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.loadUrl(WebLink.getVipUpSell2x());
        // Hidden and disabled until a price is known, so registration cannot start without a plan.
        joinVipPriceTextView.setVisibility(View.INVISIBLE);
        joinNowButton.setEnabled(false);
        showLoadingDialog();
        callMemberPlanApi();
    }

    public void callMemberPlanApi() {
        MemberPlanApi memberPlanApi = new MemberPlanApi(getActivity());
        memberPlanApi.load(new MyResponseListener<MemberPlan[]>(){


            public void firstResponse(MemberPlan[] response) {
                // The response can arrive after the fragment is detached; returning early avoids
                // touching views or resources.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingDialog();
                if (response!= null) {
                    DLog.d("", "callMemberPlanApi", "calling success");
                    // An empty array leaves the price hidden and the button disabled, with the
                    // dialog already dismissed.
                    if (response.length> 0) {
                        planId = response[0].getPid();
                        price = response[0].getCharge();
                        // The replacement works on the label's current text; for example, "Join
                        // for *price" with a charge of "100" becomes "Join for 100", and a label
                        // without "*price" stays unchanged.
                        joinVipPriceTextView.setText(joinVipPriceTextView.getText().toString().replace("*price", price).toString());
                        joinVipPriceTextView.setVisibility(View.VISIBLE);
                        joinNowButton.setEnabled(true);
                    }
                }
            }

            // Repeat deliveries are ignored, so the label is rewritten only once.
            public void duplicatedResponse(MemberPlan[] response, int count) {
            }

        }
        , new MyErrorListener(getActivity()){


            public void onErrorResponse(VolleyError error) {
                // The parent's error handling runs before the isAdded check, even for a detached
                // fragment.
                super.onErrorResponse(error);
                if (!isAdded()) {
                    return;
                }
                dismissLoadingDialog();
                DLog.d("", "callMemberPlanApi", "calling fail");
                RestfulAPIException restfulAPIException = getRestfulAPIException(error);
                // Only an error that carries no RestfulAPIException produces the generic retry
                // dialog here; a structured error shows nothing from this listener.
                if (restfulAPIException!= null) {
                    com.gd.pegasus.volley.Error e = restfulAPIException.getError();
                    if (e!= null) {
                        e.getCode();
                        e.getMessage();
                    }
                } else {
                    DialogUtil.showMessageDialog(JoinVipMemberFragment.this.getActivity(), JoinVipMemberFragment.this.getString(R.string.text_server_error), JoinVipMemberFragment.this.getString(R.string.msg_please_try_again), JoinVipMemberFragment.this.getString(R.string.text_ok));
                }
            }

        }
        , TAG);
    }

    @Click(R.id.joinNowButton)
    public void onClickJoinNowButton() {
        // Before the plan loads, or if the charge is empty, a tap does nothing.
        if ((!TextUtils.isEmpty(planId))&&(!TextUtils.isEmpty(price))) {
            RegisterVipMemberActivity_
                    .intent(getActivity())
                    .planId(planId)
                    .price(price)
                    .start();
        }
    }

    @Click(R.id.maybeLaterTextView)
    public void onClickMaybeLayerTextView() {
        startToMainActivity();
    }

}
