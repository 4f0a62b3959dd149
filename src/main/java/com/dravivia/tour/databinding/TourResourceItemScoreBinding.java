/*
 * Gives typed access to the views of the tour_resource_item_score layout: a divider-like View, a
 * LinearLayout and six TextViews under a ConstraintLayout root. The inflate overloads expand the
 * layout and delegate to bind. bind checks each of the eight children in a fixed order, then
 * builds the binding through the private constructor. Every field is assigned once there and never
 * changes. A missing child ends in a NullPointerException that carries the resource name of the
 * first missing id. A wrong root type ends in a ClassCastException.
 */
package com.dravivia.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.tour.R;

public final class TourResourceItemScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * It is typed as a plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llScoreEdit;

  @NonNull
  public final TextView tvDevUseScore;

  @NonNull
  public final TextView tvDevUseScoreLabel;

  @NonNull
  public final TextView tvEnvScore;

  @NonNull
  public final TextView tvEnvScoreLabel;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreLabel;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind passes arguments
   * in the same order the fields are declared.
   */
  private TourResourceItemScoreBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout llScoreEdit, @NonNull TextView tvDevUseScore,
      @NonNull TextView tvDevUseScoreLabel, @NonNull TextView tvEnvScore,
      @NonNull TextView tvEnvScoreLabel, @NonNull TextView tvScore,
      @NonNull TextView tvScoreLabel) {
    this.rootView = rootView;
    this.line = line;
    this.llScoreEdit = llScoreEdit;
    this.tvDevUseScore = tvDevUseScore;
    this.tvDevUseScoreLabel = tvDevUseScoreLabel;
    this.tvEnvScore = tvEnvScore;
    this.tvEnvScoreLabel = tvEnvScoreLabel;
    this.tvScore = tvScore;
    this.tvScoreLabel = tvScoreLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourResourceItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourResourceItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same result as
    // attaching directly. It still needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tour_resource_item_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourResourceItemScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // No cast of the root happens before this first lookup. The ConstraintLayout cast waits
      // until the return.
      id = R.id.line;
      // findChildViewById returns null when nothing under rootView has this id. The null check
      // turns that into a jump out of the labelled block.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llScoreEdit;
      LinearLayout llScoreEdit = ViewBindings.findChildViewById(rootView, id);
      if (llScoreEdit == null) {
        break missingId;
      }

      // Each score TextView is checked before its label. When both are missing, the value view's
      // id is the one reported.
      id = R.id.tvDevUseScore;
      TextView tvDevUseScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDevUseScore == null) {
        break missingId;
      }

      id = R.id.tvDevUseScoreLabel;
      TextView tvDevUseScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDevUseScoreLabel == null) {
        break missingId;
      }

      id = R.id.tvEnvScore;
      TextView tvEnvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvScore == null) {
        break missingId;
      }

      id = R.id.tvEnvScoreLabel;
      TextView tvEnvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvScoreLabel == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreLabel;
      TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      // rootView is cast only here. A root of another type throws ClassCastException even after
      // all eight children were found.
      return new TourResourceItemScoreBinding((ConstraintLayout) rootView, line, llScoreEdit,
          tvDevUseScore, tvDevUseScoreLabel, tvEnvScore, tvEnvScoreLabel, tvScore, tvScoreLabel);
    }
    // id holds whichever lookup failed. getResourceName turns the int into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
