/*
 * Wraps the tour_resource_main_fragment layout, whose root FrameLayout is also its only exposed
 * view, flContainer. bind does no child lookups, so a missing id can never make it fail. Only a
 * null root, or one that is not a FrameLayout, is rejected.
 */
package com.dravivia.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravivia.tour.R;

public final class TourResourceMainFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private TourResourceMainFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourResourceMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourResourceMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tour_resource_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourResourceMainFragmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently. Without this check, a null root would end up stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContainer and rootView end up as the same object.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new TourResourceMainFragmentBinding((FrameLayout) rootView, flContainer);
  }
}
