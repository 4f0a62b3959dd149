/*
 * Wraps the inflated media detail activity layout and keeps direct references to its eight
 * required child views, so callers do not have to look them up again. Either inflate method builds
 * the view tree and passes it to bind. bind finds each view by id in a fixed order and creates an
 * instance only when all of them are present. Otherwise it throws an exception naming the first id
 * that is missing, so any instance it returns has every public field non-null.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportMediaDetailActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view passed to bind; every public field refers to a view
   * found beneath it.
   */
  private final LinearLayoutCompat rootView;

  public final FrameLayout ivNext;

  public final FrameLayout ivPre;

  public final View statusBarView;

  public final Toolbar toolbar;

  public final AppCompatImageView toolbarBack;

  public final View toolbarShadow;

  public final AppCompatTextView toolbarTittle;

  public final ViewPager2 viewPager2;

  private DjiairportMediaDetailActivityBinding(LinearLayoutCompat rootView,
      FrameLayout ivNext, FrameLayout ivPre, View statusBarView,
      Toolbar toolbar, AppCompatImageView toolbarBack,
      View toolbarShadow, AppCompatTextView toolbarTittle,
      ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarShadow = toolbarShadow;
    this.toolbarTittle = toolbarTittle;
    this.viewPager2 = viewPager2;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static DjiairportMediaDetailActivityBinding inflate(LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached, so the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  public static DjiairportMediaDetailActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view yet; it is added only in the next step. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.djiairport_media_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the children of rootView and their descendants but not rootView itself,
   * and each cast throws ClassCastException if the view found under that id has another type.
   */
  public static DjiairportMediaDetailActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivNext;
      FrameLayout ivNext = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPre;
      FrameLayout ivPre = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      AppCompatImageView toolbarBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarShadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.toolbarTittle;
      AppCompatTextView toolbarTittle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTittle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayoutCompat.
      return new DjiairportMediaDetailActivityBinding((LinearLayoutCompat) rootView, ivNext, ivPre,
          statusBarView, toolbar, toolbarBack, toolbarShadow, toolbarTittle, viewPager2);
    }
    // Example: if ivNext is found but ivPre is not, id still holds R.id.ivPre, so the message ends
    // with that resource's full name in package:id/ivPre form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
