/*
 * Binds the views of the airport_flight_line_filter_drawer layout to typed public fields, with a
 * ConstraintLayout as the root. inflate builds the tree, optionally adds it to a parent and passes
 * the root to bind. bind looks up each required id in turn and constructs the binding only when
 * none is absent; otherwise it throws with the name of the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;

public final class AirportFlightLineFilterDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once built, since bind calls the constructor only after every lookup has found a
   * view.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeviceModel;

  @NonNull
  public final ImageView ivRelTask;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceModelLabel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Private and reached only from bind. Parameters that share a type, such as the three line views
   * or the text views, must stay in bind's argument order, because a swap would still compile.
   */
  private AirportFlightLineFilterDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDeviceModel, @NonNull ImageView ivRelTask,
      @NonNull ImageView ivType, @NonNull View line1, @NonNull View line2, @NonNull View line4,
      @NonNull TextView tvConfirm, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceModelLabel, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvReset, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvType, @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDeviceModel = ivDeviceModel;
    this.ivRelTask = ivRelTask;
    this.ivType = ivType;
    this.line1 = line1;
    this.line2 = line2;
    this.line4 = line4;
    this.tvConfirm = tvConfirm;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceModelLabel = tvDeviceModelLabel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvReset = tvReset;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirportFlightLineFilterDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirportFlightLineFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // attachToParent true then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.airport_flight_line_filter_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast to succeed; a root of another class
   * throws ClassCastException only after every lookup has passed.
   */
  @NonNull
  public static AirportFlightLineFilterDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The first failed lookup ends the search, so later ids are never checked and only that one is
    // reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDeviceModel;
      ImageView ivDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceModel == null) {
        break missingId;
      }

      id = R.id.ivRelTask;
      ImageView ivRelTask = ViewBindings.findChildViewById(rootView, id);
      if (ivRelTask == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // The lookup uses the id tv_confirm, not the field name tvConfirm. Renaming the field leaves
      // the lookup unchanged, but the layout must keep this id.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDeviceModelLabel;
      TextView tvDeviceModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModelLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // As with the confirm view, the id is tv_reset while the field is tvReset, so the two can be
      // renamed independently.
      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the argument order must match the
      // constructor's parameters.
      return new AirportFlightLineFilterDrawerBinding((ConstraintLayout) rootView, ivClose,
          ivDeviceModel, ivRelTask, ivType, line1, line2, line4, tvConfirm, tvDeviceModel,
          tvDeviceModelLabel, tvFilterTitle, tvReset, tvTime, tvTimeLabel, tvType, tvTypeLabel);
    }
    // Converts the id left by the failed step into a readable resource name, for example one
    // ending in :id/tvTime when that view is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no binding is returned for a layout lacking any required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
