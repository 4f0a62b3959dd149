/*
 * Binds the public_service_pre_book_approve_super_fragment layout to typed fields. inflate builds
 * the view tree and hands its root to bind. bind looks up four required children by id and either
 * returns a binding holding them or throws, naming the first id it could not find.
 */
package com.dravivia.public_service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.public_service.R;

public final class PublicServicePreBookApproveSuperFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvPerson;

  /**
   * Private, so every instance comes from bind, which has already checked that each reference is
   * non-null.
   */
  private PublicServicePreBookApproveSuperFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llTop, @NonNull TextView tvGroup,
      @NonNull TextView tvPerson) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llTop = llTop;
    this.tvGroup = tvGroup;
    this.tvPerson = tvPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicServicePreBookApproveSuperFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicServicePreBookApproveSuperFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false builds the root's layout parameters for that parent
    // but returns the layout root itself, not the parent. The addView below does the attaching. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.public_service_pre_book_approve_super_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicServicePreBookApproveSuperFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PublicServicePreBookApproveSuperFragmentBinding((ConstraintLayout) rootView,
          flContainer, llTop, tvGroup, tvPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, tvGroup is absent, the message ends with that id's resource name, such as one
    // ending in "id/tvGroup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
