/*
 * Binds the base_item_text layout, a single TextView that serves both as root and as tvTitle.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;

public final class BaseItemTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so it exists whenever the binding does.
   */
  @NonNull
  public final TextView tvTitle;

  private BaseItemTextBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemTextBinding bind(@NonNull View rootView) {
    // No lookup can fail here, so a null root is caught by this explicit check, whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting a root that is not a TextView throws ClassCastException.
    TextView tvTitle = (TextView) rootView;
    return new BaseItemTextBinding((TextView) rootView, tvTitle);
  }
}
