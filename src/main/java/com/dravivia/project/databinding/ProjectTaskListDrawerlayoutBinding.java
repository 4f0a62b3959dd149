/*
 * Inflates or wraps the project_task_list_drawerlayout layout and keeps typed, final references to
 * sixteen of its child views plus the root ConstraintLayout. Both inflate overloads end in bind.
 * bind looks up each child by resource id in a fixed order and calls the private constructor only
 * after every lookup has succeeded, so no instance exists with an unset field. A layout that lacks
 * any of these ids makes bind throw NullPointerException instead of returning a partly filled
 * binding. The object holds no changeable state of its own.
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

import com.dravivia.project.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProjectTaskListDrawerlayoutBinding implements ViewBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivForm;

  @NonNull
  public final ImageView ivRelTask;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Bound to R.id.tv_confirm, whose spelling differs from the field name, so a search for
   * "tvConfirm" in the layout XML finds nothing.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvRelTask;

  @NonNull
  public final TextView tvRelTaskLabel;

  /**
   * Bound to R.id.tv_reset for the same reason as tvConfirm.
   */
  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusLabel;

  /**
   * Set only from bind's cast of the given root, so the layout's top-level element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private so that bind is the only way to create an instance. Arguments are positional and many
   * share a type, so swapping two TextViews here or at the call in bind still compiles but wires
   * the wrong views.
   */
  private ProjectTaskListDrawerlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDate, @NonNull ImageView ivForm,
      @NonNull ImageView ivRelTask, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull TextView tvConfirm, @NonNull TextView tvDate, @NonNull TextView tvDateLabel,
      @NonNull TextView tvFilterTitle, @NonNull TextView tvRelTask,
      @NonNull TextView tvRelTaskLabel, @NonNull TextView tvReset, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusLabel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDate = ivDate;
    this.ivForm = ivForm;
    this.ivRelTask = ivRelTask;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvRelTask = tvRelTask;
    this.tvRelTaskLabel = tvRelTaskLabel;
    this.tvReset = tvReset;
    this.tvStatus = tvStatus;
    this.tvStatusLabel = tvStatusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, with no lookup or copy.
    return rootView;
  }

  @NonNull
  public static ProjectTaskListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectTaskListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false so that LayoutInflater can build
    // layout params for the root from it. Attaching, if requested, is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.project_task_list_drawerlayout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ProjectTaskListDrawerlayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks to the code after this block and skips the constructor. Only the
    // path where all sixteen lookups succeed reaches the return.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // For example, if ivClose and ivDate are found but ivForm is not, id is R.id.ivForm when the
      // block exits.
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

      // The cast assumes a ConstraintLayout root. Any other root type throws ClassCastException
      // here even after every lookup has passed.
      return new ProjectTaskListDrawerlayoutBinding((ConstraintLayout) rootView, ivClose, ivDate,
          ivForm, ivRelTask, line1, line2, line3, tvConfirm, tvDate, tvDateLabel, tvFilterTitle,
          tvRelTask, tvRelTaskLabel, tvReset, tvStatus, tvStatusLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
