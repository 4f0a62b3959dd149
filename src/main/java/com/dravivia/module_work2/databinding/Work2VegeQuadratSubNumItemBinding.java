/*
 * Binds a layout made of a single TextView: the root is itself the only bound view, so getRoot and
 * tvNum return the same object. bind does no id lookup at all; it checks for null and casts.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravivia.module_work2.R;

public final class Work2VegeQuadratSubNumItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNum;

  private Work2VegeQuadratSubNumItemBinding(@NonNull TextView rootView, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2VegeQuadratSubNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2VegeQuadratSubNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work2_vege_quadrat_sub_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2VegeQuadratSubNumItemBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull is not enforced at runtime. A null root fails here with
    // the message "rootView" instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView. After it, tvNum and
    // rootView refer to the same instance.
    TextView tvNum = (TextView) rootView;

    return new Work2VegeQuadratSubNumItemBinding((TextView) rootView, tvNum);
  }
}
