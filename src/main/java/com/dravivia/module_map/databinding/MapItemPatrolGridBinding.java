/*
 * Provides typed access to the map_item_patrol_grid layout, a LinearLayout root with a Switch
 * sw_raster and a TextView title. Both inflate overloads create the layout and return bind's
 * result, and bind can also wrap a root inflated by other means. It checks sw_raster before title
 * and throws for the first missing one, so fields are never null on a built instance.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapItemPatrolGridBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Switch swRaster;

  public final TextView title;

  private MapItemPatrolGridBinding(LinearLayout rootView, Switch swRaster, TextView title) {
    this.rootView = rootView;
    this.swRaster = swRaster;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MapItemPatrolGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapItemPatrolGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_item_patrol_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapItemPatrolGridBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sw_raster;
      Switch swRaster = ViewBindings.findChildViewById(rootView, id);
      if (swRaster == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MapItemPatrolGridBinding((LinearLayout) rootView, swRaster, title);
    }
    // The id still holds the value set just before the failed lookup. If sw_raster is missing,
    // title is never checked, and the message names sw_raster even when title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
