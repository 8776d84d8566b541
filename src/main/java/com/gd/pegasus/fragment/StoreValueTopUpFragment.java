/*
 * Shows the top-up prices fetched from the server and lets the user pick one price, a card type
 * and an email address, then passes the card type to the host activity. afterViews fills the
 * balance, total and email fields, wires the card and next buttons, and finally calls
 * loadTopUpPrices, whose first response builds the list adapter. The chosen price is held in
 * selectedPrice and is also written into the activity-scoped StoreValueViewModel, where later
 * screens can read it. The host must implement OnStoreValueTopUpFragmentInteractionListener, and
 * onAttach checks this before any click can reach it.
 */
package com.gd.pegasus.fragment;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.adapter.StoreValuePriceItemViewHolder;
import com.gd.pegasus.adapter.StoreValuePriceListAdapter;
import com.gd.pegasus.api.responseitem.StoreValueTopUpPriceModel;
import com.gd.pegasus.api.responseitem.StoreValueTopUpPriceResponseItem;
import com.gd.pegasus.api.storevalue.StoreValueGetTopUpPricingAPI;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.util.CustomItemClickListener;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.viewmodel.StoreValueViewModel;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.jetbrains.annotations.NotNull;

@EFragment(R.layout.fragment_store_value_top_up)
public class StoreValueTopUpFragment extends AbsPegasusFragment {

    @ViewById(R.id.fragment_store_value_top_up_recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.fragment_store_value_top_up_email_address)
    ThemeEditText emailAddressEditText;
    @ViewById(R.id.fragment_store_value_top_up_mastercard_button)
    ImageButton mastercardButton;
    @ViewById(R.id.fragment_store_value_top_up_visa_button)
    ImageButton visaButton;
    @ViewById(R.id.fragment_store_value_top_up_next_button)
    ThemeButton nextButton;
    @ViewById(R.id.fragment_store_value_top_up_total_price)
    ThemeTextView totalPriceTextView;
    @ViewById(R.id.fragment_store_value_top_up_current_balance)
    ThemeTextView currentBalanceTextView;
    @ViewById(R.id.fragment_store_value_top_up_pay_with_octopus_button)
    ThemeButton payWithOctopusButton;

    /**
     * Stays null until a response with a non-empty price list arrives.
     */
    private StoreValuePriceListAdapter priceListAdapter;

    /**
     * Empty means no card has been chosen; otherwise it holds "VISA" or "MASTER", the same string
     * later passed to onTopUpProceedClick.
     */
    private String paymentMethod = "";
    /**
     * Obtained through requireActivity() in afterViews, so the instance is shared with everything
     * else scoped to the host activity.
     */
    private StoreValueViewModel viewModel;
    /**
     * Null means nothing is picked, which makes the total read 0 and makes the next button refuse
     * to proceed.
     */
    private StoreValueTopUpPriceModel selectedPrice;
    /**
     * The last holder that was tapped, kept so that the next tap can clear its highlight; it is
     * also updated on a tap that deselects.
     */
    private StoreValuePriceItemViewHolder selectedViewHolder;
    /**
     * Positions handed to the item click listener index into this list.
     */
    private List<StoreValueTopUpPriceModel> topUpPriceList;

