/*
 * Gives typed access to the views of the info_communitys_top layout, whose root is a
 * ConstraintLayout holding a header list, a switch, a close icon and three text labels. Both
 * inflate overloads build the view tree and then pass it to bind, which can also be called
 * directly on a tree inflated elsewhere. bind finds each required child by ID and hands them all
 * to the private constructor, so an instance exists only when every view was found. Its fields are
 * final, so it carries no state beyond those references.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.info.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoCommunitysTopBinding implements ViewBinding {
    /**
     * The same object bind received, cast to ConstraintLayout; it is private and exposed through
     * getRoot so the ViewBinding interface can return the layout's root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final FrameLayout clTop;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvHeader;

    @NonNull
    public final Switch swCommunity;

    @NonNull
    public final TextView tvCommunityHintLabel;

    @NonNull
    public final TextView tvCommunityLabel;

    @NonNull
    public final TextView tvHint;

    private InfoCommunitysTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHeader, @NonNull FrameLayout clTop,
            @NonNull ImageView ivClose, @NonNull RecyclerView rvHeader,
            @NonNull Switch swCommunity, @NonNull TextView tvCommunityHintLabel,
            @NonNull TextView tvCommunityLabel, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.clTop = clTop;
        this.ivClose = ivClose;
        this.rvHeader = rvHeader;
        this.swCommunity = swCommunity;
        this.tvCommunityHintLabel = tvCommunityHintLabel;
        this.tvCommunityLabel = tvCommunityLabel;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container, so whoever adds it
     * somewhere has to supply them.
     */
    @NonNull
    public static InfoCommunitysTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoCommunitysTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the root is bound the same way in both cases, while a
        // non-null parent still lets the inflater give the root layout params that suit that
        // parent.
        View root = inflater.inflate(R.layout.info_communitys_top, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoCommunitysTopBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id holds the ID being sought, so a break from this block lands on the throw below with
        // the failing ID. Lookups run in this fixed order, so when several views are absent only
        // the first one is reported.
        missingId: {
            id = R.id.clHeader;
            // findChildViewById searches the descendants of rootView and does not match rootView
            // itself.
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.clTop;
            FrameLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvHeader;
            RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
            if (rvHeader == null) {
                break missingId;
            }

            id = R.id.swCommunity;
            Switch swCommunity = ViewBindings.findChildViewById(rootView, id);
            if (swCommunity == null) {
                break missingId;
            }

            id = R.id.tvCommunityHintLabel;
            TextView tvCommunityHintLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunityHintLabel == null) {
                break missingId;
            }

            id = R.id.tvCommunityLabel;
            TextView tvCommunityLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunityLabel == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            return new InfoCommunitysTopBinding((ConstraintLayout) rootView, clHeader, clTop,
                    ivClose, rvHeader, swCommunity, tvCommunityHintLabel, tvCommunityLabel,
                    tvHint);
        }
        // Example: if only tvHint is absent, the first seven lookups succeed and id is left at
        // R.id.tvHint. The message then ends with that ID's full resource name, in
        // package:id/tvHint form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
