/*
 * Binds R.layout.work2_vegetation_quadrat_grid_item, a layout whose root is itself a TextView.
 * getRoot and the tvNumber field return that same view, so setting text on tvNumber changes the
 * root.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravivia.module_work2.R;

public final class Work2VegetationQuadratGridItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNumber;

  private Work2VegetationQuadratGridItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2VegetationQuadratGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2VegetationQuadratGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView root itself is returned and bound; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2VegetationQuadratGridItemBinding bind(@NonNull View rootView) {
    // Checked even though the parameter is annotated @NonNull, since the annotation is not
    // enforced at run time. Without this check the casts below would pass null through and the
    // binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made because the root is the only view; the same object is cast once for
    // tvNumber and again for the root, and a root of another type throws ClassCastException.
    TextView tvNumber = (TextView) rootView;

    return new Work2VegetationQuadratGridItemBinding((TextView) rootView, tvNumber);
  }
}
