/*
 * Binds the mine_fragment_notice layout, whose root must be a ConstraintLayout, to its single
 * RecyclerView child. Both inflate overloads inflate the layout unattached, add it to parent only
 * on request, and hand the root to bind. bind either returns a binding with a non-null rvNotice or
 * throws.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.module_mine.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineFragmentNoticeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvNotice;

  private MineFragmentNoticeBinding(ConstraintLayout rootView, RecyclerView rvNotice) {
    this.rootView = rootView;
    this.rvNotice = rvNotice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MineFragmentNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the root is added before bind runs, so it stays
   * added even if bind throws.
   */
  public static MineFragmentNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MineFragmentNoticeBinding bind(View rootView) {
    // Looks up every child view; the first missing one ends the block and is reported by name.
    int id;
    missingId: {
      id = R.id.rv_notice;
      RecyclerView rvNotice = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type with the list present fails with
      // ClassCastException.
      return new MineFragmentNoticeBinding((ConstraintLayout) rootView, rvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
