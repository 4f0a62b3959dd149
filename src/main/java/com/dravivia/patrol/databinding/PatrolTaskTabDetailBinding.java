/*
 * Binds the patrol_task_tab_detail layout, whose root is a LinearLayoutCompat holding a TabLayout
 * and a ViewPager2. inflate always hands the root to bind, which finds both children by id and
 * throws a NullPointerException naming the first missing one. The binding only locates the views;
 * connecting tabs to pages is left to callers.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravivia.patrol.R;
import com.google.android.material.tabs.TabLayout;

public final class PatrolTaskTabDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Non-null once constructed. bind checks tab and vp before calling the private constructor.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 vp;

  private PatrolTaskTabDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull TabLayout tab,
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
  public static PatrolTaskTabDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolTaskTabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching follows when
    // requested, and requires a non-null parent.
    View root = inflater.inflate(R.layout.patrol_task_tab_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolTaskTabDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tab is looked up first, then vp. A break leaves id on the one not found.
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

      // The root must be a LinearLayoutCompat, not a ConstraintLayout as in the other bindings, or
      // this cast fails.
      return new PatrolTaskTabDetailBinding((LinearLayoutCompat) rootView, tab, vp);
    }
    // Names the missing id in the exception message by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
