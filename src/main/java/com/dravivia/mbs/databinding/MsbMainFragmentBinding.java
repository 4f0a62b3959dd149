/*
 * Binds the main fragment layout. bind finds seven child views by id in a fixed order, and the
 * private constructor stores them in public final fields, with the LinearLayoutCompat root reached
 * through getRoot. A missing id raises a NullPointerException naming it, and a mismatched view
 * type fails its cast.
 */
package com.dravivia.mbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.dravivia.mbs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MsbMainFragmentBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat here, unlike the ConstraintLayout and FrameLayout roots of
   * the other bindings, so getRoot returns that type.
   */
  private final LinearLayoutCompat rootView;

  public final FrameLayout flContent;

  public final ImageView ivBack;

  public final ImageView ivMapCache;

  public final ImageView ivSetting;

  /**
   * Held as a plain View, so the layout may use any view class for this id.
   */
  public final View statusBarView;

  public final Toolbar toolbar;

  public final TextView tvTitle;

  private MsbMainFragmentBinding(LinearLayoutCompat rootView,
      FrameLayout flContent, ImageView ivBack, ImageView ivMapCache,
      ImageView ivSetting, View statusBarView, Toolbar toolbar,
      TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivMapCache = ivMapCache;
    this.ivSetting = ivSetting;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static MsbMainFragmentBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with false gives a detached root with no parent layout params; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static MsbMainFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so parent only shapes the layout params
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.msb_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MsbMainFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMapCache;
      ImageView ivMapCache = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMapCache == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // There is no cast here, so this lookup fails only when the id is absent, never because of
      // the view's type.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar is the AndroidX appcompat class, so a platform android.widget.Toolbar in the
      // layout fails this cast.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the three ImageView arguments
      // share one type, so swapping them would compile but bind the wrong views.
      return new MsbMainFragmentBinding((LinearLayoutCompat) rootView, flContent, ivBack,
          ivMapCache, ivSetting, statusBarView, toolbar, tvTitle);
    }
    // With toolbar found but tvTitle missing, id equals R.id.tvTitle here, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
