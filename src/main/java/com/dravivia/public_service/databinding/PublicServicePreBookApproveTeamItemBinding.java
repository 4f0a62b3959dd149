/*
 * Binds the public_service_pre_book_approve_team_item layout to nineteen typed child fields plus
 * its ConstraintLayout root. inflate builds the tree and passes its root to bind. bind checks the
 * ids in a fixed order and throws with the resource name of the first absent one, so each returned
 * binding holds every view. The binding keeps only references and sets no content; callers fill
 * the public fields and show getRoot.
 */
package com.dravivia.public_service.databinding;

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

import com.dravivia.public_service.R;

public final class PublicServicePreBookApproveTeamItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, so callers see the root as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Typed as plain View, so the layout may use any widget under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyTimeLabel;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvDeptLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final TextView tvUserCountLabel;

  private PublicServicePreBookApproveTeamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivFlag, @NonNull View line,
      @NonNull TextView tvApplyTime, @NonNull TextView tvApplyTimeLabel, @NonNull TextView tvApprove,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDate, @NonNull TextView tvDateLabel,
      @NonNull TextView tvDept, @NonNull TextView tvDeptLabel, @NonNull TextView tvName,
      @NonNull TextView tvNameLabel, @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvUserCount,
      @NonNull TextView tvUserCountLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivFlag = ivFlag;
    this.line = line;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyTimeLabel = tvApplyTimeLabel;
    this.tvApprove = tvApprove;
    this.tvContentTitle = tvContentTitle;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvDept = tvDept;
    this.tvDeptLabel = tvDeptLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvUserCount = tvUserCount;
    this.tvUserCountLabel = tvUserCountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static PublicServicePreBookApproveTeamItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicServicePreBookApproveTeamItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false builds layout parameters for parent but returns the
    // root itself. The addView below attaches only on request, and needs a non-null parent when it
    // does.
    View root = inflater.inflate(R.layout.public_service_pre_book_approve_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicServicePreBookApproveTeamItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so after a break it still identifies the absent view.
    // If several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.guideline;
      // The assignment casts to Guideline, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvApplyTimeLabel;
      TextView tvApplyTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTimeLabel == null) {
        break missingId;
      }

      // Only presence is checked, so a hidden tvApprove still binds; deleting it from the layout
      // makes bind throw.
      id = R.id.tvApprove;
      TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvDept;
      TextView tvDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tvDeptLabel;
      TextView tvDeptLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPlaceLabel;
      TextView tvPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.tvUserCountLabel;
      TextView tvUserCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCountLabel == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast requires the inflated root to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new PublicServicePreBookApproveTeamItemBinding((ConstraintLayout) rootView, guideline,
          ivFlag, line, tvApplyTime, tvApplyTimeLabel, tvApprove, tvContentTitle, tvDate,
          tvDateLabel, tvDept, tvDeptLabel, tvName, tvNameLabel, tvPlace, tvPlaceLabel, tvTime,
          tvTimeLabel, tvUserCount, tvUserCountLabel);
    }
    // For example, with tvDept absent, id holds R.id.tvDept here, and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
