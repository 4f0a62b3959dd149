/*
 * Holds typed references to the eight child views of a layout with a ConstraintLayout root,
 * exposing each as a public final field. The inflate factories inflate the layout resource and
 * pass its root to bind, which finds each child by id in a fixed order. If every lookup succeeds,
 * bind builds the object; otherwise it throws, naming the first view it could not find. The root
 * is private and reachable only through getRoot.
 */
package com.dravivia.facility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.facility.R;

public final class WorkFacilityListDrawerlayoutBinding implements ViewBinding {
  /**
   * The root given to bind; it must be a ConstraintLayout or the cast in bind throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRelTask;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvRelTask;

  @NonNull
  public final TextView tvRelTaskLabel;

  @NonNull
  public final TextView tvReset;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private WorkFacilityListDrawerlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivRelTask, @NonNull View line3,
      @NonNull TextView tvConfirm, @NonNull TextView tvFilterTitle, @NonNull TextView tvRelTask,
      @NonNull TextView tvRelTaskLabel, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRelTask = ivRelTask;
    this.line3 = line3;
    this.tvConfirm = tvConfirm;
    this.tvFilterTitle = tvFilterTitle;
    this.tvRelTask = tvRelTask;
    this.tvRelTaskLabel = tvRelTaskLabel;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFacilityListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFacilityListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it;
    // when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.work_facility_list_drawerlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFacilityListDrawerlayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step stores its id before searching, so on break the id names the failed view, e.g. if
    // tv_confirm is missing, ivClose, ivRelTask and line3 are found, the message names tv_confirm
    // and the four later views are never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRelTask;
      ImageView ivRelTask = ViewBindings.findChildViewById(rootView, id);
      if (ivRelTask == null) {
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

      // Reached only when all eight views were found.
      return new WorkFacilityListDrawerlayoutBinding((ConstraintLayout) rootView, ivClose, ivRelTask,
          line3, tvConfirm, tvFilterTitle, tvRelTask, tvRelTaskLabel, tvReset);
    }
    // Converts the failing id into its resource name for the message; the method throws
    // NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
