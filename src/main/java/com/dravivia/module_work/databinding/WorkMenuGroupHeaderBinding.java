/*
 * Binds work_menu_group_header: a ConstraintLayout root with a TextView tvName and a plain View
 * view_divider. inflate builds the views and gives the root to bind. bind finds both children in
 * that order and either returns a binding holding them with the root or throws a
 * NullPointerException naming the first missing id.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkMenuGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDivider;

  private WorkMenuGroupHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkMenuGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkMenuGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflating keeps the inflated root as the value handed to bind. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.work_menu_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkMenuGroupHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvName;
      // tvName is looked up before view_divider, so if both are missing the message names tvName.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Typed as View, so any widget with this id is accepted; only its absence leads to the
      // exception.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast comes after both lookups. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new WorkMenuGroupHeaderBinding((ConstraintLayout) rootView, tvName, viewDivider);
    }
    // id holds whichever lookup failed, given in full resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
