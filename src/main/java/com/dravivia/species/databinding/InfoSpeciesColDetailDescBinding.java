/*
 * Binds the info_species_col_detail_desc layout, a ConstraintLayout root holding an included
 * empty-state layout and an EmptyRecyclerView. Both inflate overloads end in bind, which finds
 * each view by ID, wraps the included view in its own EmptyLayoutBinding and throws a
 * NullPointerException naming the first missing ID.
 */
package com.dravivia.species.databinding;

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
import com.dravivia.species.R;

public final class InfoSpeciesColDetailDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a nested binding rather than a View, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final EmptyRecyclerView rv;

  private InfoSpeciesColDetailDescBinding(@NonNull ConstraintLayout rootView,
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
  public static InfoSpeciesColDetailDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoSpeciesColDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies layout params, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.info_species_col_detail_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoSpeciesColDetailDescBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before rv is looked up, so any exception from EmptyLayoutBinding.bind comes before rv
      // is checked.
      EmptyLayoutBinding binding_emptyView = EmptyLayoutBinding.bind(emptyView);

      id = R.id.rv;
      EmptyRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new InfoSpeciesColDetailDescBinding((ConstraintLayout) rootView, binding_emptyView,
          rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
