/*
 * Subclass of CouponCodeTicketingDialogFragment that fills its arguments and view fields at fixed
 * points in the fragment lifecycle. In onCreate it installs this instance's notifier, registers
 * itself as a listener and copies the three bundle arguments into the parent's fields, all before
 * the parent's onCreate runs. onCreateView keeps the root view and inflates
 * dialog_fragment_coupon_code_listing if the parent returns none. onViewCreated then fires the
 * notifier, so onViewChanged looks up seven views and calls afterViews. onDestroyView clears the
 * root and every view field, and FragmentBuilder_ fills the argument bundle that loadArguments
 * reads back.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponCodeTicketingDialogFragment_
    extends CouponCodeTicketingDialogFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * These bundle keys are shared by the builder setters and loadArguments, and the key names
     * differ from the fields they fill: showId fills ticketingCode, selectedSeatList fills
     * couponLimits and couponStringList fills couponCodes.
     */
    public final static String COUPON_STRING_LIST_ARG = "couponStringList";
    public final static String SELECTED_SEAT_LIST_ARG = "selectedSeatList";
    public final static String SHOW_ID_ARG = "showId";
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance store behind getBean and putBean, keyed by class, so it holds at most one bean
     * per class and a second putBean for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own while init_ runs, so
        // registerOnViewChangedListener attaches to viewChangedNotifier_; the previous notifier is
        // put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Arguments are copied before super.onCreate, so the parent's onCreate already sees
        // couponCodes, ticketingCode and couponLimits.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static CouponCodeTicketingDialogFragment_ .FragmentBuilder_ builder() {
        return new CouponCodeTicketingDialogFragment_ .FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // rootView is null before onCreateView and again after onDestroyView, so a lookup outside
        // that window returns null instead of throwing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        couponRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.dialog_fragment_coupon_code_recycler_view));
        applyButton = ((ThemeButton) hasViews.internalFindViewById(R.id.dialog_fragment_coupon_code_apply_btn));
        okButton = ((ThemeButton) hasViews.internalFindViewById(R.id.dialog_fragment_coupon_code_ok_btn));
        codeInput = ((EditText) hasViews.internalFindViewById(R.id.dialog_fragment_coupon_code_input));
        couponImage = ((ImageView) hasViews.internalFindViewById(R.id.dialog_fragment_coupon_code_coupon_image));
        couponName = ((ThemeTextView) hasViews.internalFindViewById(R.id.dialog_fragment_coupon_code_coupon_name));
        tncTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.dialog_fragment_coupon_code_tnc));
        // afterViews runs only after all seven fields are assigned; an id missing from the layout
        // leaves its field null.
        afterViews();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the parent returns no view, the layout is inflated with attachToRoot false, leaving
        // the fragment manager to attach it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_fragment_coupon_code_listing, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged for this fragment each time a view is created, so the fields are
        // bound again after a destroy and recreate.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        couponRecyclerView = null;
        applyButton = null;
        okButton = null;
        codeInput = null;
        couponImage = null;
        couponName = null;
        tncTextView = null;
    }

    private void loadArguments() {
        Bundle args_ = getArguments();
        // Each key is copied only if present, so an absent key leaves the parent's field
        // unchanged, and a null bundle skips all three.
        if (args_!= null) {
            if (args_.containsKey(COUPON_STRING_LIST_ARG)) {
                couponCodes = ((String) args_.getString(COUPON_STRING_LIST_ARG));
            }
            if (args_.containsKey(SHOW_ID_ARG)) {
                ticketingCode = ((String) args_.getString(SHOW_ID_ARG));
            }
            if (args_.containsKey(SELECTED_SEAT_LIST_ARG)) {
                couponLimits = ((ArrayList<String> ) args_.getStringArrayList(SELECTED_SEAT_LIST_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CouponCodeTicketingDialogFragment_ .FragmentBuilder_, CouponCodeTicketingDialogFragment>
    {


        @Override
        public CouponCodeTicketingDialogFragment build() {
            // The builder's bundle becomes the fragment's arguments, so every setter called before
            // build is read back in loadArguments.
            CouponCodeTicketingDialogFragment_ fragment_ = new CouponCodeTicketingDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CouponCodeTicketingDialogFragment_ .FragmentBuilder_ couponStringList(String couponStringList) {
            args.putString(COUPON_STRING_LIST_ARG, couponStringList);
            return this;
        }

        public CouponCodeTicketingDialogFragment_ .FragmentBuilder_ selectedSeatList(ArrayList<String> selectedSeatList) {
            args.putStringArrayList(SELECTED_SEAT_LIST_ARG, selectedSeatList);
            return this;
        }

        public CouponCodeTicketingDialogFragment_ .FragmentBuilder_ showId(String showId) {
            args.putString(SHOW_ID_ARG, showId);
            return this;
        }

    }

}
