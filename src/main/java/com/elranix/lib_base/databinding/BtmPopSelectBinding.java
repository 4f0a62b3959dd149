/*
 * Wraps the btm_pop_select layout: a LinearLayout root with a title container, a RecyclerView and
 * three TextViews for left, right and title. inflate builds the view tree and passes its root to
 * bind. bind finds the five children by id in a fixed order. It returns a binding holding all of
 * them, or throws naming the first one that is absent.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BtmPopSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llTitleContainer;

  public final RecyclerView rvSelect;

  public final TextView tvLeft;

  public final TextView tvRight;

  public final TextView tvTitle;

  private BtmPopSelectBinding(LinearLayout rootView,
      LinearLayout llTitleContainer, RecyclerView rvSelect,
      TextView tvLeft, TextView tvRight, TextView tvTitle) {
    this.rootView = rootView;
    this.llTitleContainer = llTitleContainer;
    this.rvSelect = rvSelect;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BtmPopSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BtmPopSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.btm_pop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BtmPopSelectBinding bind(View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      // Searches the views below the root, starting with ll_title_container. When several views
      // are absent, the message names the earliest in this order; for example, missing tv_left and
      // tv_title reports tv_left.
      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new BtmPopSelectBinding((LinearLayout) rootView, llTitleContainer, rvSelect, tvLeft,
          tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
