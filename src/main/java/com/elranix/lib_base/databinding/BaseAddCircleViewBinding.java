/*
 * Binds the base_add_circle_view layout, whose whole content is a single TextView root exposed as
 * add; the one-argument inflate delegates to the three-argument form, which inflates detached,
 * optionally attaches, then binds.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elranix.lib_base.R;

/**
 * View binding for the {@code base_add_circle_view} layout.
 */
public final class BaseAddCircleViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView add;

  private BaseAddCircleViewBinding(@NonNull TextView rootView, @NonNull TextView add) {
    this.rootView = rootView;
    this.add = add;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAddCircleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAddCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned view the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.base_add_circle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAddCircleViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the add view itself; a root that is not a TextView fails with
    // ClassCastException.
    TextView add = (TextView) rootView;

    return new BaseAddCircleViewBinding((TextView) rootView, add);
  }
}
