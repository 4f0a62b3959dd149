/*
 * Binds the project_form_item layout: inflate inflates it and hands the root to bind, which
 * resolves ivFlag and then title beneath a LinearLayoutCompat root and builds an instance only
 * when both exist.
 */
package com.dravivia.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dravivia.project.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProjectFormItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView title;

  private ProjectFormItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivFlag,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the item's own root is returned. A non-null parent only
    // supplies LayoutParams, and attaching happens below when requested, which then needs parent
    // non-null.
    View root = inflater.inflate(R.layout.project_form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectFormItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // If ivFlag is missing, title is never looked up and the exception names ivFlag's id; if only
    // title is missing, id holds R.id.title at the throw.
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat; a root of another type throws ClassCastException
      // here.
      return new ProjectFormItemBinding((LinearLayoutCompat) rootView, ivFlag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
