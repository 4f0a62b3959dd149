/*
 * Binds the login_popup_org_item layout, a ConstraintLayout holding one ImageView and one
 * TextView, exposed as iv and tvtitle. inflate inflates the layout and passes its root to bind,
 * which finds both children by id and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.dravivia.module_login.databinding;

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

import com.dravivia.module_login.R;

public final class LoginPopupOrgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvtitle;

  private LoginPopupOrgItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPopupOrgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPopupOrgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.login_popup_org_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPopupOrgItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // iv is checked first, so if both children are missing the message names iv.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new LoginPopupOrgItemBinding((ConstraintLayout) rootView, iv, tvtitle);
    }
    // The failed id becomes its package:type/entry name, ending in :id/tvtitle when only that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
