/*
 * Wraps the base_item_img_select2 layout: a ConstraintLayout root and five required descendants,
 * namely a nested ConstraintLayout, a FrameLayout and three ImageViews. Callers either go through
 * one of the two inflate overloads, both ending in bind, or call bind on a view they already have.
 * bind resolves the five IDs one by one and stops at the first miss, so an instance exists only
 * when every field can be set.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseItemImgSelect2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDel;

  /**
   * Stores the views unchanged; called only from bind once all lookups have succeeded.
   */
  private BaseItemImgSelect2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull FrameLayout flCamera, @NonNull ImageView iv,
      @NonNull ImageView ivCamera, @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.clView = clView;
    this.flCamera = flCamera;
    this.iv = iv;
    this.ivCamera = ivCamera;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemImgSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that neither attaches the view nor gives a parent for LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemImgSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachment happens below through addView so that
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.base_item_img_select2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemImgSelect2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one not found leaves the block with its ID.
    int id;
    missingId: {
      // If clView is found but flCamera is not, the message names flCamera and no later ID is
      // checked.
      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BaseItemImgSelect2Binding((ConstraintLayout) rootView, clView, flCamera, iv,
          ivCamera, ivDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
