/*
 * Binds the info_community_detail_ambitus layout, a ConstraintLayout holding an included view
 * wrapped as an EmptyLayoutBinding and an EmptyRecyclerView. inflate builds the tree and calls
 * bind. bind looks up emptyView, then rv, and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class InfoCommunityDetailAmbitusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final EmptyRecyclerView rv;

  private InfoCommunityDetailAmbitusBinding(@NonNull ConstraintLayout rootView,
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
  public static InfoCommunityDetailAmbitusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailAmbitusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens through addView, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.info_community_detail_ambitus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailAmbitusBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The found child is handed at once to EmptyLayoutBinding.bind, so the field holds that
      // binding, and callers reach the included views through it rather than through a View.
      EmptyLayoutBinding binding_emptyView = EmptyLayoutBinding.bind(emptyView);

      id = R.id.rv;
      // Typed as the lib_base EmptyRecyclerView, so a plain RecyclerView under this id would fail
      // the cast in this assignment.
      EmptyRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; rv is never searched when emptyView is missing.
      return new InfoCommunityDetailAmbitusBinding((ConstraintLayout) rootView, binding_emptyView,
          rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
