/*
 * Holds the two views of the djiairport_map_image_preview_item layout, an ImageView and a
 * TextView, under a FrameLayout root. inflate builds the tree and calls bind, which finds iv and
 * then tvTime by id. bind either returns a binding holding both or throws naming the first one
 * absent.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;

public final class DjiairportMapImagePreviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after both lookups succeed.
   */
  private DjiairportMapImagePreviewItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportMapImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportMapImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the FrameLayout itself. Attaching happens by hand only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.djiairport_map_image_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportMapImagePreviewItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a FrameLayout.
      return new DjiairportMapImagePreviewItemBinding((FrameLayout) rootView, iv, tvTime);
    }
    // If iv exists but tvTime does not, id still holds R.id.tvTime from the last assignment, so
    // the message names tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
