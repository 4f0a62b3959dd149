/*
 * Binds the species_field_item_img_select2 layout: a ConstraintLayout root with a RecyclerView for
 * images and a field name text view. inflate creates the tree and passes it to bind, which looks
 * up both children and throws if either is missing. Its fields and ids match the img_select
 * binding, but it inflates its own layout resource, so the two can differ if only one layout is
 * edited.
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

public final class SpeciesFieldItemImgSelect2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is set here; the caller must supply both before the list shows
   * anything.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvFieldName;

  private SpeciesFieldItemImgSelect2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImages, @NonNull TextView tvFieldName) {
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.tvFieldName = tvFieldName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesFieldItemImgSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesFieldItemImgSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and uses parent only for layout params.
    View root = inflater.inflate(R.layout.species_field_item_img_select2, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesFieldItemImgSelect2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // rv_images is checked first, so if both children are absent the message names rv_images.
    missingId: {
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_field_name;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after both lookups pass.
      return new SpeciesFieldItemImgSelect2Binding((ConstraintLayout) rootView, rvImages,
          tvFieldName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
