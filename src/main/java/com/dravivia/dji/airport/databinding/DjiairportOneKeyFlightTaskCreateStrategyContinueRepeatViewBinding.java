/*
 * Binds the views of one inflated layout to typed final fields so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind, which is the
 * only way to get an instance because the constructor is private. bind finds each child by
 * resource ID in a fixed order, then either builds the binding from all of them or throws a
 * NullPointerException that names the first ID it could not find. The root is kept and returned as
 * a ConstraintLayout, so the layout's top element must be one.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.dji.airport.R;

public final class DjiairportOneKeyFlightTaskCreateStrategyContinueRepeatViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the accessor the ViewBinding interface
   * declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberEditText etContinueRepeatBattery;

  @NonNull
  public final NumberEditText etTimeRepeatExecuteRepeatFrequency;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references in the layout, so those views can be shown or hidden together through this one
   * field.
   */
  @NonNull
  public final Group groupTimeRepeatRepeatRule;

  @NonNull
  public final ImageView ivTimeRepeatExecute;

  @NonNull
  public final ImageView ivTimeRepeatExecuteDate;

  @NonNull
  public final ImageView ivTimeRepeatExecuteRepeatFrequencyUnit;

  @NonNull
  public final ImageView ivTimeRepeatExecuteRepeatRule;

  @NonNull
  public final View lineContinueRepeatBattery;

  @NonNull
  public final View lineTimeRepeatExecuteRepeatFrequency;

  @NonNull
  public final View lineTimeRepeatExecuteRepeatRule;

  @NonNull
  public final LinearLayoutCompat llTimeRepeatExecuteRepeatFrequencyUnit;

  @NonNull
  public final LinearLayoutCompat llWeekRule;

  @NonNull
  public final RecyclerView rvTimeRepeatExecuteRange;

  @NonNull
  public final RecyclerView rvTimeRepeatExecuteRepeatRule;

  @NonNull
  public final TextView tvContinueRepeatBatteryHint;

  @NonNull
  public final TextView tvContinueRepeatBatteryLabel;

  @NonNull
  public final TextView tvRuleWeek1;

  @NonNull
  public final TextView tvRuleWeek2;

  @NonNull
  public final TextView tvTimeRepeatExecuteDate;

  @NonNull
  public final TextView tvTimeRepeatExecuteDateLabel;

  @NonNull
  public final TextView tvTimeRepeatExecuteLabel;

  @NonNull
  public final TextView tvTimeRepeatExecuteRepeatFrequencyLabel;

  @NonNull
  public final TextView tvTimeRepeatExecuteRepeatFrequencyLabel2;

  @NonNull
  public final TextView tvTimeRepeatExecuteRepeatFrequencyUnit;

  @NonNull
  public final TextView tvTimeRepeatExecuteRepeatRule;

  @NonNull
  public final TextView tvTimeRepeatExecuteRepeatRuleLabel;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Many share a type,
   * such as the TextViews, so a swapped argument would still compile; keep all three orders in
   * step when adding or removing a view.
   */
  private DjiairportOneKeyFlightTaskCreateStrategyContinueRepeatViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull NumberEditText etContinueRepeatBattery,
      @NonNull NumberEditText etTimeRepeatExecuteRepeatFrequency,
      @NonNull Group groupTimeRepeatRepeatRule, @NonNull ImageView ivTimeRepeatExecute,
      @NonNull ImageView ivTimeRepeatExecuteDate,
      @NonNull ImageView ivTimeRepeatExecuteRepeatFrequencyUnit,
      @NonNull ImageView ivTimeRepeatExecuteRepeatRule, @NonNull View lineContinueRepeatBattery,
      @NonNull View lineTimeRepeatExecuteRepeatFrequency,
      @NonNull View lineTimeRepeatExecuteRepeatRule,
      @NonNull LinearLayoutCompat llTimeRepeatExecuteRepeatFrequencyUnit,
      @NonNull LinearLayoutCompat llWeekRule, @NonNull RecyclerView rvTimeRepeatExecuteRange,
      @NonNull RecyclerView rvTimeRepeatExecuteRepeatRule,
      @NonNull TextView tvContinueRepeatBatteryHint,
      @NonNull TextView tvContinueRepeatBatteryLabel, @NonNull TextView tvRuleWeek1,
      @NonNull TextView tvRuleWeek2, @NonNull TextView tvTimeRepeatExecuteDate,
      @NonNull TextView tvTimeRepeatExecuteDateLabel, @NonNull TextView tvTimeRepeatExecuteLabel,
      @NonNull TextView tvTimeRepeatExecuteRepeatFrequencyLabel,
      @NonNull TextView tvTimeRepeatExecuteRepeatFrequencyLabel2,
      @NonNull TextView tvTimeRepeatExecuteRepeatFrequencyUnit,
      @NonNull TextView tvTimeRepeatExecuteRepeatRule,
      @NonNull TextView tvTimeRepeatExecuteRepeatRuleLabel) {
    this.rootView = rootView;
    this.etContinueRepeatBattery = etContinueRepeatBattery;
    this.etTimeRepeatExecuteRepeatFrequency = etTimeRepeatExecuteRepeatFrequency;
    this.groupTimeRepeatRepeatRule = groupTimeRepeatRepeatRule;
    this.ivTimeRepeatExecute = ivTimeRepeatExecute;
    this.ivTimeRepeatExecuteDate = ivTimeRepeatExecuteDate;
    this.ivTimeRepeatExecuteRepeatFrequencyUnit = ivTimeRepeatExecuteRepeatFrequencyUnit;
    this.ivTimeRepeatExecuteRepeatRule = ivTimeRepeatExecuteRepeatRule;
    this.lineContinueRepeatBattery = lineContinueRepeatBattery;
    this.lineTimeRepeatExecuteRepeatFrequency = lineTimeRepeatExecuteRepeatFrequency;
    this.lineTimeRepeatExecuteRepeatRule = lineTimeRepeatExecuteRepeatRule;
    this.llTimeRepeatExecuteRepeatFrequencyUnit = llTimeRepeatExecuteRepeatFrequencyUnit;
    this.llWeekRule = llWeekRule;
    this.rvTimeRepeatExecuteRange = rvTimeRepeatExecuteRange;
    this.rvTimeRepeatExecuteRepeatRule = rvTimeRepeatExecuteRepeatRule;
    this.tvContinueRepeatBatteryHint = tvContinueRepeatBatteryHint;
    this.tvContinueRepeatBatteryLabel = tvContinueRepeatBatteryLabel;
    this.tvRuleWeek1 = tvRuleWeek1;
    this.tvRuleWeek2 = tvRuleWeek2;
    this.tvTimeRepeatExecuteDate = tvTimeRepeatExecuteDate;
    this.tvTimeRepeatExecuteDateLabel = tvTimeRepeatExecuteDateLabel;
    this.tvTimeRepeatExecuteLabel = tvTimeRepeatExecuteLabel;
    this.tvTimeRepeatExecuteRepeatFrequencyLabel = tvTimeRepeatExecuteRepeatFrequencyLabel;
    this.tvTimeRepeatExecuteRepeatFrequencyLabel2 = tvTimeRepeatExecuteRepeatFrequencyLabel2;
    this.tvTimeRepeatExecuteRepeatFrequencyUnit = tvTimeRepeatExecuteRepeatFrequencyUnit;
    this.tvTimeRepeatExecuteRepeatRule = tvTimeRepeatExecuteRepeatRule;
    this.tvTimeRepeatExecuteRepeatRuleLabel = tvTimeRepeatExecuteRepeatRuleLabel;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the root, so the root's XML
   * layout_width and layout_height are dropped until a container supplies its own params.
   */
  @NonNull
  public static DjiairportOneKeyFlightTaskCreateStrategyContinueRepeatViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater so it can generate LayoutParams that match that container.
   * Attaching is left to this method rather than the inflater.
   */
  @NonNull
  public static DjiairportOneKeyFlightTaskCreateStrategyContinueRepeatViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, not parent. bind needs that
    // root for its lookups and for the ConstraintLayout cast.
    View root = inflater.inflate(R.layout.djiairport_one_key_flight_task_create_strategy_continue_repeat_view, parent, false);
    if (attachToParent) {
      // The root is added with the LayoutParams generated from parent during inflation; if
      // attachToParent is true, parent must not be null, because this call is made on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, already inflated. The lookups search under it, and
   * the final cast requires it to be a ConstraintLayout, otherwise a ClassCastException is thrown.
   */
  @NonNull
  public static DjiairportOneKeyFlightTaskCreateStrategyContinueRepeatViewBinding bind(
      @NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: any failed lookup breaks out, skips the return at its end and falls through
    // to the throw below, with id still holding the ID that failed.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view just searched. For
      // example, if only tvRuleWeek1 is absent, every earlier lookup succeeds, id equals
      // R.id.tvRuleWeek1, and the message names that resource.
      id = R.id.etContinueRepeatBattery;
      // findChildViewById returns null when no view under rootView has this ID. The generic result
      // is cast at this assignment, so a view of another class with the same ID throws
      // ClassCastException here instead of breaking out.
      NumberEditText etContinueRepeatBattery = ViewBindings.findChildViewById(rootView, id);
      if (etContinueRepeatBattery == null) {
        break missingId;
      }

      id = R.id.etTimeRepeatExecuteRepeatFrequency;
      NumberEditText etTimeRepeatExecuteRepeatFrequency = ViewBindings.findChildViewById(rootView, id);
      if (etTimeRepeatExecuteRepeatFrequency == null) {
        break missingId;
      }

      id = R.id.groupTimeRepeatRepeatRule;
      Group groupTimeRepeatRepeatRule = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeRepeatRepeatRule == null) {
        break missingId;
      }

      id = R.id.ivTimeRepeatExecute;
      ImageView ivTimeRepeatExecute = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeRepeatExecute == null) {
        break missingId;
      }

      id = R.id.ivTimeRepeatExecuteDate;
      ImageView ivTimeRepeatExecuteDate = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeRepeatExecuteDate == null) {
        break missingId;
      }

      id = R.id.ivTimeRepeatExecuteRepeatFrequencyUnit;
      ImageView ivTimeRepeatExecuteRepeatFrequencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeRepeatExecuteRepeatFrequencyUnit == null) {
        break missingId;
      }

      id = R.id.ivTimeRepeatExecuteRepeatRule;
      ImageView ivTimeRepeatExecuteRepeatRule = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeRepeatExecuteRepeatRule == null) {
        break missingId;
      }

      id = R.id.lineContinueRepeatBattery;
      View lineContinueRepeatBattery = ViewBindings.findChildViewById(rootView, id);
      if (lineContinueRepeatBattery == null) {
        break missingId;
      }

      id = R.id.lineTimeRepeatExecuteRepeatFrequency;
      View lineTimeRepeatExecuteRepeatFrequency = ViewBindings.findChildViewById(rootView, id);
      if (lineTimeRepeatExecuteRepeatFrequency == null) {
        break missingId;
      }

      id = R.id.lineTimeRepeatExecuteRepeatRule;
      View lineTimeRepeatExecuteRepeatRule = ViewBindings.findChildViewById(rootView, id);
      if (lineTimeRepeatExecuteRepeatRule == null) {
        break missingId;
      }

      id = R.id.llTimeRepeatExecuteRepeatFrequencyUnit;
      LinearLayoutCompat llTimeRepeatExecuteRepeatFrequencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRepeatExecuteRepeatFrequencyUnit == null) {
        break missingId;
      }

      id = R.id.llWeekRule;
      LinearLayoutCompat llWeekRule = ViewBindings.findChildViewById(rootView, id);
      if (llWeekRule == null) {
        break missingId;
      }

      id = R.id.rvTimeRepeatExecuteRange;
      RecyclerView rvTimeRepeatExecuteRange = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeRepeatExecuteRange == null) {
        break missingId;
      }

      id = R.id.rvTimeRepeatExecuteRepeatRule;
      RecyclerView rvTimeRepeatExecuteRepeatRule = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeRepeatExecuteRepeatRule == null) {
        break missingId;
      }

      id = R.id.tvContinueRepeatBatteryHint;
      TextView tvContinueRepeatBatteryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueRepeatBatteryHint == null) {
        break missingId;
      }

      id = R.id.tvContinueRepeatBatteryLabel;
      TextView tvContinueRepeatBatteryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueRepeatBatteryLabel == null) {
        break missingId;
      }

      id = R.id.tvRuleWeek1;
      TextView tvRuleWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleWeek1 == null) {
        break missingId;
      }

      id = R.id.tvRuleWeek2;
      TextView tvRuleWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleWeek2 == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteDate;
      TextView tvTimeRepeatExecuteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteDate == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteDateLabel;
      TextView tvTimeRepeatExecuteDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteDateLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteLabel;
      TextView tvTimeRepeatExecuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteRepeatFrequencyLabel;
      TextView tvTimeRepeatExecuteRepeatFrequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteRepeatFrequencyLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteRepeatFrequencyLabel2;
      TextView tvTimeRepeatExecuteRepeatFrequencyLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteRepeatFrequencyLabel2 == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteRepeatFrequencyUnit;
      TextView tvTimeRepeatExecuteRepeatFrequencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteRepeatFrequencyUnit == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteRepeatRule;
      TextView tvTimeRepeatExecuteRepeatRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteRepeatRule == null) {
        break missingId;
      }

      id = R.id.tvTimeRepeatExecuteRepeatRuleLabel;
      TextView tvTimeRepeatExecuteRepeatRuleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeatExecuteRepeatRuleLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must match the constructor's
      // parameter order exactly, since a swap between two views of the same type would compile and
      // bind the wrong widget to a field.
      return new DjiairportOneKeyFlightTaskCreateStrategyContinueRepeatViewBinding(
          (ConstraintLayout) rootView, etContinueRepeatBattery, etTimeRepeatExecuteRepeatFrequency,
          groupTimeRepeatRepeatRule, ivTimeRepeatExecute, ivTimeRepeatExecuteDate,
          ivTimeRepeatExecuteRepeatFrequencyUnit, ivTimeRepeatExecuteRepeatRule,
          lineContinueRepeatBattery, lineTimeRepeatExecuteRepeatFrequency,
          lineTimeRepeatExecuteRepeatRule, llTimeRepeatExecuteRepeatFrequencyUnit, llWeekRule,
          rvTimeRepeatExecuteRange, rvTimeRepeatExecuteRepeatRule, tvContinueRepeatBatteryHint,
          tvContinueRepeatBatteryLabel, tvRuleWeek1, tvRuleWeek2, tvTimeRepeatExecuteDate,
          tvTimeRepeatExecuteDateLabel, tvTimeRepeatExecuteLabel,
          tvTimeRepeatExecuteRepeatFrequencyLabel, tvTimeRepeatExecuteRepeatFrequencyLabel2,
          tvTimeRepeatExecuteRepeatFrequencyUnit, tvTimeRepeatExecuteRepeatRule,
          tvTimeRepeatExecuteRepeatRuleLabel);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so the message names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces at runtime as a NullPointerException. Any layout file under this resource
    // name that lacks one of these IDs makes every bind call on it fail here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
