/*
 * Gives typed access to the views of one project device item layout, whose root must be a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. bind finds each of
 * the 12 required child views by ID and throws a NullPointerException naming the first ID it
 * cannot find; if all are found, it hands every reference to the private constructor.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;

/**
 * A viewbinding for the {@code djiairport_project_device_item.xml} layout file,
 * providing direct access to its views by ID.
 */
public final class DjiairportProjectDeviceItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group controls the visibility of the views it references, so setting
     * visibility on it changes each referenced view at once; the referenced IDs are not set in
     * this class.
     */
    public final Group GroupLabel;

    /**
     * Guidelines are not drawn; other views in the layout are constrained against them, so moving
     * one shifts those views.
     */
    public final Guideline guideline04;

    public final Guideline guideline08;

    public final ImageView ivCallout;

    public final View line;

    public final View lineEnd;

    public final TextView tvCallout;

    public final TextView tvCalloutLabel;

    public final TextView tvEdit;

    public final TextView tvEditLabel;

    public final TextView tvModel;

    public final TextView tvRoleLabel;

    /**
     * Only bind calls this, after confirming each argument is non-null. Several parameters share a
     * type, so an order mismatch with bind's call would still compile.
     */
    private DjiairportProjectDeviceItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group GroupLabel, @NonNull Guideline guideline04, @NonNull Guideline guideline08,
            @NonNull ImageView ivCallout, @NonNull View line, @NonNull View lineEnd,
            @NonNull TextView tvCallout, @NonNull TextView tvCalloutLabel, @NonNull TextView tvEdit,
            @NonNull TextView tvEditLabel, @NonNull TextView tvModel,
            @NonNull TextView tvRoleLabel) {
        this.rootView = rootView;
        this.GroupLabel = GroupLabel;
        this.guideline04 = guideline04;
        this.guideline08 = guideline08;
        this.ivCallout = ivCallout;
        this.line = line;
        this.lineEnd = lineEnd;
        this.tvCallout = tvCallout;
        this.tvCalloutLabel = tvCalloutLabel;
        this.tvEdit = tvEdit;
        this.tvEditLabel = tvEditLabel;
        this.tvModel = tvModel;
        this.tvRoleLabel = tvRoleLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DjiairportProjectDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DjiairportProjectDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params suited to it. Attachment stays with
        // the addView below, so this call returns the item root rather than the parent.
        View root = inflater.inflate(R.layout.djiairport_project_device_item, parent, false);
        // A true attachToParent needs a non-null parent. RecyclerView adapters must pass false,
        // since RecyclerView attaches item views itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DjiairportProjectDeviceItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Any failed lookup breaks out of the block past the constructor call, leaving id at the
        // missing ID. For example, if only tvModel is absent, ten lookups succeed and the message
        // names tvModel.
        missingId: {
            id = R.id.GroupLabel;
            // The generic return type casts implicitly to Group here, so a view of another class
            // under this ID throws ClassCastException rather than being reported as missing.
            Group GroupLabel = ViewBindings.findChildViewById(rootView, id);
            if (GroupLabel == null) {
                break missingId;
            }

            id = R.id.guideline04;
            Guideline guideline04 = ViewBindings.findChildViewById(rootView, id);
            if (guideline04 == null) {
                break missingId;
            }

            id = R.id.guideline08;
            Guideline guideline08 = ViewBindings.findChildViewById(rootView, id);
            if (guideline08 == null) {
                break missingId;
            }

            id = R.id.ivCallout;
            ImageView ivCallout = ViewBindings.findChildViewById(rootView, id);
            if (ivCallout == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lineEnd;
            View lineEnd = ViewBindings.findChildViewById(rootView, id);
            if (lineEnd == null) {
                break missingId;
            }

            id = R.id.tvCallout;
            TextView tvCallout = ViewBindings.findChildViewById(rootView, id);
            if (tvCallout == null) {
                break missingId;
            }

            id = R.id.tvCalloutLabel;
            TextView tvCalloutLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCalloutLabel == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvEditLabel;
            TextView tvEditLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEditLabel == null) {
                break missingId;
            }

            id = R.id.tvModel;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tvRoleLabel;
            TextView tvRoleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleLabel == null) {
                break missingId;
            }

            // The root is not looked up by ID; this cast requires the view passed to bind to be a
            // ConstraintLayout itself.
            return new DjiairportProjectDeviceItemBinding((ConstraintLayout) rootView, GroupLabel,
                    guideline04, guideline08, ivCallout, line, lineEnd, tvCallout, tvCalloutLabel,
                    tvEdit, tvEditLabel, tvModel, tvRoleLabel);
        }
        // getResourceName gives the package:type/entry form, so the message shows the layout ID's
        // name instead of its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
