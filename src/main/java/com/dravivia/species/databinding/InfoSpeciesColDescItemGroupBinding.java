/*
 * Gives typed access to the RecyclerView, label TextView and label icon of the
 * info_species_col_desc_item_group layout, whose root is a ConstraintLayout. inflate creates the
 * layout and optionally adds it to a parent, then calls bind. bind finds each view by id in the
 * order rvDesc, tvTypeLabel, tvTypeLabelIcon and throws with the resource name of the first one
 * absent.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoSpeciesColDescItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Kept as a plain View with no cast, so any view type carrying this id satisfies the binding.
   */
  @NonNull
  public final View tvTypeLabelIcon;

  private InfoSpeciesColDescItemGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDesc, @NonNull TextView tvTypeLabel, @NonNull View tvTypeLabelIcon) {
    this.rootView = rootView;
    this.rvDesc = rvDesc;
    this.tvTypeLabel = tvTypeLabel;
    this.tvTypeLabelIcon = tvTypeLabelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoSpeciesColDescItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoSpeciesColDescItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.info_species_col_desc_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoSpeciesColDescItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // If rvDesc is found but tvTypeLabel is not, id still holds R.id.tvTypeLabel when the block is
    // left, and that name goes into the exception.
    missingId: {
      id = R.id.rvDesc;
      RecyclerView rvDesc = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDesc == null) {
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

      // A root of any other class than ConstraintLayout fails this cast.
      return new InfoSpeciesColDescItemGroupBinding((ConstraintLayout) rootView, rvDesc,
          tvTypeLabel, tvTypeLabelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
