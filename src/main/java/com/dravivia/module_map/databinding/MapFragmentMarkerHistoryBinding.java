/*
 * Binds the map_fragment_marker_history layout to typed final fields under a LinearLayoutCompat
 * root: a search field, a tab strip, a RecyclerView and two plain views. The inflate overloads
 * build the tree and pass its root to bind. bind looks up five required ids in order and throws on
 * the first one missing, and the binding keeps no other state.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;
import com.google.android.material.tabs.TabLayout;

public final class MapFragmentMarkerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final EditText search;

  @NonNull
  public final TabLayout tabLayout;

  private MapFragmentMarkerHistoryBinding(@NonNull LinearLayoutCompat rootView, @NonNull View line,
      @NonNull View line2, @NonNull RecyclerView rvHistory, @NonNull EditText search,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.rvHistory = rvHistory;
    this.search = search;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentMarkerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentMarkerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the esa_sw binding, inflating with false returns the layout root itself; a true
    // attachToParent then needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.map_fragment_marker_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentMarkerHistoryBinding bind(@NonNull View rootView) {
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

      // The id in the layout is rv_history while the field is rvHistory, so searching the XML for
      // the field name will not find this view.
      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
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

      // The cast requires the layout root to be a LinearLayoutCompat; a root of another class
      // throws ClassCastException even when every child was found.
      return new MapFragmentMarkerHistoryBinding((LinearLayoutCompat) rootView, line, line2,
          rvHistory, search, tabLayout);
    }
    // id still holds the lookup that broke out, so the message names it; for example, it ends in
    // :id/search when the EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
