/*
 * Turns the ticket type list response into the ticket pickers of OrderInfoFragment. It keeps the
 * types that share the first entry's seat ID, tags each with a kind and quantity, and orders them
 * free tickets first, then combo set main tickets, then normal tickets. It then builds a
 * TicketTypeView with a QuantityAdapter for each type. The results are written straight into the
 * fragment's filteredTicketTypes, ticketTypes and ticketTypeViews, and the views are appended to
 * its ticketTypeLinearLayout, so the fragment's views must be bound before the response arrives.
 */
package com.gd.pegasus.fragment;

import android.text.TextUtils;
import android.view.View;

import com.gd.pegasus.adapter.QuantityAdapter;
import com.gd.pegasus.api.responseitem.TicketType;
import com.gd.pegasus.api.responseitem.TicketTypeListItem;
import com.gd.pegasus.custom.TicketTypeView;
import com.gd.pegasus.custom.model.CouponType;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

/**
 * Kept package-private so it can read and write the fragment's package-level lists and protected
 * views directly.
 */
class TicketTypeListListener extends MyResponseListener<TicketTypeListItem> {

    /**
     * The fragment whose state this listener fills.
     */
    final OrderInfoFragment orderInfoFragment;

    TicketTypeListListener(OrderInfoFragment orderInfoFragment) {
        this.orderInfoFragment = orderInfoFragment;
    }

    /**
     * A repeated response only closes the loading dialog; the pickers are not built twice.
     */
    @Override
    public void duplicatedResponse(TicketTypeListItem response, int additionalDataType) {
        if (!orderInfoFragment.isAdded()) return;

        orderInfoFragment.dismissLoadingDialog();
    }

    /**
     * The loading dialog is closed before any parsing, so an empty or null response still clears
     * it.
     */
    @Override
    public void firstResponse(TicketTypeListItem response) {
        if (!orderInfoFragment.isAdded()) return;

        orderInfoFragment.dismissLoadingDialog();
        DLog.d("", "TicketTypeListApi", "calling success");

        // On a null response or a null type array the fragment's lists keep their previous values,
        // which are null on the first load.
        if (response == null || response.getTt_type() == null) return;

        List<TicketType> ticketTypeList = Arrays.asList(response.getTt_type());

        // keep only the tickets with the same seat id as the first one
        orderInfoFragment.filteredTicketTypes = new ArrayList<>();
        // An empty list leaves seatId as "", and a first entry with an empty seat ID keeps every
        // type.
        String seatId = "";
        if (ticketTypeList.size() > 0) {
            seatId = ticketTypeList.get(0).getSeatID();
        }

        // Example: seat IDs "x", "x", "y" keep the first two entries only.
        for (TicketType ticketType : ticketTypeList) {
            if (ticketType.getSeatID().equals(seatId) || (seatId.isEmpty()))
                orderInfoFragment.filteredTicketTypes.add(ticketType);
        }


        // Both lists are recreated, but views already in ticketTypeLinearLayout are not removed.
        orderInfoFragment.ticketTypes = new ArrayList<>();
        orderInfoFragment.ticketTypeViews = new ArrayList<>();


        // The wallet row appears when at least one kept type has isStorevalue "1".
        List<TicketType> storeValueTickets = StreamSupport.stream(orderInfoFragment.filteredTicketTypes)
                .filter(ticketType -> ticketType.getIsStorevalue().equals("1"))
                .collect(Collectors.toList());
        if (storeValueTickets.size() > 0)
            orderInfoFragment.ccWalletLinearLayout.setVisibility(View.VISIBLE);

        // Classification must run before sorting, because sortTicketTypes groups the types by the
        // kind set here.
        classifyTicketTypes(orderInfoFragment.filteredTicketTypes);
        sortTicketTypes(orderInfoFragment.filteredTicketTypes, orderInfoFragment.ticketTypes);

        buildTicketTypeViews();
    }

