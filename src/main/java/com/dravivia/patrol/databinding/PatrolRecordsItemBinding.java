/*
 * Gives typed access to the sixteen child views of an inflated patrol_records_item layout, whose
 * root must be a ConstraintLayout. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by id in a fixed order, and only when every lookup succeeds does
 * it call the private constructor, so a returned binding never holds a null view. The first absent
 * id ends binding with a NullPointerException that names that id. The class has no static state,
 * and its fields are final, so each binding fixes its views once at construction.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.patrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatrolRecordsItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout only after all child lookups pass, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivSyncFlag;

  @NonNull
  public final ImageView ivTopRight;

  /**
   * Typed as plain View because bind applies no cast to it, so any view class with this id is
   * accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvGridLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvRelTask;

  @NonNull
  public final TextView tvRelTaskLabel;

  @NonNull
  public final TextView tvSyncFlag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private PatrolRecordsItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
      @NonNull ImageView ivSyncFlag, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull ConstraintLayout top, @NonNull TextView tvAddTime, @NonNull TextView tvGrid,
      @NonNull TextView tvGridLabel, @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel,
      @NonNull TextView tvRelTask, @NonNull TextView tvRelTaskLabel, @NonNull TextView tvSyncFlag,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivSyncFlag = ivSyncFlag;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.top = top;
    this.tvAddTime = tvAddTime;
    this.tvGrid = tvGrid;
    this.tvGridLabel = tvGridLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRelTask = tvRelTask;
    this.tvRelTaskLabel = tvRelTaskLabel;
    this.tvSyncFlag = tvSyncFlag;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the root gets no LayoutParams built
   * from a parent.
   */
  @NonNull
  public static PatrolRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams for the root.
    // attachToRoot stays false and attaching is done by hand below, so the returned view is always
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.patrol_records_item, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolRecordsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id in id before searching. After a break, id therefore names exactly
      // the view that failed, and the order of these steps decides which absent id is reported
      // when several are absent.
      id = R.id.guide;
      // The cast relies on the layout. A view with this id but an unrelated class throws
      // ClassCastException here, not the NullPointerException below.
      Guideline guide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_sync_flag;
      ImageView ivSyncFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSyncFlag == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView tvAddTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvGrid;
      TextView tvGrid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrid == null) {
        break missingId;
      }

      id = R.id.tvGridLabel;
      TextView tvGridLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGridLabel == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPlaceLabel;
      TextView tvPlaceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tvRelTask;
      TextView tvRelTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRelTask == null) {
        break missingId;
      }

      id = R.id.tvRelTaskLabel;
      TextView tvRelTaskLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRelTaskLabel == null) {
        break missingId;
      }

      id = R.id.tv_sync_flag;
      TextView tvSyncFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSyncFlag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast of rootView is the last
      // check.
      return new PatrolRecordsItemBinding((ConstraintLayout) rootView, guide, ivSyncFlag,
          ivTopRight, line, top, tvAddTime, tvGrid, tvGridLabel, tvPlace, tvPlaceLabel, tvRelTask,
          tvRelTaskLabel, tvSyncFlag, tvTime, tvTimeLabel, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. For
    // example, if tvTime is absent, id holds R.id.tvTime and the message ends in id/tvTime. It
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
