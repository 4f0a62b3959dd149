/*
 * Holds typed references to the views of the map_item_marker_picture layout: a SquareCardView root
 * with two ImageView children, image_view and iv_del. Both inflate overloads end in bind, which
 * can also wrap a root that was inflated elsewhere. bind resolves each child by id and throws
 * before construction if one is absent, so the public fields are never null once an instance
 * exists.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.SquareCardView;
import com.dravivia.module_map.R;

public final class MapItemMarkerPictureBinding implements ViewBinding {
  private final SquareCardView rootView;

  public final ImageView imageView;

  public final ImageView ivDel;

  private MapItemMarkerPictureBinding(SquareCardView rootView, ImageView imageView,
      ImageView ivDel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivDel = ivDel;
  }

  @Override
  public SquareCardView getRoot() {
    return rootView;
  }

  public static MapItemMarkerPictureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because addView is called on it.
   * The one-argument overload passes null and false, so it never reaches that call.
   */
  public static MapItemMarkerPictureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_item_marker_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapItemMarkerPictureBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      return new MapItemMarkerPictureBinding((SquareCardView) rootView, imageView, ivDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
