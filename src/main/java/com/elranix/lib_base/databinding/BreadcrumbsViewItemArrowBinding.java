/*
 * Wraps the breadcrumbs_view_item_arrow layout, whose root is a single ImageButton. bind does no
 * child lookup and exposes that root both through getRoot and as btnMore.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;

public final class BreadcrumbsViewItemArrowBinding implements ViewBinding {
  private final ImageButton rootView;

  public final ImageButton btnMore;

  private BreadcrumbsViewItemArrowBinding(ImageButton rootView,
      ImageButton btnMore) {
    this.rootView = rootView;
    this.btnMore = btnMore;
  }

  @Override
  public ImageButton getRoot() {
    return rootView;
  }

  public static BreadcrumbsViewItemArrowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BreadcrumbsViewItemArrowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.breadcrumbs_view_item_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BreadcrumbsViewItemArrowBinding bind(View rootView) {
    // Checked by hand because a null root would otherwise pass the cast below and be stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnMore is the same object as the root, not a child of it; a root of any other type fails
    // this cast with ClassCastException.
    ImageButton btnMore = (ImageButton) rootView;

    return new BreadcrumbsViewItemArrowBinding((ImageButton) rootView, btnMore);
  }
}
