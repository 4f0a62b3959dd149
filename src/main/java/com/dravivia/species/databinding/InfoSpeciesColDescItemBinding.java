/*
 * Gives typed access to the four child views of the info_species_col_desc_item layout, whose root
 * is a ConstraintLayout. inflate creates the layout and optionally adds it to a parent, then
 * defers to bind. bind checks the views in the order tvCreateUser, tvDesc, tvTypeLabel,
 * tvTypeLabelIcon and throws a NullPointerException with the resource name of the first one it
 * cannot find.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoSpeciesColDescItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Held as a plain View, so it is never cast and any view type with this id is accepted.
   */
  @NonNull
  public final View tvTypeLabelIcon;

  private InfoSpeciesColDescItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCreateUser, @NonNull TextView tvDesc, @NonNull TextView tvTypeLabel,
      @NonNull View tvTypeLabelIcon) {
    this.rootView = rootView;
    this.tvCreateUser = tvCreateUser;
    this.tvDesc = tvDesc;
    this.tvTypeLabel = tvTypeLabel;
    this.tvTypeLabelIcon = tvTypeLabelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoSpeciesColDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoSpeciesColDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_species_col_desc_item, parent, false);
    // When attachToParent is true, parent must be non-null for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoSpeciesColDescItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being checked, which lets the code after the block report
    // exactly which view broke the binding.
    missingId: {
      id = R.id.tvCreateUser;
      TextView tvCreateUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvTypeLabelIcon;
      View tvTypeLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabelIcon == null) {
        break missingId;
      }

      // The root passed to bind has to be a ConstraintLayout for this cast to succeed.
      return new InfoSpeciesColDescItemBinding((ConstraintLayout) rootView, tvCreateUser, tvDesc,
          tvTypeLabel, tvTypeLabelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
