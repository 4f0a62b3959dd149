/*
 * Wraps the second selector body layout, a ConstraintLayout containing a CardView, a checkbox, a
 * picture ImageView and two TextViews. Field names, lookup order and checks match
 * SpeciesItemSelectorBodyBinding; only the layout resource that gets inflated differs. inflate
 * builds the view tree and hands the root to bind, which finds the five children by ID. bind
 * returns a complete holder or throws naming the first missing ID.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesItemSelectorBody2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pictureImg;

  @NonNull
  public final TextView tvColName;

  private SpeciesItemSelectorBody2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardview2, @NonNull AppCompatCheckBox checkbox, @NonNull TextView name,
      @NonNull ImageView pictureImg, @NonNull TextView tvColName) {
    this.rootView = rootView;
    this.cardview2 = cardview2;
    this.checkbox = checkbox;
    this.name = name;
    this.pictureImg = pictureImg;
    this.tvColName = tvColName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesItemSelectorBody2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesItemSelectorBody2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the root get the parent's layout params
    // without being attached. addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.species_item_selector_body2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesItemSelectorBody2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go cardview2, checkbox, name, picture_img, tv_col_name. The label block lets any
    // failed lookup jump straight to the error path, with id still holding the ID that failed. For
    // example, if picture_img and tv_col_name are both missing, the message names picture_img.
    missingId: {
      id = R.id.cardview2;
      CardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picture_img;
      ImageView pictureImg = ViewBindings.findChildViewById(rootView, id);
      if (pictureImg == null) {
        break missingId;
      }

      id = R.id.tv_col_name;
      TextView tvColName = ViewBindings.findChildViewById(rootView, id);
      if (tvColName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here.
      return new SpeciesItemSelectorBody2Binding((ConstraintLayout) rootView, cardview2, checkbox,
          name, pictureImg, tvColName);
    }
    // The failed ID is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
