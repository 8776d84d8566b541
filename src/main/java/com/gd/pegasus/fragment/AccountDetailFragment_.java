/*
 * Wires AccountDetailFragment into the annotation library's lifecycle. It inflates
 * fragment_account_detail when the parent class supplies no view, resolves every @ViewById field
 * by id, attaches the upgrade click handler and then calls afterViews. This instance is registered
 * with its own notifier during onCreate, and onViewCreated fires that notifier, which calls
 * onViewChanged once the views exist. onDestroyView nulls the root and every view field, so no
 * reference to the destroyed hierarchy is held.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AccountDetailFragment_
    extends AccountDetailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * One notifier per fragment instance, so view callbacks reach only this fragment.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;
    /**
     * Holds at most one bean per class; putBean with a class already present replaces the earlier
     * bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, and onViewChanged then leaves
        // every view field null.
        return ((rootView_ == null)?null:rootView_.<T> findViewById(id));
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared static notifier is swapped for this instance's notifier only while
        // registering and running super.onCreate, then restored, so listeners registered in that
        // window attach to this fragment and not to whichever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout only when the superclass returns null.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_account_detail, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
        memberIdBarcodeImageView = null;
        memberIdTextView = null;
        memberTypeTextView = null;
        registerDateTitleTextView = null;
        expiryDateTitleTextView = null;
        upgradeDateTitleTextView = null;
        registerDateTextView = null;
        expiryDateTextView = null;
        upgradeDateTextView = null;
        upgradeButton = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanType) {
        return((T) beans_.get(beanType));
    }

    @Override
    public<T >void putBean(Class<T> beanType, T bean) {
        beans_.put(beanType, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        memberIdBarcodeImageView = ((ImageView) hasViews.internalFindViewById(R.id.memberIdBarcodeImageView));
        memberIdTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.memberIdTextView));
        memberTypeTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.memberTypeTextView));
        registerDateTitleTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.registerDateTitleTextView));
        expiryDateTitleTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.expiryDateTitleTextView));
        upgradeDateTitleTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.upgradeDateTitleTextView));
        registerDateTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.registerDateTextView));
        expiryDateTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.expiryDateTextView));
        upgradeDateTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.upgradeDateTextView));
        upgradeButton = ((ThemeButton) hasViews.internalFindViewById(R.id.upgradeButton));
        // The click listener is attached only if the layout contains the button.
        if (upgradeButton!= null) {
            upgradeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountDetailFragment_.this.onClickUpgradeButton();
                }

            }
            );
        }
        // Called after every field is resolved, so afterViews can use any of them.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing here, after onCreateView has set rootView_, lets internalFindViewById search the
        // new hierarchy.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, AccountDetailFragment>
    {


        @Override
        public AccountDetailFragment build() {
            AccountDetailFragment_ fragment_ = new AccountDetailFragment_();
            // args is the bundle the builder has gathered; it becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
