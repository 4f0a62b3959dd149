/*
 * Wraps the popup radio-button item layout work_field_popup_item_radio_button. Its root is an
 * AppCompatRadioButton, and it is exposed twice: through getRoot and through singleItem. bind does
 * no lookup by id.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.dravivia.module_work.R;

public final class WorkFieldPopupItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  @NonNull
  public final AppCompatRadioButton singleItem;

  private WorkFieldPopupItemRadioButtonBinding(@NonNull AppCompatRadioButton rootView,
      @NonNull AppCompatRadioButton singleItem) {
    this.rootView = rootView;
    this.singleItem = singleItem;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFieldPopupItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFieldPopupItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is decided below by
    // attachToParent.
    View root = inflater.inflate(R.layout.work_field_popup_item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFieldPopupItemRadioButtonBinding bind(@NonNull View rootView) {
    // Runtime guard, since @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // singleItem is the root view itself, not a child. Both fields point to the same radio button,
    // so a change made through one shows through the other.
    AppCompatRadioButton singleItem = (AppCompatRadioButton) rootView;

    // The cast fails with ClassCastException if the root is not an AppCompatRadioButton.
    return new WorkFieldPopupItemRadioButtonBinding((AppCompatRadioButton) rootView, singleItem);
  }
}
