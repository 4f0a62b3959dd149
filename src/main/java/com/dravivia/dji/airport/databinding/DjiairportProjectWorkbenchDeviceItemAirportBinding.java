/*
 * Binds the airport section of a workbench device item: its ConstraintLayout root, a type frame, a
 * type icon and three text views. inflate builds the layout and passes it to bind, which checks
 * each required child by id and throws, naming the first one absent.
 * DjiairportProjectWorkbenchDeviceItemBinding also calls bind directly on the view it finds under
 * groupAirport. The same class therefore serves both standalone inflation and the section inside a
 * device item.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportProjectWorkbenchDeviceItemAirportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout airportView;

  @NonNull
  public final FrameLayout flAirportType;

  @NonNull
  public final ImageView ivAirportType;

  @NonNull
  public final TextView tvAirportName;

  @NonNull
  public final TextView tvAirportState;

  @NonNull
  public final TextView tvAirportWarnInfo;

  private DjiairportProjectWorkbenchDeviceItemAirportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout airportView, @NonNull FrameLayout flAirportType,
      @NonNull ImageView ivAirportType, @NonNull TextView tvAirportName,
      @NonNull TextView tvAirportState, @NonNull TextView tvAirportWarnInfo) {
    this.rootView = rootView;
    this.airportView = airportView;
    this.flAirportType = flAirportType;
    this.ivAirportType = ivAirportType;
    this.tvAirportName = tvAirportName;
    this.tvAirportState = tvAirportState;
    this.tvAirportWarnInfo = tvAirportWarnInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportProjectWorkbenchDeviceItemAirportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportProjectWorkbenchDeviceItemAirportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.djiairport_project_workbench_device_item_airport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportProjectWorkbenchDeviceItemAirportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception below.
    int id;
    missingId: {
      // airportView is the root itself, so airportView and getRoot() return the same object. This
      // cast comes before any lookup, so a root that is not a ConstraintLayout fails before any id
      // is checked.
      ConstraintLayout airportView = (ConstraintLayout) rootView;

      // A null result breaks out with id set to the missing view. For example, without
      // tvAirportWarnInfo the message ends in id/tvAirportWarnInfo.
      id = R.id.flAirportType;
      FrameLayout flAirportType = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAirportType == null) {
        break missingId;
      }

      id = R.id.ivAirportType;
      ImageView ivAirportType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAirportType == null) {
        break missingId;
      }

      id = R.id.tvAirportName;
      TextView tvAirportName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAirportName == null) {
        break missingId;
      }

      id = R.id.tvAirportState;
      TextView tvAirportState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAirportState == null) {
        break missingId;
      }

      id = R.id.tvAirportWarnInfo;
      TextView tvAirportWarnInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAirportWarnInfo == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed.
      return new DjiairportProjectWorkbenchDeviceItemAirportBinding((ConstraintLayout) rootView,
          airportView, flAirportType, ivAirportType, tvAirportName, tvAirportState, tvAirportWarnInfo);
    }
    // The id of the failed lookup is reported by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
