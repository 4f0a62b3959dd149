/*
 * Binds the R.layout.work2_vege_survey_quadrat_area_input_pop layout: two NumberEditText inputs, a
 * Guideline, two plain View separators and six TextViews under a ConstraintLayout root. A caller
 * inflates through one of the inflate overloads, or passes an existing tree to bind. Either way,
 * bind performs eleven id lookups and runs the private constructor only once all of them succeed.
 * All fields are final and hold views, not their contents, so text typed into the inputs must be
 * read from the fields whenever the caller needs it.
 */
package com.dravivia.module_work2.databinding;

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

import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.module_work2.R;

public final class Work2SelleNexQuadratAreaInputPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberEditText etQuadratLength;

  @NonNull
  public final NumberEditText etQuadratWidth;

  @NonNull
  public final Guideline guideHalfLine;

  @NonNull
  public final View lineQuadratLength;

  @NonNull
  public final View lineQuadratWidth;

  /**
   * Unlike its neighbours this field has no tv prefix; its name matches the id R.id.title that
   * bind looks it up by.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvQuadratLengthLabel;

  @NonNull
  public final TextView tvQuadratWidthLabel;

  private Work2SelleNexQuadratAreaInputPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberEditText etQuadratLength, @NonNull NumberEditText etQuadratWidth,
      @NonNull Guideline guideHalfLine, @NonNull View lineQuadratLength,
      @NonNull View lineQuadratWidth, @NonNull TextView title, @NonNull TextView tvBack,
      @NonNull TextView tvHint, @NonNull TextView tvOk, @NonNull TextView tvQuadratLengthLabel,
      @NonNull TextView tvQuadratWidthLabel) {
    this.rootView = rootView;
    this.etQuadratLength = etQuadratLength;
    this.etQuadratWidth = etQuadratWidth;
    this.guideHalfLine = guideHalfLine;
    this.lineQuadratLength = lineQuadratLength;
    this.lineQuadratWidth = lineQuadratWidth;
    this.title = title;
    this.tvBack = tvBack;
    this.tvHint = tvHint;
    this.tvOk = tvOk;
    this.tvQuadratLengthLabel = tvQuadratLengthLabel;
    this.tvQuadratWidthLabel = tvQuadratWidthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2SelleNexQuadratAreaInputPopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no container layout params.
    // That suits a caller that places getRoot() inside a window or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2SelleNexQuadratAreaInputPopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching, so the returned view is always this
    // layout's root; the manual addView below then attaches it. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.work2_vege_survey_quadrat_area_input_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2SelleNexQuadratAreaInputPopBinding bind(@NonNull View rootView) {
    // Declared before the label so that after any break it still names the last id tried. For
    // example, if only tvOk is missing, the eight lookups before it succeed and the message names
    // tvOk.
    int id;
    missingId: {
      id = R.id.etQuadratLength;
      NumberEditText etQuadratLength = ViewBindings.findChildViewById(rootView, id);
      if (etQuadratLength == null) {
        break missingId;
      }

      id = R.id.etQuadratWidth;
      NumberEditText etQuadratWidth = ViewBindings.findChildViewById(rootView, id);
      if (etQuadratWidth == null) {
        break missingId;
      }

      id = R.id.guideHalfLine;
      Guideline guideHalfLine = ViewBindings.findChildViewById(rootView, id);
      if (guideHalfLine == null) {
        break missingId;
      }

      id = R.id.lineQuadratLength;
      View lineQuadratLength = ViewBindings.findChildViewById(rootView, id);
      if (lineQuadratLength == null) {
        break missingId;
      }

      id = R.id.lineQuadratWidth;
      View lineQuadratWidth = ViewBindings.findChildViewById(rootView, id);
      if (lineQuadratWidth == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvQuadratLengthLabel;
      TextView tvQuadratLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratLengthLabel == null) {
        break missingId;
      }

      id = R.id.tvQuadratWidthLabel;
      TextView tvQuadratWidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratWidthLabel == null) {
        break missingId;
      }

      // Only reached with all eleven views found. The cast throws ClassCastException unless
      // rootView is a ConstraintLayout.
      return new Work2SelleNexQuadratAreaInputPopBinding((ConstraintLayout) rootView,
          etQuadratLength, etQuadratWidth, guideHalfLine, lineQuadratLength, lineQuadratWidth,
          title, tvBack, tvHint, tvOk, tvQuadratLengthLabel, tvQuadratWidthLabel);
    }
    // getResourceName expands the numeric id into its resource name so the thrown message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