    /**
     * Sets a kind and a starting quantity on each type. The price is compared as the string "0",
     * so "0.0" counts as a priced ticket.
     */
    private void classifyTicketTypes(List<TicketType> ticketTypeList) {
        for (TicketType ticketType : ticketTypeList) {
            // differentiate the ticket type by ticket set code and price:
            // empty (not null) set code && price "0" -> free ticket (0) with the promotion's free quantity
            // set code && price != "0" -> combo set main ticket (1)
            // set code && price "0" -> combo set sub ticket (2)
            // no set code && price != "0" -> normal ticket (3)
            // no set code && price "0" -> free ticket (0)

            if (TextUtils.isEmpty(ticketType.getTicketSetCode()) && "0".equals(ticketType.getPrice()) && ticketType.getTicketSetCode() != null) {

                // This branch reads ticketPromotion, so an empty set code with a zero price needs
                // a promotion argument. The free quantity string must be numeric, and a null free
                // quantity gives 1.
                int quantity = (orderInfoFragment.ticketPromotion.getFreeQuantity() != null) ? Integer.parseInt(orderInfoFragment.ticketPromotion.getFreeQuantity()) : 1;
                ticketType.setTicketType(0, quantity);
                DLog.d("", "FREE_TICKET", " set one");

            } else if (!TextUtils.isEmpty(ticketType.getTicketSetCode()) && !"0".equals(ticketType.getPrice())) {

                ticketType.setTicketType(1, 1);
            } else if (!TextUtils.isEmpty(ticketType.getTicketSetCode()) && "0".equals(ticketType.getPrice())) {

                ticketType.setTicketType(2, 1);
            } else if (TextUtils.isEmpty(ticketType.getTicketSetCode()) && !"0".equals(ticketType.getPrice())) {

                ticketType.setTicketType(3, 1);
            } else if (TextUtils.isEmpty(ticketType.getTicketSetCode()) && "0".equals(ticketType.getPrice())) {

                // A null set code is treated as empty by TextUtils, so a null set code with price
                // "0" ends here with quantity 1.
                ticketType.setTicketType(0, 1);
            }
        }
    }

    /**
     * Fills newListToBeSorted with free tickets, then combo set main tickets, then normal tickets,
     * each group in its original order; combo set sub tickets get no entry and no view.
     */
    private void sortTicketTypes(List<TicketType> originalTicketTypes, List<TicketType> newListToBeSorted) {

        DLog.d("", "addTicket", "originalList size:" + originalTicketTypes.size());
        for (TicketType originalList : originalTicketTypes) {
            if (originalList.getTicketType() == TicketType.FREE_TICKET) {
                newListToBeSorted.add(originalList);
                DLog.d("", "addTicket ", "added FREE_TICKET");
                DLog.d("", "FREE_TICKET", " added to newList");
            }
        }

        // Each main ticket's quantity starts at 1 from classification and gains 1 for each sub
        // ticket with the same set code. Example: a main ticket with two sub tickets ends with
        // quantity 3, meaning one set uses 3 seats.
        for (TicketType originalList : originalTicketTypes) {//loop get main ticket type
            if (originalList.getTicketType() == TicketType.COMBO_SET_MAIN_TICKET) {
                for (TicketType originalList2 : originalTicketTypes) {//loop get sub ticket type
                    boolean foundSubTicket = originalList2.getTicketType() == TicketType.COMBO_SET_SUB_TICKET ? true : false;
                    // The non-short-circuit & still calls equals on the set code for every type.
                    if (originalList.getTicketSetCode().equals(originalList2.getTicketSetCode()) & foundSubTicket) {
                        originalList.addQuantity(1);
                        DLog.d("", "addTicket ", "COMBO_SET_SUB_TICKET addQuantity");
                    }
                }
                // addQuantity changes the TicketType itself, so sorting the same objects again
                // would raise the count further.
                newListToBeSorted.add(originalList);
                DLog.d("", "addTicket ", "added COMBO_SET_MAIN_TICKET");

            }
        }

        // Normal tickets come last, after every free ticket and combo set.
        for (TicketType originalList : originalTicketTypes) {
            if (originalList.getTicketType() == TicketType.NORMAL_TICKET) {
                newListToBeSorted.add(originalList);
                DLog.d("", "addTicket ", "added NORMAL_TICKET");
            }
        }
    }

