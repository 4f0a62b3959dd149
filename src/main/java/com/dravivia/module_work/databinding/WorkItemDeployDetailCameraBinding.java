/*
 * Binds a detail item laid out in a ConstraintLayout and exposes twenty-eight of its child views
 * as final fields: four ConstraintLayout helpers, one RecyclerView and twenty-three TextViews.
 * Inflation goes through inflate, which hands the new tree to bind. bind looks up each id in
 * declaration order and either passes every found view to the private constructor or throws naming
 * the first id that is absent. The binding only holds references and sets no text, visibility,
 * adapter or listener, so all content comes from callers working through these fields.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkItemDeployDetailCameraBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ConstraintLayout; the Barrier, Group and Guideline fields below
     * only take effect inside a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier positions itself at the outer edge of the views it references, so other views can
     * constrain against whichever of them extends furthest. It draws nothing, but bind still
     * requires it to be present.
     */
    @NonNull
    public final Barrier barrierInstallRequest;

    /**
     * A ConstraintLayout Group applies its own visibility to every view it references, so setting
     * this one field's visibility shows or hides several views at once. The list of referenced
     * views lives in the layout, not here.
     */
    @NonNull
    public final Group groupBadReason;

    /**
     * Works the same way as groupBadReason: its referenced views follow its visibility, so setting
     * one of those views' visibility directly can be overridden by the group.
     */
    @NonNull
    public final Group groupRecycleTime;

    /**
     * A Guideline is an invisible positioning line that other views constrain to; it is found and
     * kept like any other child even though it shows nothing.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * The binding sets neither an adapter nor a layout manager, and a RecyclerView without both
     * shows no items, so callers must supply them.
     */
    @NonNull
    public final RecyclerView rvImage;

    /**
     * Hint and value TextViews come in pairs by name. Each is an independent reference, and the
     * binding leaves its text as the layout defines it.
     */
    @NonNull
    public final TextView tvAngleHint;

    @NonNull
    public final TextView tvAngleValue;

    @NonNull
    public final TextView tvDeviceHint;

    @NonNull
    public final TextView tvDeviceValue;

    @NonNull
    public final TextView tvHeightHint;

    @NonNull
    public final TextView tvHeightValue;

    @NonNull
    public final TextView tvImageHint;

    @NonNull
    public final TextView tvInstallHint;

    @NonNull
    public final TextView tvInstallRemark;

    @NonNull
    public final TextView tvInstallRemarkLabel;

    @NonNull
    public final TextView tvInstallRequest;

    @NonNull
    public final TextView tvInstallRequestLabel;

    @NonNull
    public final TextView tvInstallValue;

    @NonNull
    public final TextView tvModelHint;

    @NonNull
    public final TextView tvModelValue;

    @NonNull
    public final TextView tvRecycleBadReason;

    @NonNull
    public final TextView tvRecycleBadReasonHint;

    @NonNull
    public final TextView tvRecycleTime;

    @NonNull
    public final TextView tvRecycleTimeHint;

    @NonNull
    public final TextView tvStateHint;

    @NonNull
    public final TextView tvStateValue;

    @NonNull
    public final TextView tvTimeHint;

    @NonNull
    public final TextView tvTimeValue;

    /**
     * Takes the root plus twenty-eight views in the same order bind finds them. It is private, so
     * every instance comes from a successful bind and no field is ever null.
     */
    private WorkItemDeployDetailCameraBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull Barrier barrierInstallRequest,
                                              @NonNull Group groupBadReason,
                                              @NonNull Group groupRecycleTime,
                                              @NonNull Guideline guideline,
                                              @NonNull RecyclerView rvImage,
                                              @NonNull TextView tvAngleHint,
                                              @NonNull TextView tvAngleValue,
                                              @NonNull TextView tvDeviceHint,
                                              @NonNull TextView tvDeviceValue,
                                              @NonNull TextView tvHeightHint,
                                              @NonNull TextView tvHeightValue,
                                              @NonNull TextView tvImageHint,
                                              @NonNull TextView tvInstallHint,
                                              @NonNull TextView tvInstallRemark,
                                              @NonNull TextView tvInstallRemarkLabel,
                                              @NonNull TextView tvInstallRequest,
                                              @NonNull TextView tvInstallRequestLabel,
                                              @NonNull TextView tvInstallValue,
                                              @NonNull TextView tvModelHint,
                                              @NonNull TextView tvModelValue,
                                              @NonNull TextView tvRecycleBadReason,
                                              @NonNull TextView tvRecycleBadReasonHint,
                                              @NonNull TextView tvRecycleTime,
                                              @NonNull TextView tvRecycleTimeHint,
                                              @NonNull TextView tvStateHint,
                                              @NonNull TextView tvStateValue,
                                              @NonNull TextView tvTimeHint,
                                              @NonNull TextView tvTimeValue) {
        this.rootView = rootView;
        this.barrierInstallRequest = barrierInstallRequest;
        this.groupBadReason = groupBadReason;
        this.groupRecycleTime = groupRecycleTime;
        this.guideline = guideline;
        this.rvImage = rvImage;
        this.tvAngleHint = tvAngleHint;
        this.tvAngleValue = tvAngleValue;
        this.tvDeviceHint = tvDeviceHint;
        this.tvDeviceValue = tvDeviceValue;
        this.tvHeightHint = tvHeightHint;
        this.tvHeightValue = tvHeightValue;
        this.tvImageHint = tvImageHint;
        this.tvInstallHint = tvInstallHint;
        this.tvInstallRemark = tvInstallRemark;
        this.tvInstallRemarkLabel = tvInstallRemarkLabel;
        this.tvInstallRequest = tvInstallRequest;
        this.tvInstallRequestLabel = tvInstallRequestLabel;
        this.tvInstallValue = tvInstallValue;
        this.tvModelHint = tvModelHint;
        this.tvModelValue = tvModelValue;
        this.tvRecycleBadReason = tvRecycleBadReason;
        this.tvRecycleBadReasonHint = tvRecycleBadReasonHint;
        this.tvRecycleTime = tvRecycleTime;
        this.tvRecycleTimeHint = tvRecycleTimeHint;
        this.tvStateHint = tvStateHint;
        this.tvStateValue = tvStateValue;
        this.tvTimeHint = tvTimeHint;
        this.tvTimeValue = tvTimeValue;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, which Java allows as a covariant
     * return, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the item's root in XML are not
     * resolved against any parent; the caller has to set them when adding the view.
     */
    @NonNull
    public static WorkItemDeployDetailCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so layout parameters come from parent while root
     * stays the item view. With attachToParent true, parent must be non-null because addView is
     * called on it. The view is added before bind checks its children, so if bind then throws, the
     * view remains in parent.
     */
    @NonNull
    public static WorkItemDeployDetailCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.work_item_deploy_detail_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains all twenty-eight ids and whose root is a
     * ConstraintLayout. A different root type passes every lookup and then fails with
     * ClassCastException at the constructor call.
     */
    @NonNull
    public static WorkItemDeployDetailCameraBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id holding that view's id, which
        // skips the return and reaches the throw after the block.
        missingId:
        {
            // Lookups run in field declaration order, and only the first missing view is reported.
            // For example, a tree lacking both tv_angle_hint and tv_time_value fails on
            // tv_angle_hint and never checks the rest.
            id = R.id.barrierInstallRequest;
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself, so an id placed on the root would not be found here.
            Barrier barrierInstallRequest = ViewBindings.findChildViewById(rootView, id);
            if (barrierInstallRequest == null) {
                break missingId;
            }

            id = R.id.groupBadReason;
            Group groupBadReason = ViewBindings.findChildViewById(rootView, id);
            if (groupBadReason == null) {
                break missingId;
            }

            id = R.id.groupRecycleTime;
            Group groupRecycleTime = ViewBindings.findChildViewById(rootView, id);
            if (groupRecycleTime == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.rvImage;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            // The id is in snake case while the field is camel case. Renaming the id in the layout
            // changes this R.id name and breaks this line at compile time.
            id = R.id.tv_angle_hint;
            TextView tvAngleHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAngleHint == null) {
                break missingId;
            }

            id = R.id.tv_angle_value;
            TextView tvAngleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAngleValue == null) {
                break missingId;
            }

            id = R.id.tv_device_hint;
            TextView tvDeviceHint = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceHint == null) {
                break missingId;
            }

            id = R.id.tv_device_value;
            TextView tvDeviceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceValue == null) {
                break missingId;
            }

            id = R.id.tv_height_hint;
            TextView tvHeightHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightHint == null) {
                break missingId;
            }

            id = R.id.tv_height_value;
            TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightValue == null) {
                break missingId;
            }

            id = R.id.tvImageHint;
            TextView tvImageHint = ViewBindings.findChildViewById(rootView, id);
            if (tvImageHint == null) {
                break missingId;
            }

            id = R.id.tv_install_hint;
            TextView tvInstallHint = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallHint == null) {
                break missingId;
            }

            id = R.id.tv_install_remark;
            TextView tvInstallRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallRemark == null) {
                break missingId;
            }

            id = R.id.tv_install_remark_label;
            TextView tvInstallRemarkLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallRemarkLabel == null) {
                break missingId;
            }

            id = R.id.tvInstallRequest;
            TextView tvInstallRequest = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallRequest == null) {
                break missingId;
            }

            id = R.id.tvInstallRequestLabel;
            TextView tvInstallRequestLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallRequestLabel == null) {
                break missingId;
            }

            id = R.id.tv_install_value;
            TextView tvInstallValue = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallValue == null) {
                break missingId;
            }

            id = R.id.tv_model_hint;
            TextView tvModelHint = ViewBindings.findChildViewById(rootView, id);
            if (tvModelHint == null) {
                break missingId;
            }

            id = R.id.tv_model_value;
            TextView tvModelValue = ViewBindings.findChildViewById(rootView, id);
            if (tvModelValue == null) {
                break missingId;
            }

            id = R.id.tv_recycle_bad_reason;
            TextView tvRecycleBadReason = ViewBindings.findChildViewById(rootView, id);
            if (tvRecycleBadReason == null) {
                break missingId;
            }

            id = R.id.tv_recycle_bad_reason_hint;
            TextView tvRecycleBadReasonHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRecycleBadReasonHint == null) {
                break missingId;
            }

            id = R.id.tv_recycle_time;
            TextView tvRecycleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecycleTime == null) {
                break missingId;
            }

            id = R.id.tv_recycle_time_hint;
            TextView tvRecycleTimeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRecycleTimeHint == null) {
                break missingId;
            }

            id = R.id.tv_state_hint;
            TextView tvStateHint = ViewBindings.findChildViewById(rootView, id);
            if (tvStateHint == null) {
                break missingId;
            }

            id = R.id.tv_state_value;
            TextView tvStateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStateValue == null) {
                break missingId;
            }

            id = R.id.tv_time_hint;
            TextView tvTimeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeHint == null) {
                break missingId;
            }

            id = R.id.tv_time_value;
            TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeValue == null) {
                break missingId;
            }

            return new WorkItemDeployDetailCameraBinding((ConstraintLayout) rootView,
                    barrierInstallRequest, groupBadReason, groupRecycleTime, guideline, rvImage,
                    tvAngleHint, tvAngleValue, tvDeviceHint, tvDeviceValue, tvHeightHint,
                    tvHeightValue, tvImageHint, tvInstallHint, tvInstallRemark,
                    tvInstallRemarkLabel, tvInstallRequest, tvInstallRequestLabel, tvInstallValue,
                    tvModelHint, tvModelValue, tvRecycleBadReason, tvRecycleBadReasonHint,
                    tvRecycleTime, tvRecycleTimeHint, tvStateHint, tvStateValue, tvTimeHint,
                    tvTimeValue);
        }
        // getResourceName resolves the integer id to its package:type/entry name, so the message
        // ends in, for example, id/tv_state_value rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so no caller ever holds a binding with a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
