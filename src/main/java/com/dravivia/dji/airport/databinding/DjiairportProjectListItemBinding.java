/*
 * Gives typed access to the views of one project list item layout, rooted at a ConstraintLayout.
 * inflate turns the layout into a view tree and passes its root to bind. bind looks up 13 child
 * views by ID in a fixed order and either builds the binding from all of them or throws a
 * NullPointerException naming the first ID not found. The binding holds only final references into
 * that tree and keeps no other state.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;

/**
 * A viewbinding for the {@code djiairport_project_list_item.xml} layout file,
 * providing direct access to its views by ID.
 */
public final class DjiairportProjectListItemBinding implements ViewBinding {
    /**
     * Stored from the view bind was given rather than found by ID; getRoot returns it typed as
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * A Guideline is an invisible positioning aid; other views in the layout are constrained to
     * it, so changing its position moves them.
     */
    public final Guideline guide;

    public final View line;

    public final View line2;

    public final TextView tvCreateTime;

    public final TextView tvCreateTimeLabel;

    public final TextView tvCreateUser;

    public final TextView tvCreateUserLabel;

    public final TextView tvDetail;

    public final TextView tvEntry;

    public final TextView tvState;

    public final TextView tvTitle;

    public final TextView tvpProjectDes;

    public final TextView tvpProjectDesLabel;

    /**
     * Private, so the only way to get an instance is through bind, which never passes null. Most
     * parameters are View or TextView, so the order here must match bind's call exactly; a swap
     * would still compile.
     */
    private DjiairportProjectListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guide, @NonNull View line, @NonNull View line2,
            @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeLabel,
            @NonNull TextView tvCreateUser, @NonNull TextView tvCreateUserLabel,
            @NonNull TextView tvDetail, @NonNull TextView tvEntry, @NonNull TextView tvState,
            @NonNull TextView tvTitle, @NonNull TextView tvpProjectDes,
            @NonNull TextView tvpProjectDesLabel) {
        this.rootView = rootView;
        this.guide = guide;
        this.line = line;
        this.line2 = line2;
        this.tvCreateTime = tvCreateTime;
        this.tvCreateTimeLabel = tvCreateTimeLabel;
        this.tvCreateUser = tvCreateUser;
        this.tvCreateUserLabel = tvCreateUserLabel;
        this.tvDetail = tvDetail;
        this.tvEntry = tvEntry;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
        this.tvpProjectDes = tvpProjectDes;
        this.tvpProjectDesLabel = tvpProjectDesLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DjiairportProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes cannot be turned into layout params, and
        // the root stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DjiairportProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent lets the inflater turn the root's layout attributes into params for
        // that parent. attachToRoot stays false so the call returns the item root, which bind
        // needs, instead of the parent.
        View root = inflater.inflate(R.layout.djiairport_project_list_item, parent, false);
        // attachToParent true with a null parent throws at addView, so a parent is required in
        // that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DjiairportProjectListItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Each lookup that returns null breaks out of this block, skipping the return, and id
        // still holds the ID being looked up for the message after the block. For example, if
        // tvState is the only missing view, the nine lookups before it succeed and the message
        // names tvState.
        missingId: {
            id = R.id.guide;
            // The generic return type of findChildViewById casts to Guideline here, so a view of
            // another class under this ID fails with ClassCastException rather than the
            // missing-view message.
            Guideline guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tvCreateTime;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tvCreateTimeLabel;
            TextView tvCreateTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTimeLabel == null) {
                break missingId;
            }

            id = R.id.tvCreateUser;
            TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateUser == null) {
                break missingId;
            }

            id = R.id.tvCreateUserLabel;
            TextView tvCreateUserLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateUserLabel == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvEntry;
            TextView tvEntry = ViewBindings.findChildViewById(rootView, id);
            if (tvEntry == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvpProjectDes;
            TextView tvpProjectDes = ViewBindings.findChildViewById(rootView, id);
            if (tvpProjectDes == null) {
                break missingId;
            }

            id = R.id.tvpProjectDesLabel;
            TextView tvpProjectDesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvpProjectDesLabel == null) {
                break missingId;
            }

            // Reached only after all 13 lookups succeed; the view given to bind must itself be a
            // ConstraintLayout or this cast throws.
            return new DjiairportProjectListItemBinding((ConstraintLayout) rootView, guide, line,
                    line2, tvCreateTime, tvCreateTimeLabel, tvCreateUser, tvCreateUserLabel,
                    tvDetail, tvEntry, tvState, tvTitle, tvpProjectDes, tvpProjectDesLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name from getResourceName, in package:type/entry form,
        // rather than the numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
