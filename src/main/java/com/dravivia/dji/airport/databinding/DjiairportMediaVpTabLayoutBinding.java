/*
 * Holds typed references to the views of the djiairport_media_vp_tab_layout layout, whose root is
 * a LinearLayoutCompat with eleven required children, among them a toolbar, a TabLayout and a
 * ViewPager2. The inflate overloads turn the layout resource into a view tree and pass it to bind.
 * bind looks up every child by ID, casts it and builds the instance through the private
 * constructor. bind also works on a tree inflated elsewhere. After construction the object only
 * holds final references: callers reach views through its fields and get the tree to display from
 * getRoot.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dravivia.dji.airport.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportMediaVpTabLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind, and only after every child lookup has returned
   * non-null.
   */
  private DjiairportMediaVpTabLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull View statusBarView, @NonNull TabLayout tab,
      @NonNull Toolbar toolbar, @NonNull View toolbarShadow, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvSelectAll, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.statusBarView = statusBarView;
    this.tab = tab;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.tvCancel = tvCancel;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportMediaVpTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportMediaVpTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below lets a given parent supply LayoutParams
    // while attaching stays under this method's control; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.djiairport_media_vp_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportMediaVpTabLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported: with both iv_back and tab absent,
      // the block exits at iv_back and only that name appears in the message.
      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // Looked up as a plain View, so any view class with this ID passes without a cast.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab;
      // Cast to the Material TabLayout; a view of another class with this ID passes the null check
      // but throws ClassCastException here.
      TabLayout tab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarShadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      AppCompatTextView tvSelectAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, since findChildViewById only looks beneath it;
      // a root of another class fails here with ClassCastException instead of the missing-view
      // error.
      return new DjiairportMediaVpTabLayoutBinding((LinearLayoutCompat) rootView, clRoot, ivBack,
          ivFilter, statusBarView, tab, toolbar, toolbarShadow, tvCancel, tvSelectAll, tvTitle,
          viewPager2);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
