/*
 * Gives typed access to a layout whose LinearLayout root holds a FrameLayout, an ImageView and a
 * TextView. Inflation and binding form one path: both inflate overloads create the view tree and
 * pass its root to bind. bind looks the three children up in a fixed order. It either returns a
 * holder with final fields or throws a NullPointerException naming the first child it could not
 * find.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapItemGenerateLineProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flItemCheck;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private MapItemGenerateLineProjectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flItemCheck, @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.flItemCheck = flItemCheck;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapItemGenerateLineProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemGenerateLineProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns this
    // layout's root and not the parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.map_item_generate_line_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemGenerateLineProjectBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order decides which ID gets reported: with fl_item_check and tv_text both absent, the
      // error names fl_item_check because the check stops there.
      id = R.id.fl_item_check;
      FrameLayout flItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (flItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new MapItemGenerateLineProjectBinding((LinearLayout) rootView, flItemCheck, ivImage,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
