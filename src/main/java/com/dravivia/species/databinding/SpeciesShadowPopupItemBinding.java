/*
 * Wraps a layout whose root is a single RadioButton, built from species_shadow_popup_item by
 * either inflate method and then passed to bind. The binding has no child views to look up, so it
 * only exposes the button through getRoot.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravivia.species.R;

/**
 * The button is the only reference held, and it is reachable only through getRoot.
 */
public final class SpeciesShadowPopupItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private SpeciesShadowPopupItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesShadowPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the button's XML layout params are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesShadowPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; the parent argument only shapes layout params.
    View root = inflater.inflate(R.layout.species_shadow_popup_item, parent, false);
    // Attaching with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesShadowPopupItemBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is anything other than a RadioButton.
    return new SpeciesShadowPopupItemBinding((RadioButton) rootView);
  }
}
