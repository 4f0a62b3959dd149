/*
 * Binds the patrol_rank_level_parent layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which looks up nine required children by id. Only when all nine are
 * found does bind call the private constructor, with the root cast to ConstraintLayout. Callers
 * then reach the views through the public final fields, and getRoot returns the top view. A layout
 * that lacks any of the ids fails inside bind with a NullPointerException that names the first
 * missing id.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dravivia.patrol.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatrolRankLevelParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final TextView tvMyRankLevel;

  @NonNull
  public final TextView tvRankLevel;

  @NonNull
  public final TextView tvRankLevelDate;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PatrolRankLevelParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull View statusBarView, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout topView, @NonNull TextView tvMyRankLevel,
      @NonNull TextView tvRankLevel, @NonNull TextView tvRankLevelDate,
      @NonNull TextView tvToolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.tvMyRankLevel = tvMyRankLevel;
    this.tvRankLevel = tvRankLevel;
    this.tvRankLevelDate = tvRankLevelDate;
    this.tvToolbar = tvToolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolRankLevelParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into layout
    // params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolRankLevelParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent type, while the addView below does the actual attaching. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.patrol_rank_level_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolRankLevelParentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // Each failed lookup breaks out while id still holds that child's id, so the order of the
    // checks decides which id is reported. For example, if both tabLayout and viewPager2 are
    // absent, only tabLayout is named.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvMyRankLevel;
      TextView tvMyRankLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRankLevel == null) {
        break missingId;
      }

      id = R.id.tvRankLevel;
      TextView tvRankLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLevel == null) {
        break missingId;
      }

      id = R.id.tvRankLevelDate;
      TextView tvRankLevelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLevelDate == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PatrolRankLevelParentBinding((ConstraintLayout) rootView, ivClose, statusBarView,
          tabLayout, topView, tvMyRankLevel, tvRankLevel, tvRankLevelDate, tvToolbar, viewPager2);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in
    // id/tabLayout rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
