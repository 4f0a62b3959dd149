/*
 * Binds the work_facility_log_list_item layout: a root ConstraintLayout holding a Guideline, a
 * Material ShapeableImageView, a plain View, a RecyclerView and eight TextViews. These are exposed
 * as public final fields. inflate hands the new root to bind, which checks the twelve ids in field
 * order and either returns a fully populated holder or throws naming the first absent one.
 */
package com.dravivia.facility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.facility.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class WorkFacilityLogListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateLabel;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and called only from bind once all twelve children are found, so none of these fields
   * can hold null.
   */
  private WorkFacilityLogListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull ShapeableImageView ivUser, @NonNull View line,
      @NonNull RecyclerView rvImage, @NonNull TextView tvDel, @NonNull TextView tvImageLabel,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvState, @NonNull TextView tvStateLabel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivUser = ivUser;
    this.line = line;
    this.rvImage = rvImage;
    this.tvDel = tvDel;
    this.tvImageLabel = tvImageLabel;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvState = tvState;
    this.tvStateLabel = tvStateLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFacilityLogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFacilityLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params built for
    // that parent without adding it. The addView below attaches it only when asked, and fails if
    // parent is null in that case.
    View root = inflater.inflate(R.layout.work_facility_log_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFacilityLogListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the next id before searching, so at a break id names exactly the view that
    // was not found. Later ids are never looked up once one fails.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // R.id.rvImage is the same id that WorkFacilityLogAddBinding looks up. The search covers
      // only this rootView's subtree, so the two layouts never resolve each other's RecyclerView.
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvImageLabel;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStateLabel;
      TextView tvStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStateLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type passed to bind
      // throws ClassCastException here rather than the missing-view error.
      return new WorkFacilityLogListItemBinding((ConstraintLayout) rootView, guide, ivUser, line,
          rvImage, tvDel, tvImageLabel, tvName, tvRemark, tvRemarkLabel, tvState, tvStateLabel,
          tvTime);
    }
    // Resolves the failing id to its package:type/entry name for the message. For example, a
    // layout lacking tvTime yields "Missing required view with ID: " followed by a name ending
    // ":id/tvTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
