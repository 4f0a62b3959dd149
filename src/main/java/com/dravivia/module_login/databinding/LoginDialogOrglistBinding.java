/*
 * Binds the login_dialog_orglist layout, a ConstraintLayout root whose five children are exposed
 * as public final fields: two TextViews, a NestedScrollView, an AppCompatButton and a RadioGroup.
 * The inflate overloads inflate that layout and hand the root to bind, which looks up every child
 * by id before any object is built. As a result a binding either holds all five children or is
 * never created, because bind throws on the first child that is missing.
 */
package com.dravivia.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_login.R;

public final class LoginDialogOrglistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final NestedScrollView nsvRgContainer;

  @NonNull
  public final AppCompatButton ok;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private LoginDialogOrglistBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull NestedScrollView nsvRgContainer, @NonNull AppCompatButton ok,
      @NonNull RadioGroup radioGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.nsvRgContainer = nsvRgContainer;
    this.ok = ok;
    this.radioGroup = radioGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogOrglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogOrglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true, parent must be non-null for
    // the addView below to work.
    View root = inflater.inflate(R.layout.login_dialog_orglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogOrglistBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call and reaching the
    // throw below while id still holds the id that was not found.
    missingId: {
      id = R.id.desc;
      // Lookups run in field order. If both ok and title were absent, the message would name ok
      // because it is checked first.
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.nsv_rg_container;
      NestedScrollView nsvRgContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvRgContainer == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new LoginDialogOrglistBinding((ConstraintLayout) rootView, desc, nsvRgContainer, ok,
          radioGroup, title);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so the message
    // ends with, for example, :id/ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
