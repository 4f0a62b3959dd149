/*
 * Wraps the base_item_img_select_round_corner layout: a SquareCardView root and four required
 * descendants, one ConstraintLayout and three ImageViews, with the same IDs and types as
 * BaseItemImgSelectBinding but read from a different layout resource. Creation runs from inflate
 * to bind to the private constructor. bind refuses to build an instance if any of the four IDs is
 * absent.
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

public final class BaseItemImgSelectRoundCornerBinding implements ViewBinding {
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
   * Only bind calls this, and only with views it has already found.
   */
  private BaseItemImgSelectRoundCornerBinding(@NonNull SquareCardView rootView,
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
  public static BaseItemImgSelectRoundCornerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout_ attributes are not resolved into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemImgSelectRoundCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; keeping attachToRoot false makes the return value
    // the SquareCardView root that bind casts.
    View root = inflater.inflate(R.layout.base_item_img_select_round_corner, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException on this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemImgSelectRoundCornerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one not found leaves the block with its ID.
    int id;
    missingId: {
      // With clView present but iv and ivDel both missing, the error names iv because it is
      // checked first.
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

      // A root of any other type throws ClassCastException here instead of the missing-view error.
      return new BaseItemImgSelectRoundCornerBinding((SquareCardView) rootView, clView, iv, ivCamera,
          ivDel);
    }
    // Converts the failing numeric ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
