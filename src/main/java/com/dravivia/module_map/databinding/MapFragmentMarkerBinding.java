/*
 * Binds the map_fragment_marker layout, whose only required child is the rv_layer RecyclerView
 * under a ConstraintLayout root. Both inflate overloads end in bind, which looks up that one id
 * and throws a NullPointerException naming it when it is absent.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapFragmentMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLayer;

  private MapFragmentMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayer) {
    this.rootView = rootView;
    this.rvLayer = rvLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation, so bind gets the layout root. With attachToParent true, the
   * root is added to the parent afterwards.
   */
  @NonNull
  public static MapFragmentMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fragment_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentMarkerBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.rv_layer;
      RecyclerView rvLayer = ViewBindings.findChildViewById(rootView, id);
      if (rvLayer == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, and it is checked only
      // after rv_layer is found.
      return new MapFragmentMarkerBinding((ConstraintLayout) rootView, rvLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
