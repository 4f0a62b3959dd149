/*
 * Binds the base_float_view layout: a ConstraintLayout root containing one ImageView, ivLogo.
 * inflate creates the view and passes it to bind, which requires ivLogo and throws a
 * NullPointerException naming its id when it is absent, before any binding is built.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseFloatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  private BaseFloatViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached with no parent layout params and must be added to a parent
    // separately before it appears.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFloatViewBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block; id is kept in a local so the same value feeds both
    // the search and the error message.
    int id = R.id.ivLogo;
    ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivLogo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BaseFloatViewBinding((ConstraintLayout) rootView, ivLogo);
  }
}
