/*
 * Binds the statistics list item layout, a ConstraintLayout root holding a NumberProgressBar and
 * two TextViews, to typed fields. bind checks each child by id and throws naming the first one
 * missing, and both inflate overloads end in bind.
 */
package com.dravivia.module_chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.NumberProgressBar;
import com.dravivia.module_chart.R;

public final class ChartPatrolStatisticsItemBinding implements ViewBinding {

    public final NumberProgressBar numberProgressBar;

    private final ConstraintLayout rootView;

    public final TextView tvCount;

    public final TextView tvTitle;

    private ChartPatrolStatisticsItemBinding(ConstraintLayout constraintLayout, NumberProgressBar numberProgressBar, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.numberProgressBar = numberProgressBar;
        this.tvCount = textView;
        this.tvTitle = textView2;
    }

    public static ChartPatrolStatisticsItemBinding bind(View view) {
        // Lookups run numberProgressBar, tvCount, tvTitle in that order; missingId tracks the
        // current one so a null result is reported with its resource name.
        int missingId = R.id.numberProgressBar;
        NumberProgressBar numberProgressBar = (NumberProgressBar) ViewBindings.findChildViewById(view, R.id.numberProgressBar);
        if (numberProgressBar != null) {
            missingId = R.id.tvCount;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCount);
            if (textView != null) {
                missingId = R.id.tvTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (textView2 != null) {
                    // The root view is cast to ConstraintLayout only after all three children were
                    // found; any other root type throws ClassCastException here.
                    return new ChartPatrolStatisticsItemBinding((ConstraintLayout) view, numberProgressBar, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ChartPatrolStatisticsItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ChartPatrolStatisticsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so a non-null viewGroup still supplies layout params; if
        // attachToParent is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.chart_patrol_statistics_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
