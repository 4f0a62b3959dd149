/*
 * Maps an inflated row layout, whose root must be a ConstraintLayout, onto 15 typed public view
 * fields. inflate builds the tree and hands it to bind. bind looks up each child by id in a fixed
 * order and calls the private constructor only when all are found. A missing child ends with a
 * NullPointerException naming its resource, so every field of a built instance is non-null.
 * Nothing here fills in text or state; callers set the views after binding.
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

public final class Work2InsectSurveyRecordListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  /**
   * The field name is camelCase but the layout id it is found by is iv_top_right, so a search for
   * the field name in the XML will not find it.
   */
  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final View line;

  /**
   * A second ConstraintLayout distinct from the root: top is a child found by id, while getRoot
   * returns the view that was passed to bind.
   */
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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalCountLabel;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvTotalWeightLabel;

  @NonNull
  public final TextView tvUploadState;

  private Work2InsectSurveyRecordListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull ConstraintLayout top, @NonNull TextView tvAddTime,
      @NonNull TextView tvInsectSurveySamplePlotCode,
      @NonNull TextView tvInsectSurveySamplePlotCodeLabel, @NonNull TextView tvRecordUser,
      @NonNull TextView tvRecordUserLabel, @NonNull TextView tvTitle, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalCountLabel, @NonNull TextView tvTotalWeight,
      @NonNull TextView tvTotalWeightLabel, @NonNull TextView tvUploadState) {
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
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountLabel = tvTotalCountLabel;
    this.tvTotalWeight = tvTotalWeight;
    this.tvTotalWeightLabel = tvTotalWeightLabel;
    this.tvUploadState = tvUploadState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2InsectSurveyRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params, which suits containers that add
   * the row themselves, such as a RecyclerView adapter's view holder creation. True needs a
   * non-null parent for addView.
   */
  @NonNull
  public static Work2InsectSurveyRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work2_insect_survey_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2InsectSurveyRecordListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out and is reported by id.
    int id;
    // Lookups run in field order and stop at the first absent id. For example, if guide exists but
    // iv_top_right does not, iv_top_right is reported and no later id is searched.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCountLabel;
      TextView tvTotalCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalWeight;
      TextView tvTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      id = R.id.tvTotalWeightLabel;
      TextView tvTotalWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeightLabel == null) {
        break missingId;
      }

      id = R.id.tvUploadState;
      TextView tvUploadState = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadState == null) {
        break missingId;
      }

      // Reached only when all 15 lookups succeed. The cast throws a ClassCastException if the
      // row's root view is not a ConstraintLayout.
      return new Work2InsectSurveyRecordListItemBinding((ConstraintLayout) rootView, guide,
          ivTopRight, line, top, tvAddTime, tvInsectSurveySamplePlotCode,
          tvInsectSurveySamplePlotCodeLabel, tvRecordUser, tvRecordUserLabel, tvTitle, tvTotalCount,
          tvTotalCountLabel, tvTotalWeight, tvTotalWeightLabel, tvUploadState);
    }
    // The message uses the XML id, not the field name, so a missing top-right image is reported as
    // ending in :id/iv_top_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
