/*
 * Gives typed access to the record section's root, its RecyclerView and its TabLayout. Instances
 * come only from bind, either directly or after inflate. The outer track-detail binding uses bind
 * to wrap its included record view. As in that binding, a missing child view stops binding with a
 * NullPointerException that names the id.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;
import com.google.android.material.tabs.TabLayout;

public final class MapTrackDetailRelRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat relRecordView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TabLayout tabLayout;

  private MapTrackDetailRelRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat relRecordView, @NonNull RecyclerView rvRecord,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.relRecordView = relRecordView;
    this.rvRecord = rvRecord;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTrackDetailRelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTrackDetailRelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and attaches by hand only when asked. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.map_track_detail_rel_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTrackDetailRelRecordBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; `id` then holds that view's id.
    int id;
    missingId: {
      // The root itself becomes relRecordView, so rootView and relRecordView are the same object.
      // No lookup is made for it, so it can never be reported missing, but the cast throws
      // ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat relRecordView = (LinearLayoutCompat) rootView;

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new MapTrackDetailRelRecordBinding((LinearLayoutCompat) rootView, relRecordView,
          rvRecord, tabLayout);
    }
    // Reached only when rvRecord or tabLayout is absent, with id holding whichever of the two was
    // checked first and missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
