/*
 * Binds the microbase station view layout: a ConstraintLayout root with an ImageView, a
 * RecyclerView and a label TextView, all three required. inflate hands the new tree to bind. bind
 * looks the three children up by ID in that order and builds the instance through the private
 * constructor, or throws a NullPointerException naming the first absent ID. Nothing here
 * configures the views beyond holding references to them.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportOneKeyFlightTaskCreateMicrobaseStationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddMicroBaseStation;

  /**
   * Only the reference is stored; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvSelectMicroBaseStation;

  @NonNull
  public final TextView tvSelectMicroBaseStationLabel;

  /**
   * Private, so an instance exists only when bind has found all three children.
   */
  private DjiairportOneKeyFlightTaskCreateMicrobaseStationViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivAddMicroBaseStation,
      @NonNull RecyclerView rvSelectMicroBaseStation,
      @NonNull TextView tvSelectMicroBaseStationLabel) {
    this.rootView = rootView;
    this.ivAddMicroBaseStation = ivAddMicroBaseStation;
    this.rvSelectMicroBaseStation = rvSelectMicroBaseStation;
    this.tvSelectMicroBaseStationLabel = tvSelectMicroBaseStationLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportOneKeyFlightTaskCreateMicrobaseStationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportOneKeyFlightTaskCreateMicrobaseStationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below controls attachment; a true attachToParent
    // with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.djiairport_one_key_flight_task_create_microbase_station_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportOneKeyFlightTaskCreateMicrobaseStationViewBinding bind(
      @NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // Lookups run in field order, so if ivAddMicroBaseStation and tvSelectMicroBaseStationLabel
      // are both missing, the message names ivAddMicroBaseStation.
      id = R.id.ivAddMicroBaseStation;
      ImageView ivAddMicroBaseStation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddMicroBaseStation == null) {
        break missingId;
      }

      id = R.id.rvSelectMicroBaseStation;
      RecyclerView rvSelectMicroBaseStation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSelectMicroBaseStation == null) {
        break missingId;
      }

      id = R.id.tvSelectMicroBaseStationLabel;
      TextView tvSelectMicroBaseStationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMicroBaseStationLabel == null) {
        break missingId;
      }

      // Casting the root here means bind accepts only a tree whose top view is a ConstraintLayout.
      return new DjiairportOneKeyFlightTaskCreateMicrobaseStationViewBinding((ConstraintLayout) rootView,
          ivAddMicroBaseStation, rvSelectMicroBaseStation, tvSelectMicroBaseStationLabel);
    }
    // The resource name of the failed ID is put into the message; an ID unknown to these resources
    // makes getResourceName throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
