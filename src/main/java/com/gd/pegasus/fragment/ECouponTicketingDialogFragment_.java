/*
 * Subclass that feeds ECouponTicketingDialogFragment its arguments and views. FragmentBuilder_
 * stores each argument in a Bundle under the constant keys, and build() attaches that bundle to a
 * new instance. In onCreate, with this instance's notifier installed, registerViewChangedListener
 * registers the fragment and copies the arguments into fields before super.onCreate runs.
 * onCreateView keeps the root view, inflating the dialog layout only when the parent returns none;
 * onViewCreated fires the notifier, and onViewChanged binds the three views and calls afterViews,
 * so afterViews sees both the arguments and the views. onDestroyView drops the view references.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.pegasus.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ECouponTicketingDialogFragment_ extends ECouponTicketingDialogFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys; the builder setters and loadArguments must use the same strings or values are
     * silently lost.
     */
    public static final String NUMBER_OF_TICKET_ARG = "numberOfTicket";
    public static final String SHOW_ID_ARG = "showId";
    public static final String SELECTED_LIST_ARG = "selectedList";
    public static final String ORDER_ID_ARG = "orderId";
    public static final String PT_CODE_ARG = "ptCode";

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beanMap_ = new HashMap<Class<?>, Object>();

    public static ECouponTicketingDialogFragment_.FragmentBuilder_ builder() {
        return new ECouponTicketingDialogFragment_.FragmentBuilder_();
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments load during onCreate, before super.onCreate, so the fields hold them well
        // before afterViews runs.
        this.loadArguments();
    }

    private void loadArguments() {
        Bundle args = this.getArguments();
        // With no bundle every field keeps its default: numberOfTicket 0 and null strings; with 0
        // the dialog's check selectedCount < numberOfTicket never passes, so no coupon can be
        // picked.
        if (args != null) {
            // Each key is read only if present, so a missing key leaves the field as it was
            // instead of writing a default.
            if (args.containsKey(SHOW_ID_ARG)) {
                showId = args.getString(SHOW_ID_ARG);
            }
            if (args.containsKey(NUMBER_OF_TICKET_ARG)) {
                numberOfTicket = (args.getInt(NUMBER_OF_TICKET_ARG));
            }
            if (args.containsKey(SELECTED_LIST_ARG)) {
                selectedList = args.getString(SELECTED_LIST_ARG);
            }
            if (args.containsKey(ORDER_ID_ARG)) {
                orderId = args.getString(ORDER_ID_ARG);
            }
            if (args.containsKey(PT_CODE_ARG)) {
                ptCode = args.getString(PT_CODE_ARG);
            }
        }
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beanMap_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beanMap_.put(clazz, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups then return null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so registration lands there, then restores the
        // previous one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is kept if it returns one; otherwise the dialog layout is inflated
        // without attaching it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_fragment_ticketing_ecoupon, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after super.onViewCreated, once the view tree exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references lets the destroyed views be freed while the fragment object
        // survives.
        contentView_ = null;
        recyclerView = null;
        closeImage = null;
        applyButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.dialog_fragment_e_coupon_ticketing_recycler_view);
        closeImage = (ImageView) hasViews.internalFindViewById(R.id.dialog_fragment_e_coupon_ticketing_close_image);
        applyButton = (Button) hasViews.internalFindViewById(R.id.dialog_fragment_e_coupon_ticketing_apply_button);
        // Called after all three views are bound; any view whose id is absent stays null and
        // afterViews would then fail on it.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ECouponTicketingDialogFragment_.FragmentBuilder_, ECouponTicketingDialogFragment> {

        public ECouponTicketingDialogFragment_.FragmentBuilder_ numberOfTicket(int numberOfTicket) {
            // Each setter writes one key into the shared args bundle and returns the builder so
            // calls can be chained; calling a setter twice keeps the last value.
            args.putInt(NUMBER_OF_TICKET_ARG, numberOfTicket);
            return this;
        }
        public ECouponTicketingDialogFragment_.FragmentBuilder_ orderId(String orderId) {
            args.putString(ORDER_ID_ARG, orderId);
            return this;
        }
        public ECouponTicketingDialogFragment_.FragmentBuilder_ ptCode(String ptCode) {
            args.putString(PT_CODE_ARG, ptCode);
            return this;
        }

        public ECouponTicketingDialogFragment_.FragmentBuilder_ selectedList(String selectedList) {
            args.putString(SELECTED_LIST_ARG, selectedList);
            return this;
        }

        public ECouponTicketingDialogFragment_.FragmentBuilder_ showId(String showId) {
            args.putString(SHOW_ID_ARG, showId);
            return this;
        }

        @Override
        public ECouponTicketingDialogFragment build() {
            ECouponTicketingDialogFragment_ fragment_ = new ECouponTicketingDialogFragment_();
            // The builder's bundle becomes the fragment's arguments and is read back by
            // loadArguments in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
