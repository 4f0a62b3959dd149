/*
 * Binds one row of the workbench device item layout. It combines three nested bindings, for the
 * airport, box and drone sections, with the task name, task state, detail icon and divider views.
 * bind finds each section by id and binds it at once with that section's own bind, then checks the
 * remaining views. The first failure in that sequence stops the process with an exception. A
 * failure inside a section's own bind propagates out of this bind unchanged.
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

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once through bind, so one instance stays tied to one inflated row.
 */
public final class DjiairportProjectWorkbenchDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested binding's root is the view found under groupAirport. Read section views through it,
   * for example groupAirport.tvAirportName.
   */
  @NonNull
  public final DjiairportProjectWorkbenchDeviceItemAirportBinding groupAirport;

  /**
   * The nested binding's root is the view found under groupBox, which must be a ConstraintLayout
   * because the nested bind casts it.
   */
  @NonNull
  public final DjiairportProjectWorkbenchDeviceItemBoxrecycleBinding groupBox;

  @NonNull
  public final DjiairportProjectWorkbenchDeviceItemDroneBinding groupDrone;

  @NonNull
  public final ImageView ivTaskDetail;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskState;

  /**
   * Private so that only bind, after all seven lookups succeed, can create an instance.
   */
  private DjiairportProjectWorkbenchDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DjiairportProjectWorkbenchDeviceItemAirportBinding groupAirport,
      @NonNull DjiairportProjectWorkbenchDeviceItemBoxrecycleBinding groupBox,
      @NonNull DjiairportProjectWorkbenchDeviceItemDroneBinding groupDrone,
      @NonNull ImageView ivTaskDetail, @NonNull View lineDivider, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskState) {
    this.rootView = rootView;
    this.groupAirport = groupAirport;
    this.groupBox = groupBox;
    this.groupDrone = groupDrone;
    this.ivTaskDetail = ivTaskDetail;
    this.lineDivider = lineDivider;
    this.tvTaskName = tvTaskName;
    this.tvTaskState = tvTaskState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportProjectWorkbenchDeviceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, which suits standalone use; list rows normally need the
    // three-argument form so the row gets its parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportProjectWorkbenchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row's root. Attaching, when asked for, is done
    // separately below.
    View root = inflater.inflate(R.layout.djiairport_project_workbench_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportProjectWorkbenchDeviceItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception below.
    int id;
    // Any null lookup breaks out of this block, leaving id set to the failing lookup for the
    // exception message.
    missingId: {
      id = R.id.groupAirport;
      View groupAirport = ViewBindings.findChildViewById(rootView, id);
      if (groupAirport == null) {
        break missingId;
      }
      // Runs before groupBox is looked up. A missing child inside the airport section therefore
      // throws first, with that child's id rather than a later one from this layout.
      DjiairportProjectWorkbenchDeviceItemAirportBinding groupAirportBinding = DjiairportProjectWorkbenchDeviceItemAirportBinding.bind(groupAirport);

      id = R.id.groupBox;
      View groupBox = ViewBindings.findChildViewById(rootView, id);
      if (groupBox == null) {
        break missingId;
      }
      // Same pattern as the airport section: the view is found here and its contents are checked
      // by the box binding's own bind.
      DjiairportProjectWorkbenchDeviceItemBoxrecycleBinding groupBoxBinding = DjiairportProjectWorkbenchDeviceItemBoxrecycleBinding.bind(groupBox);

      id = R.id.groupDrone;
      View groupDrone = ViewBindings.findChildViewById(rootView, id);
      if (groupDrone == null) {
        break missingId;
      }
      // The drone section is checked last among the three sections, before the four plain views of
      // this row.
      DjiairportProjectWorkbenchDeviceItemDroneBinding groupDroneBinding = DjiairportProjectWorkbenchDeviceItemDroneBinding.bind(groupDrone);

      id = R.id.ivTaskDetail;
      ImageView ivTaskDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskDetail == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      // Looked up as a plain View, so only its presence is checked, not its class.
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskState;
      TextView tvTaskState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after every section and child has
      // been found.
      return new DjiairportProjectWorkbenchDeviceItemBinding((ConstraintLayout) rootView,
          groupAirportBinding, groupBoxBinding, groupDroneBinding, ivTaskDetail, lineDivider,
          tvTaskName, tvTaskState);
    }
    // Names the failed id; for example, a missing tvTaskState yields a message ending in
    // id/tvTaskState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
