/*
 * Gives typed access to a drone row layout whose ConstraintLayout root holds a name TextView and a
 * state TextView. Either inflate overload builds the view tree and passes it to bind. bind finds
 * both children by id in turn and throws a NullPointerException naming the first one it cannot
 * find. getRoot then hands back the root for placement in a parent.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;

/**
 * View binding for the {@code djiairport_project_workbench_device_item_drone} layout: the drone group of a workbench device row.
 */
public final class DjiairportProjectWorkbenchDeviceItemDroneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDroneName;

  @NonNull
  public final TextView tvDroneState;

  private DjiairportProjectWorkbenchDeviceItemDroneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDroneName, @NonNull TextView tvDroneState) {
    this.rootView = rootView;
    this.tvDroneName = tvDroneName;
    this.tvDroneState = tvDroneState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportProjectWorkbenchDeviceItemDroneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportProjectWorkbenchDeviceItemDroneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false, so the inflater
    // returns this layout's root rather than the parent. Attaching happens below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.djiairport_project_workbench_device_item_drone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportProjectWorkbenchDeviceItemDroneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found,
    // and the code after the block reports that id.
    missingId: {
      id = R.id.tvDroneName;
      TextView tvDroneName = ViewBindings.findChildViewById(rootView, id);
      if (tvDroneName == null) {
        break missingId;
      }

      id = R.id.tvDroneState;
      TextView tvDroneState = ViewBindings.findChildViewById(rootView, id);
      if (tvDroneState == null) {
        break missingId;
      }

      return new DjiairportProjectWorkbenchDeviceItemDroneBinding((ConstraintLayout) rootView,
          tvDroneName, tvDroneState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
