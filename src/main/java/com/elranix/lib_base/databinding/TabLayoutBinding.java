/*
 * Wraps tab_layout, whose root is a Material TabLayout exposed both as root and as tab. bind
 * performs no child lookups. It only rejects a null root and casts it, so it fails only on null or
 * a non-TabLayout root.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elranix.lib_base.R;
import com.google.android.material.tabs.TabLayout;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  /**
   * The same object as rootView. Changes made through either field affect one view.
   */
  @NonNull
  public final TabLayout tab;

  private TabLayoutBinding(@NonNull TabLayout rootView, @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The separate addView keeps root as the inflated
    // TabLayout and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TabLayout throws ClassCastException here.
    TabLayout tab = (TabLayout) rootView;

    return new TabLayoutBinding((TabLayout) rootView, tab);
  }
}
