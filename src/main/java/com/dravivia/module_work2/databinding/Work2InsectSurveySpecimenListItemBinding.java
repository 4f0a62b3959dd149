/*
 * Gives typed, non-null access to the views of the work2_insect_survey_specimen_list_item layout,
 * whose root is a ConstraintLayout. Both inflate overloads end in bind. bind looks up 13 children
 * by id in a fixed order and builds the object only if all are found; otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

public final class Work2InsectSurveySpecimenListItemBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, returned by getRoot; the public field top is a
   * different ConstraintLayout found among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvInsectSurveySamplePlotCode;

  @NonNull
  public final TextView tvInsectSurveySamplePlotCodeLabel;

  @NonNull
  public final TextView tvRecordUser;

  @NonNull
  public final TextView tvRecordUserLabel;

  @NonNull
  public final TextView tvSpeciesName;

  @NonNull
  public final TextView tvSpeciesNameLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadState;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private Work2InsectSurveySpecimenListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull ConstraintLayout top, @NonNull TextView tvAddTime,
      @NonNull TextView tvInsectSurveySamplePlotCode,
      @NonNull TextView tvInsectSurveySamplePlotCodeLabel, @NonNull TextView tvRecordUser,
      @NonNull TextView tvRecordUserLabel, @NonNull TextView tvSpeciesName,
      @NonNull TextView tvSpeciesNameLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvUploadState) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.top = top;
    this.tvAddTime = tvAddTime;
    this.tvInsectSurveySamplePlotCode = tvInsectSurveySamplePlotCode;
    this.tvInsectSurveySamplePlotCodeLabel = tvInsectSurveySamplePlotCodeLabel;
    this.tvRecordUser = tvRecordUser;
    this.tvRecordUserLabel = tvRecordUserLabel;
    this.tvSpeciesName = tvSpeciesName;
    this.tvSpeciesNameLabel = tvSpeciesNameLabel;
    this.tvTitle = tvTitle;
    this.tvUploadState = tvUploadState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout attributes are not turned into layout params, and
   * the view is left unattached for the caller to place.
   */
  @NonNull
  public static Work2InsectSurveySpecimenListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2InsectSurveySpecimenListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says, so the returned view is this layout's
    // root rather than parent, and parent is used only to shape the layout params. A true
    // attachToParent needs a non-null parent, which gets addView before bind runs.
    View root = inflater.inflate(R.layout.work2_insect_survey_specimen_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2InsectSurveySpecimenListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // This id is written with underscores while the field is ivTopRight; renaming the id in the
      // layout must be matched here, or bind fails.
      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.top;
      // top is typed ConstraintLayout, so a view with this id but another class fails with
      // ClassCastException at this assignment instead of returning null and reaching the error
      // below.
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvInsectSurveySamplePlotCode;
      TextView tvInsectSurveySamplePlotCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInsectSurveySamplePlotCode == null) {
        break missingId;
      }

      id = R.id.tvInsectSurveySamplePlotCodeLabel;
      TextView tvInsectSurveySamplePlotCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInsectSurveySamplePlotCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvRecordUser;
      TextView tvRecordUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordUser == null) {
        break missingId;
      }

      id = R.id.tvRecordUserLabel;
      TextView tvRecordUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordUserLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeciesName;
      TextView tvSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesName == null) {
        break missingId;
      }

      id = R.id.tvSpeciesNameLabel;
      TextView tvSpeciesNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesNameLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadState;
      TextView tvUploadState = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadState == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; binding the wrong tree throws
      // ClassCastException here, after all 13 lookups have passed.
      return new Work2InsectSurveySpecimenListItemBinding((ConstraintLayout) rootView, guide,
          ivTopRight, line, top, tvAddTime, tvInsectSurveySamplePlotCode,
          tvInsectSurveySamplePlotCodeLabel, tvRecordUser, tvRecordUserLabel, tvSpeciesName,
          tvSpeciesNameLabel, tvTitle, tvUploadState);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // both tvTitle and tvUploadState are absent, the message names tvTitle, because it is checked
    // first, in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
