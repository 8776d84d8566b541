/*
 * A subclass of TicketInfoFragment that reads showDetailItem and isFreeSeating from the arguments
 * bundle, binds the three text views and then runs afterViews. The arguments are loaded in
 * onCreate during listener registration, so they are set before the view is built. Binding happens
 * when onViewCreated fires this instance's notifier. The builder writes both arguments under the
 * keys that loadArguments reads.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.ShowDetailItem;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("unused" )
public final class TicketInfoFragment_
    extends TicketInfoFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These values match the literal keys used in loadArguments and in the builder.
     */
    public final static String SHOW_DETAIL_ITEM_ARG = "showDetailItem";
    public final static String IS_FREE_SEATING_ARG = "isFreeSeating";
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * The arguments are loaded here, inside onCreate and before super.onCreate, so the fields are
     * ready for afterViews.
     */
    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for registration and super.onCreate, then the previous
        // one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating the ticket info layout without attaching it when the parent
        // returns no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ticket_info, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling rootView makes any lookup after this point return null.
        rootView = null;
        ticketDiscriptionTextView = null;
        serviceChargeDiscriptionTextView = null;
        remarkTextView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ticketDiscriptionTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.ticketDiscriptionTextView));
        serviceChargeDiscriptionTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.serviceChargeDiscriptionTextView));
        remarkTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.remarkTextView));
        // Runs only after all three text views are bound, because afterViews writes to each of
        // them.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the notifier after the view exists, which binds the fields through onViewChanged.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * A missing bundle or a missing key leaves the field as it is: null for showDetailItem and
     * false for isFreeSeating on a new instance. Example: a builder given only
     * showDetailItem(item) leaves isFreeSeating false, so the standard remark is shown.
     */
    private void loadArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("showDetailItem")) {
                // The item travels as a Serializable, so the cast expects whatever object was
                // stored under this key.
                showDetailItem = ((ShowDetailItem) args.getSerializable("showDetailItem"));
            }
            if (args.containsKey("isFreeSeating")) {
                isFreeSeating = args.getBoolean("isFreeSeating");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TicketInfoFragment>
    {


        /**
         * Returns the builder so that calls can be chained before build().
         */
        public FragmentBuilder_ isFreeSeating(boolean isFreeSeating) {
            args.putBoolean("isFreeSeating", isFreeSeating);
            return this;
        }

        /**
         * Stores the item as a Serializable under the same key that loadArguments reads.
         */
        public FragmentBuilder_ showDetailItem(ShowDetailItem showDetailItem) {
            args.putSerializable("showDetailItem", showDetailItem);
            return this;
        }

        @Override
        public TicketInfoFragment build() {
            // Each call creates a new instance with the builder's bundle as its arguments.
            TicketInfoFragment_ fragment_ = new TicketInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
