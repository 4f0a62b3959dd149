/*
 * Wraps the work_item_species_code_type layout, whose root is a single TextView. The binding's
 * rootView and tvText are the same view, and bind does no child lookup, so the only failures are a
 * null root or a root that is not a TextView.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravivia.module_work.R;

public final class WorkItemSpeciesCodeTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvText;

  private WorkItemSpeciesCodeTypeBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemSpeciesCodeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the TextView gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemSpeciesCodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the TextView itself, which bind needs. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.work_item_species_code_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemSpeciesCodeTypeBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields would be
    // returned instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvText = (TextView) rootView;

    return new WorkItemSpeciesCodeTypeBinding((TextView) rootView, tvText);
  }
}
