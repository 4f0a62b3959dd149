/*
 * Binds the work_header_form layout, whose root is a ConstraintLayout and which exposes no child
 * views. Both inflate methods end in bind, which only checks the root for null and casts it.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.module_work.R;

import androidx.viewbinding.ViewBinding;

public final class WorkHeaderFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WorkHeaderFormBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkHeaderFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkHeaderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_header_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No children are looked up, so the only failures are a null rootView, which throws
   * NullPointerException with the message rootView, and a root that is not a ConstraintLayout,
   * which throws ClassCastException at the cast.
   */
  @NonNull
  public static WorkHeaderFormBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WorkHeaderFormBinding((ConstraintLayout) rootView);
  }
}
