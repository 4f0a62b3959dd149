/*
 * Binds a list-item layout holding a delete icon and a name text view under a ConstraintLayout
 * root. inflate creates the view from the layout resource and passes it to bind, which resolves
 * both children by id before constructing the holder, so a constructed binding never has a null
 * field.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkVoicePrintSamplePlanItemBinding implements ViewBinding {
    public final ImageView ivDel;
    private final ConstraintLayout rootView;
    public final TextView tvName;

    private WorkVoicePrintSamplePlanItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.ivDel = imageView;
        this.tvName = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static WorkVoicePrintSamplePlanItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent false the parent may be null; the layout is inflated unattached and
     * added by hand only when asked, so the returned binding always wraps the item view itself.
     */
    public static WorkVoicePrintSamplePlanItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.work_voice_print_sample_plan_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WorkVoicePrintSamplePlanItemBinding bind(View view) {
        int id = R.id.ivDel;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tvName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new WorkVoicePrintSamplePlanItemBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        // Reached when ivDel or tvName is absent; id still holds the failing lookup, e.g. a layout
        // without tvName reports the resource name of R.id.tvName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
