/*
 * Binds the work_fragment_detail_location layout, which holds an osmdroid MapView and a distance
 * TextView, to typed references. inflate builds the layout and passes its root to bind, which
 * either returns the binding or throws with the first missing ID.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.module_work.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;

public final class WorkFragmentDetailLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An osmdroid MapView; the map_view lookup is cast to this class, so that view in this layout
   * must be an osmdroid MapView or a subclass of it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvDistanceDesc;

  private WorkFragmentDetailLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapView, @NonNull TextView tvDistanceDesc) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.tvDistanceDesc = tvDistanceDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentDetailLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentDetailLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout parameters come from parent's type even though the inflater never
    // attaches; attaching happens only through the check below.
    View root = inflater.inflate(R.layout.work_fragment_detail_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentDetailLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      // map_view is looked up only under this root, so views with the same ID name in other
      // layouts do not interfere.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_distance_desc;
      TextView tvDistanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceDesc == null) {
        break missingId;
      }

      return new WorkFragmentDetailLocationBinding((ConstraintLayout) rootView, mapView,
          tvDistanceDesc);
    }
    // Reached only after a failed lookup; the message names the missing ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
