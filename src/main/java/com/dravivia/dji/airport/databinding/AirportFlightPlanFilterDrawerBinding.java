/*
 * Inflates or wraps the airport_flight_plan_filter_drawer layout and keeps its ConstraintLayout
 * root plus a final reference to each child view it looks up by id. Both inflate overloads end in
 * bind. bind resolves the children in a fixed order and then either builds the object through the
 * private constructor or throws, naming the first id it could not find. The constructor is reached
 * only after every lookup succeeds, so a returned instance never holds a null field. Callers read
 * the public fields and use getRoot to show the layout.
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

public final class AirportFlightPlanFilterDrawerBinding implements ViewBinding {
  /**
   * Handed out only through getRoot. bind casts the root to ConstraintLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRelTask;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivType;

  /**
   * line1 to line4 are typed as plain View, so bind casts nothing for them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * Bound to the snake-case id R.id.tv_confirm, as tvReset is bound to R.id.tv_reset, so field and
   * id names differ in form.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvPlanTimeLabel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateLabel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  private AirportFlightPlanFilterDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivRelTask, @NonNull ImageView ivSource,
      @NonNull ImageView ivState, @NonNull ImageView ivType, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull TextView tvConfirm,
      @NonNull TextView tvDateLabel, @NonNull TextView tvFilterTitle, @NonNull TextView tvPlanTime,
      @NonNull TextView tvPlanTimeLabel, @NonNull TextView tvReset, @NonNull TextView tvSource,
      @NonNull TextView tvState, @NonNull TextView tvStateLabel, @NonNull TextView tvType,
      @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRelTask = ivRelTask;
    this.ivSource = ivSource;
    this.ivState = ivState;
    this.ivType = ivType;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tvConfirm = tvConfirm;
    this.tvDateLabel = tvDateLabel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvPlanTime = tvPlanTime;
    this.tvPlanTimeLabel = tvPlanTimeLabel;
    this.tvReset = tvReset;
    this.tvSource = tvSource;
    this.tvState = tvState;
    this.tvStateLabel = tvStateLabel;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes produce no LayoutParams, so the caller must
   * supply them or accept a container's defaults when adding it.
   */
  @NonNull
  public static AirportFlightPlanFilterDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirportFlightPlanFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false because inflating with true would return the parent instead of the
    // layout root that bind expects. Passing parent still lets the inflater build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.airport_flight_plan_filter_drawer, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirportFlightPlanFilterDrawerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the id just tried.
    missingId: {
      // The fixed order decides which absent view is reported. With ivClose found and ivRelTask
      // absent, the block breaks with id = R.id.ivRelTask even if later views are missing too.
      id = R.id.ivClose;
      // If the id exists but names a view that is not an ImageView, the cast throws
      // ClassCastException instead of breaking.
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRelTask;
      ImageView ivRelTask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRelTask == null) {
        break missingId;
      }

      id = R.id.ivSource;
      ImageView ivSource = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = (ImageView) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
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

      id = R.id.tvDateLabel;
      TextView tvDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanTime;
      TextView tvPlanTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tvPlanTimeLabel;
      TextView tvPlanTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStateLabel;
      TextView tvStateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStateLabel == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every constructor argument is set.
      return new AirportFlightPlanFilterDrawerBinding((ConstraintLayout) rootView, ivClose,
          ivRelTask, ivSource, ivState, ivType, line1, line2, line3, line4, tvConfirm, tvDateLabel,
          tvFilterTitle, tvPlanTime, tvPlanTimeLabel, tvReset, tvSource, tvState, tvStateLabel,
          tvType, tvTypeLabel);
    }
    // getResourceName gives the full form package:id/entry, so the ivRelTask case above yields a
    // message ending in id/ivRelTask.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a failing bind surfaces as a crash from inflate unless the
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
