/*
 * Binds the mbs_device_list_item layout, a ConstraintLayout root whose two image views and three
 * text views are exposed as final public fields. inflate creates the view tree and hands it to
 * bind. bind looks up the five children in order and stops at the first absent one; otherwise it
 * builds the instance through the private constructor, so no field is ever null.
 */
package com.dravivia.mbs.databinding;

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

import com.dravivia.mbs.R;

public final class MbsDeviceListItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView iv;

    public final ImageView ivArrow;

    public final TextView tvLocation;

    public final TextView tvName;

    public final TextView tvState;

    private MbsDeviceListItemBinding(ConstraintLayout rootView, ImageView iv, ImageView ivArrow,
            TextView tvLocation, TextView tvName, TextView tvState) {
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

    @NonNull
    public static MbsDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbsDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's own root rather than the parent,
        // so the cast in bind sees the ConstraintLayout, while a given parent still supplies the
        // layout params.
        View root = inflater.inflate(R.layout.mbs_device_list_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbsDeviceListItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A break skips the return and leaves id holding the failed lookup; if tvName is absent,
        // tvState is never searched and the exception names R.id.tvName.
        missingId: {
            id = R.id.iv;
            // The generic lookup casts to ImageView here, so a view of another class under this id
            // throws ClassCastException.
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

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, for
            // example a view inflated from another layout.
            return new MbsDeviceListItemBinding((ConstraintLayout) rootView, iv, ivArrow,
                    tvLocation, tvName, tvState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
