/*
 * Wraps the species_field_item_boolean layout, a ConstraintLayout holding yes and no radio
 * buttons, a radio group, a required tag, a field name and tips text. inflate creates the views
 * and passes the root to bind. bind looks up all six children by id and throws, naming the first
 * absent one, if any is missing.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesFieldItemBooleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding stores no selection; whether this button or yes is checked is read from the views
   * themselves.
   */
  @NonNull
  public final RadioButton no;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView requiredTag;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final RadioButton yes;

  private SpeciesFieldItemBooleanBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton no,
      @NonNull RadioGroup radioGroup, @NonNull TextView requiredTag,
      @NonNull TextView tvFieldName, @NonNull TextView tvTips, @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.no = no;
    this.radioGroup = radioGroup;
    this.requiredTag = requiredTag;
    this.tvFieldName = tvFieldName;
    this.tvTips = tvTips;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesFieldItemBooleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesFieldItemBooleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params for it; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.species_field_item_boolean, parent, false);
    // When attaching, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesFieldItemBooleanBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in alphabetical id order: no, radio_group, required_tag, tv_field_name, tv_tips,
    // yes. Only the first missing view is reported. For example, if both radio_group and yes are
    // absent, the message names radio_group.
    missingId: {
      id = R.id.no;
      RadioButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.required_tag;
      TextView requiredTag = ViewBindings.findChildViewById(rootView, id);
      if (requiredTag == null) {
        break missingId;
      }

      id = R.id.tv_field_name;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast even though all
      // six children were found.
      return new SpeciesFieldItemBooleanBinding((ConstraintLayout) rootView, no, radioGroup,
          requiredTag, tvFieldName, tvTips, yes);
    }
    // Reached only through a break, so id always holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
