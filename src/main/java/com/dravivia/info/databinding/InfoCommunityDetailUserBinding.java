/*
 * Binds the info_community_detail_user layout: a ConstraintLayout root holding a FrameLayout, an
 * EmptyRecyclerView and two included sub-layouts. inflate creates the tree and forwards the root
 * to bind. bind finds each required child in a fixed order, wraps each included root in its own
 * binding, and passes all of them to the private constructor. If a child is absent, bind throws a
 * NullPointerException naming the id.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.databinding.BaseSearchViewBinding;
import com.elranix.lib_base.databinding.EmptyLayoutBinding;
import com.elranix.lib_base.widget.EmptyRecyclerView;
import com.dravivia.info.R;

public final class InfoCommunityDetailUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clTop;

  @NonNull
  public final EmptyLayoutBinding emptyView;

  /**
   * Binding of the sub-layout included under R.id.include_search; its own views are reached
   * through this object rather than through lookups on the root.
   */
  @NonNull
  public final BaseSearchViewBinding includeSearch;

  @NonNull
  public final EmptyRecyclerView rv;

  private InfoCommunityDetailUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clTop, @NonNull EmptyLayoutBinding emptyView,
      @NonNull BaseSearchViewBinding includeSearch, @NonNull EmptyRecyclerView rv) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.emptyView = emptyView;
    this.includeSearch = includeSearch;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_community_detail_user, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailUserBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Leaving the block by break means a lookup failed and id holds that lookup's id; success
    // returns from inside the block.
    missingId: {
      id = R.id.clTop;
      FrameLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs on the included root as soon as it is found, before the outer lookups
      // continue.
      EmptyLayoutBinding binding_emptyView = EmptyLayoutBinding.bind(emptyView);

      // The lookup uses the XML id include_search, which differs in form from the field name
      // includeSearch.
      id = R.id.include_search;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      BaseSearchViewBinding binding_includeSearch = BaseSearchViewBinding.bind(includeSearch);

      id = R.id.rv;
      EmptyRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new InfoCommunityDetailUserBinding((ConstraintLayout) rootView, clTop,
          binding_emptyView, binding_includeSearch, rv);
    }
    // For example, if clTop is missing, the message ends with a name of the form package:id/clTop
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
