/*
 * Wraps the common_loading_layout layout, a LinearLayout root holding a ProgressBar. bind finds
 * that single ProgressBar by id and exposes the root twice, through getRoot and as llLoading. If
 * the ProgressBar is absent, it throws instead.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonLoadingLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar ivAvatar;

  public final LinearLayout llLoading;

  private CommonLoadingLayoutBinding(LinearLayout rootView,
      ProgressBar ivAvatar, LinearLayout llLoading) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llLoading = llLoading;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommonLoadingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonLoadingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by hand below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.common_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonLoadingLayoutBinding bind(View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so the error message, when thrown, can only name iv_avatar.
      id = R.id.iv_avatar;
      ProgressBar ivAvatar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This is the same object as the root, so it needs no lookup or null check.
      LinearLayout llLoading = (LinearLayout) rootView;

      return new CommonLoadingLayoutBinding((LinearLayout) rootView, ivAvatar, llLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
