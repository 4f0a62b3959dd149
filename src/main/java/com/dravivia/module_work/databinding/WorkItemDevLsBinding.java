/*
 * Wraps a row of three TextViews on a ConstraintLayout so callers reach them through the fields
 * tvDatetime, tvName and tvSn. bind resolves the three ids in that order and builds the binding
 * only when all of them exist; otherwise it throws with the name of the first missing id.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkItemDevLsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDatetime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSn;

    /**
     * The constructor is private, so the only path to an instance is bind, which guarantees all
     * three fields are non-null.
     */
    private WorkItemDevLsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDatetime,
                                 @NonNull TextView tvName, @NonNull TextView tvSn) {
        this.rootView = rootView;
        this.tvDatetime = tvDatetime;
        this.tvName = tvName;
        this.tvSn = tvSn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkItemDevLsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, parent may be null. With it true, parent is required because
     * addView is called on it after inflation.
     */
    @NonNull
    public static WorkItemDevLsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.work_item_dev_ls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkItemDevLsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The labeled block exits on the first null, so a row missing tv_datetime reports
            // tv_datetime even if tv_sn is also missing.
            id = R.id.tv_datetime;
            TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
            if (tvDatetime == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sn;
            TextView tvSn = ViewBindings.findChildViewById(rootView, id);
            if (tvSn == null) {
                break missingId;
            }

            return new WorkItemDevLsBinding((ConstraintLayout) rootView, tvDatetime, tvName, tvSn);
        }
        // getResourceName turns the stored id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
