/*
 * Binds a layout whose root is a single TextView: inflate creates the view and passes it to bind,
 * which exposes that one view both through getRoot and through the field tv.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravivia.dji.airport.R;

public final class DjiairportOneKeyFlightTaskCreateStrategyMonthDayItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private DjiairportOneKeyFlightTaskCreateStrategyMonthDayItemBinding(@NonNull TextView rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportOneKeyFlightTaskCreateStrategyMonthDayItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static DjiairportOneKeyFlightTaskCreateStrategyMonthDayItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.djiairport_one_key_flight_task_create_strategy_month_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup happens here, because rootView itself is the TextView, so tv and getRoot
   * always return the same object. A root of any other class throws ClassCastException at the
   * cast.
   */
  @NonNull
  public static DjiairportOneKeyFlightTaskCreateStrategyMonthDayItemBinding bind(
      @NonNull View rootView) {
    // A cast of null succeeds silently, so this explicit check stops bind from building a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tv = (TextView) rootView;

    return new DjiairportOneKeyFlightTaskCreateStrategyMonthDayItemBinding((TextView) rootView, tv);
  }
}
