/*
 * Binds the species_field_item_divider layout, which needs only one child, a field name text view,
 * under a LinearLayoutCompat root. inflate creates the views and hands the root to bind.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesFieldItemDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvFieldName;

  private SpeciesFieldItemDividerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvFieldName) {
    this.rootView = rootView;
    this.tvFieldName = tvFieldName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesFieldItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesFieldItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params; the view is attached only if attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.species_field_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesFieldItemDividerBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block. bind throws at once if the view is missing,
    // still naming the id through getResourceName.
    int id = R.id.tv_field_name;
    TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
    if (tvFieldName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // A root that is not a LinearLayoutCompat fails this cast.
    return new SpeciesFieldItemDividerBinding((LinearLayoutCompat) rootView, tvFieldName);
  }
}
