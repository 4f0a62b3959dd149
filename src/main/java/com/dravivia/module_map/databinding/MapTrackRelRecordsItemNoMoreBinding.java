/*
 * Wraps the root of the map_track_rel_records_item_no_more layout. No child is looked up by id, so
 * the binding holds only that root.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravivia.module_map.R;

/**
 *  记录 item 布局
 *  最后一个，没有数据了
 */
public final class MapTrackRelRecordsItemNoMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, and the binding stores the root and nothing else.
   */
  private MapTrackRelRecordsItemNoMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTrackRelRecordsItemNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTrackRelRecordsItemNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_track_rel_records_item_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTrackRelRecordsItemNoMoreBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is "rootView", since no child lookup
    // would otherwise touch the view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to check, any non-null view is accepted here. The cast throws
    // ClassCastException if that view is not a ConstraintLayout.
    return new MapTrackRelRecordsItemNoMoreBinding((ConstraintLayout) rootView);
  }
}
