/*
 * Wraps the map_item_marker_tag layout, a LinearLayout root holding one TextView with id tv_tag,
 * in a typed object. inflate creates the layout and hands its root to bind, while bind alone wraps
 * an existing root. In both paths the tv_tag lookup must succeed or no object is built.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapItemMarkerTagBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTag;

  private MapItemMarkerTagBinding(LinearLayout rootView, TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MapItemMarkerTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapItemMarkerTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps inflate returning the layout root rather than the parent, while a
    // non-null parent still supplies layout parameters. Attaching is done separately below.
    View root = inflater.inflate(R.layout.map_item_marker_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapItemMarkerTagBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new MapItemMarkerTagBinding((LinearLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
