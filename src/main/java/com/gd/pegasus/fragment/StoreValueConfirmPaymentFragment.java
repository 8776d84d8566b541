/*
 * Shows the confirmation screen for a stored-value top-up: a card brand image, the current balance
 * from preferences, the chosen package's top-up value and sale amount from the activity-scoped
 * view model, and the balance after the top-up. The pay button asks the server for a payment and,
 * when the response has a URL, opens the payment web view with the amount, top-up value and
 * response. The view model must already hold a pricing item before afterViews runs, because it is
 * read without a null check.
 */
package com.gd.pegasus.fragment;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.responseitem.Octo3PaymentItem;
import com.gd.pegasus.api.storevalue.StoreValueTopUpPaymentAPI;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.PaymentWebViewActivity_;
import com.gd.pegasus.viewmodel.StoreValueViewModel;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;

import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_store_value_confirm_payment)
public class StoreValueConfirmPaymentFragment extends AbsPegasusFragment {
    @ViewById(R.id.fragment_store_value_confirm_payment_total_amount)
    ThemeTextView totalAmountText;

    @ViewById(R.id.fragment_store_value_confirm_payment_top_up_package_value)
    ThemeTextView topUpValueText;

    @ViewById(R.id.fragment_store_value_confirm_payment_top_up_current_balance)
    ThemeTextView currentBalanceText;

    @ViewById(R.id.fragment_store_value_confirm_payment_new_balance)
    ThemeTextView newBalanceText;

    @ViewById(R.id.fragment_store_value_confirm_payment_card_image)
    ImageView cardImage;

    @ViewById(R.id.fragment_store_value_payment_confirm_button)
    ThemeButton payButton;

    /**
     * Card brand passed as a fragment argument: VISA selects the Visa image, any other value
     * selects the Mastercard one, and the value is also sent to the payment API. afterViews calls
     * equals on it, so it must be set.
     */
    @FragmentArg
    String cardType;

    /**
     * Obtained from ViewModelProvider with the activity as owner, so fragments of the same
     * activity share one instance.
     */
    private StoreValueViewModel viewModel;

    /**
     * Read once when the fragment object is created, not each time the view is created; it must be
     * an integer string for the sum in afterViews.
     */
    private String currentBalance = App.getPref().storeValueBalance().get();

    @AfterViews
    protected void afterViews() {
        if (cardType.equals("VISA")) {
            cardImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.card_visa));
        } else {
            cardImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.card_master));
        }

        viewModel = new ViewModelProvider(requireActivity()).get(StoreValueViewModel.class);

        currentBalanceText.setText(currentBalance);
        topUpValueText.setText(viewModel.getTopUpPricingDataItem().getTopupValue());
        // The sale amount fills the text_total_price format string.
        totalAmountText.setText(getString(R.string.text_total_price, viewModel.getTopUpPricingDataItem().getSaleAmount()));

        // Both strings are parsed as ints: for example, a balance of 150 plus a top-up value of
        // 500 gives 650. Locale.UK then formats it as 650 in ASCII digits.
        int newBalance = Integer.parseInt(currentBalance) + Integer.parseInt(viewModel.topUpPricingDataItem.getTopupValue());
        newBalanceText.setText(String.format(Locale.UK, "%d", newBalance));

        payButton.setOnClickListener(v -> {
            // Disabled on the first tap so a second payment request can't start. The error
            // callback and a response without a URL re-enable it.
            payButton.setEnabled(false);

            showLoadingDialog();
            StoreValueTopUpPaymentAPI api = new StoreValueTopUpPaymentAPI(requireContext());

            // Sends the package ID, card type, UI language, sale amount, the fixed channel mobile,
            // and the member ID, or an empty string when no member is set.
            api.load(
                    viewModel.topUpPricingDataItem.getId(),
                    cardType,
                    App.getPref().language().get(),
                    viewModel.topUpPricingDataItem.getSaleAmount(),
                    "mobile",
                    App.getMemberInfo() != null ? App.getMemberInfo().getMemberID() : "",
                    new MyResponseListener<Octo3PaymentItem>() {
                        // A repeated response only closes the dialog and leaves the button
                        // disabled.
                        @Override
                        public void duplicatedResponse(Octo3PaymentItem response, int code) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void firstResponse(Octo3PaymentItem response) {
                            dismissLoadingDialog();
                            // Opens the payment web view only when the response has a URL;
                            // otherwise the loading dialog closes and the button is enabled again.
                            // The sale amount must parse as an int here.
                            if (response.getUrl() != null) {
                                PaymentWebViewActivity_.intent(getActivity())
                                        .url(response.getUrl())
                                        .amount(Integer.parseInt(viewModel.topUpPricingDataItem.getSaleAmount()))
                                        .storeValueTopUpAmount(viewModel.getTopUpPricingDataItem().getTopupValue())
                                        .isStoreValueTopUp(true)
                                        .octoPaymentItem(response)
                                        .start();
                            } else {
                                payButton.setEnabled(true);
                            }
                        }
                    },
                    new MyErrorListener(requireContext()) {
                        // The base listener handles the error first; then the dialog closes and
                        // the button is enabled again so the user can retry.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            dismissLoadingDialog();
                            payButton.setEnabled(true);
                        }
                    },
                    "storeValueTopUpAPI"
            );
        });
    }
}
