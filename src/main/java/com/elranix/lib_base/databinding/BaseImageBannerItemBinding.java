/*
 * Typed access to the base_image_banner_item layout: a FrameLayout root holding two image views,
 * imageView and loadView. inflate builds the tree and passes its root to bind. bind fetches
 * imageView first, then loadView, and builds the binding only after both are found.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseImageBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView loadView;

  private BaseImageBannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView loadView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadView = loadView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseImageBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseImageBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_image_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseImageBannerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Both children are ImageView, so a layout that swaps their ids still binds without error;
    // only a missing id stops it.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadView;
      ImageView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      return new BaseImageBannerItemBinding((FrameLayout) rootView, imageView, loadView);
    }
    // The numeric id is mapped back to its resource name, so the message names the view rather
    // than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
