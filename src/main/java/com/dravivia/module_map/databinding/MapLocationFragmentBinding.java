/*
 * Binds the map_location_fragment layout. inflate builds the tree and optionally adds it to a
 * parent, and bind finds seven views under the ConstraintLayout root, including a BaseMyMapView
 * under map_view, then stores them in public final fields. bind checks IDs in alphabetical order
 * and stops at the first absent one, so either every field is set or nothing is returned.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.map.BaseMyMapView;
import com.dravivia.module_map.R;

public final class MapLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final LinearLayout llLatlngContainer;

  /**
   * This is the same ID as in map_location_detail, but this binding requires the view to be a
   * BaseMyMapView. The two bindings can share a tree only if that view satisfies both types.
   */
  @NonNull
  public final BaseMyMapView mapView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvDistanceDesc;

  @NonNull
  public final TextView tvLatlng;

  private MapLocationFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView imgSign, @NonNull LinearLayout llLatlngContainer,
      @NonNull BaseMyMapView mapView, @NonNull TextView save, @NonNull TextView tvDistanceDesc,
      @NonNull TextView tvLatlng) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.imgSign = imgSign;
    this.llLatlngContainer = llLatlngContainer;
    this.mapView = mapView;
    this.save = save;
    this.tvDistanceDesc = tvDistanceDesc;
    this.tvLatlng = tvLatlng;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides LayoutParams. If attachToParent is true
    // and parent is null, the call throws at addView, and because addView runs before bind, a bind
    // failure leaves the root attached.
    View root = inflater.inflate(R.layout.map_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLocationFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order is cancel, img_sign, ll_latlng_container, map_view, save,
      // tv_distance_desc, tv_latlng. If save and tv_latlng are both missing, id is save at the
      // break, so save is the one reported.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.img_sign;
      ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.ll_latlng_container;
      LinearLayout llLatlngContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLatlngContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      BaseMyMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_distance_desc;
      TextView tvDistanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceDesc == null) {
        break missingId;
      }

      id = R.id.tv_latlng;
      TextView tvLatlng = ViewBindings.findChildViewById(rootView, id);
      if (tvLatlng == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is handed a tree whose root is not a
      // ConstraintLayout.
      return new MapLocationFragmentBinding((ConstraintLayout) rootView, cancel, imgSign,
          llLatlngContainer, mapView, save, tvDistanceDesc, tvLatlng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
