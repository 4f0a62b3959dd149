/*
 * Gives typed access to a layout whose root is a single AppCompatRadioButton: the inflate
 * overloads inflate form_type_single_choice and pass the root to bind, and bind can also be called
 * directly on a view that has already been inflated.
 */
package com.dravivia.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.dravivia.module_login.R;

public final class FormTypeSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private FormTypeSingleChoiceBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTypeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned view is detached until the caller
    // adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormTypeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. Attaching happens only through the addView below, so
    // passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.form_type_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTypeSingleChoiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not an AppCompatRadioButton.
    return new FormTypeSingleChoiceBinding((AppCompatRadioButton) rootView);
  }
}
