/*
 * Binds the layout base_common_species_selector_item to final fields. Its ConstraintLayout root
 * holds an AppCompatCheckBox, two text views and an image view. inflate builds the tree and hands
 * it to bind. bind resolves checkbox, name, picture_img and tv_col_name in that order, and either
 * calls the private constructor or throws a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseCommonSpeciesSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatCheckBox, so the element with id checkbox must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pictureImg;

  @NonNull
  public final TextView tvColName;

  private BaseCommonSpeciesSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView name, @NonNull ImageView pictureImg,
      @NonNull TextView tvColName) {
    this.rootView = rootView;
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
  public static BaseCommonSpeciesSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCommonSpeciesSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with a parent and attachToParent false, this gives the root LayoutParams suited to
    // that parent without adding it, leaving the caller to attach it later.
    View root = inflater.inflate(R.layout.base_common_species_selector_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCommonSpeciesSelectorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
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

      // The field pictureImg comes from R.id.picture_img, and tvColName below comes from
      // R.id.tv_col_name.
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

      // The cast requires the root element to be a ConstraintLayout, else ClassCastException.
      return new BaseCommonSpeciesSelectorItemBinding((ConstraintLayout) rootView, checkbox, name,
          pictureImg, tvColName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
