/*
 * Wraps a switch row layout. inflate builds the tree, and bind looks up the divider view, the
 * Switch and the name TextView by id in field order and stores them with the ConstraintLayout
 * root. All three are required. The first one not found stops binding with a NullPointerException
 * naming its resource id.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

/**
 * View binding for the {@code map_sw_item} layout: a named switch row under a divider.
 */
public final class MapSwItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so any view type with this id binds; only its presence is checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Switch sw;

  @NonNull
  public final TextView tvName;

  private MapSwItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull Switch sw, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.line = line;
    this.sw = sw;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSwItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSwItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.map_sw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSwItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. If line is present but sw is absent, id is left at R.id.sw,
      // and tvName is never searched.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sw;
      Switch sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new MapSwItemBinding((ConstraintLayout) rootView, line, sw, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
