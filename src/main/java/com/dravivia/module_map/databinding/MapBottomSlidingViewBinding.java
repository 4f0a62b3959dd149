/*
 * Wraps the walk panel layout, holding its two ConstraintLayout groups, three LinearLayout rows
 * and four TextViews. inflate builds the tree and passes it to bind. bind looks up all nine
 * children by id in field order, then builds the binding with the ConstraintLayout root. Every
 * child is required, and the first one not found stops binding with a NullPointerException naming
 * that id.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

/**
 * View binding for the {@code map_bottom_sliding_view} layout: the walk panel, idle or walking, with time, distance and track name.
 */
public final class MapBottomSlidingViewBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llStartWalk;

  @NonNull
  public final LinearLayout llWalkAddrecord;

  @NonNull
  public final LinearLayout llWalkEnd;

  @NonNull
  public final ConstraintLayout llWalkIdle;

  @NonNull
  public final ConstraintLayout llWalkIng;

  @NonNull
  public final TextView tvTopDistance;

  @NonNull
  public final TextView tvTopHour;

  @NonNull
  public final TextView tvTopMinute;

  @NonNull
  public final TextView tvTrackName;

  private MapBottomSlidingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llStartWalk, @NonNull LinearLayout llWalkAddrecord,
      @NonNull LinearLayout llWalkEnd, @NonNull ConstraintLayout llWalkIdle,
      @NonNull ConstraintLayout llWalkIng, @NonNull TextView tvTopDistance,
      @NonNull TextView tvTopHour, @NonNull TextView tvTopMinute, @NonNull TextView tvTrackName) {
    this.rootView = rootView;
    this.llStartWalk = llStartWalk;
    this.llWalkAddrecord = llWalkAddrecord;
    this.llWalkEnd = llWalkEnd;
    this.llWalkIdle = llWalkIdle;
    this.llWalkIng = llWalkIng;
    this.tvTopDistance = tvTopDistance;
    this.tvTopHour = tvTopHour;
    this.tvTopMinute = tvTopMinute;
    this.tvTrackName = tvTrackName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBottomSlidingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBottomSlidingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the addView below attaches it only when asked. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.map_bottom_sliding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBottomSlidingViewBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookup in progress, so a break leaves it on the missing view. If ll_walk_end
    // is absent, the first two lookups pass and id stays at R.id.ll_walk_end. The six later views
    // are never searched.
    missingId: {
      id = R.id.ll_start_walk;
      LinearLayout llStartWalk = ViewBindings.findChildViewById(rootView, id);
      if (llStartWalk == null) {
        break missingId;
      }

      id = R.id.ll_walk_addrecord;
      LinearLayout llWalkAddrecord = ViewBindings.findChildViewById(rootView, id);
      if (llWalkAddrecord == null) {
        break missingId;
      }

      id = R.id.ll_walk_end;
      LinearLayout llWalkEnd = ViewBindings.findChildViewById(rootView, id);
      if (llWalkEnd == null) {
        break missingId;
      }

      id = R.id.ll_walk_idle;
      ConstraintLayout llWalkIdle = ViewBindings.findChildViewById(rootView, id);
      if (llWalkIdle == null) {
        break missingId;
      }

      id = R.id.ll_walk_ing;
      ConstraintLayout llWalkIng = ViewBindings.findChildViewById(rootView, id);
      if (llWalkIng == null) {
        break missingId;
      }

      id = R.id.tv_top_distance;
      TextView tvTopDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDistance == null) {
        break missingId;
      }

      id = R.id.tv_top_hour;
      TextView tvTopHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHour == null) {
        break missingId;
      }

      id = R.id.tv_top_minute;
      TextView tvTopMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMinute == null) {
        break missingId;
      }

      id = R.id.tvTrackName;
      TextView tvTrackName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackName == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new MapBottomSlidingViewBinding((ConstraintLayout) rootView, llStartWalk,
          llWalkAddrecord, llWalkEnd, llWalkIdle, llWalkIng, tvTopDistance, tvTopHour, tvTopMinute,
          tvTrackName);
    }
    // The numeric id becomes its resource name, so the error tells which view id the layout lacks
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
