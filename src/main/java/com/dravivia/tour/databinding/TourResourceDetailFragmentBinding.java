/*
 * Binds the tour_resource_detail_fragment layout, whose root is a NestedScrollView, to an object
 * holding a RecyclerView and two TextViews. inflate builds the view tree and passes its root to
 * bind. bind finds the three children by id and calls the private constructor only if all are
 * present; otherwise it throws with the name of the first missing one.
 */
package com.dravivia.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.tour.R;

public final class TourResourceDetailFragmentBinding implements ViewBinding {
   @NonNull
   private final NestedScrollView rootView;

   @NonNull
   public final RecyclerView rvImage;

   @NonNull
   public final TextView tvDes;

   @NonNull
   public final TextView tvDesTitle;

   private TourResourceDetailFragmentBinding(@NonNull final NestedScrollView rootView,
       @NonNull final RecyclerView rvImage, @NonNull final TextView tvDes,
       @NonNull final TextView tvDesTitle) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvDes = tvDes;
    this.tvDesTitle = tvDesTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TourResourceDetailFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return TourResourceDetailFragmentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static TourResourceDetailFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts to
    // NestedScrollView. A non-null parent still supplies layout params, and adding it is left to
    // the next step.
    final View root = inflater.inflate(R.layout.tour_resource_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TourResourceDetailFragmentBinding.bind(root);
  }

  /**
   * Checks rvImage, then tvDes, then tvDesTitle, and stops at the first absent one. The root must
   * be a NestedScrollView or the cast before construction fails.
   */
  @NonNull
  public static TourResourceDetailFragmentBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.rvImage;
      final RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvDes;
      final TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDesTitle;
      final TextView tvDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTitle == null) {
        break missingId;
      }

      return new TourResourceDetailFragmentBinding((NestedScrollView) rootView, rvImage, tvDes,
          tvDesTitle);
    }
    // id still holds the last id tried. If tvDes is missing, the message names tvDes's resource,
    // and tvDesTitle is never looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
