/*
 * Binds mbs_file_download_confirm_popup, a ConstraintLayout root with an image, two plain views
 * and four text views. inflate builds the tree and passes it to bind. bind looks up each child in
 * field order and stops at the first absent id with a NullPointerException. Only when all seven
 * are present does it construct the instance, so every public field is non-null.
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

public final class MbsFileDownloadConfirmPopupBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivBox;

    /**
     * Typed as plain View, so any view class under this id passes the lookup without a
     * ClassCastException.
     */
    public final View line1;

    public final View line2;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvContent;

    public final TextView tvTitle;

    private MbsFileDownloadConfirmPopupBinding(ConstraintLayout rootView, ImageView ivBox,
            View line1, View line2, TextView tvCancel, TextView tvConfirm, TextView tvContent,
            TextView tvTitle) {
        this.rootView = rootView;
        this.ivBox = ivBox;
        this.line1 = line1;
        this.line2 = line2;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbsFileDownloadConfirmPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbsFileDownloadConfirmPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is this layout's ConstraintLayout root and not
        // the parent.
        View root = inflater.inflate(R.layout.mbs_file_download_confirm_popup, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbsFileDownloadConfirmPopupBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each break keeps id at the failed lookup; if tv_confirm is absent, tv_content and
        // tv_title are never searched and the message names R.id.tv_confirm.
        missingId: {
            id = R.id.ivBox;
            ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
            if (ivBox == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            // The ids here use underscores, such as tv_cancel, while the fields are camel case,
            // such as tvCancel.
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new MbsFileDownloadConfirmPopupBinding((ConstraintLayout) rootView, ivBox, line1,
                    line2, tvCancel, tvConfirm, tvContent, tvTitle);
        }
        // The name has the form package:id/entry and follows the fixed prefix in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
