/*
 * Binds the species_shorthand_myrecord_top_filter_time layout, whose ConstraintLayout root holds
 * two required TextViews, tvTimeFilter and tvTimeFilterLabel. Both inflate overloads end in bind,
 * which finds the two views, casts the root and returns a holder whose getRoot gives the root
 * back. The one-argument inflate passes a null parent and false.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesShorthandMyrecordTopFilterTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimeFilter;

  @NonNull
  public final TextView tvTimeFilterLabel;

  private SpeciesShorthandMyrecordTopFilterTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTimeFilter, @NonNull TextView tvTimeFilterLabel) {
    this.rootView = rootView;
    this.tvTimeFilter = tvTimeFilter;
    this.tvTimeFilterLabel = tvTimeFilterLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesShorthandMyrecordTopFilterTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesShorthandMyrecordTopFilterTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater take layout parameters from the
    // parent. It also avoids adding the view twice when attachToParent is true.
    View root = inflater.inflate(R.layout.species_shorthand_myrecord_top_filter_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvTimeFilter is searched first, so a layout missing both views reports only tvTimeFilter. The
   * label is searched only once the filter view has been found.
   */
  @NonNull
  public static SpeciesShorthandMyrecordTopFilterTimeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tvTimeFilter;
      TextView tvTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      id = R.id.tvTimeFilterLabel;
      TextView tvTimeFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilterLabel == null) {
        break missingId;
      }

      return new SpeciesShorthandMyrecordTopFilterTimeBinding((ConstraintLayout) rootView,
          tvTimeFilter, tvTimeFilterLabel);
    }
    // Missing views surface as a NullPointerException carrying the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
