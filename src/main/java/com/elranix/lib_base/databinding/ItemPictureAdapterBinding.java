/*
 * Wraps the item_picture_adapter tree: a SquareCardView root from the library's widget package
 * with one required ImageView. Both inflate overloads create the tree and pass it to bind. bind
 * finds the image by id and either returns the binding or throws an exception naming the missing
 * id.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;
import com.elranix.lib_base.widget.SquareCardView;

public final class ItemPictureAdapterBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final ImageView imageView;

  private ItemPictureAdapterBinding(@NonNull SquareCardView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned. The manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureAdapterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // image_view is the only child checked. Its absence is the only way this bind reports a
      // missing id.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast runs only after the image is found. A root that is not a SquareCardView then
      // fails with ClassCastException.
      return new ItemPictureAdapterBinding((SquareCardView) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
