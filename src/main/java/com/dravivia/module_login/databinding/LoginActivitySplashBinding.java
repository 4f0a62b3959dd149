/*
 * Gives typed access to the ConstraintLayout root of login_activity_splash; the layout has no
 * child views to bind, so bind only checks for null and then casts.
 */
package com.dravivia.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravivia.module_login.R;

public final class LoginActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LoginActivitySplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the caller gets a detached root that it must
    // place in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached until the explicit addView.
    View root = inflater.inflate(R.layout.login_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivitySplashBinding bind(@NonNull View rootView) {
    // Checked at run time because the NonNull annotation alone does not stop a null from being
    // passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new LoginActivitySplashBinding((ConstraintLayout) rootView);
  }
}
