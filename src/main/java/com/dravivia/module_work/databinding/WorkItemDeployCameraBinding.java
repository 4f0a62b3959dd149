/*
 * Binds a list row built on a ConstraintLayout with one ImageView and one TextView, giving callers
 * typed references in place of id lookups. The inflate overloads create the view and hand it to
 * bind, which either finds both children and returns an instance or throws naming the missing id.
 */
package com.dravivia.module_work.databinding;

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

import com.dravivia.module_work.R;

public final class WorkItemDeployCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvName;

    private WorkItemDeployCameraBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivArrow, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkItemDeployCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkItemDeployCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing parent with attachToParent false lets parent supply layout parameters while the
        // returned view stays the row itself. Parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.work_item_deploy_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkItemDeployCameraBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // ivArrow is checked before tvName, so when both are missing the exception names
            // iv_arrow.
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a different root makes
            // bind fail with ClassCastException instead of the NullPointerException below.
            return new WorkItemDeployCameraBinding((ConstraintLayout) rootView, ivArrow, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
