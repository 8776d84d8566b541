/*
 * Gives typed, final references to eight child views of one inflated layout whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind, and bind can also
 * be called on a tree that already exists. bind looks each view up by ID and calls the private
 * constructor only when all of them are found. A binding is therefore never created with a missing
 * view: the first absent ID stops the lookups and becomes the message of a NullPointerException.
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
import com.gd.pegasus.custom.CitiThemeEditText;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

/**
 * The constructor is private, so every instance comes from bind, directly or through inflate.
 */
public final class FragmentCitiPwpEnrollBinding implements ViewBinding {
    /**
     * Reached from outside only through getRoot.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CitiThemeEditText creditCardEditText;

    @NonNull
    public final ThemeTextView errorMsgTextView;

    @NonNull
    public final ThemeButton getSMSButton;

    @NonNull
    public final CitiThemeEditText mobileEditText;

    @NonNull
    public final CitiThemeButton notNowButton;

    @NonNull
    public final CitiThemeEditText prefixEditText;

    @NonNull
    public final ThemeTextView pwpTncTextView;

    @NonNull
    public final ScrollView scrollView1;

    /**
     * Only stores references; bind has already checked that none of them is null.
     */
    private FragmentCitiPwpEnrollBinding(@NonNull LinearLayout root,
            @NonNull CitiThemeEditText creditCardEditText, @NonNull ThemeTextView errorMsgTextView,
            @NonNull ThemeButton getSMSButton, @NonNull CitiThemeEditText mobileEditText,
            @NonNull CitiThemeButton notNowButton, @NonNull CitiThemeEditText prefixEditText,
            @NonNull ThemeTextView pwpTncTextView, @NonNull ScrollView scrollView1) {
        this.root = root;
        this.creditCardEditText = creditCardEditText;
        this.errorMsgTextView = errorMsgTextView;
        this.getSMSButton = getSMSButton;
        this.mobileEditText = mobileEditText;
        this.notNowButton = notNowButton;
        this.prefixEditText = prefixEditText;
        this.pwpTncTextView = pwpTncTextView;
        this.scrollView1 = scrollView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCitiPwpEnrollBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the XML root have no container to be resolved
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCitiPwpEnrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when the caller asked to attach, because with true the inflater
        // returns the parent rather than the new root, and bind needs the root itself. The parent,
        // if given, still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_citi_pwp_enroll, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCitiPwpEnrollBinding bind(@NonNull View rootView) {
        // Holds the ID currently being checked, so after a break it still names the view that was
        // not found.
        int id;
        // A break skips the constructor and falls through to the throw below. Lookups run in field
        // order, so when several views are absent, only the first one checked is reported.
        missingId: {
            id = R.id.creditCardEditText;
            CitiThemeEditText creditCardEditText = rootView.findViewById(id);
            if (creditCardEditText == null) {
                break missingId;
            }

            id = R.id.errorMsgTextView;
            ThemeTextView errorMsgTextView = rootView.findViewById(id);
            if (errorMsgTextView == null) {
                break missingId;
            }

            id = R.id.getSMSButton;
            ThemeButton getSMSButton = rootView.findViewById(id);
            if (getSMSButton == null) {
                break missingId;
            }

            id = R.id.mobileEditText;
            CitiThemeEditText mobileEditText = rootView.findViewById(id);
            if (mobileEditText == null) {
                break missingId;
            }

            id = R.id.notNowButton;
            CitiThemeButton notNowButton = rootView.findViewById(id);
            if (notNowButton == null) {
                break missingId;
            }

            id = R.id.prefixEditText;
            CitiThemeEditText prefixEditText = rootView.findViewById(id);
            if (prefixEditText == null) {
                break missingId;
            }

            id = R.id.pwpTncTextView;
            ThemeTextView pwpTncTextView = rootView.findViewById(id);
            if (pwpTncTextView == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView1 = rootView.findViewById(id);
            if (scrollView1 == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast relies on the layout's root
            // being a LinearLayout.
            return new FragmentCitiPwpEnrollBinding((LinearLayout) rootView, creditCardEditText,
                    errorMsgTextView, getSMSButton, mobileEditText, notNowButton, prefixEditText,
                    pwpTncTextView, scrollView1);
        }
        // For example, if every view but notNowButton is present, the first four checks pass and
        // id still holds R.id.notNowButton. The message then carries its full resource name, which
        // ends in id/notNowButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
