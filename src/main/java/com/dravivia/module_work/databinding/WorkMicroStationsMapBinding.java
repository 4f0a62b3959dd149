/*
 * Builds a holder for the work_micro_stations_map layout, giving typed access to its map, search
 * field, delete icon, search icon and search label. inflate creates the view tree and passes it to
 * bind. bind looks up each child by id and returns a holder only when every child is found;
 * otherwise it throws, naming the missing id.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.map.CommonMap;
import com.dravivia.module_work.R;

public final class WorkMicroStationsMapBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind searches under this view for every child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonMap commonMap;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvSearch;

  private WorkMicroStationsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonMap commonMap, @NonNull EditText etSearch, @NonNull ImageView ivDel,
      @NonNull ImageView ivSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.commonMap = commonMap;
    this.etSearch = etSearch;
    this.ivDel = ivDel;
    this.ivSearch = ivSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkMicroStationsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkMicroStationsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. When attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.work_micro_stations_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkMicroStationsMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the child that was
    // missing. For example, if etSearch is absent, id is R.id.etSearch and the message ends with
    // its resource name, such as package:id/etSearch.
    missingId: {
      id = R.id.commonMap;
      CommonMap commonMap = ViewBindings.findChildViewById(rootView, id);
      if (commonMap == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new WorkMicroStationsMapBinding((ConstraintLayout) rootView, commonMap, etSearch,
          ivDel, ivSearch, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
