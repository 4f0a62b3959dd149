/*
 * Binds a layout whose ConstraintLayout root holds one CommonMap view. inflate creates the layout
 * and passes it to bind. bind requires that child and throws a NullPointerException naming its id
 * if it is absent.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.map.CommonMap;
import com.dravivia.info.R;

public final class InfoCommunityDetailMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonMap commonMap;

  private InfoCommunityDetailMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonMap commonMap) {
    this.rootView = rootView;
    this.commonMap = commonMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and the manual addView then runs
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.info_community_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailMapBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is looked up, so when the block is left early the error can only name commonMap.
    missingId: {
      id = R.id.commonMap;
      CommonMap commonMap = ViewBindings.findChildViewById(rootView, id);
      if (commonMap == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so changing the layout's top element type would
      // throw ClassCastException here.
      return new InfoCommunityDetailMapBinding((ConstraintLayout) rootView, commonMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
