/*
 * Holds the two child views of the tour_resource_point_map_fragment layout under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which finds btnLocation
 * and mapView by id and throws if either is missing, so an instance never carries a null view.
 */
package com.dravivia.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.widget.map.CommonMap;
import com.dravivia.tour.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TourResourcePointMapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final CommonMap mapView;

  private TourResourcePointMapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLocation, @NonNull CommonMap mapView) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourResourcePointMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourResourcePointMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes become params suited to it. Attaching
    // happens below, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tour_resource_point_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourResourcePointMapFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The layout id btn_location differs in spelling from the field btnLocation, so renaming the
      // id in the layout means changing this line too.
      id = R.id.btn_location;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      // mapView is looked up second, so if both views are absent the message names btn_location.
      id = R.id.mapView;
      CommonMap mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new TourResourcePointMapFragmentBinding((ConstraintLayout) rootView, btnLocation,
          mapView);
    }
    // Only reached after a break. id still holds the failed lookup, which getResourceName turns
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
