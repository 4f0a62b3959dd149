/*
 * Binds the info_community_detail_report layout, a ConstraintLayout root with a FrameLayout, an
 * EmptyRecyclerView and two included sub-layouts. inflate builds the tree and passes its root to
 * bind. bind looks up each required child in order, wraps the two included roots in their own
 * binding classes, and hands everything to the private constructor. A missing child ends binding
 * with a NullPointerException naming its id.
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

public final class InfoCommunityDetailReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clTop;

  /**
   * Holds the binding of the sub-layout included under R.id.emptyView rather than the view itself;
   * that sub-layout's children are reached through this object.
   */
  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final BaseSearchViewBinding includeSearch;

  @NonNull
  public final EmptyRecyclerView rv;

  private InfoCommunityDetailReportBinding(@NonNull ConstraintLayout rootView,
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
  public static InfoCommunityDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_community_detail_report, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailReportBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each failed check breaks out of this block with id set to the failing lookup; the only
    // normal exit is the return.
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
      // The included root is passed to the nested binding's bind right after it is found, before
      // the next outer lookup runs.
      EmptyLayoutBinding binding_emptyView = EmptyLayoutBinding.bind(emptyView);

      // The XML id is include_search while the field is includeSearch, so the lookup has to use
      // the id as written in the layout.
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new InfoCommunityDetailReportBinding((ConstraintLayout) rootView, clTop,
          binding_emptyView, binding_includeSearch, rv);
    }
    // For example, if rv is missing, getResourceName yields package:id/rv, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
