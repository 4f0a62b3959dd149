/*
 * Inflates or wraps the work_facility_list_top_view layout and exposes its root ConstraintLayout,
 * a Switch and two TextViews as final fields. Both inflate overloads end in bind, which looks up
 * each child by id and either builds the holder or throws. A returned instance therefore always
 * has all three views present.
 */
package com.dravivia.facility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.facility.R;

public final class WorkFacilityListTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch sw;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelHint;

  /**
   * Private, so bind is the only way to get an instance, and each field is assigned exactly once
   * here.
   */
  private WorkFacilityListTopViewBinding(@NonNull ConstraintLayout rootView, @NonNull Switch sw,
      @NonNull TextView tvLabel, @NonNull TextView tvLabelHint) {
    this.rootView = rootView;
    this.sw = sw;
    this.tvLabel = tvLabel;
    this.tvLabelHint = tvLabelHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFacilityListTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFacilityListTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false instead of attachToParent so that parent still supplies the root's layout
    // params while attaching is left to the explicit addView below. If attachToParent is true and
    // parent is null, that addView call fails.
    View root = inflater.inflate(R.layout.work_facility_list_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFacilityListTopViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id holds the last one tried, so the first absent view decides
    // the message. For example, if sw is found but tvLabel is not, the block exits with id equal
    // to R.id.tvLabel.
    missingId: {
      id = R.id.sw;
      Switch sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelHint;
      TextView tvLabelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHint == null) {
        break missingId;
      }

      return new WorkFacilityListTopViewBinding((ConstraintLayout) rootView, sw, tvLabel,
          tvLabelHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
