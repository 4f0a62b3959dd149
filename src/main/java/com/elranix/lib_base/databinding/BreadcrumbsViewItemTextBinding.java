/*
 * Wraps the breadcrumbs_view_item_text layout, whose root is a lone TextView. The binding exposes
 * only that root, with no child fields, and both inflate overloads end in bind.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;

public final class BreadcrumbsViewItemTextBinding implements ViewBinding {
  private final TextView rootView;

  private BreadcrumbsViewItemTextBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static BreadcrumbsViewItemTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BreadcrumbsViewItemTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.breadcrumbs_view_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BreadcrumbsViewItemTextBinding bind(View rootView) {
    // Rejected up front, since a null root would otherwise pass the cast below and be returned
    // inside the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the root is not a TextView.
    return new BreadcrumbsViewItemTextBinding((TextView) rootView);
  }
}
