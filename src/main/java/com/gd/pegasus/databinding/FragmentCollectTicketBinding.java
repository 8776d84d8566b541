/*
 * Gives typed, final references to five views of one inflated layout whose root is a FrameLayout.
 * Among them is a ConstraintLayout Group, a helper view that is found by ID like any other view.
 * Both inflate overloads end in bind. bind looks up the five IDs in order and builds the binding
 * only when each is found. Otherwise it throws a NullPointerException carrying the resource name
 * of the first missing ID.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.CircularImageView;
import com.gd.pegasus.custom.ThemeTextView;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentCollectTicketBinding implements ViewBinding {
    /**
     * Unlike the other fields, typed as FrameLayout, which is also what getRoot returns.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView barcodeImageView;

    @NonNull
    public final CircularImageView circularImageView;

    /**
     * A Group is a helper view whose visibility setting is passed on to the views it lists in the
     * layout.
     */
    @NonNull
    public final Group collectGroup;

    @NonNull
    public final ThemeTextView collectedTextView;

    @NonNull
    public final ThemeTextView movieNameTextView;

    private FragmentCollectTicketBinding(@NonNull FrameLayout root,
            @NonNull ImageView barcodeImageView, @NonNull CircularImageView circularImageView,
            @NonNull Group collectGroup, @NonNull ThemeTextView collectedTextView,
            @NonNull ThemeTextView movieNameTextView) {
        this.root = root;
        this.barcodeImageView = barcodeImageView;
        this.circularImageView = circularImageView;
        this.collectGroup = collectGroup;
        this.collectedTextView = collectedTextView;
        this.movieNameTextView = movieNameTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCollectTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes are not applied until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollectTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, which would then return the parent instead of
        // this root. When asked for, addView below attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_collect_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollectTicketBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null breaks out here, so of several missing views, only
        // the earliest in this order is reported.
        missingId: {
            id = R.id.barcodeImageView;
            ImageView barcodeImageView = rootView.findViewById(id);
            if (barcodeImageView == null) {
                break missingId;
            }

            id = R.id.circularImageView;
            CircularImageView circularImageView = rootView.findViewById(id);
            if (circularImageView == null) {
                break missingId;
            }

            // findViewById finds the Group because a Group is itself a view inside the tree.
            id = R.id.collectGroup;
            Group collectGroup = rootView.findViewById(id);
            if (collectGroup == null) {
                break missingId;
            }

            id = R.id.collectedTextView;
            ThemeTextView collectedTextView = rootView.findViewById(id);
            if (collectedTextView == null) {
                break missingId;
            }

            id = R.id.movieNameTextView;
            ThemeTextView movieNameTextView = rootView.findViewById(id);
            if (movieNameTextView == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed; the cast relies on the layout's root being
            // a FrameLayout.
            return new FragmentCollectTicketBinding((FrameLayout) rootView, barcodeImageView,
                    circularImageView, collectGroup, collectedTextView, movieNameTextView);
        }
        // For example, if only collectedTextView is absent, the first three checks pass and id
        // holds R.id.collectedTextView, whose full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
