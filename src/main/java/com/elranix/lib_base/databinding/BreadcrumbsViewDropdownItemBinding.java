/*
 * Wraps the breadcrumbs_view_dropdown_item layout, a FrameLayout root holding one TextView exposed
 * as text1. Both inflate overloads route through bind, which finds that child or throws.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BreadcrumbsViewDropdownItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView text1;

  private BreadcrumbsViewDropdownItemBinding(FrameLayout rootView,
      TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BreadcrumbsViewDropdownItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BreadcrumbsViewDropdownItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by hand below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.breadcrumbs_view_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BreadcrumbsViewDropdownItemBinding bind(View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      // The id comes from the platform's android.R rather than this library's R, so the layout's
      // TextView must carry that platform id for the lookup to succeed.
      id = android.R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new BreadcrumbsViewDropdownItemBinding((FrameLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
