/*
 * Binds the map_fragment_marker_history_parent layout, which shares the root type and the line,
 * line2, search and tabLayout ids with the history binding but holds a ViewPager2 where that one
 * has a RecyclerView. inflate builds the tree and hands its root to bind. bind collects the five
 * required children in order and throws, naming the first missing id, if one is absent.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravivia.module_map.R;
import com.google.android.material.tabs.TabLayout;

public final class MapFragmentMarkerHistoryParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final EditText search;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This binding sets no adapter on the ViewPager2 and does not connect it to tabLayout; both are
   * left to the caller.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private MapFragmentMarkerHistoryParentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View line, @NonNull View line2, @NonNull EditText search,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.search = search;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentMarkerHistoryParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentMarkerHistoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fragment_marker_history_parent, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentMarkerHistoryParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // viewPager2 is the last lookup, so a layout missing only this view passes every other check
      // before failing here.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed, just as in the history
      // binding.
      return new MapFragmentMarkerHistoryParentBinding((LinearLayoutCompat) rootView, line, line2,
          search, tabLayout, viewPager2);
    }
    // The message carries the full resource name of the failed id; for example, a missing
    // ViewPager2 gives one ending in :id/viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
