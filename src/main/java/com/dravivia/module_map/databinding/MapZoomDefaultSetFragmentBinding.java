/*
 * Binds the five children of the map_zoom_default_set_fragment layout, including a BaseMyMapView
 * and a BubbleSeekBar from the base library. The inflate overloads build the tree and hand the
 * root to bind. bind checks each id in order and constructs the binding only when all five are
 * present. Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.bubbleseekBar.BubbleSeekBar;
import com.elranix.lib_base.widget.map.BaseMyMapView;
import com.dravivia.module_map.R;

/**
 *  地图级别设置
 */
public final class MapZoomDefaultSetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final BubbleSeekBar bubbleSeekBar;

  @NonNull
  public final LinearLayoutCompat flBottomMenu;

  /**
   * Typed as BaseMyMapView from the base library, so the layout's view under mapView must be that
   * class or a subclass.
   */
  @NonNull
  public final BaseMyMapView mapView;

  @NonNull
  public final TextView tvCurZoom;

  /**
   * Private, so instances are built only by bind once every child has been found.
   */
  private MapZoomDefaultSetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLocation, @NonNull BubbleSeekBar bubbleSeekBar,
      @NonNull LinearLayoutCompat flBottomMenu, @NonNull BaseMyMapView mapView,
      @NonNull TextView tvCurZoom) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.bubbleSeekBar = bubbleSeekBar;
    this.flBottomMenu = flBottomMenu;
    this.mapView = mapView;
    this.tvCurZoom = tvCurZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapZoomDefaultSetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies LayoutParams during inflation. The root is appended to parent only
   * if attachToParent is true, and only then bound.
   */
  @NonNull
  public static MapZoomDefaultSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root instead of parent, so bind receives the
    // correct view.
    View root = inflater.inflate(R.layout.map_zoom_default_set_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree with these five ids. The root must be a ConstraintLayout, or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static MapZoomDefaultSetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss leaves id naming the missing view.
    int id;
    missingId: {
      // The id is btn_location while the field is btnLocation. The constant must follow any rename
      // in the layout.
      id = R.id.btn_location;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.bubbleSeekBar;
      BubbleSeekBar bubbleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSeekBar == null) {
        break missingId;
      }

      id = R.id.flBottomMenu;
      LinearLayoutCompat flBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (flBottomMenu == null) {
        break missingId;
      }

      id = R.id.mapView;
      BaseMyMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvCurZoom;
      TextView tvCurZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvCurZoom == null) {
        break missingId;
      }

      return new MapZoomDefaultSetFragmentBinding((ConstraintLayout) rootView, btnLocation,
          bubbleSeekBar, flBottomMenu, mapView, tvCurZoom);
    }
    // For example, if tvCurZoom is absent, the four earlier lookups succeed, id is R.id.tvCurZoom,
    // and the name resolved here ends in id/tvCurZoom.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, and no partly bound instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
