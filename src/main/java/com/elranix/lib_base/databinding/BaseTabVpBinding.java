/*
 * Gives typed access to the base_tab_vp layout: a LinearLayoutCompat root holding a TabLayout and
 * a ViewPager2. Both inflate overloads end in bind, which looks up each child by ID and builds the
 * holder only once every lookup succeeds. Callers therefore get non-null tab and vp fields or an
 * exception, never a half-filled binding.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elranix.lib_base.R;
import com.google.android.material.tabs.TabLayout;

public final class BaseTabVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private BaseTabVpBinding(@NonNull LinearLayoutCompat rootView, @NonNull TabLayout tab,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTabVpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTabVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the parent only supplies layout params; attaching happens by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_tab_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTabVpBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayoutCompat, even when both
      // children were found.
      return new BaseTabVpBinding((LinearLayoutCompat) rootView, tab, vp);
    }
    // Turns the numeric ID left by the failed lookup into its resource name; if tab and vp are
    // both absent, tab is checked first, so its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
