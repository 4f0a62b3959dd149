/*
 * Binds a filter drawer layout with four image views, three divider views and nine text views, and
 * exposes them as typed fields. inflate builds the view tree and hands it to bind, and bind
 * resolves all sixteen children by ID in the same order as the fields. bind either returns a
 * binding whose fields are all non-null or throws naming the first ID it could not find. The outer
 * view must be a ConstraintLayout, since bind casts it before constructing.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.module_map.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapTaskListDrawerlayoutBinding implements ViewBinding {

  /**
   * Returned by getRoot and held as ConstraintLayout so callers need no cast.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivDate;

  public final ImageView ivForm;

  public final ImageView ivRelTask;

  public final View line1;

  public final View line2;

  public final View line3;

  public final TextView tvConfirm;

  public final TextView tvDate;

  public final TextView tvDateLabel;

  public final TextView tvFilterTitle;

  public final TextView tvRelTask;

  public final TextView tvRelTaskLabel;

  public final TextView tvReset;

  public final TextView tvStatus;

  public final TextView tvStatusLabel;

  /**
   * Private: the only caller is bind, so no field here is ever null.
   */
  private MapTaskListDrawerlayoutBinding(ConstraintLayout rootView, ImageView ivClose,
      ImageView ivDate, ImageView ivForm, ImageView ivRelTask, View line1, View line2, View line3,
      TextView tvConfirm, TextView tvDate, TextView tvDateLabel, TextView tvFilterTitle,
      TextView tvRelTask, TextView tvRelTaskLabel, TextView tvReset, TextView tvStatus,
      TextView tvStatusLabel) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout parameters
   * from a parent.
   */
  public static MapTaskListDrawerlayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so it can build layout parameters for the root.
   * Attaching is done here with addView so that bind always receives the inflated root itself, not
   * the parent.
   */
  public static MapTaskListDrawerlayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_task_list_drawerlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapTaskListDrawerlayoutBinding bind(View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the child that was
    // missing; children checked earlier were found, and later ones are never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivForm;
      ImageView ivForm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivForm == null) {
        break missingId;
      }

      id = R.id.ivRelTask;
      ImageView ivRelTask = (ImageView) ViewBindings.findChildViewById(rootView, id);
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

      // Resource IDs here mix underscored names such as tv_confirm and tv_reset with camel-case
      // ones; each lookup must use the exact name from the layout.
      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvRelTask;
      TextView tvRelTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRelTask == null) {
        break missingId;
      }

      id = R.id.tvRelTaskLabel;
      TextView tvRelTaskLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRelTaskLabel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusLabel;
      TextView tvStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's outer element is not a
      // ConstraintLayout; each child cast above likewise fails on a type mismatch instead of
      // reaching the missing-view error.
      return new MapTaskListDrawerlayoutBinding((ConstraintLayout) rootView, ivClose, ivDate,
          ivForm, ivRelTask, line1, line2, line3, tvConfirm, tvDate, tvDateLabel, tvFilterTitle,
          tvRelTask, tvRelTaskLabel, tvReset, tvStatus, tvStatusLabel);
    }
    // For example, if ivClose through line3 resolve but tvConfirm does not, id still holds
    // R.id.tv_confirm and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
