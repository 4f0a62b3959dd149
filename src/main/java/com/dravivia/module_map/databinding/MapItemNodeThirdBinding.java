/*
 * Binds the map_item_node_third layout, a LinearLayout root with a Switch sw_marker and a TextView
 * title; unlike the first and second node layouts it has no iv image. inflate produces the view
 * tree and hands its root to bind. bind resolves both ids in turn and either returns an instance
 * with both fields set or throws naming the first id not found.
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

public final class MapItemNodeThirdBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Switch swMarker;

  public final TextView title;

  private MapItemNodeThirdBinding(LinearLayout rootView, Switch swMarker, TextView title) {
    this.rootView = rootView;
    this.swMarker = swMarker;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MapItemNodeThirdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapItemNodeThirdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_item_node_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapItemNodeThirdBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sw_marker;
      Switch swMarker = ViewBindings.findChildViewById(rootView, id);
      if (swMarker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view, so the constructor never gets a null
      // child. The root itself is cast and must be a LinearLayout.
      return new MapItemNodeThirdBinding((LinearLayout) rootView, swMarker, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
