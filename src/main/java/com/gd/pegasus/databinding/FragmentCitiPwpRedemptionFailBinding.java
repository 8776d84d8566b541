/*
 * Gives typed, final references to two child views of one inflated layout rooted at a
 * LinearLayout, a Button and a ThemeTextView. Both inflate overloads end in bind, which finds both
 * views by ID or throws a NullPointerException naming the first one missing, so no instance ever
 * holds a null view.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

/**
 * Created only through bind; the constructor is private.
 */
public final class FragmentCitiPwpRedemptionFailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button exitButton;

    @NonNull
    public final ThemeTextView failMsgTextView;

    private FragmentCitiPwpRedemptionFailBinding(@NonNull LinearLayout root,
            @NonNull Button exitButton, @NonNull ThemeTextView failMsgTextView) {
        this.root = root;
        this.exitButton = exitButton;
        this.failMsgTextView = failMsgTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCitiPwpRedemptionFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCitiPwpRedemptionFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the call returns this layout's own root; attaching, when asked
        // for, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_citi_pwp_redemption_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCitiPwpRedemptionFailBinding bind(@NonNull View rootView) {
        int id;
        // exitButton is checked first, so if both views are absent, its ID is the one reported.
        missingId: {
            id = R.id.exitButton;
            Button exitButton = rootView.findViewById(id);
            if (exitButton == null) {
                break missingId;
            }

            id = R.id.failMsgTextView;
            ThemeTextView failMsgTextView = rootView.findViewById(id);
            if (failMsgTextView == null) {
                break missingId;
            }

            // The cast relies on the layout's root being a LinearLayout.
            return new FragmentCitiPwpRedemptionFailBinding((LinearLayout) rootView, exitButton,
                    failMsgTextView);
        }
        // id still holds the ID of the failed lookup; getResourceName turns it into a readable
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
