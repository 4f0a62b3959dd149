/*
 * Wraps the inflated patrol statistics layout and exposes its child views as typed public fields.
 * The constructor is private, and both inflate overloads end in bind, so bind is the only way an
 * instance is created. bind looks up every required child by id and throws if any is absent, so a
 * constructed binding holds no null view references. The root FrameLayout is stored twice: in the
 * private root returned by getRoot and in the public rootView field.
 */
package com.dravivia.module_chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_chart.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ChartPatrolStatisticsBinding implements ViewBinding {

    /**
     * When built through bind this is the same FrameLayout instance as the private root field.
     */
    public final FrameLayout rootView;

    public final ConstraintLayout centerView;

    public final NestedScrollView clBottom;

    public final ImageView ivClose;

    public final ImageView ivCountFilter;

    public final ImageView ivFilter;

    public final ImageView ivStatFilter;

    public final LineChart lineChart;

    /**
     * Returned by getRoot; bind passes the cast root view both here and to rootView.
     */
    private final FrameLayout root;

    public final RecyclerView rv;

    public final ConstraintLayout topView;

    public final TextView tvCount;

    public final TextView tvCountLabel;

    public final TextView tvDate;

    public final TextView tvStatDate;

    public final TextView tvStatisticLabel;

    public final TextView tvTitle;

    /**
     * Argument order matters: the first FrameLayout goes to root and the ninth to rootView, and
     * several parameters share a type, so a swap in the call from bind would compile without
     * error.
     */
    private ChartPatrolStatisticsBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LineChart lineChart, FrameLayout frameLayout2, RecyclerView recyclerView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.root = frameLayout;
        this.centerView = constraintLayout;
        this.clBottom = nestedScrollView;
        this.ivClose = imageView;
        this.ivCountFilter = imageView2;
        this.ivFilter = imageView3;
        this.ivStatFilter = imageView4;
        this.lineChart = lineChart;
        this.rootView = frameLayout2;
        this.rv = recyclerView;
        this.topView = constraintLayout2;
        this.tvCount = textView;
        this.tvCountLabel = textView2;
        this.tvDate = textView3;
        this.tvStatDate = textView4;
        this.tvStatisticLabel = textView5;
        this.tvTitle = textView6;
    }

    /**
     * Looks up each child in a fixed order and returns a binding only when all fifteen are found.
     * The view itself must be a FrameLayout, or the cast after the line chart lookup throws
     * ClassCastException.
     */
    public static ChartPatrolStatisticsBinding bind(View view) {
        // missingId is reassigned before every lookup, so when a lookup returns null the exception
        // names that id; e.g. if centerView and clBottom exist but ivClose does not, the message
        // reports ivClose's resource name.
        int missingId = R.id.centerView;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.centerView);
        if (constraintLayout != null) {
            missingId = R.id.clBottom;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.clBottom);
            if (nestedScrollView != null) {
                missingId = R.id.ivClose;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                if (imageView != null) {
                    missingId = R.id.ivCountFilter;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCountFilter);
                    if (imageView2 != null) {
                        missingId = R.id.ivFilter;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFilter);
                        if (imageView3 != null) {
                            missingId = R.id.ivStatFilter;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStatFilter);
                            if (imageView4 != null) {
                                missingId = R.id.lineChart;
                                LineChart lineChart = (LineChart) ViewBindings.findChildViewById(view, R.id.lineChart);
                                if (lineChart != null) {
                                    // The cast runs only after the first seven lookups succeed, so
                                    // a missing child among those is reported as a
                                    // NullPointerException even when view is not a FrameLayout.
                                    FrameLayout frameLayout = (FrameLayout) view;
                                    missingId = R.id.rv;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
                                    if (recyclerView != null) {
                                        missingId = R.id.topView;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.topView);
                                        if (constraintLayout2 != null) {
                                            missingId = R.id.tvCount;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCount);
                                            if (textView != null) {
                                                missingId = R.id.tvCountLabel;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvCountLabel);
                                                if (textView2 != null) {
                                                    missingId = R.id.tvDate;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                                                    if (textView3 != null) {
                                                        missingId = R.id.tvStatDate;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatDate);
                                                        if (textView4 != null) {
                                                            missingId = R.id.tvStatisticLabel;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatisticLabel);
                                                            if (textView5 != null) {
                                                                missingId = R.id.tvTitle;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                if (textView6 != null) {
                                                                    return new ChartPatrolStatisticsBinding(frameLayout, constraintLayout, nestedScrollView, imageView, imageView2, imageView3, imageView4, lineChart, frameLayout, recyclerView, constraintLayout2, textView, textView2, textView3, textView4, textView5, textView6);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ChartPatrolStatisticsBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no layout params generated from a container and is
        // not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * viewGroup must be non-null when attachToParent is true, since addView is then called on it.
     */
    public static ChartPatrolStatisticsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view separately, so bind always receives
        // the inflated root itself rather than the parent that inflate returns when it attaches.
        View inflate = layoutInflater.inflate(R.layout.chart_patrol_statistics, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
