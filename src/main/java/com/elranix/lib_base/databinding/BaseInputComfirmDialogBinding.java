/*
 * Binds the base_input_comfirm_dialog layout, a ConstraintLayout root holding an input field, two
 * plain Views named line1 and line2, cancel and confirm text views, and content, input-hint and
 * title text views. The inflate overloads create the tree and pass its root to bind. bind resolves
 * eight ids in a fixed order and builds the holder only when every one is found. A missing view
 * ends in a NullPointerException that names its resource id.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseInputComfirmDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etInput;

    /**
     * Typed only as View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvInputHint;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind with all eight views present.
     */
    private BaseInputComfirmDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etInput, @NonNull View line1, @NonNull View line2,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
            @NonNull TextView tvInputHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.line1 = line1;
        this.line2 = line2;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvInputHint = tvInputHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseInputComfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseInputComfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.base_input_comfirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseInputComfirmDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The ids mix two naming styles, such as etInput and tv_cancel, while each field uses the
        // camel-case form; the id written into id before each lookup is the one reported on a
        // miss.
        missingId: {
            id = R.id.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.line1;
            // Any view type is accepted here, so this lookup fails only when no descendant has the
            // id.
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvInputHint;
            TextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
            if (tvInputHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root.
            return new BaseInputComfirmDialogBinding((ConstraintLayout) rootView, etInput, line1,
                    line2, tvCancel, tvConfirm, tvContent, tvInputHint, tvTitle);
        }
        // If only tvInputHint is missing, every earlier lookup succeeds and the message carries
        // the resource name of tvInputHint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
