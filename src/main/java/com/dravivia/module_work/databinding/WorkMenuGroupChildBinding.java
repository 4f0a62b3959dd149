/*
 * Binds work_menu_group_child, whose ConstraintLayout root doubles as childView and holds an
 * ImageView ivIcon and a TextView tvName. inflate builds the tree and hands the root to bind. bind
 * casts the root, finds both children in that order, and returns a binding holding all of them. It
 * throws a NullPointerException naming the first missing id.
 */
package com.dravivia.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work.R;

public final class WorkMenuGroupChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout childView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private WorkMenuGroupChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childView, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.childView = childView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkMenuGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkMenuGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but not attaching lets the root get parent's layout params while this call
    // still returns the root for bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.work_menu_group_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkMenuGroupChildBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails here with
    // ClassCastException. childView and rootView refer to the same view.
    ConstraintLayout childView = (ConstraintLayout) rootView;

    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivIcon;
      // ivIcon is tried before tvName; with both absent, the exception names ivIcon.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new WorkMenuGroupChildBinding((ConstraintLayout) rootView, childView, ivIcon, tvName);
    }
    // id is the one whose lookup returned null, reported by full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
