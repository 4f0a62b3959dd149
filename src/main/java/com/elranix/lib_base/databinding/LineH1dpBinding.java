/*
 * Wraps line_h_1dp and keeps only its root view, with no named children to look up. bind therefore
 * accepts any non-null view and cannot fail on a missing id.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elranix.lib_base.R;

public final class LineH1dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineH1dpBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineH1dpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineH1dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated view. The manual addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.line_h_1dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineH1dpBinding bind(@NonNull View rootView) {
    // The annotation alone does not block null at runtime, so null is rejected here with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineH1dpBinding(rootView);
  }
}
