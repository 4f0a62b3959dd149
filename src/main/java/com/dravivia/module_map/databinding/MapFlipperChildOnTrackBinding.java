/*
 * Binds the map_flipper_child_on_track layout to a holder of its root LinearLayout, a nested
 * LinearLayout, one TextView and two ImageViews. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each of the four children by id and returns the holder only when
 * all are present; otherwise it throws with the missing view's resource name.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravivia.module_map.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor leaves bind as the only way in, so all four public views are non-null.
 */
public final class MapFlipperChildOnTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addTrailMode;

  @NonNull
  public final TextView trailData;

  @NonNull
  public final ImageView trailEnd;

  @NonNull
  public final ImageView trailStart;

  private MapFlipperChildOnTrackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addTrailMode, @NonNull TextView trailData, @NonNull ImageView trailEnd,
      @NonNull ImageView trailStart) {
    this.rootView = rootView;
    this.addTrailMode = addTrailMode;
    this.trailData = trailData;
    this.trailEnd = trailEnd;
    this.trailStart = trailStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFlipperChildOnTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFlipperChildOnTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; addView below adds the root instead, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.map_flipper_child_on_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFlipperChildOnTrackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // With four lookups, the first absent id in this order is the one reported, and the
      // remaining ids are not checked.
      id = R.id.addTrailMode;
      LinearLayout addTrailMode = ViewBindings.findChildViewById(rootView, id);
      if (addTrailMode == null) {
        break missingId;
      }

      id = R.id.trail_data;
      TextView trailData = ViewBindings.findChildViewById(rootView, id);
      if (trailData == null) {
        break missingId;
      }

      id = R.id.trail_end;
      ImageView trailEnd = ViewBindings.findChildViewById(rootView, id);
      if (trailEnd == null) {
        break missingId;
      }

      id = R.id.trail_start;
      ImageView trailStart = ViewBindings.findChildViewById(rootView, id);
      if (trailStart == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast fails with ClassCastException.
      return new MapFlipperChildOnTrackBinding((LinearLayout) rootView, addTrailMode, trailData,
          trailEnd, trailStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
