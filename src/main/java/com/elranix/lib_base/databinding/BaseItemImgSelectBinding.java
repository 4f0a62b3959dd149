/*
 * Wraps the base_item_img_select layout, whose root is a SquareCardView, with four required
 * descendants: a ConstraintLayout and three ImageViews. Both inflate overloads end in bind, which
 * also accepts a view inflated elsewhere. bind looks up each child by ID and either builds the
 * binding or throws a NullPointerException naming the first missing ID.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.R;
import com.elranix.lib_base.widget.SquareCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseItemImgSelectBinding implements ViewBinding {
  /**
   * Typed as SquareCardView so getRoot returns that type and call sites need no cast.
   */
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDel;

  /**
   * Reached only from bind, so none of these arguments is null.
   */
  private BaseItemImgSelectBinding(@NonNull SquareCardView rootView,
      @NonNull ConstraintLayout clView, @NonNull ImageView iv, @NonNull ImageView ivCamera,
      @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.clView = clView;
    this.iv = iv;
    this.ivCamera = ivCamera;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemImgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemImgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root; with true it would return
    // parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.base_item_img_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemImgSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one not found leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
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

      // Throws ClassCastException if the bound root is not a SquareCardView.
      return new BaseItemImgSelectBinding((SquareCardView) rootView, clView, iv, ivCamera, ivDel);
    }
    // For example, when only ivDel is absent this resolves to a name ending in id/ivDel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
