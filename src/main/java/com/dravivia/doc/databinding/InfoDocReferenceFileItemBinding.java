/*
 * Binds the reference file list item layout, a ConstraintLayout root with a single title text
 * view. Either inflate overload creates the tree and passes its root to bind. bind returns the
 * binding, or throws a NullPointerException naming tvTitle when that view is absent beneath the
 * root.
 */
package com.dravivia.doc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.doc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoDocReferenceFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private InfoDocReferenceFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDocReferenceFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root is left detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDocReferenceFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the item's own root; with attachToParent true, a
    // non-null parent is required.
    View root = inflater.inflate(R.layout.info_doc_reference_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDocReferenceFileItemBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by name below.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new InfoDocReferenceFileItemBinding((ConstraintLayout) rootView, tvTitle);
    }
    // Resolves the id to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
