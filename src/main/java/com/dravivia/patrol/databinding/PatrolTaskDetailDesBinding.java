/*
 * Binds the views of the patrol_task_detail_des layout resource to typed, final fields, so callers
 * can reach each child without doing their own lookups. The inflate methods build the view tree
 * from that resource and hand its root to bind. bind resolves every child by id in a fixed order,
 * then passes the root and all children to the private constructor. A lookup that finds nothing
 * stops the chain and throws, so an instance exists only when every listed child was found. After
 * that the object only holds references and does no further work.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.patrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, and both inflate overloads end
 * in bind; every field is therefore non-null by the time a caller sees the object.
 */
public final class PatrolTaskDetailDesBinding implements ViewBinding {
  /**
   * The layout's root, exposed by getRoot. bind casts the passed view to LinearLayoutCompat before
   * storing it, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flCopy;

  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final FrameLayout flOff;

  @NonNull
  public final FrameLayout flRelease;

  @NonNull
  public final Guideline guide;

  /**
   * Looked up under the resource id iv_top, and ivTopRight under iv_top_right, so the ids and
   * field names differ in style; renaming the field does not change which view is bound.
   */
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTopRight;

  /**
   * line, line1 and line2 are typed as plain View, so a view of any type carrying those ids is
   * accepted without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayoutCompat llBottomBtn;

  /**
   * Bound as a FrameLayout; the view with id llStartPatrol in the layout must be of that type, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llStartPatrol;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter on it or on rvRule, so
   * whoever uses the binding must attach one before any rows appear.
   */
  @NonNull
  public final RecyclerView rvMissionInfo;

  @NonNull
  public final RecyclerView rvRule;

  /**
   * A nested ConstraintLayout found by id top; it cannot be the same object as the root, which is
   * a LinearLayoutCompat.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvEnableTime;

  @NonNull
  public final TextView tvEnableTimeLabel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeLabel;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupLabel;

  @NonNull
  public final TextView tvMissionInfoLabel;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvReleaseTimeLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvRuleHint;

  @NonNull
  public final TextView tvRuleLabel;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskRequest;

  @NonNull
  public final TextView tvTaskRequestLabel;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTaskTypeLabel;

  /**
   * Only stores the references in the order bind passes them. With 38 view parameters, many
   * sharing the TextView type, swapping two arguments of the same type would still compile and
   * silently bind the wrong views.
   */
  private PatrolTaskDetailDesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flCopy, @NonNull FrameLayout flDel, @NonNull FrameLayout flEdit,
      @NonNull FrameLayout flOff, @NonNull FrameLayout flRelease, @NonNull Guideline guide,
      @NonNull ImageView ivTop, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayoutCompat llBottomBtn,
      @NonNull FrameLayout llStartPatrol, @NonNull RecyclerView rvMissionInfo,
      @NonNull RecyclerView rvRule, @NonNull ConstraintLayout top, @NonNull TextView tvCount,
      @NonNull TextView tvCountLabel, @NonNull TextView tvEnableTime,
      @NonNull TextView tvEnableTimeLabel, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeLabel, @NonNull TextView tvGroup, @NonNull TextView tvGroupLabel,
      @NonNull TextView tvMissionInfoLabel, @NonNull TextView tvReleaseTime,
      @NonNull TextView tvReleaseTimeLabel, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvRuleHint, @NonNull TextView tvRuleLabel,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskRequest,
      @NonNull TextView tvTaskRequestLabel, @NonNull TextView tvTaskStatus,
      @NonNull TextView tvTaskType, @NonNull TextView tvTaskTypeLabel) {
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

  /**
   * Returns the stored root typed as LinearLayoutCompat, narrowing the View return type of
   * ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no layout
   * params from the root's layout attributes, so the caller supplies them when adding the root to
   * a container.
   */
  @NonNull
  public static PatrolTaskDetailDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout params matching
   * its type, then adds the root by hand when attachToParent is true. Passing true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static PatrolTaskDetailDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.patrol_task_detail_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so the lookups stay inside this layout even
    // when parent already holds other views.
    return bind(root);
  }

  @NonNull
  public static PatrolTaskDetailDesBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block acts as a jump target: each failed lookup breaks to the code after the
    // block with id still holding the id that failed, while a full run returns from inside it and
    // never reaches the throw. The lookups search the root's children, so if rootView is not a
    // ViewGroup, the first one, flCopy, already fails.
    missingId: {
      id = R.id.flCopy;
      // findChildViewById is generic, so its result is cast to FrameLayout on assignment; a view
      // with this id but another type throws ClassCastException here rather than breaking out with
      // the missing-id message.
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

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported: if both tvCount and tvGroup are
      // absent, only tvCount, which is tried first, appears in the message.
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

      // Reached only when all 37 lookups succeeded. The root cast comes last, so a root of the
      // wrong type passes every check and then fails here.
      return new PatrolTaskDetailDesBinding((LinearLayoutCompat) rootView, flCopy, flDel, flEdit,
          flOff, flRelease, guide, ivTop, ivTopRight, line, line1, line2, llBottomBtn,
          llStartPatrol, rvMissionInfo, rvRule, top, tvCount, tvCountLabel, tvEnableTime,
          tvEnableTimeLabel, tvEndTime, tvEndTimeLabel, tvGroup, tvGroupLabel, tvMissionInfoLabel,
          tvReleaseTime, tvReleaseTimeLabel, tvRemark, tvRemarkLabel, tvRuleHint, tvRuleLabel,
          tvTaskName, tvTaskRequest, tvTaskRequestLabel, tvTaskStatus, tvTaskType, tvTaskTypeLabel);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into a
    // package-qualified name, so a missing tvRemark yields a message ending in :id/tvRemark.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind and of both inflate
    // overloads get no compile-time prompt to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
