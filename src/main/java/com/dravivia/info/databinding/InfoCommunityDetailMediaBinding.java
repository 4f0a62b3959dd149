/*
 * Binds a media section layout: a ConstraintLayout root holding an included empty-state layout and
 * an EmptyRecyclerView. inflate creates and optionally attaches the layout, then calls bind. bind
 * finds the include, wraps it in its own EmptyLayoutBinding, then finds the list. A missing view
 * ends in a NullPointerException naming the id.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.databinding.EmptyLayoutBinding;
import com.elranix.lib_base.widget.EmptyRecyclerView;
import com.dravivia.info.R;

public final class InfoCommunityDetailMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view; the include's root is available through its
   * getRoot.
   */
  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final EmptyRecyclerView rv;

  private InfoCommunityDetailMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayoutBinding emptyView, @NonNull EmptyRecyclerView rv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false. Parent is then added to
    // manually, so it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.info_community_detail_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      // Looked up as a plain View because the id belongs to an included layout's root, which is
      // then bound separately.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before rv is looked up. A failure inside the included layout
      // therefore surfaces from EmptyLayoutBinding before a missing rv would be reported.
      EmptyLayoutBinding binding_emptyView = EmptyLayoutBinding.bind(emptyView);

      id = R.id.rv;
      EmptyRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's top element is
      // another type.
      return new InfoCommunityDetailMediaBinding((ConstraintLayout) rootView, binding_emptyView,
          rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
