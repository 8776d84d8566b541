/*
 * Shows a payment page in a WebView by loading HTML built from octoPaymentItem's post data and the
 * target url, then watches navigation for an address containing both webview/octo3 and
 * response_code. A response code of 0 either opens the order status screen with the ticket values
 * received as fragment arguments, or shows a success dialog for VIP renewal, store value top-up or
 * the remaining case. The code 120 and every other code show error dialogs, and each dialog's
 * confirm button calls startToMainActivity. The flags isOrderingTicket, isRenewVIP and
 * isStoreValueTopup choose the success branch, checked in that order.
 */
package com.gd.pegasus.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.responseitem.ConfirmatedTicket;
import com.gd.pegasus.api.responseitem.Octo3PaymentItem;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.custom.model.CouponRelationModel;
import com.gd.pegasus.fragmentactivity.MainActivity;
import com.gd.pegasus.fragmentactivity.OrderStatusActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_payment_webview)
public class PaymentWebViewFragment extends AbsPegasusFragment {
    @ViewById(R.id.webView)
    protected WebView webView;

    @FragmentArg
    protected String url;

    @FragmentArg
    protected Octo3PaymentItem octoPaymentItem;

    @FragmentArg
    protected String title;

    /**
     * All three flags default to false; when several are true, isOrderingTicket takes precedence,
     * then isRenewVIP, then isStoreValueTopup.
     */
    @FragmentArg
    protected boolean isOrderingTicket = false, isStoreValueTopup = false, isRenewVIP = false;
    @FragmentArg
    protected String orderId;
    @FragmentArg
    protected SeatPlanMovie seatPlanMovie;
    @FragmentArg
    protected Schedule schedule;
    @FragmentArg
    protected ArrayList<String> selectedSeatList;
    @FragmentArg
    protected TicketPromotion ticketPromotion;
    /**
     * Price values passed on unchanged to the order status screen after a successful ticket
     * payment.
     */
    @FragmentArg
    protected int amount, fee, svAmount, svFee, normalFee;
    @FragmentArg
    protected String paymentMethod;
    @FragmentArg
    protected transient ArrayList<CouponRelationModel> mCouponRelationList;
    @FragmentArg
    protected ArrayList<ConfirmatedTicket> confirmatedTicketList;
    /**
     * Top-up amount as text; after success it is shown as given and also parsed with
     * Integer.parseInt to add to the saved balance.
     */
    @FragmentArg
    protected String storeValueTopUpAmount;


    /**
     * Hides the host activity's action bar; nothing in this class shows it again.
     */
    @AfterInject
    protected void afterInject() {
        getActivity().getActionBar().hide();
    }

