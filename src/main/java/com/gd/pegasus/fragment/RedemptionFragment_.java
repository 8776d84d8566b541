/*
 * Builds a RedemptionFragment whose History argument and view fields are filled in for it.
 * onCreate copies a serialized History from the arguments bundle into the history field before the
 * parent's onCreate runs. onCreateView keeps the parent's view or inflates fragment_redemption.
 * onViewCreated then sets off onViewChanged, which looks up each widget by id and calls
 * afterViews. onDestroyView clears those fields, and FragmentBuilder_ creates instances with the
 * history argument set.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.History;
import com.gd.pegasus.custom.CircularImageView;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RedemptionFragment_
        extends RedemptionFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * init_ registers this fragment on this notifier while it is swapped in during onCreate;
     * onViewCreated later fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedBeans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    public final static String HISTORY_ARG = "history";

    /**
     * Before onCreateView or after onDestroyView this gives null, so any widget looked up then is
     * null.
     */
    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Steps run in order: swap notifier, register and inject extras, then super.onCreate so
        // history is already set, then restore the previous notifier so an outer one is not lost.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier .replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier .replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins; the layout is inflated only when it returns null, with
        // attachToRoot false because the fragment manager attaches the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_redemption, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every widget reference here keeps the destroyed view hierarchy from being held
        // until the fragment itself goes away.
        contentView_ = null;
        barcodeImageView = null;
        circularImageView = null;
        movieLanguageTextView = null;
        categoryImageView = null;
        durationTextView = null;
        movieNameTextView = null;
        cinemaTextView = null;
        houseTextView = null;
        showTimeTextView = null;
        midNightShowTimeTextView = null;
        seatTextView = null;
        totalPriceTextView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        // With no arguments bundle, or no "history" key in it, the history field keeps its prior
        // value.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(HISTORY_ARG)) {
                history = ((History) args_.getSerializable(HISTORY_ARG));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, handing this fragment to onViewChanged as the
        // HasViews source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RedemptionFragment_ .FragmentBuilder_ builder() {
        return new RedemptionFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        barcodeImageView = ((ImageView) hasViews.internalFindViewById(R.id.barcodeImageView));
        circularImageView = ((CircularImageView) hasViews.internalFindViewById(R.id.circularImageView));
        movieLanguageTextView = ((MovieLanguageTextView) hasViews.internalFindViewById(R.id.movieLanguageTextView));
        categoryImageView = ((ImageView) hasViews.internalFindViewById(R.id.categoryImageView));
        durationTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.durationTextView));
        movieNameTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.movieNameTextView));
        cinemaTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.cinemaTextView));
        houseTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.houseTextView));
        showTimeTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.showTimeTextView));
        midNightShowTimeTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.midNightShowTimeTextView));
        seatTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.seatTextView));
        totalPriceTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.totalPriceTextView));
        // afterViews runs only once all twelve fields are assigned; an id missing from the layout
        // leaves its field null.
        afterViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class never stored with putBean.
        return ((T) injectedBeans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        injectedBeans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<RedemptionFragment_ .FragmentBuilder_, RedemptionFragment>
    {


        @Override
        public RedemptionFragment build() {
            RedemptionFragment_ fragment_ = new RedemptionFragment_();
            // args is the bundle filled by the builder's setters, so history must be called before
            // build to reach injectExtras_.
            fragment_.setArguments(args);
            return fragment_;
        }

        public RedemptionFragment_ .FragmentBuilder_ history(History history) {
            // History is stored with putSerializable under HISTORY_ARG, the same key injectExtras_
            // reads back.
            args.putSerializable(HISTORY_ARG, history);
            return this;
        }

    }

}
