/*
 * Gives typed references to the fifteen child views of
 * R.layout.work2_fishing_survey_statistics_list_item, whose root is a ConstraintLayout. The
 * inflate overloads build that layout without attaching it, add it to the parent by hand if asked,
 * and pass the root to bind. bind finds each view by id in a fixed order and passes them to the
 * private constructor. A missing id stops bind with a NullPointerException naming that id, so
 * every returned binding has all fields set.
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

import com.dravivia.module_work2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Work2FishingSurveyStatisticsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final View line;

  /**
   * This is a ConstraintLayout nested inside the root ConstraintLayout. It is a separate view from
   * rootView and is found by the id top like the others.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvFishSurveyCode;

  @NonNull
  public final TextView tvFishSurveyCodeLabel;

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

  /**
   * Only bind calls this constructor. Most parameters are TextView, so swapping two would compile
   * and quietly bind the wrong view; the order must match the call in bind.
   */
  private Work2FishingSurveyStatisticsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull ConstraintLayout top, @NonNull TextView tvAddTime,
      @NonNull TextView tvFishSurveyCode, @NonNull TextView tvFishSurveyCodeLabel,
      @NonNull TextView tvRecordUser, @NonNull TextView tvRecordUserLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalCount, @NonNull TextView tvTotalCountLabel,
      @NonNull TextView tvTotalWeight, @NonNull TextView tvTotalWeightLabel,
      @NonNull TextView tvUploadState) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.top = top;
    this.tvAddTime = tvAddTime;
    this.tvFishSurveyCode = tvFishSurveyCode;
    this.tvFishSurveyCodeLabel = tvFishSurveyCodeLabel;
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
  public static Work2FishingSurveyStatisticsListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the attach branch calls
   * parent.addView.
   */
  @NonNull
  public static Work2FishingSurveyStatisticsListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes this call return the item root rather than parent. Passing parent still
    // lets the inflater build layout params of the parent's type.
    View root = inflater.inflate(R.layout.work2_fishing_survey_statistics_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Any other type passes the lookups and
   * then fails the cast in the return.
   */
  @NonNull
  public static Work2FishingSurveyStatisticsListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // This id is written in snake case while the field is ivTopRight, so renaming it in the
      // layout means changing R.id.iv_top_right here.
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

      id = R.id.tvFishSurveyCode;
      TextView tvFishSurveyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFishSurveyCode == null) {
        break missingId;
      }

      id = R.id.tvFishSurveyCodeLabel;
      TextView tvFishSurveyCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFishSurveyCodeLabel == null) {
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

      // This is reached only when all fifteen lookups succeeded. The argument order follows the
      // constructor's parameters exactly.
      return new Work2FishingSurveyStatisticsListItemBinding((ConstraintLayout) rootView, guide,
          ivTopRight, line, top, tvAddTime, tvFishSurveyCode, tvFishSurveyCodeLabel, tvRecordUser,
          tvRecordUserLabel, tvTitle, tvTotalCount, tvTotalCountLabel, tvTotalWeight,
          tvTotalWeightLabel, tvUploadState);
    }
    // id still holds the first lookup that came back null. For example, if only top is absent, id
    // is R.id.top, and getResourceName turns it into readable form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
