/*
 * Wraps the radio-button list item layout work_field_list_item_radio_button, whose root is the
 * AppCompatRadioButton itself. inflate creates it and bind casts it, with no child lookups.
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

public final class WorkFieldListItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private WorkFieldListItemRadioButtonBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFieldListItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFieldListItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; with attachToParent true, addView on
    // a null parent throws.
    View root = inflater.inflate(R.layout.work_field_list_item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFieldListItemRadioButtonBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time; this check throws
    // NullPointerException("rootView") first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new WorkFieldListItemRadioButtonBinding((AppCompatRadioButton) rootView);
  }
}
