/*
 * Gives typed access to the five child views of the work_device_list_item layout under its
 * ConstraintLayout root: two ImageViews and three TextViews. The inflate overloads build the
 * layout and call bind, which looks the children up in order and throws for the first ID not
 * found.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkDeviceListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvState;

    /**
     * Private; bind supplies the arguments only after each lookup returned non-null.
     */
    private WorkDeviceListItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iv,
            @NonNull ImageView ivArrow,
            @NonNull TextView tvLocation,
            @NonNull TextView tvName,
            @NonNull TextView tvState) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivArrow = ivArrow;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from its XML and is not
     * attached anywhere.
     */
    @NonNull
    public static WorkDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkDeviceListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lets the inflater build matching layout params; passing false keeps the
        // returned view the item's root. When attachToParent is true the parent must not be null.
        View root = inflater.inflate(R.layout.work_device_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The five lookups run in constructor order; findChildViewById searches below rootView, so the
     * root's own ID is not involved.
     */
    @NonNull
    public static WorkDeviceListItemBinding bind(@NonNull View rootView) {
            int id;
            missingId:
        {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // all five children were found.
            return new WorkDeviceListItemBinding((ConstraintLayout) rootView, iv, ivArrow,
                    tvLocation, tvName, tvState);
        }
        // id still holds the ID whose lookup broke out of the block, and getResourceName gives its
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
