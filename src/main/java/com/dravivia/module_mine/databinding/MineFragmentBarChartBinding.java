/*
 * Gives typed access to the views of mine_fragment_bar_chart: a bar chart, a tab layout with one
 * tab item, and four text views. Callers inflate or bind once, then read the public fields, and
 * getRoot returns the ConstraintLayout root. bind checks the seven children in field order and
 * fails fast with a NullPointerException that names the first absent id. As a result, a layout
 * edit that drops or renames one of these ids breaks at bind time, not at first use.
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
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class MineFragmentBarChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TabItem item1;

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
   * The constructor is private, so only bind builds instances, and only after all seven lookups
   * have succeeded.
   */
  private MineFragmentBarChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull TabItem item1, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCurrent, @NonNull TextView tvTips, @NonNull TextView tvUnit,
      @NonNull TextView tvUnit2) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.item1 = item1;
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
  public static MineFragmentBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the XML root's layout_ attributes are not
    // resolved into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only shapes the root's layout parameters, and
    // addView below does the attaching. That means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBarChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is not cast until construction. A root that is not a ConstraintLayout therefore
      // passes every lookup and then fails with ClassCastException.
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.item_1;
      TabItem item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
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

      return new MineFragmentBarChartBinding((ConstraintLayout) rootView, barChart, item1, tabLayout,
          tvCurrent, tvTips, tvUnit, tvUnit2);
    }
    // The labeled block ends here only after a break, so id is the one that failed. For example,
    // if tv_unit is absent, the first five lookups succeeded and the exception names tv_unit while
    // tv_unit2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
