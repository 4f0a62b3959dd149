/*
 * Binds the patrol_record_list_drawerlayout layout to twenty typed child views: one FrameLayout,
 * four ImageViews, four plain Views and eleven TextViews. inflate builds the view tree and hands
 * its root to bind. bind finds every child by id in a fixed order and calls the private
 * constructor only after all are found, so no binding exists with a null field. The root must be a
 * ConstraintLayout, and getRoot returns it for callers to attach or display.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.patrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatrolRecordListDrawerlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout in this layout, while ivDate, ivForm, ivRelTask and ivUser are
   * ImageViews.
   */
  @NonNull
  public final FrameLayout ivClose;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivForm;

  @NonNull
  public final ImageView ivRelTask;

  @NonNull
  public final ImageView ivUser;

  /**
   * line1 to line4 are bound as plain View, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvFormLabel;

  @NonNull
  public final TextView tvRelTask;

  @NonNull
  public final TextView tvRelTaskLabel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserLabel;

  /**
   * bind passes arguments in this same order. Many share the TextView type, so swapping two would
   * still compile but bind the wrong views; keep this parameter list and the call in bind in step.
   */
  private PatrolRecordListDrawerlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ivClose, @NonNull ImageView ivDate, @NonNull ImageView ivForm,
      @NonNull ImageView ivRelTask, @NonNull ImageView ivUser, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull TextView tvConfirm,
      @NonNull TextView tvDate, @NonNull TextView tvDateLabel, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvForm, @NonNull TextView tvFormLabel, @NonNull TextView tvRelTask,
      @NonNull TextView tvRelTaskLabel, @NonNull TextView tvReset, @NonNull TextView tvUser,
      @NonNull TextView tvUserLabel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDate = ivDate;
    this.ivForm = ivForm;
    this.ivRelTask = ivRelTask;
    this.ivUser = ivUser;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvForm = tvForm;
    this.tvFormLabel = tvFormLabel;
    this.tvRelTask = tvRelTask;
    this.tvRelTaskLabel = tvRelTaskLabel;
    this.tvReset = tvReset;
    this.tvUser = tvUser;
    this.tvUserLabel = tvUserLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolRecordListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved into layout params, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolRecordListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for that container type; attaching
    // happens through the addView below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.patrol_record_list_drawerlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolRecordListDrawerlayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // Lookups run in field order, and each break leaves id set to the child just tried. For
    // example, if both tvDate and tvUser are absent, the break happens at tvDate, so only tvDate
    // appears in the exception.
    missingId: {
      id = R.id.ivClose;
      FrameLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivForm;
      ImageView ivForm = ViewBindings.findChildViewById(rootView, id);
      if (ivForm == null) {
        break missingId;
      }

      id = R.id.ivRelTask;
      ImageView ivRelTask = ViewBindings.findChildViewById(rootView, id);
      if (ivRelTask == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // The ids tv_confirm and tv_reset use underscores but are stored as tvConfirm and tvReset;
      // every other id here matches its field name exactly.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvForm;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvFormLabel;
      TextView tvFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormLabel == null) {
        break missingId;
      }

      id = R.id.tvRelTask;
      TextView tvRelTask = ViewBindings.findChildViewById(rootView, id);
      if (tvRelTask == null) {
        break missingId;
      }

      id = R.id.tvRelTaskLabel;
      TextView tvRelTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRelTaskLabel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PatrolRecordListDrawerlayoutBinding((ConstraintLayout) rootView, ivClose, ivDate,
          ivForm, ivRelTask, ivUser, line1, line2, line3, line4, tvConfirm, tvDate, tvDateLabel,
          tvFilterTitle, tvForm, tvFormLabel, tvRelTask, tvRelTaskLabel, tvReset, tvUser,
          tvUserLabel);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message reads
    // as the id from the layout. For example, a missing tv_reset is reported as a name ending in
    // id/tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
