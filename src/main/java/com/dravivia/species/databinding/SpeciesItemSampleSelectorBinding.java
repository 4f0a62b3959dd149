/*
 * Wraps the sample selector row, a ConstraintLayout holding a checkbox, an image and a name
 * TextView, in a holder with one field per child. inflate creates the row and calls bind, which
 * finds all three children by ID. bind either returns a complete holder or throws a
 * NullPointerException that names the first ID it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesItemSampleSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  private SpeciesItemSampleSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ImageView img, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesItemSampleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesItemSampleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params at this point. Attaching happens below
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.species_item_sample_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesItemSampleSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The search order is checkbox, img, name. Because id is updated before each search, a break
    // reports the earliest missing one. For example, with img and name both absent, only img is
    // named.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new SpeciesItemSampleSelectorBinding((ConstraintLayout) rootView, checkbox, img, name);
    }
    // The integer ID is converted back to its resource name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
