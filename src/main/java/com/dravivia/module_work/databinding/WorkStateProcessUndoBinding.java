/*
 * Wraps the work_state_process_undo layout, a lone TextView root that the holder exposes as
 * tvProcessState. inflate builds the view and passes it to bind, which rejects null and casts the
 * root without any child lookup.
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

public final class WorkStateProcessUndoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvProcessState;

  private WorkStateProcessUndoBinding(@NonNull TextView rootView,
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
  public static WorkStateProcessUndoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkStateProcessUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added through addView only when attachToParent is true.
    // That path needs a non-null parent.
    View root = inflater.inflate(R.layout.work_state_process_undo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkStateProcessUndoBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as tvProcessState, so both refer to one TextView. Any other root type
    // throws ClassCastException.
    TextView tvProcessState = (TextView) rootView;

    return new WorkStateProcessUndoBinding((TextView) rootView, tvProcessState);
  }
}
