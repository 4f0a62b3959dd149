/*
 * Wraps the common_loading_dialog layout: a LinearLayout root that holds a ProgressBar and a title
 * TextView. bind looks up the two children by id and reuses the root itself as llLoading. It
 * throws naming the first child it cannot find.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonLoadingDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar ivAvatar;

  public final LinearLayout llLoading;

  public final TextView tvTitle;

  private CommonLoadingDialogBinding(LinearLayout rootView, ProgressBar ivAvatar,
      LinearLayout llLoading, TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llLoading = llLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommonLoadingDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonLoadingDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.common_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonLoadingDialogBinding bind(View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      // Searched among the views below the root. The view found under this id must be a
      // ProgressBar, or the cast throws ClassCastException.
      id = R.id.iv_avatar;
      ProgressBar ivAvatar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // llLoading needs no lookup because it is the root itself, so this step can never take the
      // missing-view exit.
      LinearLayout llLoading = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonLoadingDialogBinding((LinearLayout) rootView, ivAvatar, llLoading, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
