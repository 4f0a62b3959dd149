/*
 * Gives typed, direct access to the views of the work_device_deploy_add layout. Either inflate
 * overload builds the view tree from that layout and passes its root to bind, which finds each of
 * the 23 child views by ID in a fixed order and hands them, with the root cast to
 * NestedScrollView, to the private constructor. Every field is final and set once, so an instance
 * exists only when all lookups succeeded; otherwise bind throws and names the first ID it could
 * not find.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.EditTextLen;
import com.dravivia.module_work.R;

/**
 * Implementing ViewBinding lets shared code obtain the root of any binding through getRoot without
 * knowing this class.
 */
public final class WorkDeviceDeployAddBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind fills it by casting the view it receives, so
     * the layout's root element must be a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final View cameraValueLine;

    /**
     * Typed as EditTextLen, so the assignment in bind casts the view found under ID etRemark to
     * that class and throws ClassCastException if the layout puts another widget there.
     */
    @NonNull
    public final EditTextLen etRemark;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final View lineBtn1;

    @NonNull
    public final View lineBtn2;

    @NonNull
    public final View lineCancel;

    /**
     * Only the reference is held; this class sets no adapter or layout manager, so callers attach
     * both before the list can show items.
     */
    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final RecyclerView rvRequest;

    @NonNull
    public final View rvRequestLine;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDeployRequest;

    @NonNull
    public final TextView tvImageRequest;

    @NonNull
    public final TextView tvImageRequestHint;

    @NonNull
    public final View tvImageRequestLine;

    @NonNull
    public final TextView tvLocationHint;

    @NonNull
    public final TextView tvLocationValue;

    @NonNull
    public final TextView tvRemarkLabel;

    @NonNull
    public final View tvRemarkLabelLine;

    @NonNull
    public final TextView tvTypeHint;

    @NonNull
    public final TextView tvTypeValue;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the body just stores each reference.
     */
    private WorkDeviceDeployAddBinding(
            @NonNull NestedScrollView rootView,
            @NonNull View bgView,
            @NonNull View cameraValueLine,
            @NonNull EditTextLen etRemark,
            @NonNull Guideline guideline,
            @NonNull View lineBtn1,
            @NonNull View lineBtn2,
            @NonNull View lineCancel,
            @NonNull RecyclerView rvImage,
            @NonNull RecyclerView rvRequest,
            @NonNull View rvRequestLine,
            @NonNull View top,
            @NonNull TextView tvBtn,
            @NonNull TextView tvCancel,
            @NonNull TextView tvDeployRequest,
            @NonNull TextView tvImageRequest,
            @NonNull TextView tvImageRequestHint,
            @NonNull View tvImageRequestLine,
            @NonNull TextView tvLocationHint,
            @NonNull TextView tvLocationValue,
            @NonNull TextView tvRemarkLabel,
            @NonNull View tvRemarkLabelLine,
            @NonNull TextView tvTypeHint,
            @NonNull TextView tvTypeValue) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.cameraValueLine = cameraValueLine;
        this.etRemark = etRemark;
        this.guideline = guideline;
        this.lineBtn1 = lineBtn1;
        this.lineBtn2 = lineBtn2;
        this.lineCancel = lineCancel;
        this.rvImage = rvImage;
        this.rvRequest = rvRequest;
        this.rvRequestLine = rvRequestLine;
        this.top = top;
        this.tvBtn = tvBtn;
        this.tvCancel = tvCancel;
        this.tvDeployRequest = tvDeployRequest;
        this.tvImageRequest = tvImageRequest;
        this.tvImageRequestHint = tvImageRequestHint;
        this.tvImageRequestLine = tvImageRequestLine;
        this.tvLocationHint = tvLocationHint;
        this.tvLocationValue = tvLocationValue;
        this.tvRemarkLabel = tvRemarkLabel;
        this.tvRemarkLabelLine = tvRemarkLabelLine;
        this.tvTypeHint = tvTypeHint;
        this.tvTypeValue = tvTypeValue;
    }

    /**
     * Covariant return type: callers get the NestedScrollView itself and need no cast to use its
     * scrolling methods.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. Without a parent the inflater builds no layout
     * params for the root, so the root's layout_* attributes in the XML are not applied; whoever
     * adds the root to a container decides its size.
     */
    @NonNull
    public static WorkDeviceDeployAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkDeviceDeployAddBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params of the parent's type
        // from the root's layout_* attributes; attaching stays false because with true the
        // inflater would return the parent instead of the layout root.
        View root = inflater.inflate(R.layout.work_device_deploy_add, parent, false);
        // Adding the root by hand keeps the params built above. With attachToParent true the
        // parent must be non-null, or this call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads funnel into bind, so a layout that lacks a required ID fails here right
        // after inflation rather than later at first use.
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated elsewhere, as long as it has the same IDs with the same
     * view types.
     */
    @NonNull
    public static WorkDeviceDeployAddBinding bind(@NonNull View rootView) {
            // Declared outside the labeled block so that, after a break, it still holds the ID of
            // the lookup that failed.
            int id;
            // Breaking out of this block skips the return and lands on the exception code below;
            // the return is reached only when all 23 lookups succeed.
            missingId:
        {
            // Lookups run in the order of the constructor's parameters; findChildViewById searches
            // the views under rootView, not rootView itself, and returns null when none has the
            // ID. With two absent views, only the first in this order is reported.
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

            id = R.id.etRemark;
            EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.lineBtn1;
            View lineBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (lineBtn1 == null) {
                break missingId;
            }

            id = R.id.lineBtn2;
            View lineBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (lineBtn2 == null) {
                break missingId;
            }

            id = R.id.lineCancel;
            View lineCancel = ViewBindings.findChildViewById(rootView, id);
            if (lineCancel == null) {
                break missingId;
            }

            id = R.id.rvImage;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.rvRequest;
            RecyclerView rvRequest = ViewBindings.findChildViewById(rootView, id);
            if (rvRequest == null) {
                break missingId;
            }

            id = R.id.rvRequestLine;
            View rvRequestLine = ViewBindings.findChildViewById(rootView, id);
            if (rvRequestLine == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // IDs here mix spellings, such as tv_btn for field tvBtn next to tvDeployRequest kept
            // as is, so search the layout XML by the ID written in these lines, not by the field
            // name.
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

            id = R.id.tvDeployRequest;
            TextView tvDeployRequest = ViewBindings.findChildViewById(rootView, id);
            if (tvDeployRequest == null) {
                break missingId;
            }

            id = R.id.tvImageRequest;
            TextView tvImageRequest = ViewBindings.findChildViewById(rootView, id);
            if (tvImageRequest == null) {
                break missingId;
            }

            id = R.id.tvImageRequestHint;
            TextView tvImageRequestHint = ViewBindings.findChildViewById(rootView, id);
            if (tvImageRequestHint == null) {
                break missingId;
            }

            id = R.id.tvImageRequestLine;
            View tvImageRequestLine = ViewBindings.findChildViewById(rootView, id);
            if (tvImageRequestLine == null) {
                break missingId;
            }

            id = R.id.tv_location_hint;
            TextView tvLocationHint = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationHint == null) {
                break missingId;
            }

            id = R.id.tv_location_value;
            TextView tvLocationValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationValue == null) {
                break missingId;
            }

            id = R.id.tvRemarkLabel;
            TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarkLabel == null) {
                break missingId;
            }

            id = R.id.tvRemarkLabelLine;
            View tvRemarkLabelLine = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarkLabelLine == null) {
                break missingId;
            }

            id = R.id.tv_type_hint;
            TextView tvTypeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeHint == null) {
                break missingId;
            }

            id = R.id.tv_type_value;
            TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeValue == null) {
                break missingId;
            }

            // The cast assumes bind was given the layout's root; any other view type here throws
            // ClassCastException even though every child was found.
            return new WorkDeviceDeployAddBinding((NestedScrollView) rootView, bgView, cameraValueLine,
                    etRemark, guideline, lineBtn1, lineBtn2, lineCancel, rvImage, rvRequest,
                    rvRequestLine, top, tvBtn, tvCancel, tvDeployRequest, tvImageRequest,
                    tvImageRequestHint, tvImageRequestLine, tvLocationHint, tvLocationValue,
                    tvRemarkLabel, tvRemarkLabelLine, tvTypeHint, tvTypeValue);
        }
        // Reached only through a break; getResourceName turns the stored integer into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to handle it; a catch of
        // NullPointerException around inflate would also catch this failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
