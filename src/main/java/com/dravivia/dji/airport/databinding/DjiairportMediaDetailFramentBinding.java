/*
 * Binds a FrameLayout layout that contains only two included sub-layouts, one for image details
 * and one for video details. bind finds each include by id, wraps it in its own binding and
 * returns an instance only when both exist. A missing include throws a NullPointerException naming
 * its id.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportMediaDetailFramentBinding implements ViewBinding {
  /**
   * Root FrameLayout; both nested bindings wrap views found beneath it.
   */
  private final FrameLayout rootView;

  public final DjiairportMediaImageDetailFramentBinding rootImage;

  public final DjiairportMediaVideoDetailFramentBinding rootVideo;

  private DjiairportMediaDetailFramentBinding(FrameLayout rootView,
      DjiairportMediaImageDetailFramentBinding rootImage,
      DjiairportMediaVideoDetailFramentBinding rootVideo) {
    this.rootView = rootView;
    this.rootImage = rootImage;
    this.rootVideo = rootVideo;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DjiairportMediaDetailFramentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DjiairportMediaDetailFramentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.djiairport_media_detail_frament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DjiairportMediaDetailFramentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rootImage;
      View rootImage = ViewBindings.findChildViewById(rootView, id);
      if (rootImage == null) {
        break missingId;
      }
      // Runs before rootVideo is checked, so an error inside the image sub-layout surfaces ahead
      // of a missing rootVideo.
      DjiairportMediaImageDetailFramentBinding binding_rootImage = DjiairportMediaImageDetailFramentBinding.bind(rootImage);

      id = R.id.rootVideo;
      View rootVideo = ViewBindings.findChildViewById(rootView, id);
      if (rootVideo == null) {
        break missingId;
      }
      DjiairportMediaVideoDetailFramentBinding binding_rootVideo = DjiairportMediaVideoDetailFramentBinding.bind(rootVideo);

      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new DjiairportMediaDetailFramentBinding((FrameLayout) rootView, binding_rootImage,
          binding_rootVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
