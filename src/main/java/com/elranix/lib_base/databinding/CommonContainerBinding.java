/*
 * Wraps the common_container layout, whose only view is a FrameLayout root. bind does no lookup
 * and exposes that root both through getRoot and as flContainer.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;

public final class CommonContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flContainer;

  private CommonContainerBinding(FrameLayout rootView, FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommonContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonContainerBinding bind(View rootView) {
    // Checked explicitly because the cast below lets null through and no other step would fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContainer and rootView are the same object; a root of another type throws
    // ClassCastException here.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new CommonContainerBinding((FrameLayout) rootView, flContainer);
  }
}
