/*
 * Holds the views of the djiairport_map_image_preview_grid_view layout: an ImageView, a
 * RecyclerView and a TextView under a root ConstraintLayout. inflate builds the tree and passes it
 * to bind, which looks up the three children by id and throws naming the first missing one. The
 * root is not looked up at all; it is cast and stored twice, as rootView and as mapImagePreview.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;

public final class DjiairportMapImagePreviewGridViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout mapImagePreview;

  @NonNull
  public final RecyclerView rvMapImage;

  @NonNull
  public final TextView tvTitle;

  private DjiairportMapImagePreviewGridViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout mapImagePreview,
      @NonNull RecyclerView rvMapImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mapImagePreview = mapImagePreview;
    this.rvMapImage = rvMapImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportMapImagePreviewGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportMapImagePreviewGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.djiairport_map_image_preview_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportMapImagePreviewGridViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // No id check guards mapImagePreview, so only the three children can cause the exception
    // below. The root is cast between the ivClose and rvMapImage lookups, so a root of the wrong
    // type throws ClassCastException before rvMapImage is searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root layout itself is the mapImagePreview view.
      ConstraintLayout mapImagePreview = (ConstraintLayout) rootView;

      id = R.id.rvMapImage;
      RecyclerView rvMapImage = ViewBindings.findChildViewById(rootView, id);
      if (rvMapImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DjiairportMapImagePreviewGridViewBinding((ConstraintLayout) rootView, ivClose,
          mapImagePreview, rvMapImage, tvTitle);
    }
    // Example: with ivClose and rvMapImage present but tvTitle absent, id is R.id.tvTitle and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
