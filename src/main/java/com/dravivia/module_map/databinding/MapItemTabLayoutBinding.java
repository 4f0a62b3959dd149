/*
 * Wraps the map_item_tab_layout layout, a ConstraintLayout root containing one TextView with id
 * tv_tab_layout_item. Both inflate overloads end in bind, which can also wrap a root inflated
 * elsewhere. bind either returns an instance with the text view set or throws naming the missing
 * id.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapItemTabLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvTabLayoutItem;

  private MapItemTabLayoutBinding(ConstraintLayout rootView, TextView tvTabLayoutItem) {
    this.rootView = rootView;
    this.tvTabLayoutItem = tvTabLayoutItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MapItemTabLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapItemTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException when tv_tab_layout_item is absent. A root that is not a
   * ConstraintLayout fails instead with a ClassCastException at the cast.
   */
  public static MapItemTabLayoutBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_tab_layout_item;
      TextView tvTabLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLayoutItem == null) {
        break missingId;
      }

      return new MapItemTabLayoutBinding((ConstraintLayout) rootView, tvTabLayoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
