/*
 * Inflates or wraps the public_service_pre_book_approve_record_list_drawerlayout layout and keeps
 * typed references to twelve views, including one EditText, plus the root ConstraintLayout.
 * inflate creates the tree and bind finds each view by id. The private constructor runs only after
 * all twelve are found, and otherwise bind throws NullPointerException naming the first missing
 * id. Fields are final, so the object only passes along views owned by the inflated tree.
 */
package com.dravivia.public_service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.public_service.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublicServicePreBookApproveRecordListDrawerlayoutBinding implements ViewBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivRelTask;

  @NonNull
  public final View line1;

  @NonNull
  public final View line4;

  /**
   * Bound to R.id.tv_confirm, whose spelling differs from the field.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvRelTaskLabel;

  /**
   * Bound to R.id.tv_reset, whose spelling likewise differs from the field.
   */
  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTime;

  /**
   * The view passed to bind, held as a ConstraintLayout after the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bind calls this, after every lookup is non-null. The argument order must match the field
   * order, since several TextViews could be swapped without a compile error.
   */
  private PublicServicePreBookApproveRecordListDrawerlayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull EditText etName, @NonNull ImageView ivClose,
      @NonNull ImageView ivDate, @NonNull ImageView ivRelTask, @NonNull View line1,
      @NonNull View line4, @NonNull TextView tvConfirm, @NonNull TextView tvDateLabel,
      @NonNull TextView tvFilterTitle, @NonNull TextView tvRelTaskLabel,
      @NonNull TextView tvReset, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClose = ivClose;
    this.ivDate = ivDate;
    this.ivRelTask = ivRelTask;
    this.line1 = line1;
    this.line4 = line4;
    this.tvConfirm = tvConfirm;
    this.tvDateLabel = tvDateLabel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvRelTaskLabel = tvRelTaskLabel;
    this.tvReset = tvReset;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root unchanged.
    return rootView;
  }

  @NonNull
  public static PublicServicePreBookApproveRecordListDrawerlayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicServicePreBookApproveRecordListDrawerlayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params at this step. attachToRoot is false and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.public_service_pre_book_approve_record_list_drawerlayout, parent, false);
    // A true flag requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root is bound whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static PublicServicePreBookApproveRecordListDrawerlayoutBinding bind(
      @NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // A null from any lookup exits the block early. Only the path where all twelve are found
    // returns a binding.
    missingId: {
      // id is set before each lookup, so after a break it identifies the missing view. For
      // example, if etName is absent the first lookup breaks and id is R.id.etName.
      id = R.id.etName;
      // The generic lookup is cast to EditText on assignment, so a view of another class with this
      // id throws ClassCastException.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivRelTask;
      ImageView ivRelTask = ViewBindings.findChildViewById(rootView, id);
      if (ivRelTask == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new PublicServicePreBookApproveRecordListDrawerlayoutBinding((ConstraintLayout) rootView, etName,
          ivClose, ivDate, ivRelTask, line1, line4, tvConfirm, tvDateLabel, tvFilterTitle,
          tvRelTaskLabel, tvReset, tvTime);
    }
    // Resolves the failing id to its package:type/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
