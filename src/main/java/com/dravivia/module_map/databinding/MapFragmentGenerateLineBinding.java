/*
 * Wraps the map_fragment_generate_line layout in a holder of its root ConstraintLayout, one
 * EditText and four TextViews. inflate creates the view tree and passes it to bind, and bind may
 * also be called directly on a view inflated elsewhere. Either way, every child is looked up by id
 * before the holder is built, and the first missing one ends the call with an exception.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.module_map.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once by the private constructor, from views that bind already
 * checked for null.
 */
public final class MapFragmentGenerateLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvProject;

  private MapFragmentGenerateLineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull EditText etName, @NonNull TextView save, @NonNull TextView tvPlan,
      @NonNull TextView tvProject) {
    this.rootView = rootView;
    this.back = back;
    this.etName = etName;
    this.save = save;
    this.tvPlan = tvPlan;
    this.tvProject = tvProject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentGenerateLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentGenerateLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root rather
    // than the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.map_fragment_generate_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentGenerateLineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run top to bottom and the first failure wins: with et_name and tv_plan both
      // missing, the error names et_name.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new MapFragmentGenerateLineBinding((ConstraintLayout) rootView, back, etName, save,
          tvPlan, tvProject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
