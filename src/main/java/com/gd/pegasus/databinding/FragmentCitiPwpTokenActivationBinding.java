/*
 * Gives typed, final references to five child views of one inflated layout rooted at a
 * LinearLayout: an error text view, two buttons, an edit text and a ScrollView. Both inflate
 * overloads create the tree and hand its root to bind, which can also wrap a tree built elsewhere.
 * bind checks the five IDs in a fixed order and calls the private constructor only when every one
 * is found. Otherwise it throws a NullPointerException naming the first ID it could not find, so a
 * binding never holds a null view.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.CitiThemeButton;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

/**
 * The private constructor means bind is the only way to get an instance.
 */
public final class FragmentCitiPwpTokenActivationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ThemeTextView errorMsgTextView;

    @NonNull
    public final CitiThemeButton notNowButton;

    @NonNull
    public final ThemeEditText otpEditText;

    @NonNull
    public final ThemeButton resendSMSButton;

    @NonNull
    public final ScrollView scrollView1;

    /**
     * Stores the references as given; bind has already checked each for null.
     */
    private FragmentCitiPwpTokenActivationBinding(@NonNull LinearLayout root,
            @NonNull ThemeTextView errorMsgTextView, @NonNull CitiThemeButton notNowButton,
            @NonNull ThemeEditText otpEditText, @NonNull ThemeButton resendSMSButton,
            @NonNull ScrollView scrollView1) {
        this.root = root;
        this.errorMsgTextView = errorMsgTextView;
        this.notNowButton = notNowButton;
        this.otpEditText = otpEditText;
        this.resendSMSButton = resendSMSButton;
        this.scrollView1 = scrollView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCitiPwpTokenActivationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout_* attributes on the root stay unresolved until the
        // root is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCitiPwpTokenActivationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is passed false on purpose: attaching here would make it return the parent,
        // and bind must receive the new root.
        View root = inflater.inflate(R.layout.fragment_citi_pwp_token_activation, parent, false);
        if (attachToParent) {
            // This line runs only when attachToParent is true, and it needs a non-null parent or
            // it throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCitiPwpTokenActivationBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so its value at a break is the ID that was not found.
        int id;
        // A break leaves the block and goes to the exception. If errorMsgTextView and otpEditText
        // are both missing, only errorMsgTextView is reported, because it is checked first.
        missingId: {
            id = R.id.errorMsgTextView;
            ThemeTextView errorMsgTextView = rootView.findViewById(id);
            if (errorMsgTextView == null) {
                break missingId;
            }

            id = R.id.notNowButton;
            CitiThemeButton notNowButton = rootView.findViewById(id);
            if (notNowButton == null) {
                break missingId;
            }

            id = R.id.otpEditText;
            ThemeEditText otpEditText = rootView.findViewById(id);
            if (otpEditText == null) {
                break missingId;
            }

            id = R.id.resendSMSButton;
            ThemeButton resendSMSButton = rootView.findViewById(id);
            if (resendSMSButton == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView1 = rootView.findViewById(id);
            if (scrollView1 == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayout; it runs only after all five
            // views were found.
            return new FragmentCitiPwpTokenActivationBinding((LinearLayout) rootView,
                    errorMsgTextView, notNowButton, otpEditText, resendSMSButton, scrollView1);
        }
        // getResourceName gives the full name of the failed ID, which is appended to the fixed
        // message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
