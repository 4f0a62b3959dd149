/*
 * Wraps the inflated activity_base layout, whose root is itself a LinearLayoutCompat, so getRoot
 * and activityRoot give the same view; both inflate overloads end in bind, which does the cast.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.elranix.lib_base.R;

/**
 * View binding for the {@code activity_base} layout.
 */
public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat activityRoot;

  private ActivityBaseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityRoot) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done by hand
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root doubles as activityRoot; a root of any other type throws ClassCastException
    // here.
    LinearLayoutCompat activityRoot = (LinearLayoutCompat) rootView;

    return new ActivityBaseBinding((LinearLayoutCompat) rootView, activityRoot);
  }
}
