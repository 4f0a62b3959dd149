/*
 * Binds a popup layout and exposes its nine required children as typed fields: image views, text
 * views, a plain divider view, a NestedScrollView, a RecyclerView and an AppCompatButton. Views
 * reach callers either through inflate, which ends in bind, or through bind on an existing tree.
 * bind returns only when every child exists; otherwise it throws with the missing ID's name.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.module_map.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapTaskTypePopupBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivClose;

  public final View line;

  public final NestedScrollView nv;

  public final RecyclerView rv;

  public final TextView title;

  public final TextView tvBack;

  /**
   * Typed AppCompatButton although its ID is the same tv_confirm constant that
   * MapTaskListDrawerlayoutBinding casts to TextView; each binding casts to the type in its own
   * layout.
   */
  public final AppCompatButton tvConfirm;

  public final TextView tvRightOk;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private MapTaskTypePopupBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivClose,
      View line, NestedScrollView nv, RecyclerView rv, TextView title, TextView tvBack,
      AppCompatButton tvConfirm, TextView tvRightOk) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.line = line;
    this.nv = nv;
    this.rv = rv;
    this.title = title;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvRightOk = tvRightOk;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root view is not attached and gets no layout parameters from
   * one.
   */
  public static MapTaskTypePopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets LayoutInflater build layout parameters but still
   * return the new root, which bind needs; addView then attaches it only when asked.
   */
  public static MapTaskTypePopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_task_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapTaskTypePopupBinding bind(View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    // Lookups run in field order, and the first null breaks out with id left at that child's ID;
    // e.g. a layout that lacks rv but has everything before it reports rv.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nv;
      NestedScrollView nv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // If a view with this ID exists but is not an AppCompatButton, this throws
      // ClassCastException rather than the missing-view error.
      AppCompatButton tvConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRightOk;
      TextView tvRightOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightOk == null) {
        break missingId;
      }

      return new MapTaskTypePopupBinding((ConstraintLayout) rootView, ivBack, ivClose, line, nv, rv,
          title, tvBack, tvConfirm, tvRightOk);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
