/*
 * Binds the base_image_item layout, whose root is a SquareCardView holding an AppCompatImageView
 * and a plain View named view_cover. bind finds the two children by id and casts the given root to
 * SquareCardView, so getRoot returns that type.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.elranix.lib_base.R;
import com.elranix.lib_base.widget.SquareCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseImageItemBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Typed only as View, so any view type carrying the view_cover id satisfies the lookup.
   */
  @NonNull
  public final View viewCover;

  private BaseImageItemBinding(@NonNull SquareCardView rootView,
      @NonNull AppCompatImageView imageView, @NonNull View viewCover) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflation; nothing is added to it unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseImageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after both children were already
      // found.
      return new BaseImageItemBinding((SquareCardView) rootView, imageView, viewCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
