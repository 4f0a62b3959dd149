/*
 * Holds direct references to the views of the djiairport_flight_plan_list_item layout, whose root
 * is a ConstraintLayout. The inflate methods build the view tree and pass it to bind, or bind can
 * be applied to an existing tree. bind looks up a Guideline, a plain View and 17 TextViews in a
 * fixed order, and throws with the resource name of the first one missing. Once all are found, the
 * private constructor fills the public final fields and getRoot hands back the root.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;

/**
 * The constructor is private, so bind is the only way to get an instance. An instance keeps only
 * view references and stays tied to the single tree it was bound to.
 */
public final class DjiairportFlightPlanListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  /**
   * Declared as a plain View, so whatever view type carries R.id.line in the layout is accepted
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvCompleteTimeLabel;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeLabel;

  @NonNull
  public final TextView tvFlightPlanType;

  @NonNull
  public final TextView tvFlightPlanTypeLabel;

  @NonNull
  public final TextView tvPlanEndTime;

  @NonNull
  public final TextView tvPlanEndTimeLabel;

  @NonNull
  public final TextView tvPlanStartTime;

  @NonNull
  public final TextView tvPlanStartTimeLabel;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvRunTimeLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUpdateTimeLabel;

  /**
   * bind finds this pair by R.id.tvpFlightPlanState and R.id.tvpFlightPlanStateLabel, so the ids
   * in the layout must carry the same tvp prefix, unlike the tv prefix used elsewhere.
   */
  @NonNull
  public final TextView tvpFlightPlanState;

  @NonNull
  public final TextView tvpFlightPlanStateLabel;

  /**
   * The argument order must follow the call at the end of bind. Seventeen parameters share the
   * TextView type, so a swapped pair compiles and shows text in the wrong view.
   */
  private DjiairportFlightPlanListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull View line, @NonNull TextView tvCompleteTime,
      @NonNull TextView tvCompleteTimeLabel, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeLabel, @NonNull TextView tvFlightPlanType,
      @NonNull TextView tvFlightPlanTypeLabel, @NonNull TextView tvPlanEndTime,
      @NonNull TextView tvPlanEndTimeLabel, @NonNull TextView tvPlanStartTime,
      @NonNull TextView tvPlanStartTimeLabel, @NonNull TextView tvRunTime,
      @NonNull TextView tvRunTimeLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvUpdateTimeLabel,
      @NonNull TextView tvpFlightPlanState, @NonNull TextView tvpFlightPlanStateLabel) {
    this.rootView = rootView;
    this.guide = guide;
    this.line = line;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCompleteTimeLabel = tvCompleteTimeLabel;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvFlightPlanType = tvFlightPlanType;
    this.tvFlightPlanTypeLabel = tvFlightPlanTypeLabel;
    this.tvPlanEndTime = tvPlanEndTime;
    this.tvPlanEndTimeLabel = tvPlanEndTimeLabel;
    this.tvPlanStartTime = tvPlanStartTime;
    this.tvPlanStartTimeLabel = tvPlanStartTimeLabel;
    this.tvRunTime = tvRunTime;
    this.tvRunTimeLabel = tvRunTimeLabel;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpdateTimeLabel = tvUpdateTimeLabel;
    this.tvpFlightPlanState = tvpFlightPlanState;
    this.tvpFlightPlanStateLabel = tvpFlightPlanStateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportFlightPlanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportFlightPlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the item's own ConstraintLayout; a non-null parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.djiairport_flight_plan_list_item, parent, false);
    // Attaching is done by hand and needs a non-null parent when the flag is true; otherwise
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportFlightPlanListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and the block is left at the first null, so id names exactly
    // one view even when several are missing.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCompleteTime;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvCompleteTimeLabel;
      TextView tvCompleteTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeLabel;
      TextView tvCreateTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvFlightPlanType;
      TextView tvFlightPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightPlanType == null) {
        break missingId;
      }

      id = R.id.tvFlightPlanTypeLabel;
      TextView tvFlightPlanTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightPlanTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanEndTime;
      TextView tvPlanEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanEndTime == null) {
        break missingId;
      }

      id = R.id.tvPlanEndTimeLabel;
      TextView tvPlanEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvPlanStartTime;
      TextView tvPlanStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStartTime == null) {
        break missingId;
      }

      id = R.id.tvPlanStartTimeLabel;
      TextView tvPlanStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvRunTime;
      TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tvRunTimeLabel;
      TextView tvRunTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvUpdateTimeLabel;
      TextView tvUpdateTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvpFlightPlanState;
      TextView tvpFlightPlanState = ViewBindings.findChildViewById(rootView, id);
      if (tvpFlightPlanState == null) {
        break missingId;
      }

      id = R.id.tvpFlightPlanStateLabel;
      TextView tvpFlightPlanStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvpFlightPlanStateLabel == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeed. The cast throws ClassCastException when
      // rootView is not a ConstraintLayout.
      return new DjiairportFlightPlanListItemBinding((ConstraintLayout) rootView, guide, line,
          tvCompleteTime, tvCompleteTimeLabel, tvCreateTime, tvCreateTimeLabel, tvFlightPlanType,
          tvFlightPlanTypeLabel, tvPlanEndTime, tvPlanEndTimeLabel, tvPlanStartTime,
          tvPlanStartTimeLabel, tvRunTime, tvRunTimeLabel, tvTitle, tvUpdateTime,
          tvUpdateTimeLabel, tvpFlightPlanState, tvpFlightPlanStateLabel);
    }
    // Example: if guide and line are found but tvCompleteTime is not, id is R.id.tvCompleteTime
    // here, and the message reads Missing required view with ID: followed by its
    // package:id/tvCompleteTime name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
