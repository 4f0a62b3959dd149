/*
 * Binds the map_item_node_second layout, a LinearLayout root with an ImageView iv, a Switch
 * sw_marker and a TextView title. Its fields match MapItemNodeFirstBinding one for one, but the
 * two classes share no type beyond ViewBinding and each inflates its own layout. bind checks the
 * three ids in order and throws on the first absent one, so no instance exists with a null field.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapItemNodeSecondBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView iv;

  public final Switch swMarker;

  public final TextView title;

  private MapItemNodeSecondBinding(LinearLayout rootView, ImageView iv,
      Switch swMarker, TextView title) {
    this.rootView = rootView;
    this.iv = iv;
    this.swMarker = swMarker;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MapItemNodeSecondBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapItemNodeSecondBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with attaching forced off so the call returns the root view itself,
    // which bind needs. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.map_item_node_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapItemNodeSecondBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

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

      return new MapItemNodeSecondBinding((LinearLayout) rootView, iv, swMarker, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
