/*
 * Binds the map_project_item_node layout, a ConstraintLayout holding an image, a switch and a
 * title text. inflate creates the layout and hands it to bind, which finds the three children in
 * order and builds the object only if all exist.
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

public final class MapProjectItemNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * The platform android.widget.Switch, found under the layout ID sw_sample rather than a name
   * matching the field.
   */
  @NonNull
  public final Switch swSample;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private MapProjectItemNodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull Switch swSample, @NonNull TextView title) {
    this.rootView = rootView;
    this.iv = iv;
    this.swSample = swSample;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapProjectItemNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapProjectItemNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is always the item's own ConstraintLayout when
    // it reaches bind.
    View root = inflater.inflate(R.layout.map_project_item_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapProjectItemNodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The underscore ID sw_sample is what the layout uses; the field name swSample differs from
      // it.
      id = R.id.sw_sample;
      Switch swSample = ViewBindings.findChildViewById(rootView, id);
      if (swSample == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if all three lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new MapProjectItemNodeBinding((ConstraintLayout) rootView, iv, swSample, title);
    }
    // For example, if the title is missing, id equals R.id.title and the message carries that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
