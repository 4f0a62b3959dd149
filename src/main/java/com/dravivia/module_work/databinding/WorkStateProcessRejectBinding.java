/*
 * Wraps the work_state_process_reject layout, whose root is a single TextView exposed as
 * tvProcessState. inflate creates the view and calls bind, which checks for null and casts the
 * root without searching for children.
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

public final class WorkStateProcessRejectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvProcessState;

  private WorkStateProcessRejectBinding(@NonNull TextView rootView,
      @NonNull TextView tvProcessState) {
    this.rootView = rootView;
    this.tvProcessState = tvProcessState;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkStateProcessRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkStateProcessRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true it is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.work_state_process_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkStateProcessRejectBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvProcessState is the root itself, so it and getRoot() are one view. A non-TextView root
    // throws ClassCastException.
    TextView tvProcessState = (TextView) rootView;

    return new WorkStateProcessRejectBinding((TextView) rootView, tvProcessState);
  }
}
