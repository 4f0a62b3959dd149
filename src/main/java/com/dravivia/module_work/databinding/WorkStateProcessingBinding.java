/*
 * Wraps the work_state_processing layout, a single TextView root that the holder exposes as
 * tvProcessState. inflate builds the view and hands it to bind, which checks for null and casts
 * the root with no child lookup.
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

public final class WorkStateProcessingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvProcessState;

  private WorkStateProcessingBinding(@NonNull TextView rootView,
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
  public static WorkStateProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkStateProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and joins parent through addView only when attachToParent is
    // true. That case requires parent to be non-null.
    View root = inflater.inflate(R.layout.work_state_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkStateProcessingBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvProcessState is the root itself, so it equals getRoot(). A non-TextView root throws
    // ClassCastException.
    TextView tvProcessState = (TextView) rootView;

    return new WorkStateProcessingBinding((TextView) rootView, tvProcessState);
  }
}
