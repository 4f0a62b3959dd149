/*
 * Binds the base_multi_op_item layout, a ConstraintLayout root holding an ImageView and a
 * TextView. Both inflate overloads end in bind, which returns a binding only when both children
 * are found.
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

public final class BaseMultiOpItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iv;

  public final TextView tvtitle;

  private BaseMultiOpItemBinding(ConstraintLayout rootView, ImageView iv, TextView tvtitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvtitle = tvtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BaseMultiOpItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches manually, so parent must be non-null when
   * attachToParent is true.
   */
  public static BaseMultiOpItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_multi_op_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseMultiOpItemBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the break carries the missing ID out. With iv present and
    // tvtitle absent, the message names tvtitle.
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

      // Casts the root, so a root of another type fails with ClassCastException after both
      // children were found.
      return new BaseMultiOpItemBinding((ConstraintLayout) rootView, iv, tvtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
