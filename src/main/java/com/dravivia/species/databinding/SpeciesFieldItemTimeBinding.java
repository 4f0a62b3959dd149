/*
 * Holds typed references to the four text views of the species_field_item_time layout, under a
 * ConstraintLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * finds each child by id in a fixed order and builds the binding through the private constructor.
 * A missing view ends in a NullPointerException that names its id.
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

public final class SpeciesFieldItemTimeBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to ConstraintLayout, and getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView formTimeEdit;

  @NonNull
  public final TextView requiredTag;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvFieldName;

  /**
   * Private, so instances come only from bind once all four views are found; each argument is
   * stored in the field of the same name.
   */
  private SpeciesFieldItemTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView formTimeEdit, @NonNull TextView requiredTag, @NonNull TextView tvAnswerTime,
      @NonNull TextView tvFieldName) {
    this.rootView = rootView;
    this.formTimeEdit = formTimeEdit;
    this.requiredTag = requiredTag;
    this.tvAnswerTime = tvAnswerTime;
    this.tvFieldName = tvFieldName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesFieldItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesFieldItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; attaching happens below,
    // and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.species_field_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesFieldItemTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // After a break, id holds the first id that was not found, checked in the order formTimeEdit,
    // required_tag, tv_answer_time, tv_field_name.
    missingId: {
      id = R.id.formTimeEdit;
      TextView formTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (formTimeEdit == null) {
        break missingId;
      }

      id = R.id.required_tag;
      TextView requiredTag = ViewBindings.findChildViewById(rootView, id);
      if (requiredTag == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_field_name;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root view is not a ConstraintLayout.
      return new SpeciesFieldItemTimeBinding((ConstraintLayout) rootView, formTimeEdit,
          requiredTag, tvAnswerTime, tvFieldName);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
