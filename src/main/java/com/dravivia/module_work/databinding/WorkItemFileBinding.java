/*
 * Binds a file row on a ConstraintLayout holding an ImageView field named fiv and a duration
 * TextView, giving callers typed access without id searches. bind resolves fiv, then tv_duration,
 * and throws naming the first one it cannot find.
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

public final class WorkItemFileBinding implements ViewBinding {
    /**
     * Rootview
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView fiv;

    @NonNull
    public final TextView tvDuration;

    /**
     * Private, so instances are built only by bind after both lookups succeed and neither field is
     * ever null.
     */
    private WorkItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fiv,
                                @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.fiv = fiv;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkItemFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching takes layout parameters from parent while keeping
     * root as the row. Parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static WorkItemFileBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.work_item_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkItemFileBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fiv;
            ImageView fiv = ViewBindings.findChildViewById(rootView, id);
            if (fiv == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new WorkItemFileBinding((ConstraintLayout) rootView, fiv, tvDuration);
        }
        // The integer id left by the failed lookup is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
