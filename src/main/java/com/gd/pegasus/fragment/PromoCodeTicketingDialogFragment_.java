/*
 * Wiring for the promo code dialog, built on AndroidAnnotations. onCreate installs this instance's
 * view notifier, registers itself with it and reads the showId argument. onCreateView inflates the
 * layout. onViewCreated fires the notifier, which binds each view field and then calls afterViews.
 * onDestroyView sets those fields back to null, which is what the result callback's null checks
 * detect. Callers create instances through the builder, which places showId in the argument
 * bundle.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PromoCodeTicketingDialogFragment_ extends PromoCodeTicketingDialogFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by the builder's showId method and injectArguments_.
     */
    public static final String SHOW_ID_ARG = "showId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to this
        // instance's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectArguments_();
    }

    private void injectArguments_() {
        Bundle args = getArguments();
        // With no arguments or no key, showId keeps its default of null.
        if (args != null) {
            if (args.containsKey(SHOW_ID_ARG)) {
                showId = args.getString(SHOW_ID_ARG);
            }
        }
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the layout exists or after the view is destroyed.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in for the duration of setup and the previous one restored
        // afterward, so registration in init_ targets only this instance.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the parent supplies no view, the dialog's layout is inflated here instead.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_fragment_promo_code, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, a lookup still in flight finds null views and skips the UI update.
        contentView_ = null;
        promoInput = null;
        applyButton = null;
        closeButton = null;
        okButton = null;
        couponNameView = null;
        couponImageView = null;
        tncView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged, which binds the fields and then calls afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        promoInput = (EditText) hasViews.internalFindViewById(R.id.dialog_fragment_promo_input);
        applyButton = (ThemeButton) hasViews.internalFindViewById(R.id.dialog_fragment_promo_apply_btn);
        closeButton = (ImageView) hasViews.internalFindViewById(R.id.dialog_fragment_promo_close_btn);
        okButton = (ThemeButton) hasViews.internalFindViewById(R.id.dialog_fragment_promo_ok_btn);
        couponNameView = (ThemeTextView) hasViews.internalFindViewById(R.id.dialog_fragment_promo_coupon_name);
        couponImageView = (ImageView) hasViews.internalFindViewById(R.id.dialog_fragment_promo_coupon_image);
        tncView = (ThemeTextView) hasViews.internalFindViewById(R.id.dialog_fragment_promo_tnc);
        // Called last because afterViews attaches click listeners to the fields bound just above.
        afterViews();
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PromoCodeTicketingDialogFragment> {

        @Override
        public PromoCodeTicketingDialogFragment build() {
            PromoCodeTicketingDialogFragment_ fragment_ = new PromoCodeTicketingDialogFragment_();
            // The bundle holds whatever the builder's setters have added, such as showId.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ showId(String showId) {
            args.putString(SHOW_ID_ARG, showId);
            return this;
        }
    }
}
