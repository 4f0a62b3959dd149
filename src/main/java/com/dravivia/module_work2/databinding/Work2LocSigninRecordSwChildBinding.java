/*
 * Holds typed references to a list child layout with a ConstraintLayout root: one View, one Switch
 * and one TextView. Both inflate methods funnel into bind. bind checks the three ids in order and
 * throws with the name of the first one absent.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

public final class Work2LocSigninRecordSwChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  /**
   * Typed as the framework android.widget.Switch. A layout that uses another switch class would
   * make bind throw ClassCastException.
   */
  @NonNull
  public final Switch sw;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private Work2LocSigninRecordSwChildBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull Switch sw, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.line = line;
    this.sw = sw;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2LocSigninRecordSwChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2LocSigninRecordSwChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with false, so the returned root is always this child's own
    // ConstraintLayout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.work2_loc_signin_record_sw_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2LocSigninRecordSwChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Searched among the root's descendants. If line was missing, this lookup is never reached
      // and the error names line.
      id = R.id.sw;
      Switch sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new Work2LocSigninRecordSwChildBinding((ConstraintLayout) rootView, line, sw, tvName);
    }
    // id is the failing id. For example, if sw is absent, tvName is never looked up and the
    // message names sw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
