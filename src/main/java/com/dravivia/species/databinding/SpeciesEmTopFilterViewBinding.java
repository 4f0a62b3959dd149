/*
 * Binds the species_em_top_filter_view layout, a ConstraintLayout with a plain divider View and
 * two TextViews for a time filter and its label, to typed final fields. inflate builds the tree
 * and passes it to bind, and bind can also take an existing tree. bind resolves the three children
 * in a fixed order and throws on the first missing one.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesEmTopFilterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTimeFilter;

  @NonNull
  public final TextView tvTimeFilterLabel;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private SpeciesEmTopFilterViewBinding(@NonNull ConstraintLayout rootView, @NonNull View topLine,
      @NonNull TextView tvTimeFilter, @NonNull TextView tvTimeFilterLabel) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.tvTimeFilter = tvTimeFilter;
    this.tvTimeFilterLabel = tvTimeFilterLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesEmTopFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesEmTopFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params of the parent's type. The
    // later addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.species_em_top_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesEmTopFilterViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves this block and its id is reported below.
    int id;
    // Each step sets id before its search. Example: a tree lacking tvTimeFilterLabel passes the
    // first two lookups, breaks with id equal to R.id.tvTimeFilterLabel, and that name is
    // reported.
    missingId: {
      id = R.id.topLine;
      // Typed as plain View, so this lookup accepts a view of any class, unlike the TextView
      // lookups.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvTimeFilter;
      TextView tvTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      id = R.id.tvTimeFilterLabel;
      TextView tvTimeFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilterLabel == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws a
      // ClassCastException only after all three children have been found.
      return new SpeciesEmTopFilterViewBinding((ConstraintLayout) rootView, topLine, tvTimeFilter,
          tvTimeFilterLabel);
    }
    // Turns the int id into its package:id/entry name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
