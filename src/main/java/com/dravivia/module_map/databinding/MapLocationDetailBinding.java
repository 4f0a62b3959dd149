/*
 * Binds the map_location_detail layout, a ConstraintLayout root holding one CommonMap under the ID
 * map_view. inflate builds the tree and optionally adds it to a parent, and bind finds the map
 * view and keeps it with the root.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.map.CommonMap;
import com.dravivia.module_map.R;

public final class MapLocationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonMap mapView;

  private MapLocationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CommonMap mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams. If attachToParent is
    // true and parent is null, the call throws at addView, and a later bind failure leaves the
    // root attached.
    View root = inflater.inflate(R.layout.map_location_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLocationDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.map_view;
      // A view under map_view that is not a CommonMap fails with ClassCastException here, not with
      // the missing-view message below.
      CommonMap mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new MapLocationDetailBinding((ConstraintLayout) rootView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
