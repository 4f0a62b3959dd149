/*
 * Binds the views of the species_shorthand_add_adapter_item layout to typed fields. Both inflate
 * methods produce a root view and hand it to bind, which looks up the four required children and
 * stores them with the root in one holder. getRoot returns the ConstraintLayout that bind was
 * given, so callers add that view, not a child, to their container.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesShorthandAddAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvFillFlag;

  @NonNull
  public final TextView tvSpName;

  private SpeciesShorthandAddAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDelete, @NonNull TextView tvFillFlag,
      @NonNull TextView tvSpName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivDelete = ivDelete;
    this.tvFillFlag = tvFillFlag;
    this.tvSpName = tvSpName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesShorthandAddAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters.
   * Attaching happens here instead, which means attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static SpeciesShorthandAddAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.species_shorthand_add_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ivArrow, ivDelete, tvFillFlag and tvSpName, in that order, among the views under
   * rootView. The first one absent stops the search, so only that id is reported even if later
   * ones are missing too.
   */
  @NonNull
  public static SpeciesShorthandAddAdapterItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvFillFlag;
      TextView tvFillFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFillFlag == null) {
        break missingId;
      }

      id = R.id.tvSpName;
      TextView tvSpName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new SpeciesShorthandAddAdapterItemBinding((ConstraintLayout) rootView, ivArrow,
          ivDelete, tvFillFlag, tvSpName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
