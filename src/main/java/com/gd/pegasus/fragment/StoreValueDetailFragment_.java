/*
 * Binds the stored-value detail screen to its layout. onCreate registers the fragment with its own
 * view-change notifier; onCreateView keeps the root view, inflating the balance-history layout
 * when the parent returns none. onViewCreated fires the notifier, whose onViewChanged looks up the
 * eleven widgets through that root and then calls afterViews, so afterViews can rely on every
 * field. onDestroyView clears the root and all widget references, and the static builder takes no
 * arguments, returning a new instance with an empty bundle.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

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

public final class StoreValueDetailFragment_
    extends StoreValueDetailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedBeans = new HashMap<Class<?> , Object>();

    @Override
    public<T extends View >T internalFindViewById(int id) {
        // With no root stored, before onCreateView or after onDestroyView, every lookup gives null
        // and the corresponding field stays null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public<T >T getBean(Class<T> key) {
        // Unchecked cast; a class never stored through putBean yields null.
        return ((T) injectedBeans.get(key));
    }

    @Override
    public<T >void putBean(Class<T> key, T value) {
        injectedBeans.put(key, value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current global notifier is swapped out so registerOnViewChangedListener attaches
        // this fragment to onViewChangedNotifier_, then restored after super.onCreate so later
        // registrations elsewhere go to the old notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectFields_savedInstanceState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes priority; attachToRoot is false because the fragment
        // manager inserts the returned view into the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_store_value_balance_history, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the root and the widgets keeps the destroyed hierarchy from being retained while
        // the fragment itself may live on.
        contentView_ = null;
        accountActivatedGroup = null;
        accountActivateGroup = null;
        memberNameText = null;
        topUpButton = null;
        accountActivateButton = null;
        balanceText = null;
        startDateText = null;
        endDateText = null;
        noRecordsText = null;
        transactionHistoryRecycler = null;
        accountDeactivatedMessage = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        accountActivatedGroup = ((Group) hasViews.internalFindViewById(R.id.fragment_store_value_account_status_activated_group));
        accountActivateGroup = ((Group) hasViews.internalFindViewById(R.id.fragment_store_value_account_status_activate_group));
        memberNameText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_member_name));
        topUpButton = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_top_up_button));
        accountActivateButton = ((ThemeButton) hasViews.internalFindViewById(R.id.fragment_store_value_account_status_activate_button));
        balanceText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_balance));
        startDateText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_transaction_history_start_date));
        endDateText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_transaction_history_end_date));
        noRecordsText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_transaction_history_no_records));
        transactionHistoryRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.fragment_store_value_transaction_history_recycler));
        accountDeactivatedMessage = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_account_deactivated_message));
        // Runs after all eleven fields are set, and again for each new view, so the listeners and
        // date range in afterViews are reinstalled every time.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow onCreateView, since onViewChanged finds its widgets through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void injectFields_savedInstanceState(Bundle savedInstanceState) {
        // This screen reads no fragment arguments, so registration with the notifier is the only
        // work done here.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static StoreValueDetailFragment_.FragmentBuilder_ builder() {
        return new StoreValueDetailFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<StoreValueDetailFragment_.FragmentBuilder_, StoreValueDetailFragment>
    {


        @Override
        public StoreValueDetailFragment build() {
            StoreValueDetailFragment_ fragment_ = new StoreValueDetailFragment_();
            // args comes from the builder base; with no setters on this builder, it carries only
            // what callers put there through inherited methods.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
