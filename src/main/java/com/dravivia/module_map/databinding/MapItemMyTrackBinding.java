/*
 * Gives typed access to the five child views under the ConstraintLayout root of the
 * map_item_my_track layout: a CheckBox, three TextViews and a plain View. inflate builds the
 * layout and always passes the root to bind. bind looks up cb_merge, tv_distance, tv_sync_flag,
 * tv_time and v_detail in that order, then either returns a fully populated instance or throws
 * naming the first id that was not found.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapItemMyTrackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CheckBox cbMerge;

  public final TextView tvDistance;

  public final TextView tvSyncFlag;

  public final TextView tvTime;

  /**
   * Typed only as View, so code using it gets no widget-specific methods without a cast.
   */
  public final View vDetail;

  private MapItemMyTrackBinding(ConstraintLayout rootView, CheckBox cbMerge,
      TextView tvDistance, TextView tvSyncFlag, TextView tvTime, View vDetail) {
    this.rootView = rootView;
    this.cbMerge = cbMerge;
    this.tvDistance = tvDistance;
    this.tvSyncFlag = tvSyncFlag;
    this.tvTime = tvTime;
    this.vDetail = vDetail;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MapItemMyTrackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapItemMyTrackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_item_my_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapItemMyTrackBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the five lookups decides the message when several views are missing: with both
    // tv_sync_flag and v_detail absent, the break happens at tv_sync_flag and only that name is
    // reported.
    missingId: {
      id = R.id.cb_merge;
      CheckBox cbMerge = ViewBindings.findChildViewById(rootView, id);
      if (cbMerge == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_sync_flag;
      TextView tvSyncFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncFlag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_detail;
      View vDetail = ViewBindings.findChildViewById(rootView, id);
      if (vDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type ends in a
      // ClassCastException instead of the missing-view error.
      return new MapItemMyTrackBinding((ConstraintLayout) rootView, cbMerge, tvDistance,
          tvSyncFlag, tvTime, vDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
