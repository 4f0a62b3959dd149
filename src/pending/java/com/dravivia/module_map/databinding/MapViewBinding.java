/*
 * Binds the map_view layout, whose root is itself a RecordMap. The root and the mapView field
 * therefore refer to the same view, and no child lookup by id takes place. The inflate overloads
 * pass the inflated root straight to bind, which only null-checks and casts it.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravivia.module_map.R;
import com.dravivia.module_map.widget.RecordMap;

/**
 * 地图 - 单视图框架
 */
public final class MapViewBinding implements ViewBinding {
  @NonNull
  private final RecordMap rootView;

  @NonNull
  public final RecordMap mapView;

  private MapViewBinding(@NonNull RecordMap rootView, @NonNull RecordMap mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public RecordMap getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the RecordMap root rather than parent, which the casts in bind
    // require.
    View root = inflater.inflate(R.layout.map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since bind performs no lookup that would otherwise fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RecordMap. getRoot() and mapView return the
    // same object.
    RecordMap mapView = (RecordMap) rootView;

    return new MapViewBinding((RecordMap) rootView, mapView);
  }
}
