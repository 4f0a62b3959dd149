/*
 * Inflates or wraps the airport_project_media_filter_drawer layout and keeps its ConstraintLayout
 * root plus a final reference to each child it finds by id, including the create-time and
 * shoot-device text views and their labels. Both inflate overloads end in bind. bind resolves the
 * children in a fixed order and either calls the private constructor or throws with the resource
 * name of the first id not found. Construction waits for every lookup to succeed, so no field of a
 * returned instance is null.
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

public final class AirportProjectMediaFilterDrawerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the layout root to ConstraintLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivRelTask;

  /**
   * line1 and line4 are plain View fields, so bind needs no cast for them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line4;

  /**
   * Bound to R.id.tv_confirm. Like tvReset with R.id.tv_reset, it uses a snake-case id while the
   * field name is camel case.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeLabel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvShootDevice;

  @NonNull
  public final TextView tvShootDeviceLabel;

  private AirportProjectMediaFilterDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDate, @NonNull ImageView ivRelTask,
      @NonNull View line1, @NonNull View line4, @NonNull TextView tvConfirm,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeLabel,
      @NonNull TextView tvFilterTitle, @NonNull TextView tvReset, @NonNull TextView tvShootDevice,
      @NonNull TextView tvShootDeviceLabel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDate = ivDate;
    this.ivRelTask = ivRelTask;
    this.line1 = line1;
    this.line4 = line4;
    this.tvConfirm = tvConfirm;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvReset = tvReset;
    this.tvShootDevice = tvShootDevice;
    this.tvShootDeviceLabel = tvShootDeviceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not turned into LayoutParams, and the
   * container that later adds it supplies defaults.
   */
  @NonNull
  public static AirportProjectMediaFilterDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirportProjectMediaFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires.
    // parent only guides LayoutParams creation.
    View root = inflater.inflate(R.layout.airport_project_media_filter_drawer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirportProjectMediaFilterDrawerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves this block for the throw below, while id keeps the id of the failed lookup.
    missingId: {
      id = R.id.ivClose;
      // The ImageView cast throws ClassCastException, not the missing-view error, when the id
      // exists on a different view type.
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivRelTask;
      ImageView ivRelTask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRelTask == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeLabel;
      TextView tvCreateTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Example: if every earlier view is found but tvShootDevice is absent, the block breaks here
      // with id = R.id.tvShootDevice, and tvShootDeviceLabel is never looked up.
      id = R.id.tvShootDevice;
      TextView tvShootDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShootDevice == null) {
        break missingId;
      }

      id = R.id.tvShootDeviceLabel;
      TextView tvShootDeviceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShootDeviceLabel == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded, so every argument is non-null.
      return new AirportProjectMediaFilterDrawerBinding((ConstraintLayout) rootView, ivClose, ivDate,
          ivRelTask, line1, line4, tvConfirm, tvCreateTime, tvCreateTimeLabel, tvFilterTitle, tvReset,
          tvShootDevice, tvShootDeviceLabel);
    }
    // getResourceName returns package:id/entry, so the case above gives a message ending in
    // id/tvShootDevice.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout lacking a view fails at inflate or bind time as a
    // crash unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
