/*
 * Holds typed references to the views of the R.layout.work2_vege_survey_arbor_list_top layout: a
 * ConstraintLayout root with one NumberEditText and three TextViews beneath it. Callers get an
 * instance from either inflate overload, which builds the view tree and hands it to bind, or they
 * call bind directly on a tree they already have. bind resolves every child id before the private
 * constructor runs, so a returned binding never holds a null field, and a missing view throws
 * instead.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.module_work2.R;

public final class Work2SelleNexArborListTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberEditText etCanopyDensity;

  @NonNull
  public final TextView tvCanopyDensityLabel;

  @NonNull
  public final TextView tvQuadratCode;

  @NonNull
  public final TextView tvQuadratCodeLabel;

  private Work2SelleNexArborListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberEditText etCanopyDensity, @NonNull TextView tvCanopyDensityLabel,
      @NonNull TextView tvQuadratCode, @NonNull TextView tvQuadratCodeLabel) {
    this.rootView = rootView;
    this.etCanopyDensity = etCanopyDensity;
    this.tvCanopyDensityLabel = tvCanopyDensityLabel;
    this.tvQuadratCode = tvQuadratCode;
    this.tvQuadratCodeLabel = tvQuadratCodeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2SelleNexArborListTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater creates no layout params for the root and leaves it
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2SelleNexArborListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the explicit addView below does the attaching. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.work2_vege_survey_arbor_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2SelleNexArborListTopBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, and the message names that view. Lookups run in field order, so if
    // etCanopyDensity and tvQuadratCode are both absent, only etCanopyDensity is reported.
    int id;
    missingId: {
      id = R.id.etCanopyDensity;
      NumberEditText etCanopyDensity = ViewBindings.findChildViewById(rootView, id);
      if (etCanopyDensity == null) {
        break missingId;
      }

      id = R.id.tvCanopyDensityLabel;
      TextView tvCanopyDensityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCanopyDensityLabel == null) {
        break missingId;
      }

      id = R.id.tvQuadratCode;
      TextView tvQuadratCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratCode == null) {
        break missingId;
      }

      id = R.id.tvQuadratCodeLabel;
      TextView tvQuadratCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratCodeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of a different layout.
      return new Work2SelleNexArborListTopBinding((ConstraintLayout) rootView, etCanopyDensity,
          tvCanopyDensityLabel, tvQuadratCode, tvQuadratCodeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