    /**
     * Builds one picker for each sorted type, offering choices from 0 up to a limit that depends
     * on the ticket's kind, and then adds the per-ticket service charge to both charge labels.
     */
    private void buildTicketTypeViews() {
        // q is the view's index in ticketTypeViews; the adapter passes it back as position in
        // onQuantityChange.
        int q = 0;
        for (TicketType ticketType : orderInfoFragment.ticketTypes) {

            // A detached fragment stops the build midway, leaving only the views built so far.
            if (orderInfoFragment.getActivity() == null) return;

            TicketTypeView ticketTypeView = new TicketTypeView(orderInfoFragment.getActivity());

            QuantityAdapter quantityAdapter = new QuantityAdapter(orderInfoFragment.getActivity());
            // The index must match the position this view takes in ticketTypeViews below.
            quantityAdapter.setTicketTypeViewPosition(q);
            ArrayList<Integer> list = new ArrayList<>();
            ticketTypeView.setTicketType(ticketType);
            // The store value price is shown without a "$" sign.
            if (ticketTypeView.getIsStoreValue()) {
                ticketTypeView.setTitle(ticketType.getTicketTypeName() + " (" + ticketType.getPrice() + ")");
            } else {
                ticketTypeView.setTitle(ticketType.getTicketTypeName() + " ($" + ticketType.getPrice() + ")");
            }

            if (ticketType.getTicketType() == TicketType.COMBO_SET_MAIN_TICKET) {
                ticketTypeView.setSubTitle(ticketType.getRemarks());

                // Integer division gives the number of whole sets that fit: 5 seats with a set of
                // 3 gives choices 0 and 1, and 2 seats gives only 0, so that view is hidden.
                int quantity = orderInfoFragment.getCurrentSelectedSeatCount() / ticketType.getQuantity();
                for (int i = 0; i <= quantity; i++) {
                    list.add(i);
                }
                // Only logging.
                DLog.d("", "addTicket", "before ticketType.getQuantity():" + ticketType.getQuantity());
                DLog.d("", "addTicket", "after quantity:" + quantity);
                //hide zero case ticket type
                if (orderInfoFragment.getCurrentSelectedSeatCount() < ticketType.getQuantity()) ticketTypeView.setVisibility(View.GONE);
            } else if (ticketType.getTicketType() == TicketType.FREE_TICKET) {
                // Coupon codes and e-coupons cap the free picker; promo codes and no coupons let
                // it go up to the seat count.
                if (orderInfoFragment.mCouponRelationList != null && !orderInfoFragment.mCouponRelationList.isEmpty() &&
                        !(orderInfoFragment.mCouponRelationList.get(0).getCouponType() == CouponType.PROMO_CODE)) {
                    // Example: free quantity "2" offers 0 to 2; a null free quantity with three
                    // coupons offers 0 to 3. This reads ticketPromotion.
                    int quantity = (orderInfoFragment.ticketPromotion.getFreeQuantity() != null) ? Integer.parseInt(orderInfoFragment.ticketPromotion.getFreeQuantity()) : orderInfoFragment.mCouponRelationList.size();
                    for (int i = 0; i <= quantity; i++) {
                        list.add(i);
                        DLog.d("", "FREE_TICKET", " added to TicketTypeViews getFreeQuantity():" + orderInfoFragment.ticketPromotion.getFreeQuantity());
                    }
                } else {
                    // Choices run from 0 up to the seat count inclusive.
                    for (int i = 0; i <= orderInfoFragment.getCurrentSelectedSeatCount(); i++) {
                        list.add(i);
                    }
                }
                // A free ticket that belongs to a set is frozen through setFreezeOnlyForB1G1.
                if (ticketTypeView.getTicketType().getTicketSetCode() != null && !ticketType.getTicketSetCode().isEmpty()) {
                    ticketTypeView.setFreezeOnlyForB1G1();
                }

            } else {

                // mCouponRelationList is dereferenced here without a null check.
                if (!orderInfoFragment.mCouponRelationList.isEmpty()) {
                    // Counts the coupon code and e-coupon entries for this ticket's campaign;
                    // promo code entries do not cap the picker.
                    long count = StreamSupport.stream(orderInfoFragment.mCouponRelationList)
                            .filter(item -> item.getCampaignId().equals(ticketTypeView.getTicketType().getCampaignID())
                                    && (item.getCouponType() == CouponType.COUPON_CODE || item.getCouponType() == CouponType.E_COUPON))
                            .count();
                    // Example: two matching coupons offer 0 to 2, and none offer 0 up to the seat
                    // count.
                    if (count == 0) {
                        for (int i = 0; i <= orderInfoFragment.getCurrentSelectedSeatCount(); i++) {
                            list.add(i);
                        }
                    } else {
                        for (int i = 0; i <= count; i++) {
                            list.add(i);
                        }
                    }
                } else {
                    for (int i = 0; i <= orderInfoFragment.getCurrentSelectedSeatCount(); i++) {
                        list.add(i);
                    }
                }


            }

            // The fragment receives every quantity change through the listener set next.
            quantityAdapter.setList(list);
            quantityAdapter.setOnQuantityChangeListener(orderInfoFragment);
            ticketTypeView.setAdapter(quantityAdapter);


            // Added in the same order as ticketTypes, keeping the two lists index-aligned.
            orderInfoFragment.ticketTypeViews.add(ticketTypeView);

            orderInfoFragment.ticketTypeLinearLayout.addView(ticketTypeView);


            q++;

        }

        // Only the first type with a non-empty service charge is used, and it is appended to the
        // labels' existing text.
        for (TicketType ticketType : orderInfoFragment.ticketTypes) {

            if(!TextUtils.isEmpty(ticketType.getServiceCharge()))
            {
                // Example: a charge of "10.0" is appended as " $10".
                orderInfoFragment.perServiceChargerTopTextView.setText(
                        orderInfoFragment.perServiceChargerTopTextView.getText().toString() + " $" + ticketType.getServiceCharge().replace(".0",""));

                orderInfoFragment.perServiceChargerBottomTextView.setText(
                        orderInfoFragment.perServiceChargerBottomTextView.getText().toString() + " $" + ticketType.getServiceCharge().replace(".0",""));
                // Stops after the first charge so that the labels show one value.
                break;
            }

        }

    }
}
