/*
 * Gives typed, final references to two child views of one inflated layout rooted at a
 * LinearLayout, finishButton and successMsgTextView. The inflate overloads build the tree and pass
 * its root to bind. bind looks up both IDs in turn, builds the binding only if both are found, and
 * otherwise throws a NullPointerException carrying the resource name of the first ID that was not
 * found.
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
 * Reached only through bind, since the constructor is private.
 */
public final class FragmentCitiPwpRedemptionSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button finishButton;

    @NonNull
    public final ThemeTextView successMsgTextView;

    private FragmentCitiPwpRedemptionSuccessBinding(@NonNull LinearLayout root,
            @NonNull Button finishButton, @NonNull ThemeTextView successMsgTextView) {
        this.root = root;
        this.finishButton = finishButton;
        this.successMsgTextView = successMsgTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCitiPwpRedemptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCitiPwpRedemptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns this layout's root rather than the
        // parent. When attachToParent is true, addView below does the attaching and throws if the
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_citi_pwp_redemption_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCitiPwpRedemptionSuccessBinding bind(@NonNull View rootView) {
        int id;
        // If finishButton is missing, the break comes before successMsgTextView is ever searched
        // for.
        missingId: {
            id = R.id.finishButton;
            Button finishButton = rootView.findViewById(id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.successMsgTextView;
            ThemeTextView successMsgTextView = rootView.findViewById(id);
            if (successMsgTextView == null) {
                break missingId;
            }

            // Reached only when both lookups returned views; the cast assumes a LinearLayout root.
            return new FragmentCitiPwpRedemptionSuccessBinding((LinearLayout) rootView, finishButton,
                    successMsgTextView);
        }
        // For example, if only successMsgTextView is absent, the first check passes, id holds
        // R.id.successMsgTextView, and that is the name given in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
