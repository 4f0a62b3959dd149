/*
 * Binds the popup layout's close icon, list, title and confirm label under its ConstraintLayout
 * root. inflate produces the tree, and bind resolves the four children by id. The popup code then
 * reaches them through the final fields rather than through repeated lookups.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

/**
 * View binding for the {@code base_select_dept_popup} layout: a titled tree list with close and confirm buttons.
 */
public final class BaseSelectDeptPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightClose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConfirm;

  private BaseSelectDeptPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightClose, @NonNull RecyclerView rv, @NonNull TextView title,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivRightClose = ivRightClose;
    this.rv = rv;
    this.title = title;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSelectDeptPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSelectDeptPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the root is attached by addView below, which needs
    // a non-null parent when asked to attach.
    View root = inflater.inflate(R.layout.base_select_dept_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSelectDeptPopupBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in the order ivRightClose, rv, title, tvConfirm; the first null jumps past
    // the return to the throw, so later views are not looked up.
    missingId: {
      id = R.id.ivRightClose;
      ImageView ivRightClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRightClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast assumes the root is a ConstraintLayout.
      return new BaseSelectDeptPopupBinding((ConstraintLayout) rootView, ivRightClose, rv, title,
          tvConfirm);
    }
    // The message carries the resource name of the id that failed, for example the name of
    // tvConfirm if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
