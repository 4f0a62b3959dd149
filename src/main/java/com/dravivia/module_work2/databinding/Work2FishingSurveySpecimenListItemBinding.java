/*
 * Gives typed access to the fifteen required child views of the
 * work2_fishing_survey_specimen_list_item layout, whose root is a ConstraintLayout. inflate builds
 * the tree from that resource and passes the root to bind. bind looks up each id in turn, throws
 * on the first one that is absent, and otherwise hands every view to the private constructor. bind
 * also accepts a tree inflated elsewhere. Fields are final, so one binding serves exactly one
 * inflated tree.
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

public final class Work2FishingSurveySpecimenListItemBinding implements ViewBinding {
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
  public final TextView tvFishSurveyCode;

  @NonNull
  public final TextView tvFishSurveyCodeLabel;

  @NonNull
  public final TextView tvRecordUser;

  @NonNull
  public final TextView tvRecordUserLabel;

  @NonNull
  public final TextView tvSpeciesName;

  @NonNull
  public final TextView tvSpeciesNameLabel;

  @NonNull
  public final TextView tvSpecimenCode;

  @NonNull
  public final TextView tvSpecimenCodeLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadState;

  /**
   * Private so that a binding only exists once bind has confirmed every view. Arguments must stay
   * in the order used by the call at the end of bind.
   */
  private Work2FishingSurveySpecimenListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull ConstraintLayout top, @NonNull TextView tvAddTime,
      @NonNull TextView tvFishSurveyCode, @NonNull TextView tvFishSurveyCodeLabel,
      @NonNull TextView tvRecordUser, @NonNull TextView tvRecordUserLabel,
      @NonNull TextView tvSpeciesName, @NonNull TextView tvSpeciesNameLabel,
      @NonNull TextView tvSpecimenCode, @NonNull TextView tvSpecimenCodeLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadState) {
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
    this.tvSpeciesName = tvSpeciesName;
    this.tvSpeciesNameLabel = tvSpeciesNameLabel;
    this.tvSpecimenCode = tvSpecimenCode;
    this.tvSpecimenCodeLabel = tvSpecimenCodeLabel;
    this.tvTitle = tvTitle;
    this.tvUploadState = tvUploadState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received and cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static Work2FishingSurveySpecimenListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout parameters and is not added
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2FishingSurveySpecimenListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: giving a parent with attachToParent false gives the root that parent's
    // layout parameters without adding it. The separate addView below handles attaching.
    View root = inflater.inflate(R.layout.work2_fishing_survey_specimen_list_item, parent, false);
    if (attachToParent) {
      // An attachToParent of true requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2FishingSurveySpecimenListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view for the
    // message.
    int id;
    // Labelled block: a break on any null lookup skips the return and falls through to the throw.
    missingId: {
      id = R.id.guide;
      // findChildViewById searches under the root. A view of a class other than the local's type
      // under this id throws ClassCastException instead of returning null.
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

      id = R.id.tvSpecimenCode;
      TextView tvSpecimenCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenCode == null) {
        break missingId;
      }

      id = R.id.tvSpecimenCodeLabel;
      TextView tvSpecimenCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenCodeLabel == null) {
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

      // The root must be a ConstraintLayout. Any other class throws ClassCastException here after
      // all fifteen lookups pass.
      return new Work2FishingSurveySpecimenListItemBinding((ConstraintLayout) rootView, guide,
          ivTopRight, line, top, tvAddTime, tvFishSurveyCode, tvFishSurveyCodeLabel, tvRecordUser,
          tvRecordUserLabel, tvSpeciesName, tvSpeciesNameLabel, tvSpecimenCode,
          tvSpecimenCodeLabel, tvTitle, tvUploadState);
    }
    // Turns the failed id into its resource name. For example, a missing iv_top_right gives a name
    // ending in "id/iv_top_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
