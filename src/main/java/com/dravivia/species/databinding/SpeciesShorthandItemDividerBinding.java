/*
 * Binds the species_shorthand_item_divider layout, which holds one required TextView, tvLabel,
 * under a ConstraintLayout root. inflate creates the tree, and bind wraps the root and the label.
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

public final class SpeciesShorthandItemDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private SpeciesShorthandItemDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesShorthandItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesShorthandItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching, when requested,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.species_shorthand_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesShorthandItemDividerBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed. A null result throws at once with the id's
    // resource name, and a root that is not a ConstraintLayout throws ClassCastException at the
    // cast below.
    int id = R.id.tvLabel;
    TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
    if (tvLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SpeciesShorthandItemDividerBinding((ConstraintLayout) rootView, tvLabel);
  }
}
