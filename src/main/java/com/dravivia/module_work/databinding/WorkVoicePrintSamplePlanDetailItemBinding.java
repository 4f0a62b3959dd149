/*
 * Binds a list-item layout holding three text views under a ConstraintLayout root. Either inflate
 * overload builds the view from the layout resource and hands it to bind, which looks up each
 * child by id before the private constructor runs. Callers then reach the text views through the
 * public fields and the root through getRoot.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkVoicePrintSamplePlanDetailItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvSampleDuration;
    public final TextView tvSampleInterval;
    public final TextView tvWorkTime;

    private WorkVoicePrintSamplePlanDetailItemBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.tvSampleDuration = textView;
        this.tvSampleInterval = textView2;
        this.tvWorkTime = textView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static WorkVoicePrintSamplePlanDetailItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WorkVoicePrintSamplePlanDetailItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes the parent only supply layout parameters; attaching is done by hand
        // below, so bind always receives the inflated item root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.work_voice_print_sample_plan_detail_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WorkVoicePrintSamplePlanDetailItemBinding bind(View view) {
        // id is reassigned before each lookup, so when one returns null the exception names that
        // view; lookups run in field order and stop at the first absent one.
        int id = R.id.tvSampleDuration;
        TextView findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.tvSampleInterval;
            TextView findChildViewById2 = ViewBindings.findChildViewById(view, id);
            if (findChildViewById2 != null) {
                id = R.id.tvWorkTime;
                TextView findChildViewById3 = ViewBindings.findChildViewById(view, id);
                if (findChildViewById3 != null) {
                    // The cast assumes the passed view is the layout's ConstraintLayout root; any
                    // other view type throws ClassCastException here.
                    return new WorkVoicePrintSamplePlanDetailItemBinding((ConstraintLayout) view, findChildViewById, findChildViewById2, findChildViewById3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
