/*
 * Binds the second media detail layout, which holds navigation frames, toolbar views and two
 * included sub-layouts, one for an image and one for a video. bind resolves the views in order.
 * For each included sub-layout it hands the found view to that layout's own binding class at once,
 * so the nested bindings are built before the later top-level views are checked. The instance is
 * created only after every required view resolves; a missing one ends in a NullPointerException
 * naming its id.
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

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportMediaDetailFrament2Binding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final FrameLayout ivNext;

  public final FrameLayout ivPre;

  /**
   * Binding for the included image sub-layout, wrapping the view found under R.id.rootImage rather
   * than a separately inflated tree.
   */
  public final DjiairportMediaImageDetailFramentBinding rootImage;

  /**
   * Binding for the included video sub-layout, built by passing the view found under
   * R.id.rootVideo to that class's bind.
   */
  public final DjiairportMediaVideoDetailFramentBinding rootVideo;

  public final View statusBarView;

  public final Toolbar toolbar;

  public final AppCompatImageView toolbarBack;

  public final View toolbarShadow;

  public final AppCompatTextView toolbarTittle;

  private DjiairportMediaDetailFrament2Binding(LinearLayoutCompat rootView,
      FrameLayout ivNext, FrameLayout ivPre,
      DjiairportMediaImageDetailFramentBinding rootImage,
      DjiairportMediaVideoDetailFramentBinding rootVideo, View statusBarView,
      Toolbar toolbar, AppCompatImageView toolbarBack,
      View toolbarShadow, AppCompatTextView toolbarTittle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.rootImage = rootImage;
    this.rootVideo = rootVideo;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarShadow = toolbarShadow;
    this.toolbarTittle = toolbarTittle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static DjiairportMediaDetailFrament2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DjiairportMediaDetailFrament2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached until addView;
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.djiairport_media_detail_frament2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups and casts follow the same rules as in the activity binding above: children only, and
   * ClassCastException on a type mismatch.
   */
  public static DjiairportMediaDetailFrament2Binding bind(View rootView) {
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

      id = R.id.rootImage;
      View rootImage = ViewBindings.findChildViewById(rootView, id);
      if (rootImage == null) {
        break missingId;
      }
      // This nested bind runs before rootVideo is looked up, so if the image sub-layout lacks one
      // of its own views, its exception (naming that inner id) propagates first and this block's
      // id is never reported. It also casts rootImage to ConstraintLayout.
      DjiairportMediaImageDetailFramentBinding binding_rootImage = DjiairportMediaImageDetailFramentBinding.bind(rootImage);

      id = R.id.rootVideo;
      View rootVideo = ViewBindings.findChildViewById(rootView, id);
      if (rootVideo == null) {
        break missingId;
      }
      // Any exception thrown by the video binding's bind propagates unchanged, because nothing
      // here catches it.
      DjiairportMediaVideoDetailFramentBinding binding_rootVideo = DjiairportMediaVideoDetailFramentBinding.bind(rootVideo);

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

      // The root cast throws ClassCastException unless the layout root is a LinearLayoutCompat.
      return new DjiairportMediaDetailFrament2Binding((LinearLayoutCompat) rootView, ivNext, ivPre,
          binding_rootImage, binding_rootVideo, statusBarView, toolbar, toolbarBack, toolbarShadow,
          toolbarTittle);
    }
    // id holds the value from the last assignment before the break; for example, it is
    // R.id.toolbar when status_bar_view was found but toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
