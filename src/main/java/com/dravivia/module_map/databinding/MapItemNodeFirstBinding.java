/*
 * Maps the map_item_node_first layout to typed fields for an ImageView (iv), a Switch (sw_marker)
 * and a TextView (title) under a LinearLayout root. An instance is created either through inflate,
 * which delegates to bind, or through bind directly with a root inflated elsewhere. bind fills all
 * three fields or throws, so a constructed instance always holds non-null views. The ids and types
 * match those bound by MapItemNodeSecondBinding; only the layout resource inflated differs.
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

public final class MapItemNodeFirstBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView iv;

  public final Switch swMarker;

  public final TextView title;

  private MapItemNodeFirstBinding(LinearLayout rootView, ImageView iv,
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

  public static MapItemNodeFirstBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapItemNodeFirstBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_item_node_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapItemNodeFirstBinding bind(View rootView) {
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

      return new MapItemNodeFirstBinding((LinearLayout) rootView, iv, swMarker, title);
    }
    // Turns the numeric id left over from the break into its full resource name in
    // package:type/entry form, so the message shows, for example, a name ending in id/sw_marker
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
