/*
 * Wraps the picture item layout, whose root view is itself the ImageView, in a holder. inflate
 * creates the view and passes it to bind, which builds the holder without searching for any child
 * views.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;

public final class SpeciesItemEmRecordDetialPictureBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private SpeciesItemEmRecordDetialPictureBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesItemEmRecordDetialPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesItemEmRecordDetialPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.species_item_em_record_detial_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesItemEmRecordDetialPictureBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException carrying the text rootView, rather
    // than failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to find, so rootView and imageView end up as the same object. A
    // root that is not an ImageView throws ClassCastException.
    ImageView view = (ImageView) rootView;

    return new SpeciesItemEmRecordDetialPictureBinding((ImageView) rootView, view);
  }
}
