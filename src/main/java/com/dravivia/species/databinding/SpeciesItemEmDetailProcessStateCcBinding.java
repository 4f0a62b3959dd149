/*
 * Holds the root ConstraintLayout of one inflated layout with a ShapeableImageView, an ImageView
 * and a TextView child. Both inflate overloads inflate the layout and give the root to bind. bind
 * finds the three children in a fixed order and builds the object only if every one is present.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.species.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesItemEmDetailProcessStateCcBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final TextView tvName;

    private SpeciesItemEmDetailProcessStateCcBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivFlag,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivFlag = ivFlag;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeciesItemEmDetailProcessStateCcBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeciesItemEmDetailProcessStateCcBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout root; when attachToParent is
        // true, the addView below needs a non-null parent.
        View root =
                inflater.inflate(R.layout.species_item_em_detail_process_state_cc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeciesItemEmDetailProcessStateCcBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        // The first lookup that returns null breaks out with id still set to that child's id; for
        // example, if ivFlag is absent, tv_name is never checked and the message names ivFlag.
        missingId: {
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivFlag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // All three children were found; the cast requires a ConstraintLayout root and throws
            // ClassCastException otherwise.
            return new SpeciesItemEmDetailProcessStateCcBinding((ConstraintLayout) rootView,
                    ivAvatar, ivFlag, tvName);
        }
        // getResourceName yields the full package:type/entry name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
