/*
 * Subclass of EditProfileFragment that binds its views and click handlers through the
 * AndroidAnnotations view-change notifier. onCreate makes this instance's notifier current while
 * the superclass runs, so init_ registers the fragment as its listener. onCreateView keeps
 * whatever view the superclass returns, inflating fragment_edit_profile when there is none.
 * onViewCreated then fires onViewChanged, which looks up twelve views, attaches five click
 * listeners and calls afterViews. onDestroyView clears rootView and the view fields, and
 * FragmentBuilder_ creates instances that carry arguments.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeCheckBox;
import com.gd.pegasus.custom.ThemeDialogTextView;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditProfileFragment_ extends EditProfileFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: it only collects listeners registered while it is the current
     * notifier during onCreate, and it is fired once per view in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null, internalFindViewById
     * returns null for every id.
     */
    private View rootView;
    /**
     * Beans keyed by class: putBean replaces any bean already stored for the same type, and
     * getBean returns null for a type that was never put.
     */
    private final Map<Class<?>, Object> beans = new HashMap<>();

    public EditProfileFragment_()
    {
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    /**
     * Registers with whichever notifier is current, which is onViewChangedNotifier_ only because
     * onCreate swapped it in before calling this.
     */
    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public <T> T getBean(Class<T> type)
    {
        return (T) beans.get(type);
    }

    /**
     * Lookups go through rootView, so they only find views after onCreateView and before
     * onDestroyView.
     */
    public <T extends View> T internalFindViewById(int i)
    {
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    public void onCreate(Bundle bundle)
    {
        // The order is swap, register, run the superclass, restore. Restoring the previous
        // notifier keeps registrations made elsewhere from landing on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        rootView = super.onCreateView(inflater, container, bundle);
        // Inflates with attachToRoot false because the returned view is attached to the container
        // by the fragment framework.
        if(rootView == null)
            rootView = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        return rootView;
    }

    public void onDestroyView()
    {
        // The superclass runs first, while the fields are still set; clearing them afterwards
        // leaves no references to the destroyed view hierarchy.
        super.onDestroyView();
        rootView = null;
        usernameEditText = null;
        oldPasswordEditText = null;
        newPasswordEditText = null;
        confirmPasswordEditText = null;
        contactNoEditText = null;
        dateOfBirthDialogTextView = null;
        titleDialogTextView = null;
        genderDialogTextView = null;
        livingDistrictDialogTextView = null;
        agreementCheckBox = null;
        agreementTextView = null;
        saveButton = null;
    }

    public void onViewChanged(HasViews views)
    {
        usernameEditText = (ThemeEditText)views.internalFindViewById(R.id.usernameEditText);
        // The field oldPasswordEditText is bound to the view whose id is currentPasswordEditText.
        oldPasswordEditText = (ThemeEditText)views.internalFindViewById(R.id.currentPasswordEditText);
        newPasswordEditText = (ThemeEditText)views.internalFindViewById(R.id.newPasswordEditText);
        confirmPasswordEditText = (ThemeEditText)views.internalFindViewById(R.id.confirmPasswordEditText);
        contactNoEditText = (ThemeEditText)views.internalFindViewById(R.id.contactNoEditText);
        dateOfBirthDialogTextView = (ThemeDialogTextView)views.internalFindViewById(R.id.dateOfBirthDialogTextView);
        titleDialogTextView = (ThemeDialogTextView)views.internalFindViewById(R.id.titleDialogTextView);
        genderDialogTextView = (ThemeDialogTextView)views.internalFindViewById(R.id.genderDialogTextView);
        livingDistrictDialogTextView = (ThemeDialogTextView)views.internalFindViewById(R.id.livingDistrictDialogTextView);
        agreementCheckBox = (ThemeCheckBox)views.internalFindViewById(R.id.agreementCheckBox);
        agreementTextView = (ThemeTextView)views.internalFindViewById(R.id.agreementTextView);
        saveButton = (ThemeButton)views.internalFindViewById(R.id.saveButton);
        // A view missing from the layout leaves its field null, and this check then skips its
        // listener instead of failing.
        if(genderDialogTextView != null)
            genderDialogTextView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickGenderDialogTextView();
                }

            });
        if(dateOfBirthDialogTextView != null)
            dateOfBirthDialogTextView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickDateOfBirthDialogTextView();
                }

            });
        if(titleDialogTextView != null)
            titleDialogTextView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickTitleDialogTextView();
                }

            });
        if(livingDistrictDialogTextView != null)
            livingDistrictDialogTextView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickLivingDistrictDialogTextView();
                }

            });
        if(saveButton != null)
            saveButton.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickSaveButton();
                }

            });
        // afterViews runs last, so it sees every field bound and every listener attached.
        afterViews();
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs after super.onViewCreated, when rootView is already set, so the lookups in
        // onViewChanged can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> type, T bean)
    {
        beans.put(type, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, EditProfileFragment>
    {

        /**
         * Creates the subclass, copies the builder's argument bundle onto it, and returns it typed
         * as the base fragment.
         */
        public EditProfileFragment build()
        {
            EditProfileFragment fragment = new EditProfileFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder_()
        {
        }
    }

}
