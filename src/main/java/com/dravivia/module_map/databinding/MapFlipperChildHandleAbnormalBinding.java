/*
 * Wraps the map_flipper_child_handle_abnormal layout in a holder of its root LinearLayout and five
 * child views, a nested LinearLayout and four TextViews. Both inflate overloads funnel into bind.
 * bind resolves every child by id, then either builds the holder or throws for the first missing
 * id.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravivia.module_map.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, so each public field points at a view already found under the bound
 * root, and none is null.
 */
public final class MapFlipperChildHandleAbnormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addTrailMode;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView deleteTrailMode;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView trailData;

  private MapFlipperChildHandleAbnormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addTrailMode, @NonNull TextView back,
      @NonNull TextView deleteTrailMode, @NonNull TextView save, @NonNull TextView trailData) {
    this.rootView = rootView;
    this.addTrailMode = addTrailMode;
    this.back = back;
    this.deleteTrailMode = deleteTrailMode;
    this.save = save;
    this.trailData = trailData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFlipperChildHandleAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, as when the root is added to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFlipperChildHandleAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and the root is added by addView afterwards;
    // with attachToParent true and parent null, addView throws.
    View root = inflater.inflate(R.layout.map_flipper_child_handle_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFlipperChildHandleAbnormalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss, so when addTrailMode and save
      // are both absent the message names addTrailMode.
      id = R.id.addTrailMode;
      LinearLayout addTrailMode = ViewBindings.findChildViewById(rootView, id);
      if (addTrailMode == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.deleteTrailMode;
      TextView deleteTrailMode = ViewBindings.findChildViewById(rootView, id);
      if (deleteTrailMode == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.trail_data;
      TextView trailData = ViewBindings.findChildViewById(rootView, id);
      if (trailData == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException, even
      // when all five children were found.
      return new MapFlipperChildHandleAbnormalBinding((LinearLayout) rootView, addTrailMode, back,
          deleteTrailMode, save, trailData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
