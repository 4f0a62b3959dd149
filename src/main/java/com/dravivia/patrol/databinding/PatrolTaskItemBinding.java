/*
 * Binds the views of the patrol_task_item layout, whose root is a ConstraintLayout, to typed,
 * final fields. Callers either inflate the layout, which builds the tree from that resource and
 * passes the root to bind, or call bind directly on a view they already hold. bind resolves the 18
 * children by id in a fixed order, stops at the first one not found and throws with its resource
 * name. Otherwise it hands the root and the children to the private constructor, so every field of
 * a returned instance is non-null.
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

public final class PatrolTaskItemBinding implements ViewBinding {
  /**
   * Held as a ConstraintLayout because bind casts the passed root to that type; getRoot returns
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  /**
   * Bound from id iv_top, and ivTopRight from iv_top_right, so the ids and the field names differ
   * in style.
   */
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTopRight;

  /**
   * Typed as plain View, so a view of any type carrying id line is accepted.
   */
  @NonNull
  public final View line;

  /**
   * A ConstraintLayout child found by id top. The lookups search only under the root's children,
   * so this is a nested view, not the root.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvEableTimeLabel;

  @NonNull
  public final TextView tvEableTimeTime;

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
   * Stores the 19 references bind passes, in bind's order. Many parameters share the TextView
   * type, so a swapped pair would compile and bind the wrong views.
   */
  private PatrolTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
      @NonNull ImageView ivTop, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull ConstraintLayout top, @NonNull TextView tvEableTimeLabel,
      @NonNull TextView tvEableTimeTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeLabel, @NonNull TextView tvFrequency,
      @NonNull TextView tvReleaseTime, @NonNull TextView tvReleaseTimeLabel,
      @NonNull TextView tvStartPatrol, @NonNull TextView tvStatus, @NonNull TextView tvStatusLabel,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskStatus, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivTop = ivTop;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.top = top;
    this.tvEableTimeLabel = tvEableTimeLabel;
    this.tvEableTimeTime = tvEableTimeTime;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvFrequency = tvFrequency;
    this.tvReleaseTime = tvReleaseTime;
    this.tvReleaseTimeLabel = tvReleaseTimeLabel;
    this.tvStartPatrol = tvStartPatrol;
    this.tvStatus = tvStatus;
    this.tvStatusLabel = tvStatusLabel;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
    this.tvUpload = tvUpload;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container at inflation; the caller
   * supplies them when adding the root.
   */
  @NonNull
  public static PatrolTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false gives the root layout params matching the
   * parent's type without adding it. The root is then added only when attachToParent is true, and
   * a null parent in that case throws NullPointerException.
   */
  @NonNull
  public static PatrolTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.patrol_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup runs under rootView's children. If rootView is not a ViewGroup, the first lookup,
   * guide, already fails and is the id reported.
   */
  @NonNull
  public static PatrolTaskItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.guide;
      // The generic lookup result is cast to Guideline on assignment; a view with this id but
      // another type throws ClassCastException instead of the missing-id error.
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

      // The root cast to ConstraintLayout comes after all 18 lookups, so a root of another type
      // passes every check and then throws ClassCastException here.
      return new PatrolTaskItemBinding((ConstraintLayout) rootView, guide, ivTop, ivTopRight, line,
          top, tvEableTimeLabel, tvEableTimeTime, tvEndTime, tvEndTimeLabel, tvFrequency,
          tvReleaseTime, tvReleaseTimeLabel, tvStartPatrol, tvStatus, tvStatusLabel, tvTaskName,
          tvTaskStatus, tvUpload);
    }
    // id holds the id of the failed lookup. For a missing tvUpload, the last one tried, the
    // message ends in the package-qualified name :id/tvUpload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
