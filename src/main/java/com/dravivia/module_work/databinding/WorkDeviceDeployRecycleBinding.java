/*
 * Gives typed access to the views of the work_device_deploy_recycle layout, whose root must be a
 * ConstraintLayout. The inflate overloads build that layout and pass its root to bind, which finds
 * each of the 12 child views by ID in order and passes them to the private constructor; the first
 * ID not found stops the process with an exception naming it.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkDeviceDeployRecycleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final View cameraValueLine;

    /**
     * A plain EditText bound from ID et_remark, whereas WorkDeviceDeployAddBinding's field of the
     * same name is an EditTextLen bound from etRemark.
     */
    @NonNull
    public final EditText etRemark;

    /**
     * Despite the et prefix, this is bound and cast as a TextView.
     */
    @NonNull
    public final TextView etRemarkLen;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvRecycleStatus;

    @NonNull
    public final TextView tvRecycleStatusLabel;

    @NonNull
    public final TextView tvRecycleTime;

    @NonNull
    public final TextView tvRecycleTimeHint;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private WorkDeviceDeployRecycleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bgView,
            @NonNull View cameraValueLine,
            @NonNull EditText etRemark,
            @NonNull TextView etRemarkLen,
            @NonNull Guideline guideline,
            @NonNull View top,
            @NonNull TextView tvBtn,
            @NonNull TextView tvCancel,
            @NonNull TextView tvRecycleStatus,
            @NonNull TextView tvRecycleStatusLabel,
            @NonNull TextView tvRecycleTime,
            @NonNull TextView tvRecycleTimeHint) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.cameraValueLine = cameraValueLine;
        this.etRemark = etRemark;
        this.etRemarkLen = etRemarkLen;
        this.guideline = guideline;
        this.top = top;
        this.tvBtn = tvBtn;
        this.tvCancel = tvCancel;
        this.tvRecycleStatus = tvRecycleStatus;
        this.tvRecycleStatusLabel = tvRecycleStatusLabel;
        this.tvRecycleTime = tvRecycleTime;
        this.tvRecycleTimeHint = tvRecycleTimeHint;
    }

    /**
     * Returns the ConstraintLayout that bind cast from its argument, typed so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means no layout params are built for the root from its XML attributes, and nothing
     * is attached.
     */
    @NonNull
    public static WorkDeviceDeployRecycleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkDeviceDeployRecycleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attachment is done below so that the returned
        // view is this layout's root, not the parent.
        View root = inflater.inflate(R.layout.work_device_deploy_recycle, parent, false);
        // Requires a non-null parent when true; otherwise addView is called on null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkDeviceDeployRecycleBinding bind(@NonNull View rootView) {
            // Kept outside the block so the failing ID survives the break.
            int id;
            missingId:
        {
            id = R.id.bgView;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.camera_value_line;
            View cameraValueLine = ViewBindings.findChildViewById(rootView, id);
            if (cameraValueLine == null) {
                break missingId;
            }

            // ID spellings vary between lines (et_remark, tvRecycleStatus), so match the layout
            // XML by these names rather than the field names.
            id = R.id.et_remark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.et_remark_len;
            TextView etRemarkLen = ViewBindings.findChildViewById(rootView, id);
            if (etRemarkLen == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvRecycleStatus;
            TextView tvRecycleStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRecycleStatus == null) {
                break missingId;
            }

            id = R.id.tvRecycleStatusLabel;
            TextView tvRecycleStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRecycleStatusLabel == null) {
                break missingId;
            }

            id = R.id.tvRecycleTime;
            TextView tvRecycleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecycleTime == null) {
                break missingId;
            }

            id = R.id.tvRecycleTimeHint;
            TextView tvRecycleTimeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRecycleTimeHint == null) {
                break missingId;
            }

            // Reached only when no lookup broke out; the root cast throws ClassCastException if
            // bind received a view that is not a ConstraintLayout.
            return new WorkDeviceDeployRecycleBinding((ConstraintLayout) rootView, bgView,
                    cameraValueLine, etRemark, etRemarkLen, guideline, top, tvBtn, tvCancel,
                    tvRecycleStatus, tvRecycleStatusLabel, tvRecycleTime, tvRecycleTimeHint);
        }
        // Turns the integer ID left by the failed lookup into its package:type/entry name, so the
        // message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
