/*
 * Binds the flight-plan detail layout, whose root is a NestedScrollView, to twenty-three TextView
 * fields. inflate builds the tree from the layout resource and passes the root to bind, which
 * looks up each view by ID in the alphabetical order of the field names and hands them to the
 * private constructor. Five values have a separate label view (execute time, minimum battery
 * capacity, plan begin, plan end and repeat type), and bind requires both halves of each pair. The
 * first missing ID stops the lookups and is reported in a NullPointerException, so a returned
 * binding has no null field.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;

/**
 * View binding for the {@code djiairport_flight_plan_detail_fragment2} layout: the rows of a flight plan's details.
 */
public final class DjiairportFlightPlanDetailFragment2Binding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to it; getRoot returns this view, so
   * callers add the whole scrolling container.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Paired with tvExecuteTimeLabel; the value and its label are separate views, so a caller can
   * hide or change one without touching the other.
   */
  @NonNull
  public final TextView tvExecuteTime;

  @NonNull
  public final TextView tvExecuteTimeLabel;

  @NonNull
  public final TextView tvFinishAction;

  @NonNull
  public final TextView tvFlightDevice;

  @NonNull
  public final TextView tvFlightLine;

  @NonNull
  public final TextView tvMinBatteryCapacity;

  @NonNull
  public final TextView tvMinBatteryCapacityLabel;

  @NonNull
  public final TextView tvPlanBeginAt;

  @NonNull
  public final TextView tvPlanBeginAtLabel;

  @NonNull
  public final TextView tvPlanEndAt;

  @NonNull
  public final TextView tvPlanEndAtLabel;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrecision;

  @NonNull
  public final TextView tvPlanRepeatType;

  @NonNull
  public final TextView tvPlanRepeatTypeLabel;

  @NonNull
  public final TextView tvPlanState;

  @NonNull
  public final TextView tvPlanStrategy;

  @NonNull
  public final TextView tvPlanType;

  @NonNull
  public final TextView tvRecycleData;

  @NonNull
  public final TextView tvRelFlight;

  @NonNull
  public final TextView tvResumableStatus;

  @NonNull
  public final TextView tvReturnHeight;

  @NonNull
  public final TextView tvSmartReturnStrategy;

  /**
   * Private: bind is the only caller, passing the twenty-three views in field order, and the
   * constructor stores them without checking them again.
   */
  private DjiairportFlightPlanDetailFragment2Binding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvExecuteTime, @NonNull TextView tvExecuteTimeLabel,
      @NonNull TextView tvFinishAction, @NonNull TextView tvFlightDevice,
      @NonNull TextView tvFlightLine, @NonNull TextView tvMinBatteryCapacity,
      @NonNull TextView tvMinBatteryCapacityLabel, @NonNull TextView tvPlanBeginAt,
      @NonNull TextView tvPlanBeginAtLabel, @NonNull TextView tvPlanEndAt,
      @NonNull TextView tvPlanEndAtLabel, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanPrecision, @NonNull TextView tvPlanRepeatType,
      @NonNull TextView tvPlanRepeatTypeLabel, @NonNull TextView tvPlanState,
      @NonNull TextView tvPlanStrategy, @NonNull TextView tvPlanType,
      @NonNull TextView tvRecycleData, @NonNull TextView tvRelFlight,
      @NonNull TextView tvResumableStatus, @NonNull TextView tvReturnHeight,
      @NonNull TextView tvSmartReturnStrategy) {
    this.rootView = rootView;
    this.tvExecuteTime = tvExecuteTime;
    this.tvExecuteTimeLabel = tvExecuteTimeLabel;
    this.tvFinishAction = tvFinishAction;
    this.tvFlightDevice = tvFlightDevice;
    this.tvFlightLine = tvFlightLine;
    this.tvMinBatteryCapacity = tvMinBatteryCapacity;
    this.tvMinBatteryCapacityLabel = tvMinBatteryCapacityLabel;
    this.tvPlanBeginAt = tvPlanBeginAt;
    this.tvPlanBeginAtLabel = tvPlanBeginAtLabel;
    this.tvPlanEndAt = tvPlanEndAt;
    this.tvPlanEndAtLabel = tvPlanEndAtLabel;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrecision = tvPlanPrecision;
    this.tvPlanRepeatType = tvPlanRepeatType;
    this.tvPlanRepeatTypeLabel = tvPlanRepeatTypeLabel;
    this.tvPlanState = tvPlanState;
    this.tvPlanStrategy = tvPlanStrategy;
    this.tvPlanType = tvPlanType;
    this.tvRecycleData = tvRecycleData;
    this.tvRelFlight = tvRelFlight;
    this.tvResumableStatus = tvResumableStatus;
    this.tvReturnHeight = tvReturnHeight;
    this.tvSmartReturnStrategy = tvSmartReturnStrategy;
  }

  /**
   * Returns the NestedScrollView root rather than a plain View, as fixed by the cast in bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; LayoutInflater then creates no
   * LayoutParams for the root until it is added somewhere.
   */
  @NonNull
  public static DjiairportFlightPlanDetailFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportFlightPlanDetailFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout root itself; with true it
    // would return the parent, and bind would search the wrong tree. A given parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.djiairport_flight_plan_detail_fragment2, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportFlightPlanDetailFragment2Binding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path knows which ID failed.
    int id;
    // Each break leaves this labeled block and skips the return, so the code after the block runs
    // only when a view is missing.
    missingId: {
      // Checks run in field order and stop at the first miss. For example, if tvPlanState and
      // tvReturnHeight are both absent, the run ends at tvPlanState, the sixteenth check, and only
      // that view is named.
      id = R.id.tvExecuteTime;
      // findChildViewById returns null when nothing under rootView has this ID; a view of another
      // class with the ID throws ClassCastException at this assignment instead.
      TextView tvExecuteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteTime == null) {
        break missingId;
      }

      id = R.id.tvExecuteTimeLabel;
      TextView tvExecuteTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvFinishAction;
      TextView tvFinishAction = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishAction == null) {
        break missingId;
      }

      id = R.id.tvFlightDevice;
      TextView tvFlightDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDevice == null) {
        break missingId;
      }

      id = R.id.tvFlightLine;
      TextView tvFlightLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLine == null) {
        break missingId;
      }

      id = R.id.tvMinBatteryCapacity;
      TextView tvMinBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBatteryCapacity == null) {
        break missingId;
      }

      // Label views are required too: a layout that has tvMinBatteryCapacity but lacks its label
      // still fails here.
      id = R.id.tvMinBatteryCapacityLabel;
      TextView tvMinBatteryCapacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBatteryCapacityLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanBeginAt;
      TextView tvPlanBeginAt = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanBeginAt == null) {
        break missingId;
      }

      id = R.id.tvPlanBeginAtLabel;
      TextView tvPlanBeginAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanBeginAtLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanEndAt;
      TextView tvPlanEndAt = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanEndAt == null) {
        break missingId;
      }

      id = R.id.tvPlanEndAtLabel;
      TextView tvPlanEndAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanEndAtLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPlanPrecision;
      TextView tvPlanPrecision = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrecision == null) {
        break missingId;
      }

      id = R.id.tvPlanRepeatType;
      TextView tvPlanRepeatType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanRepeatType == null) {
        break missingId;
      }

      id = R.id.tvPlanRepeatTypeLabel;
      TextView tvPlanRepeatTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanRepeatTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanState;
      TextView tvPlanState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanState == null) {
        break missingId;
      }

      id = R.id.tvPlanStrategy;
      TextView tvPlanStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStrategy == null) {
        break missingId;
      }

      id = R.id.tvPlanType;
      TextView tvPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanType == null) {
        break missingId;
      }

      id = R.id.tvRecycleData;
      TextView tvRecycleData = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleData == null) {
        break missingId;
      }

      id = R.id.tvRelFlight;
      TextView tvRelFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvRelFlight == null) {
        break missingId;
      }

      id = R.id.tvResumableStatus;
      TextView tvResumableStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvResumableStatus == null) {
        break missingId;
      }

      id = R.id.tvReturnHeight;
      TextView tvReturnHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeight == null) {
        break missingId;
      }

      // This is the twenty-third and last check; success means all views were found.
      id = R.id.tvSmartReturnStrategy;
      TextView tvSmartReturnStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartReturnStrategy == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView; any other root type throws ClassCastException
      // here even though every view was found.
      return new DjiairportFlightPlanDetailFragment2Binding((NestedScrollView) rootView,
          tvExecuteTime, tvExecuteTimeLabel, tvFinishAction, tvFlightDevice, tvFlightLine,
          tvMinBatteryCapacity, tvMinBatteryCapacityLabel, tvPlanBeginAt, tvPlanBeginAtLabel,
          tvPlanEndAt, tvPlanEndAtLabel, tvPlanName, tvPlanPrecision, tvPlanRepeatType,
          tvPlanRepeatTypeLabel, tvPlanState, tvPlanStrategy, tvPlanType, tvRecycleData,
          tvRelFlight, tvResumableStatus, tvReturnHeight, tvSmartReturnStrategy);
    }
    // getResourceName gives the ID as package:id/entry, for example a name ending in
    // id/tvPlanState in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
