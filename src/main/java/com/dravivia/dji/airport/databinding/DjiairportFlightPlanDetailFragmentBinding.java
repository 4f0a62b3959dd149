/*
 * Holds direct references to the views of the djiairport_flight_plan_detail_fragment layout so
 * callers can reach them without repeated lookups. Callers get an instance from one of the two
 * inflate methods, which build the view tree and hand it to bind, or they call bind directly on a
 * tree they already hold. bind looks up one Guideline and 27 TextViews by id in a fixed order. It
 * stops at the first one that is absent and throws with that id's resource name. On success the
 * private constructor stores every view in a public final field, and getRoot returns the top view,
 * which bind casts to NestedScrollView.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;

/**
 * The constructor is private, so instances come only from bind. A binding holds nothing but view
 * references, so each instance stays tied to the one view tree it was bound to.
 */
public final class DjiairportFlightPlanDetailFragmentBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; it is the same object passed to bind,
   * cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up first, so when it is absent the error names it before any TextView is tried.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Each value TextView below has a partner field of the same name ending in Label. Both members
   * of a pair are required, and bind looks up the value view just before its label.
   */
  @NonNull
  public final TextView tvDirectTransfer;

  @NonNull
  public final TextView tvDirectTransferLabel;

  @NonNull
  public final TextView tvFinishAction;

  @NonNull
  public final TextView tvFinishActionLabel;

  @NonNull
  public final TextView tvFlightDevice;

  @NonNull
  public final TextView tvFlightDeviceLabel;

  @NonNull
  public final TextView tvFlightLine;

  @NonNull
  public final TextView tvFlightLineLabel;

  /**
   * Has no value partner and is looked up between the tvFlightLine pair and the tvPlanName pair.
   */
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanNameLabel;

  @NonNull
  public final TextView tvPlanPrecision;

  @NonNull
  public final TextView tvPlanPrecisionLabel;

  @NonNull
  public final TextView tvPlanStrategy;

  @NonNull
  public final TextView tvPlanStrategyLabel;

  @NonNull
  public final TextView tvPlanType;

  @NonNull
  public final TextView tvPlanTypeLabel;

  @NonNull
  public final TextView tvRecycleData;

  @NonNull
  public final TextView tvRecycleDataLabel;

  @NonNull
  public final TextView tvRelFlight;

  @NonNull
  public final TextView tvRelFlightLabel;

  @NonNull
  public final TextView tvResumableStatus;

  @NonNull
  public final TextView tvResumableStatusLabel;

  @NonNull
  public final TextView tvReturnHeight;

  @NonNull
  public final TextView tvReturnHeightLabel;

  @NonNull
  public final TextView tvSmartReturnStrategy;

  @NonNull
  public final TextView tvSmartReturnStrategyLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here. The
   * argument order must match the call in bind exactly, because 27 parameters share the TextView
   * type and a swapped pair would still compile.
   */
  private DjiairportFlightPlanDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideline, @NonNull TextView tvDirectTransfer,
      @NonNull TextView tvDirectTransferLabel, @NonNull TextView tvFinishAction,
      @NonNull TextView tvFinishActionLabel, @NonNull TextView tvFlightDevice,
      @NonNull TextView tvFlightDeviceLabel, @NonNull TextView tvFlightLine,
      @NonNull TextView tvFlightLineLabel, @NonNull TextView tvLabel, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanNameLabel, @NonNull TextView tvPlanPrecision,
      @NonNull TextView tvPlanPrecisionLabel, @NonNull TextView tvPlanStrategy,
      @NonNull TextView tvPlanStrategyLabel, @NonNull TextView tvPlanType,
      @NonNull TextView tvPlanTypeLabel, @NonNull TextView tvRecycleData,
      @NonNull TextView tvRecycleDataLabel, @NonNull TextView tvRelFlight,
      @NonNull TextView tvRelFlightLabel, @NonNull TextView tvResumableStatus,
      @NonNull TextView tvResumableStatusLabel, @NonNull TextView tvReturnHeight,
      @NonNull TextView tvReturnHeightLabel, @NonNull TextView tvSmartReturnStrategy,
      @NonNull TextView tvSmartReturnStrategyLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvDirectTransfer = tvDirectTransfer;
    this.tvDirectTransferLabel = tvDirectTransferLabel;
    this.tvFinishAction = tvFinishAction;
    this.tvFinishActionLabel = tvFinishActionLabel;
    this.tvFlightDevice = tvFlightDevice;
    this.tvFlightDeviceLabel = tvFlightDeviceLabel;
    this.tvFlightLine = tvFlightLine;
    this.tvFlightLineLabel = tvFlightLineLabel;
    this.tvLabel = tvLabel;
    this.tvPlanName = tvPlanName;
    this.tvPlanNameLabel = tvPlanNameLabel;
    this.tvPlanPrecision = tvPlanPrecision;
    this.tvPlanPrecisionLabel = tvPlanPrecisionLabel;
    this.tvPlanStrategy = tvPlanStrategy;
    this.tvPlanStrategyLabel = tvPlanStrategyLabel;
    this.tvPlanType = tvPlanType;
    this.tvPlanTypeLabel = tvPlanTypeLabel;
    this.tvRecycleData = tvRecycleData;
    this.tvRecycleDataLabel = tvRecycleDataLabel;
    this.tvRelFlight = tvRelFlight;
    this.tvRelFlightLabel = tvRelFlightLabel;
    this.tvResumableStatus = tvResumableStatus;
    this.tvResumableStatusLabel = tvResumableStatusLabel;
    this.tvReturnHeight = tvReturnHeight;
    this.tvReturnHeightLabel = tvReturnHeightLabel;
    this.tvSmartReturnStrategy = tvSmartReturnStrategy;
    this.tvSmartReturnStrategyLabel = tvSmartReturnStrategyLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored root rather than searching again, so repeated calls cost nothing.
    return rootView;
  }

  @NonNull
  public static DjiairportFlightPlanDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportFlightPlanDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the layout's own top view, which bind needs. A non-null
    // parent still supplies layout params for that view.
    View root = inflater.inflate(R.layout.djiairport_flight_plan_detail_fragment, parent, false);
    // The view is added by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree already built from this layout and inflates nothing. Each call makes up to
   * 28 lookups and ends at the first miss.
   */
  @NonNull
  public static DjiairportFlightPlanDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block stands in for deeply nested ifs. Each failed lookup breaks out, skipping
    // the return, and control falls through to the throw below with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvDirectTransfer;
      TextView tvDirectTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectTransfer == null) {
        break missingId;
      }

      id = R.id.tvDirectTransferLabel;
      TextView tvDirectTransferLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectTransferLabel == null) {
        break missingId;
      }

      id = R.id.tvFinishAction;
      TextView tvFinishAction = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishAction == null) {
        break missingId;
      }

      id = R.id.tvFinishActionLabel;
      TextView tvFinishActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishActionLabel == null) {
        break missingId;
      }

      id = R.id.tvFlightDevice;
      TextView tvFlightDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDevice == null) {
        break missingId;
      }

      id = R.id.tvFlightDeviceLabel;
      TextView tvFlightDeviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDeviceLabel == null) {
        break missingId;
      }

      id = R.id.tvFlightLine;
      TextView tvFlightLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLine == null) {
        break missingId;
      }

      id = R.id.tvFlightLineLabel;
      TextView tvFlightLineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLineLabel == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPlanNameLabel;
      TextView tvPlanNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanNameLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanPrecision;
      TextView tvPlanPrecision = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrecision == null) {
        break missingId;
      }

      id = R.id.tvPlanPrecisionLabel;
      TextView tvPlanPrecisionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrecisionLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanStrategy;
      TextView tvPlanStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStrategy == null) {
        break missingId;
      }

      id = R.id.tvPlanStrategyLabel;
      TextView tvPlanStrategyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStrategyLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanType;
      TextView tvPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanType == null) {
        break missingId;
      }

      id = R.id.tvPlanTypeLabel;
      TextView tvPlanTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvRecycleData;
      TextView tvRecycleData = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleData == null) {
        break missingId;
      }

      id = R.id.tvRecycleDataLabel;
      TextView tvRecycleDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleDataLabel == null) {
        break missingId;
      }

      id = R.id.tvRelFlight;
      TextView tvRelFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvRelFlight == null) {
        break missingId;
      }

      id = R.id.tvRelFlightLabel;
      TextView tvRelFlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRelFlightLabel == null) {
        break missingId;
      }

      id = R.id.tvResumableStatus;
      TextView tvResumableStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvResumableStatus == null) {
        break missingId;
      }

      id = R.id.tvResumableStatusLabel;
      TextView tvResumableStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvResumableStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvReturnHeight;
      TextView tvReturnHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeight == null) {
        break missingId;
      }

      id = R.id.tvReturnHeightLabel;
      TextView tvReturnHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHeightLabel == null) {
        break missingId;
      }

      id = R.id.tvSmartReturnStrategy;
      TextView tvSmartReturnStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartReturnStrategy == null) {
        break missingId;
      }

      id = R.id.tvSmartReturnStrategyLabel;
      TextView tvSmartReturnStrategyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartReturnStrategyLabel == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view. The cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new DjiairportFlightPlanDetailFragmentBinding((NestedScrollView) rootView, guideline,
          tvDirectTransfer, tvDirectTransferLabel, tvFinishAction, tvFinishActionLabel,
          tvFlightDevice, tvFlightDeviceLabel, tvFlightLine, tvFlightLineLabel, tvLabel, tvPlanName,
          tvPlanNameLabel, tvPlanPrecision, tvPlanPrecisionLabel, tvPlanStrategy,
          tvPlanStrategyLabel, tvPlanType, tvPlanTypeLabel, tvRecycleData, tvRecycleDataLabel,
          tvRelFlight, tvRelFlightLabel, tvResumableStatus, tvResumableStatusLabel, tvReturnHeight,
          tvReturnHeightLabel, tvSmartReturnStrategy, tvSmartReturnStrategyLabel);
    }
    // Turns the numeric id into its full resource name for the message. For example, if every view
    // up to tvPlanName was found but tvPlanNameLabel was not, id holds R.id.tvPlanNameLabel and
    // the message ends with a name of the form package:id/tvPlanNameLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so nothing in the call chain has to
    // declare or catch it. It surfaces as soon as bind is called rather than later, when a field
    // is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
