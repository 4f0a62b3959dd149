/*
 * Wraps the selector body layout, a ConstraintLayout containing a CardView, a checkbox, a picture
 * ImageView and two TextViews. Its fields and bind logic match SpeciesItemSelectorBody2Binding;
 * only the inflated layout resource differs. Either inflate overload creates the view tree and
 * passes the root to bind. bind finds each child by ID and returns a complete holder, or throws
 * naming the first missing ID.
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

public final class SpeciesItemSelectorBodyBinding implements ViewBinding {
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

  private SpeciesItemSelectorBodyBinding(@NonNull ConstraintLayout rootView,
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
  public static SpeciesItemSelectorBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesItemSelectorBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params here. Attaching to the parent is a
    // separate step, done only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.species_item_selector_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesItemSelectorBodyBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order and stop at the first null. Because id is assigned
    // just before each lookup, it names exactly that view when control leaves the block. For
    // example, a missing checkbox is reported even if name is missing too.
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

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new SpeciesItemSelectorBodyBinding((ConstraintLayout) rootView, cardview2, checkbox,
          name, pictureImg, tvColName);
    }
    // The ID is turned into its resource name so the thrown message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