    /**
     * Shows the loading dialog and then requests pricing under the tag "StoreValueTopUpListAPI";
     * the success path and the error path each dismiss the dialog only while the fragment is still
     * added.
     */
    private void loadTopUpPrices() {
        showLoadingDialog();
        new StoreValueGetTopUpPricingAPI(requireContext()).load(
                new MyResponseListener<StoreValueTopUpPriceResponseItem>() {
                    @Override
                    public void firstResponse(StoreValueTopUpPriceResponseItem response) {
                        // The reply can arrive after the fragment has left its activity, and
                        // touching views or calling requireContext() then would throw, so the
                        // reply is dropped.
                        if (!isAdded()) {
                            return;
                        }

                        dismissLoadingDialog();

                        // When the list is empty or the data is missing, no adapter is set and the
                        // total stays at 0.
                        if (response.getData() != null && !response.getData().getTopupList().isEmpty()) {

                            topUpPriceList = response.getData().getTopupList();

                            priceListAdapter = new StoreValuePriceListAdapter(topUpPriceList, new CustomItemClickListener() {
                                @Override
                                public void onItemClick(@NotNull RecyclerView.ViewHolder holder, int position) {

                                    // There are three cases. A first pick highlights the tapped
                                    // row. A pick with a different id highlights the new row and
                                    // clears the old one. A second tap on the same id clears the
                                    // selection. Example: tap A, then B, and selectedPrice is B
                                    // while A's holder is deselected; tap B again and
                                    // selectedPrice is null.
                                    if (selectedPrice == null) {
                                        selectedPrice = topUpPriceList.get(position);
                                        ((StoreValuePriceItemViewHolder)holder).onSelect();
                                    } else if (!selectedPrice.getId().equals(topUpPriceList.get(position).getId())) {
                                        selectedPrice = topUpPriceList.get(position);
                                        ((StoreValuePriceItemViewHolder)holder).onSelect();
                                        selectedViewHolder.deSelect();
                                    } else {
                                        selectedPrice = null;
                                        selectedViewHolder.deSelect();
                                    }

                                    // This is assigned after the branches so that they can still
                                    // reach the previously tapped holder.
                                    selectedViewHolder = (StoreValuePriceItemViewHolder) holder;
                                    // Writes the pick, or null after a deselect, into the shared
                                    // view model straight away.
                                    viewModel.topUpPricingDataItem = selectedPrice;

                                    // Falls back to "0", so the label shows a zero total once the
                                    // selection is cleared.
                                    totalPriceTextView.setText(getString(R.string.text_total_price, selectedPrice != null ? selectedPrice.getSaleAmount() : "0"));
                                }
                            });

                            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                            recyclerView.setAdapter(priceListAdapter);
                        }
                    }

                    @Override
                    public void duplicatedResponse(StoreValueTopUpPriceResponseItem response, int repeatCount) {}
                }, new MyErrorListener(requireActivity()) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The shared error handling runs before the isAdded check, so it happens
                        // even when the fragment is already gone.
                        super.onErrorResponse(error);
                        if (!isAdded()) {
                            return;
                        }
                        dismissLoadingDialog();
                    }
                }
        , "StoreValueTopUpListAPI");
    }

    @AfterViews
    protected void afterViews() {

        // Turns off nested scrolling, so the list does not scroll separately from its parent.
        recyclerView.setNestedScrollingEnabled(false);
        viewModel = new ViewModelProvider(requireActivity()).get(StoreValueViewModel.class);
        // Shows the stored balance preference as it is, without any formatting.
        currentBalanceTextView.setText(App.getPref().storeValueBalance().get());
        totalPriceTextView.setText(getString(R.string.text_total_price, "0"));
        // Pre-fills the email from the member info, or leaves it blank when there is none.
        emailAddressEditText.setText(App.getMemberInfo() != null ? App.getMemberInfo().getEmail() : "");
        // paymentMethod is a fragment field, so a rebuilt view lights the card that was chosen
        // before; on first creation it is empty and neither card is highlighted.
        if (paymentMethod.equals("VISA")) {
            visaButton.setImageResource(R.drawable.payment_visa_active);
        } else if (paymentMethod.equals("MASTER")) {
            mastercardButton.setImageResource(R.drawable.payment_master_active);
        }

        visaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card that is already active does nothing. Otherwise both icons are
                // reset first, so only one card ever looks active.
                if (!paymentMethod.equals("VISA")) {
                    resetPaymentButton();
                    visaButton.setImageResource(R.drawable.payment_visa_active);
                    paymentMethod = "VISA";
                }
            }
        });

        mastercardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!paymentMethod.equals("MASTER")) {
                    resetPaymentButton();
                    mastercardButton.setImageResource(R.drawable.payment_master_active);
                    paymentMethod = "MASTER";
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order: price, card, email present, email format. The first
                // one that fails stops the rest. Example: a price is picked, VISA is chosen and
                // the email is "abc", so only the invalid-email error appears.
                if (selectedPrice == null) {
                    DialogUtil.showMessageDialog(requireContext(),
                            getString(R.string.store_value_no_select_pricing),
                            getString(R.string.text_ok));
                } else if (paymentMethod.isEmpty()) {
                    DialogUtil.showMessageDialog(requireContext(),
                            getString(R.string.msg_missing_payment_method),
                            getString(R.string.text_ok));
                } else if (emailAddressEditText.getText().toString().isEmpty()) {
                    emailAddressEditText.setError(getString(R.string.msg_missing_email));
                    emailAddressEditText.requestFocus();
                } else {
                    // Clears any earlier error before the format check, so a valid address
                    // proceeds without a leftover error mark.
                    emailAddressEditText.setError(null);
                    if (Patterns.EMAIL_ADDRESS.matcher(emailAddressEditText.getText().toString()).matches()) {
                        // Writes the price again so that the view model matches the selection at
                        // the moment of proceeding.
                        viewModel.topUpPricingDataItem = selectedPrice;
                        interactionListener.onTopUpProceedClick(paymentMethod);
                    } else {
                        emailAddressEditText.setError(getString(R.string.msg_invalid_email));
                        emailAddressEditText.requestFocus();
                    }
                }
            }
        });

        // Runs on every view creation, so prices are fetched again whenever the view is rebuilt.
        loadTopUpPrices();
    }

    /**
     * Set in onAttach and cleared in onDetach, so it can be used only while the fragment is
     * attached.
     */
    private OnStoreValueTopUpFragmentInteractionListener interactionListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnStoreValueTopUpFragmentInteractionListener) {
            interactionListener = (OnStoreValueTopUpFragmentInteractionListener) context;
        } else {
            // Fails at attach time instead of failing later on the first next-button click.
            throw new ClassCastException(context.toString()
                    + " must implement OnStoreTopUpFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    public interface OnStoreValueTopUpFragmentInteractionListener {
        /**
         * Receives "VISA" or "MASTER", the value of paymentMethod once all the checks pass.
         */
        void onTopUpProceedClick(String paymentMethod);
    }

    /**
     * Sets both cards back to their inactive icons; each card click listener calls this before
     * lighting its own card.
     */
    protected void resetPaymentButton() {
        visaButton.setImageResource(R.drawable.payment_visa);
        mastercardButton.setImageResource(R.drawable.payment_master);
    }
}
