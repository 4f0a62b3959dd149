/*
 * Binds the base_item_center layout, whose root is itself a TextView, so the binding's root and
 * tvTitle are the same view object.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;

public final class BaseItemCenterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, so changing its text or style changes the root.
   */
  @NonNull
  public final TextView tvTitle;

  private BaseItemCenterBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_item_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemCenterBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, a null root is rejected here by an explicit check with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvTitle = (TextView) rootView;
    return new BaseItemCenterBinding((TextView) rootView, tvTitle);
  }
}