    @AfterViews
    protected void afterViews() {
        // Blocks http resources inside https pages; the setting exists only from Lollipop, so
        // older devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebViewClient(new WebViewClient(){
            // The error callbacks only log the details and then defer to the default WebViewClient
            // handling.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                DLog.d("", "PaymentWebViewFragment", "onReceivedError="+error.toString());
                super.onReceivedError(view, request, error);
            }

            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                DLog.d("", "PaymentWebViewFragment", "onReceivedHttpAuthRequest host="+host+",realm="+realm);
                handler.proceed("YOUR_USERNAME","YOUR_PASSWORD");
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                DLog.d("", "PaymentWebViewFragment", "onReceivedHttpError="+errorResponse.toString());
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, @Nullable String account, String args) {
                DLog.d("", "PaymentWebViewFragment", "onReceivedLoginRequest realm="+realm+",account="+account+",args="+args);
                super.onReceivedLoginRequest(view, realm, account, args);

            }

            // After logging, the superclass handling applies, which by default cancels the load.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                DLog.d("", "PaymentWebViewFragment", "onReceivedSslError="+error.toString());
                super.onReceivedSslError(view, handler, error);

            }

            // Returning false lets the WebView load every URL itself, including the return URL, so
            // the dialogs and the activity start below run alongside that load rather than
            // replacing it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DLog.d("", "PaymentWebViewFragment", "shouldOverrideUrlLoading:" + url);
                // Example: for an address ending webview/octo3?response_code=0&txn_id=123,
                // splitting on & gives parts whose text after the first = is 0 and 123. A part
                // containing response_code or txn_id supplies that value, and a later matching
                // part overwrites an earlier one. Without txn_id the transaction number stays
                // empty. Addresses with webview/octo3 but no response_code get no handling.
                if(url.contains("webview/octo3")){

                    if(url.contains("response_code")){
                        String[] params = url.split("&");
                        String responseCode = "", transactionNo = "";

                        for(int i=0;i<params.length;i++){
                            DLog.d("", "PaymentWebViewFragment", "shouldOverrideUrlLoading:param["+i+"]="+params[i]);
                            if(params[i].contains("response_code"))
                                responseCode = params[i].split("=", -1)[1];
                            if(params[i].contains("txn_id"))
                                transactionNo = params[i].split("=", -1)[1];
                        }
                        if(responseCode.equals("0")) {

                            // The ticket case passes every order value to the order status screen,
                            // then finishes the current activity so going back does not return to
                            // the payment page.
                            if (isOrderingTicket) {
                                OrderStatusActivity_.intent(getActivity())
                                        .orderId(orderId)
                                        .seatPlanMovie(seatPlanMovie)
                                        .schedule(schedule)
                                        .selectedSeatList(selectedSeatList)
                                        .ticketPromotion(ticketPromotion)
                                        .amount(amount)
                                        .fee(fee)
                                        .normalFee(normalFee)
                                        .svAmount(svAmount)
                                        .svFee(svFee)
                                        .confirmatedTicketList(confirmatedTicketList)
                                        .paymentMethod(paymentMethod)
                                        .mCouponRelationList(mCouponRelationList)
                                        .start();
                                getActivity().finish();
                            } else {
                                String msg=null;
                                if(isRenewVIP)
                                    msg = getString(R.string.msg_upgrade_success_renew);
                                else if(isStoreValueTopup) {
                                    // The new balance is computed locally: the saved balance and
                                    // the top-up amount are both parsed and summed, so a saved 100
                                    // and a top-up of 50 put 50 and 150 into the message; nothing
                                    // here writes the new balance back to the preference.
                                    msg = getString(R.string.msg_store_value_top_up_success, storeValueTopUpAmount, Integer.toString(Integer.parseInt(App.getPref().storeValueBalance().get()) + Integer.parseInt(storeValueTopUpAmount)));

                                }else
                                    msg = getString(R.string.msg_upgrade_success_VIP);


                                // Confirming any of these dialogs sends the user to the main
                                // activity.
                                DialogUtil.showMessageDialog(getActivity(), "",
                                        msg, getString(R.string.text_confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startToMainActivity();

                                    }
                                }, false);

                            }

                        }else if(responseCode.equals("120")) {
                            // Code 120 gets its own wrong-card message instead of the generic
                            // failure text.
                            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg),
                                    getString(R.string.msg_wrong_card), getString(R.string.text_confirm), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startToMainActivity();
                                        }
                                    }, false);
                        } else {
                            // Any other code places the parsed transaction number into the
                            // {transaction_no} placeholder of the failure text, which leaves it
                            // blank when no txn_id was found.
                            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg),
                                    getString(R.string.msg_transaction_fail).replace("{transaction_no}", transactionNo), getString(R.string.text_confirm), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startToMainActivity();
                                        }
                                    }, false);
                        }
                    }

                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        setPegasusWebSetting(webView.getSettings());
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Builds the form inputs by appending one appendData result per post-data pair;
        // it.remove() empties octoPaymentItem's map as it goes, so the item's data feeds only one
        // form.
        Iterator it = octoPaymentItem.getPostData().entrySet().iterator();
        String inputPostData="";
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            inputPostData += octoPaymentItem.appendData((String)pair.getKey(), (String)pair.getValue());
            it.remove();
        }

        // The HTML comes from the item's template and combines the target url with the collected
        // inputs.
        String html = octoPaymentItem.getHiddenPostTemplate(url, inputPostData);

        // The page is loaded from this string, not from url directly; url reaches the WebView only
        // through the template.
        webView.loadData(html, "text/html", null);
        DLog.d("PaymentWebViewFragment", "PaymentWebViewFragment", "html:" + html);
        DLog.d("PaymentWebViewFragment", "PaymentWebViewFragment", "url:" + url);

        // Only a MainActivity host has its options menu switched to the inAppWebView state; other
        // hosts are left unchanged.
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).updateOptionsMenu("inAppWebView");
    }


}
