/*
 * Gives typed access to the views of mine_fragment_line_chart: a line chart, a tab layout with one
 * tab item, and four text views. Both inflate overloads end in bind. bind looks up the seven
 * children in field order, starting with item_1, and either builds the holder or throws a
 * NullPointerException that names the first absent id. getRoot returns the ConstraintLayout root,
 * and every field is final once built.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_mine.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class MineFragmentLineChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabItem item1;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  /**
   * The constructor is private, so only bind creates instances, and every field is guaranteed
   * non-null.
   */
  private MineFragmentLineChartBinding(@NonNull ConstraintLayout rootView, @NonNull TabItem item1,
      @NonNull LineChart lineChart, @NonNull TabLayout tabLayout, @NonNull TextView tvCurrent,
      @NonNull TextView tvTips, @NonNull TextView tvUnit, @NonNull TextView tvUnit2) {
    this.rootView = rootView;
    this.item1 = item1;
    this.lineChart = lineChart;
    this.tabLayout = tabLayout;
    this.tvCurrent = tvCurrent;
    this.tvTips = tvTips;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the XML root's layout_ attributes are ignored rather than applied
    // as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and parent only provides layout parameters.
    // Attaching is a separate addView call, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.mine_fragment_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentLineChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // item_1 is checked first here, so if several ids are absent, the error names item_1 before
      // line_chart or tabLayout.
      id = R.id.item_1;
      TabItem item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      // The root is cast only at this point, after all lookups. A non-ConstraintLayout root
      // surfaces as ClassCastException, not as a missing-view error.
      return new MineFragmentLineChartBinding((ConstraintLayout) rootView, item1, lineChart,
          tabLayout, tvCurrent, tvTips, tvUnit, tvUnit2);
    }
    // id keeps the value set just before the failed lookup. For example, if tv_tips is absent, the
    // message reports tv_tips, and tv_unit and tv_unit2 are left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
