/*
 * Binds an item row on a ConstraintLayout with one ImageView and two TextViews, turning three id
 * lookups into final fields. inflate creates the tree and passes it to bind. bind checks
 * iv_detail, tv_info and tv_name in that order and throws on the first one absent, so a returned
 * binding always holds all three.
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

public final class WorkItemDeployDetailHabitatBinding implements ViewBinding {
    /**
     * The root is typed as ConstraintLayout both here and in getRoot, so callers can use
     * ConstraintLayout methods without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDetail;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvName;

    private WorkItemDeployDetailHabitatBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView ivDetail,
                                               @NonNull TextView tvInfo,
                                               @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivDetail = ivDetail;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkItemDeployDetailHabitatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only supplies layout parameters during inflation. Attachment happens through addView,
     * which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static WorkItemDeployDetailHabitatBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.work_item_deploy_detail_habitat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkItemDeployDetailHabitatBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If iv_detail is missing, tv_info and tv_name are never looked up and the message
            // names iv_detail alone.
            id = R.id.iv_detail;
            ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivDetail == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new WorkItemDeployDetailHabitatBinding((ConstraintLayout) rootView, ivDetail,
                    tvInfo, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
