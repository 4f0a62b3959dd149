/*
 * Gives typed access to the views of the patrol_task_list_drawerlayout layout, so callers need no
 * findViewById calls of their own. Both inflate overloads end in bind, which looks up each child
 * id in a fixed order, hands the found views to the private constructor, and throws on the first
 * id it cannot find. An instance holds only final references set once at construction. getRoot
 * returns the layout's root view cast to ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.patrol.R;

/**
 * Every public field is non-null once an instance exists. The constructor is private and only bind
 * calls it, and bind returns only after all sixteen lookups succeed.
 */
public final class PatrolTaskListDrawerlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout rather than ImageView, so only FrameLayout members are available through
   * this field.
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
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Filled from R.id.tv_confirm; the id uses an underscore even though the field does not.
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
   * Filled from R.id.tv_reset, which is spelled differently from the field.
   */
  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusLabel;

  private PatrolTaskListDrawerlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ivClose, @NonNull ImageView ivDate, @NonNull ImageView ivForm,
      @NonNull ImageView ivRelTask, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull TextView tvConfirm, @NonNull TextView tvDate, @NonNull TextView tvDateLabel,
      @NonNull TextView tvFilterTitle, @NonNull TextView tvRelTask, @NonNull TextView tvRelTaskLabel,
      @NonNull TextView tvReset, @NonNull TextView tvStatus, @NonNull TextView tvStatusLabel) {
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
    return rootView;
  }

  @NonNull
  public static PatrolTaskListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's XML
    // layout attributes are not applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolTaskListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without adding the view. Attaching by hand afterwards means bind always receives the
    // inflated root itself; inflating with attach true would return parent instead.
    View root = inflater.inflate(R.layout.patrol_task_list_drawerlayout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolTaskListDrawerlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. On any break, id therefore names the view
    // that was missing, and reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when no descendant has the id.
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

      // This cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // every child id was found.
      return new PatrolTaskListDrawerlayoutBinding((ConstraintLayout) rootView, ivClose, ivDate,
          ivForm, ivRelTask, line1, line2, line3, tvConfirm, tvDate, tvDateLabel, tvFilterTitle,
          tvRelTask, tvRelTaskLabel, tvReset, tvStatus, tvStatusLabel);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name for the message; a missing tvDate, for example, gives a name ending
    // in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
