/*
 * Wraps the patrol task detail layout so callers reach each of its child views through a typed
 * final field instead of looking them up by id. Callers use one of the two inflate methods or
 * bind: the inflate methods inflate the layout and can attach it to a parent, then pass its root
 * to bind. bind looks up every required child in a fixed order, stops at the first one it cannot
 * find, and throws with that view's resource name. Only bind calls the private constructor, so a
 * returned instance has every field filled.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.patrol.R;

public final class PatrolTaskDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayoutCompat and returned by getRoot; a root of any
   * other type makes bind throw ClassCastException.
   */
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is assigned once in the constructor with a view that bind has already
   * checked for null, so callers can use these fields without null checks.
   */
  public final FrameLayout flCopy;

  public final FrameLayout flDel;

  public final FrameLayout flEdit;

  public final FrameLayout flOff;

  public final FrameLayout flRelease;

  public final Guideline guide;

  public final ImageView ivTop;

  public final ImageView ivTopRight;

  public final View line;

  public final View line1;

  public final View line2;

  public final LinearLayoutCompat llBottomBtn;

  public final FrameLayout llStartPatrol;

  public final RecyclerView rvMissionInfo;

  public final RecyclerView rvRule;

  public final ConstraintLayout top;

  public final TextView tvCount;

  public final TextView tvCountLabel;

  public final TextView tvEnableTime;

  public final TextView tvEnableTimeLabel;

  public final TextView tvEndTime;

  public final TextView tvEndTimeLabel;

  public final TextView tvGroup;

  public final TextView tvGroupLabel;

  public final TextView tvMissionInfoLabel;

  public final TextView tvReleaseTime;

  public final TextView tvReleaseTimeLabel;

  public final TextView tvRemark;

  public final TextView tvRemarkLabel;

  public final TextView tvRuleHint;

  public final TextView tvRuleLabel;

  public final TextView tvTaskName;

  public final TextView tvTaskRequest;

  public final TextView tvTaskRequestLabel;

  public final TextView tvTaskStatus;

  public final TextView tvTaskType;

  public final TextView tvTaskTypeLabel;

  /**
   * Private so that instances come only from bind, which guarantees that no argument passed here
   * is null.
   */
  private PatrolTaskDetailBinding(LinearLayoutCompat rootView, FrameLayout flCopy,
      FrameLayout flDel, FrameLayout flEdit, FrameLayout flOff,
      FrameLayout flRelease, Guideline guide, ImageView ivTop,
      ImageView ivTopRight, View line, View line1, View line2,
      LinearLayoutCompat llBottomBtn, FrameLayout llStartPatrol,
      RecyclerView rvMissionInfo, RecyclerView rvRule,
      ConstraintLayout top, TextView tvCount, TextView tvCountLabel,
      TextView tvEnableTime, TextView tvEnableTimeLabel,
      TextView tvEndTime, TextView tvEndTimeLabel, TextView tvGroup,
      TextView tvGroupLabel, TextView tvMissionInfoLabel,
      TextView tvReleaseTime, TextView tvReleaseTimeLabel,
      TextView tvRemark, TextView tvRemarkLabel, TextView tvRuleHint,
      TextView tvRuleLabel, TextView tvTaskName, TextView tvTaskRequest,
      TextView tvTaskRequestLabel, TextView tvTaskStatus,
      TextView tvTaskType, TextView tvTaskTypeLabel) {
    this.rootView = rootView;
    this.flCopy = flCopy;
    this.flDel = flDel;
    this.flEdit = flEdit;
    this.flOff = flOff;
    this.flRelease = flRelease;
    this.guide = guide;
    this.ivTop = ivTop;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.llBottomBtn = llBottomBtn;
    this.llStartPatrol = llStartPatrol;
    this.rvMissionInfo = rvMissionInfo;
    this.rvRule = rvRule;
    this.top = top;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvEnableTime = tvEnableTime;
    this.tvEnableTimeLabel = tvEnableTimeLabel;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvGroup = tvGroup;
    this.tvGroupLabel = tvGroupLabel;
    this.tvMissionInfoLabel = tvMissionInfoLabel;
    this.tvReleaseTime = tvReleaseTime;
    this.tvReleaseTimeLabel = tvReleaseTimeLabel;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRuleHint = tvRuleHint;
    this.tvRuleLabel = tvRuleLabel;
    this.tvTaskName = tvTaskName;
    this.tvTaskRequest = tvTaskRequest;
    this.tvTaskRequestLabel = tvTaskRequestLabel;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskType = tvTaskType;
    this.tvTaskTypeLabel = tvTaskTypeLabel;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root attributes are not resolved against a parent and
   * the returned root is not attached to any view.
   */
  public static PatrolTaskDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null when attachToParent is true, because the attach step calls
   * parent.addView; with false, parent may be null.
   */
  public static PatrolTaskDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because LayoutInflater.inflate with
    // attachToRoot true returns the parent instead of the layout root, and bind must receive the
    // layout root.
    View root = inflater.inflate(R.layout.patrol_task_detail, parent, false);
    if (attachToParent) {
      // Runs only after inflation succeeds; the views are found by bind after attaching, but the
      // lookup searches under the root and does not depend on the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of the patrol task detail layout; passing another
   * layout's root fails on the first id it does not contain, or on the cast at the end.
   */
  public static PatrolTaskDetailBinding bind(View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw. The
    // block is left normally only by returning a fully built binding.
    missingId: {
      id = R.id.flCopy;
      // Each step sets id, looks that id up under rootView and breaks if the result is null.
      // Example: if flCopy exists but flDel does not, the break happens with id equal to
      // R.id.flDel and no later lookups run.
      FrameLayout flCopy = ViewBindings.findChildViewById(rootView, id);
      if (flCopy == null) {
        break missingId;
      }

      id = R.id.flDel;
      FrameLayout flDel = ViewBindings.findChildViewById(rootView, id);
      if (flDel == null) {
        break missingId;
      }

      id = R.id.flEdit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.flOff;
      FrameLayout flOff = ViewBindings.findChildViewById(rootView, id);
      if (flOff == null) {
        break missingId;
      }

      id = R.id.flRelease;
      FrameLayout flRelease = ViewBindings.findChildViewById(rootView, id);
      if (flRelease == null) {
        break missingId;
      }

      // Guideline is required like every other child; a layout without it fails here even though
      // it has no visible content.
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

      // line, line1 and line2 are typed as plain View, so whatever view class carries these ids is
      // accepted without a type constraint.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llBottomBtn;
      LinearLayoutCompat llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      // llStartPatrol is looked up and typed as FrameLayout; the field type, not the id name,
      // decides what the lookup is cast to.
      id = R.id.llStartPatrol;
      FrameLayout llStartPatrol = ViewBindings.findChildViewById(rootView, id);
      if (llStartPatrol == null) {
        break missingId;
      }

      id = R.id.rvMissionInfo;
      RecyclerView rvMissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvMissionInfo == null) {
        break missingId;
      }

      id = R.id.rvRule;
      RecyclerView rvRule = ViewBindings.findChildViewById(rootView, id);
      if (rvRule == null) {
        break missingId;
      }

      // The ConstraintLayout with id top is itself a child of the root, so it is found by the same
      // descendant lookup as the smaller views.
      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountLabel;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tvEnableTime;
      TextView tvEnableTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableTime == null) {
        break missingId;
      }

      id = R.id.tvEnableTimeLabel;
      TextView tvEnableTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableTimeLabel == null) {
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

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupLabel;
      TextView tvGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLabel == null) {
        break missingId;
      }

      id = R.id.tvMissionInfoLabel;
      TextView tvMissionInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionInfoLabel == null) {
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

      id = R.id.tvRuleHint;
      TextView tvRuleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleHint == null) {
        break missingId;
      }

      id = R.id.tvRuleLabel;
      TextView tvRuleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleLabel == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskRequest;
      TextView tvTaskRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRequest == null) {
        break missingId;
      }

      id = R.id.tvTaskRequestLabel;
      TextView tvTaskRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRequestLabel == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tvTaskType;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tvTaskTypeLabel;
      TextView tvTaskTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeLabel == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The root cast happens last, so a wrong
      // root type is reported only if every child id was found first.
      return new PatrolTaskDetailBinding((LinearLayoutCompat) rootView, flCopy, flDel, flEdit,
          flOff, flRelease, guide, ivTop, ivTopRight, line, line1, line2, llBottomBtn,
          llStartPatrol, rvMissionInfo, rvRule, top, tvCount, tvCountLabel, tvEnableTime,
          tvEnableTimeLabel, tvEndTime, tvEndTimeLabel, tvGroup, tvGroupLabel, tvMissionInfoLabel,
          tvReleaseTime, tvReleaseTimeLabel, tvRemark, tvRemarkLabel, tvRuleHint, tvRuleLabel,
          tvTaskName, tvTaskRequest, tvTaskRequestLabel, tvTaskStatus, tvTaskType, tvTaskTypeLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name; if tvRemark was missing, the message ends with the resource name of
    // R.id.tvRemark.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent, so
    // fixing the layout may expose further missing ids one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
