/*
 * Wraps a sample row layout. inflate creates the tree, and bind looks up the icon ImageView, the
 * Switch and the name TextView by id in field order, then pairs them with the ConstraintLayout
 * root. Each view is required. The first one not found stops binding with a NullPointerException
 * naming its id, so no binding with a null view is ever returned.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

/**
 * View binding for the {@code map_sample_item_node} layout: a sample row with its geometry icon and switch.
 */
public final class MapSampleItemNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSample;

  /**
   * The view found under sw_sample must be an android.widget.Switch; a view of another type throws
   * ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final Switch swSample;

  @NonNull
  public final TextView tvName;

  private MapSampleItemNodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSample,
      @NonNull Switch swSample, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgSample = imgSample;
    this.swSample = swSample;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSampleItemNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSampleItemNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout params. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.map_sample_item_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSampleItemNodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon, switch, then name. id stays on the first one missing, and the lookups
      // after it are skipped.
      id = R.id.img_sample;
      ImageView imgSample = ViewBindings.findChildViewById(rootView, id);
      if (imgSample == null) {
        break missingId;
      }

      id = R.id.sw_sample;
      Switch swSample = ViewBindings.findChildViewById(rootView, id);
      if (swSample == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new MapSampleItemNodeBinding((ConstraintLayout) rootView, imgSample, swSample, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
