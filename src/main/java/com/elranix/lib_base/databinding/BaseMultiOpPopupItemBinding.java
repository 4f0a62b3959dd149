/*
 * Binds the base_multi_op_popup_item layout, checking for the same two child IDs, iv and tvtitle,
 * that BaseMultiOpItemBinding checks, but against a different layout file. A binding is returned
 * only when both are found under the ConstraintLayout root.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseMultiOpPopupItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iv;

  public final TextView tvtitle;

  private BaseMultiOpPopupItemBinding(ConstraintLayout rootView, ImageView iv, TextView tvtitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvtitle = tvtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BaseMultiOpPopupItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params to inflation. Attachment happens through addView, which
   * needs a non-null parent.
   */
  public static BaseMultiOpPopupItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_multi_op_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseMultiOpPopupItemBinding bind(View rootView) {
    int id;
    // If iv is missing the block exits at once with id = R.id.iv, so tvtitle is never looked up
    // and only the first absence is reported.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      return new BaseMultiOpPopupItemBinding((ConstraintLayout) rootView, iv, tvtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
