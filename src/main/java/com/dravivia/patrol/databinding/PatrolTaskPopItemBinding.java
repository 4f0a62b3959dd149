/*
 * Binds the children of the patrol_task_pop_item layout to typed final fields. inflate creates the
 * view tree and always passes its root to bind, which resolves thirteen child ids in order and
 * builds the instance only when all are present. A missing id ends in a NullPointerException
 * naming that id. getRoot exposes the root ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.patrol.R;

/**
 * Instances come only from bind, so all thirteen view fields are non-null and never reassigned.
 */
public final class PatrolTaskPopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view; it is found by id like any other child.
   */
  @NonNull
  public final Guideline guide;

  /**
   * Filled from R.id.iv_top_right, whose spelling differs from the field name.
   */
  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final View line;

  /**
   * A ConstraintLayout found by id below the root. It is a different object from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvFrequencyLabel;

  @NonNull
  public final TextView tvShift;

  @NonNull
  public final TextView tvShiftLabel;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserLabel;

  private PatrolTaskPopItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
      @NonNull ImageView ivTopRight, @NonNull View line, @NonNull ConstraintLayout top,
      @NonNull TextView tvDetail, @NonNull TextView tvFrequency,
      @NonNull TextView tvFrequencyLabel, @NonNull TextView tvShift,
      @NonNull TextView tvShiftLabel, @NonNull TextView tvTaskName, @NonNull TextView tvTaskStatus,
      @NonNull TextView tvUser, @NonNull TextView tvUserLabel) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.top = top;
    this.tvDetail = tvDetail;
    this.tvFrequency = tvFrequency;
    this.tvFrequencyLabel = tvFrequencyLabel;
    this.tvShift = tvShift;
    this.tvShiftLabel = tvShiftLabel;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
    this.tvUser = tvUser;
    this.tvUserLabel = tvUserLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolTaskPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view tree with no parent and leaves it unattached, so root layout attributes from
    // XML get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolTaskPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. Attaching is
    // done by hand just below when requested.
    View root = inflater.inflate(R.layout.patrol_task_pop_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolTaskPopItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the fields. The first null breaks out with id still holding
    // the failing id, which skips the constructor call.
    missingId: {
      id = R.id.guide;
      // The lookup is generic, so the result is assigned without a cast. A view found under this
      // id that is not a Guideline fails with ClassCastException here rather than returning null.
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

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvFrequencyLabel;
      TextView tvFrequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyLabel == null) {
        break missingId;
      }

      id = R.id.tvShift;
      TextView tvShift = ViewBindings.findChildViewById(rootView, id);
      if (tvShift == null) {
        break missingId;
      }

      id = R.id.tvShiftLabel;
      TextView tvShiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftLabel == null) {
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

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tvUserLabel;
      TextView tvUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of any other type fails with
      // ClassCastException after all lookups have passed.
      return new PatrolTaskPopItemBinding((ConstraintLayout) rootView, guide, ivTopRight, line, top,
          tvDetail, tvFrequency, tvFrequencyLabel, tvShift, tvShiftLabel, tvTaskName, tvTaskStatus,
          tvUser, tvUserLabel);
    }
    // Converts the failing id into its resource name, such as one ending in id/tvUser, so the
    // exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
