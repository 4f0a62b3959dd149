/*
 * Binds the project_record_list_drawerlayout layout, exposing its ConstraintLayout root and
 * twenty-one descendants (icons, four divider views, a NestedScrollView and text views) as final
 * fields. Callers use either inflate overload or call bind on a view they already hold. Both paths
 * meet in bind, which checks each id in a fixed sequence and builds the object only when none is
 * missing. The fields are set once in the constructor and never change.
 */
package com.dravivia.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.project.R;

public final class ProjectRecordListDrawerlayoutBinding implements ViewBinding {
  /**
   * Written with the fully qualified ConstraintLayout name, but it is the same class as the import
   * used in the cast inside bind.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Bound as a FrameLayout rather than an ImageView, so ImageView methods cannot be called on this
   * field.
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
   * The four line fields are plain Views; bind requires each one separately, so removing any
   * single one from the layout breaks binding.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * The scroll container is a descendant of the root, not the root itself. Views inside it are
   * still reached because findChildViewById searches the whole subtree.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Its layout id is tv_confirm; the underscored id maps to this camelCase field, so a search for
   * tvConfirm in the layout finds nothing.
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
  public final TextView tvForm;

  @NonNull
  public final TextView tvFormLabel;

  @NonNull
  public final TextView tvRelTask;

  @NonNull
  public final TextView tvRelTaskLabel;

  /**
   * Bound from the underscored id tv_reset, like tvConfirm.
   */
  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserLabel;

  /**
   * Private; the only caller is bind, after every argument has been checked for null.
   */
  private ProjectRecordListDrawerlayoutBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull FrameLayout ivClose, @NonNull ImageView ivDate, @NonNull ImageView ivForm,
      @NonNull ImageView ivRelTask, @NonNull ImageView ivUser, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvConfirm,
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
    this.nestedScrollView = nestedScrollView;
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

  /**
   * Returns the view given to bind, typed as ConstraintLayout because bind's cast has already
   * succeeded.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching; the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ProjectRecordListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectRecordListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false on purpose. An attaching inflate returns the container, and bind
    // would then search the wrong root; attaching is done by addView below.
    View root = inflater.inflate(R.layout.project_record_list_drawerlayout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectRecordListDrawerlayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    missingId: {
      // The sequence below sets the reported id. For a layout missing both ivClose and
      // tvUserLabel, the message names ivClose.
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The id constant here is R.id.tv_confirm, not tvConfirm.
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

      // Succeeds only if the view passed to bind is itself a ConstraintLayout. Binding a child
      // view, or a root of another type, throws ClassCastException.
      return new ProjectRecordListDrawerlayoutBinding((ConstraintLayout) rootView, ivClose, ivDate,
          ivForm, ivRelTask, ivUser, line1, line2, line3, line4, nestedScrollView, tvConfirm,
          tvDate, tvDateLabel, tvFilterTitle, tvForm, tvFormLabel, tvRelTask, tvRelTaskLabel,
          tvReset, tvUser, tvUserLabel);
    }
    // Only a break from the labeled block reaches this point; the resource name of the last tried
    // id is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
