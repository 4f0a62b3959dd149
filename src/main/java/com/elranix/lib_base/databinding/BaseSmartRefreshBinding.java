/*
 * Binds the pull-to-refresh list layout: three FrameLayouts at the top, middle and bottom, the
 * SmartRefreshLayout, its RecyclerView and the root. inflate builds the tree, and bind resolves
 * five children by id in field order. Callers put their own views into the frames and drive the
 * list and the refresh through the public fields.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for the {@code base_smart_refresh} layout: a list under pull-to-refresh, with slots
 * above, over and below it.
 */
public final class BaseSmartRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds the same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootViewCl;

  @NonNull
  public final RecyclerView rv;

  private BaseSmartRefreshBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flTop,
      @NonNull SmartRefreshLayout refresh, @NonNull ConstraintLayout rootViewCl,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flContainer = flContainer;
    this.flTop = flTop;
    this.refresh = refresh;
    this.rootViewCl = rootViewCl;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSmartRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSmartRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens in the next step and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_smart_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSmartRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flBottom, flContainer, flTop, refresh, rv; the first missing one ends the block
    // with id still set to it.
    missingId: {
      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root view is taken straight from the argument and cast instead of being looked up; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootViewCl = (ConstraintLayout) rootView;

      return new BaseSmartRefreshBinding((ConstraintLayout) rootView, flBottom, flContainer, flTop,
          refresh, rootViewCl, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
