/*
 * Wraps the base_item_selector_species layout: a ConstraintLayout root with a CardView, an
 * AppCompatCheckBox, an ImageView and two TextViews as required descendants. Instances come only
 * from bind, reached directly or through either inflate overload. bind finds the five views by ID
 * in declaration order and, before any instance is made, throws with the name of the first one
 * missing.
 */
package com.elranix.lib_base.databinding;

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

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseItemSelectorSpeciesBinding implements ViewBinding {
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

  /**
   * Private; bind passes views here only after all five lookups return non-null.
   */
  private BaseItemSelectorSpeciesBinding(@NonNull ConstraintLayout rootView,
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
  public static BaseItemSelectorSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemSelectorSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the ConstraintLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.base_item_selector_species, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemSelectorSpeciesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one not found leaves the block with its ID.
    int id;
    missingId: {
      // Order matters for the error: if cardview2 and checkbox are both absent, only cardview2 is
      // reported.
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

      // The IDs picture_img and tv_col_name become the camel-case fields pictureImg and tvColName;
      // the other three IDs match their fields as written.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BaseItemSelectorSpeciesBinding((ConstraintLayout) rootView, cardview2, checkbox,
          name, pictureImg, tvColName);
    }
    // The name has the form package:id/entry, for example ending in id/tv_col_name when that is
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
