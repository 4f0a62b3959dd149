/*
 * Wraps line_h_0_5dp, whose root is its only view. That view is exposed both as root and as line.
 * bind has no child lookups, so it cannot fail on missing ids; it only rejects a null root.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elranix.lib_base.R;

public final class LineH05dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same reference as rootView.
   */
  @NonNull
  public final View line;

  private LineH05dpBinding(@NonNull View rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineH05dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineH05dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.line_h_0_5dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineH05dpBinding bind(@NonNull View rootView) {
    // An explicit check, since the @NonNull annotation does not stop a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast to View accepts any view, so no root type is rejected.
    View line = (View) rootView;

    return new LineH05dpBinding(rootView, line);
  }
}
