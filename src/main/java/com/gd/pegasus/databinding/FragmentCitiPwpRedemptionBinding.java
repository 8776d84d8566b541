/*
 * Gives typed, final references to eleven child views of one inflated layout whose root is a
 * LinearLayout, among them a plain Button and a SeekBar next to themed text views. Both inflate
 * overloads build the tree and pass its root to bind, which can also wrap a tree that already
 * exists. bind checks the IDs one by one in a fixed order and calls the private constructor only
 * when every lookup has returned a view. If any lookup fails, no instance is made and a
 * NullPointerException names the first missing ID.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.CitiThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentCitiPwpRedemptionBinding implements ViewBinding {
    /**
     * The inflated root, returned as is by getRoot.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ThemeTextView maxAmountTextView;

    @NonNull
    public final ThemeTextView minAmountTextView;

    @NonNull
    public final CitiThemeButton notNowButton;

    @NonNull
    public final ThemeTextView pointsAvaTextView;

    @NonNull
    public final ThemeTextView pointsNeededTextView;

    @NonNull
    public final Button redeemButton;

    @NonNull
    public final ThemeTextView redemptionTNCTextView;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final SeekBar selectedAmountSeekBar;

    @NonNull
    public final ThemeTextView selectedAmountTextView;

    @NonNull
    public final ThemeTextView transactionAmountTextView;

    /**
     * Assigns the eleven references unchanged; bind guarantees none of them is null.
     */
    private FragmentCitiPwpRedemptionBinding(@NonNull LinearLayout root,
            @NonNull ThemeTextView maxAmountTextView, @NonNull ThemeTextView minAmountTextView,
            @NonNull CitiThemeButton notNowButton, @NonNull ThemeTextView pointsAvaTextView,
            @NonNull ThemeTextView pointsNeededTextView, @NonNull Button redeemButton,
            @NonNull ThemeTextView redemptionTNCTextView, @NonNull ScrollView scrollView1,
            @NonNull SeekBar selectedAmountSeekBar, @NonNull ThemeTextView selectedAmountTextView,
            @NonNull ThemeTextView transactionAmountTextView) {
        this.root = root;
        this.maxAmountTextView = maxAmountTextView;
        this.minAmountTextView = minAmountTextView;
        this.notNowButton = notNowButton;
        this.pointsAvaTextView = pointsAvaTextView;
        this.pointsNeededTextView = pointsNeededTextView;
        this.redeemButton = redeemButton;
        this.redemptionTNCTextView = redemptionTNCTextView;
        this.scrollView1 = scrollView1;
        this.selectedAmountSeekBar = selectedAmountSeekBar;
        this.selectedAmountTextView = selectedAmountTextView;
        this.transactionAmountTextView = transactionAmountTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCitiPwpRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root's layout_* attributes are not applied
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCitiPwpRedemptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here whatever the caller asked for, because an attaching inflate returns
        // the parent, not this layout's root. Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_citi_pwp_redemption, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent makes
            // addView throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCitiPwpRedemptionBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it always holds the ID of the last view checked.
        int id;
        // Any failed lookup breaks out here, skipping the return and reaching the exception.
        // Because of this order, if both redeemButton and scrollView1 are absent, only
        // redeemButton is reported.
        missingId: {
            id = R.id.maxAmountTextView;
            ThemeTextView maxAmountTextView = rootView.findViewById(id);
            if (maxAmountTextView == null) {
                break missingId;
            }

            id = R.id.minAmountTextView;
            ThemeTextView minAmountTextView = rootView.findViewById(id);
            if (minAmountTextView == null) {
                break missingId;
            }

            id = R.id.notNowButton;
            CitiThemeButton notNowButton = rootView.findViewById(id);
            if (notNowButton == null) {
                break missingId;
            }

            id = R.id.pointsAvaTextView;
            ThemeTextView pointsAvaTextView = rootView.findViewById(id);
            if (pointsAvaTextView == null) {
                break missingId;
            }

            id = R.id.pointsNeededTextView;
            ThemeTextView pointsNeededTextView = rootView.findViewById(id);
            if (pointsNeededTextView == null) {
                break missingId;
            }

            id = R.id.redeemButton;
            Button redeemButton = rootView.findViewById(id);
            if (redeemButton == null) {
                break missingId;
            }

            id = R.id.redemptionTNCTextView;
            ThemeTextView redemptionTNCTextView = rootView.findViewById(id);
            if (redemptionTNCTextView == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView1 = rootView.findViewById(id);
            if (scrollView1 == null) {
                break missingId;
            }

            // A SeekBar is looked up like the other views; the binding only finds it and does not
            // set its range or listener.
            id = R.id.selectedAmountSeekBar;
            SeekBar selectedAmountSeekBar = rootView.findViewById(id);
            if (selectedAmountSeekBar == null) {
                break missingId;
            }

            id = R.id.selectedAmountTextView;
            ThemeTextView selectedAmountTextView = rootView.findViewById(id);
            if (selectedAmountTextView == null) {
                break missingId;
            }

            id = R.id.transactionAmountTextView;
            ThemeTextView transactionAmountTextView = rootView.findViewById(id);
            if (transactionAmountTextView == null) {
                break missingId;
            }

            // The cast succeeds only if the layout's root element is a LinearLayout. The arguments
            // follow the constructor's parameter order, which matches the field order.
            return new FragmentCitiPwpRedemptionBinding((LinearLayout) rootView, maxAmountTextView,
                    minAmountTextView, notNowButton, pointsAvaTextView, pointsNeededTextView,
                    redeemButton, redemptionTNCTextView, scrollView1, selectedAmountSeekBar,
                    selectedAmountTextView, transactionAmountTextView);
        }
        // id is the ID whose lookup returned null. getResourceName turns it into the full resource
        // name for the message, for example one ending in id/selectedAmountSeekBar when only that
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
