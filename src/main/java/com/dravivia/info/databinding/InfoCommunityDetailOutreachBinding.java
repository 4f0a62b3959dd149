/*
 * Binds an outreach section whose FrameLayout root holds an included empty-state layout, an
 * included add-button layout and an EmptyRecyclerView. inflate creates and optionally attaches the
 * layout, then calls bind. bind resolves each include and wraps it in its own binding before
 * looking up the list. Any missing view ends in a NullPointerException that names the id.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.databinding.BaseAddCircleViewBinding;
import com.elranix.lib_base.databinding.EmptyLayoutBinding;
import com.elranix.lib_base.widget.EmptyRecyclerView;
import com.dravivia.info.R;

public final class InfoCommunityDetailOutreachBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyLayoutBinding emptyView;

  /**
   * A nested binding for the included add layout; its views are reached through this object, not
   * as fields here.
   */
  @NonNull
  public final BaseAddCircleViewBinding includeAdd;

  @NonNull
  public final EmptyRecyclerView rv;

  private InfoCommunityDetailOutreachBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyLayoutBinding emptyView, @NonNull BaseAddCircleViewBinding includeAdd,
      @NonNull EmptyRecyclerView rv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.includeAdd = includeAdd;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailOutreachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailOutreachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the FrameLayout root that bind expects. The manual
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.info_community_detail_outreach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailOutreachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      // Each include is found by the id on its include tag and looked up as a plain View, since
      // its own binding supplies the typed children.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs at once, so a child missing inside the empty layout is reported by
      // EmptyLayoutBinding before includeAdd or rv are even checked.
      EmptyLayoutBinding binding_emptyView = EmptyLayoutBinding.bind(emptyView);

      id = R.id.includeAdd;
      View includeAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeAdd == null) {
        break missingId;
      }
      // Same pattern as the empty view: the add include is bound before rv is checked, so its
      // internal failures come first.
      BaseAddCircleViewBinding binding_includeAdd = BaseAddCircleViewBinding.bind(includeAdd);

      id = R.id.rv;
      EmptyRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reaching here means both includes bound successfully and rv exists. The root cast fails
      // with ClassCastException if the top element is not a FrameLayout.
      return new InfoCommunityDetailOutreachBinding((FrameLayout) rootView, binding_emptyView,
          binding_includeAdd, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
