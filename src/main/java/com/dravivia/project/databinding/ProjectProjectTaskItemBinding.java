/*
 * Wraps one inflated project_project_task_item layout and holds its root ConstraintLayout plus
 * twenty-two child views as final fields, so callers reach each view without searching again. Both
 * inflate overloads end in bind, which resolves every child by id and stops at the first one it
 * cannot find. Only when all lookups succeed does bind call the private constructor, so any
 * instance has every field non-null. An instance has no other state and does not change after it
 * is built.
 */
package com.dravivia.project.databinding;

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

import com.dravivia.project.R;

public final class ProjectProjectTaskItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot to meet the ViewBinding
   * contract; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline that other children are positioned against; it is still required,
   * so bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTopRight;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * A nested ConstraintLayout inside the root, found by the same descendant search as the leaf
   * views.
   */
  @NonNull
  public final ConstraintLayout top;

  /**
   * The field name follows the layout id as it stands; renaming the field alone does not change
   * the id that bind looks up.
   */
  @NonNull
  public final TextView tvEableTimeLabel;

  @NonNull
  public final TextView tvEableTimeTime;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateLabel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeLabel;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvReleaseTimeLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvStartPatrol;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusLabel;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private so that bind is the only way to build an instance; it stores the references unchecked
   * and relies on bind having already rejected nulls.
   */
  private ProjectProjectTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull ImageView ivTop, @NonNull ImageView ivTopRight,
      @NonNull View line, @NonNull ConstraintLayout top, @NonNull TextView tvEableTimeLabel,
      @NonNull TextView tvEableTimeTime, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndDateLabel, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeLabel, @NonNull TextView tvFrequency,
      @NonNull TextView tvReleaseTime, @NonNull TextView tvReleaseTimeLabel,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel, @NonNull TextView tvStartPatrol,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusLabel, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskStatus, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivTop = ivTop;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.top = top;
    this.tvEableTimeLabel = tvEableTimeLabel;
    this.tvEableTimeTime = tvEableTimeTime;
    this.tvEndDate = tvEndDate;
    this.tvEndDateLabel = tvEndDateLabel;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvFrequency = tvFrequency;
    this.tvReleaseTime = tvReleaseTime;
    this.tvReleaseTimeLabel = tvReleaseTimeLabel;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvStartPatrol = tvStartPatrol;
    this.tvStatus = tvStatus;
    this.tvStatusLabel = tvStatusLabel;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
    this.tvUpload = tvUpload;
  }

  /**
   * Returns the exact view that was passed to bind, which is the view a caller adds to a container
   * or hands to a list holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_width and layout_height attributes are not turned into
   * layout params until something else supplies them.
   */
  @NonNull
  public static ProjectProjectTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectProjectTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: with attach true, LayoutInflater returns the parent
    // instead of the item root, and bind needs the item root. Passing parent still lets it build
    // matching layout params.
    View root = inflater.inflate(R.layout.project_project_task_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views also go through bind, so a layout that lacks an id fails here with
    // the same exception.
    return bind(root);
  }

  @NonNull
  public static ProjectProjectTaskItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both guide and tvUpload are absent, the
      // exception names guide.
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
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

      id = R.id.tvEableTimeLabel;
      TextView tvEableTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEableTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvEableTimeTime;
      TextView tvEableTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEableTimeTime == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateLabel;
      TextView tvEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateLabel == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeLabel;
      TextView tvEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvReleaseTime;
      TextView tvReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tvReleaseTimeLabel;
      TextView tvReleaseTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvStartPatrol;
      TextView tvStartPatrol = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPatrol == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusLabel;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast requires the layout's own root to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after every child has already been found.
      return new ProjectProjectTaskItemBinding((ConstraintLayout) rootView, guide, ivTop,
          ivTopRight, line, top, tvEableTimeLabel, tvEableTimeTime, tvEndDate, tvEndDateLabel,
          tvEndTime, tvEndTimeLabel, tvFrequency, tvReleaseTime, tvReleaseTimeLabel, tvRemark,
          tvRemarkLabel, tvStartPatrol, tvStatus, tvStatusLabel, tvTaskName, tvTaskStatus,
          tvUpload);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into a full package:type/entry name, so the message ends in something like
    // id/tvUpload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
