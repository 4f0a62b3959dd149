/*
 * Wraps the fragment layout work_fragment, whose root FrameLayout is also exposed as flContainer.
 * Callers get a host FrameLayout without a findViewById search.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravivia.module_work.R;

public final class WorkFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private WorkFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; attachToParent controls the addView below,
    // which throws on a null parent.
    View root = inflater.inflate(R.layout.work_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentBinding bind(@NonNull View rootView) {
    // Runtime check, because the @NonNull annotation does not reject null by itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContainer is the root itself, so views added to flContainer are added directly under the
    // root and getRoot returns the same object.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new WorkFragmentBinding((FrameLayout) rootView, flContainer);
  }
}
