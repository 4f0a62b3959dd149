/*
 * Binds the layout base_date_filter_drawerlayout_pop to final fields. Its ConstraintLayout root
 * holds two image views and five text views. inflate builds the tree and passes it to bind. bind
 * resolves ivClose, ivDate, tv_confirm, tvDate, tvDateLabel, tvFilterTitle and tv_reset in that
 * order, then builds the binding through the private constructor or throws a NullPointerException
 * naming the first id not found. Each field is final, so a binding never changes which views it
 * points at.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseDateFilterDrawerlayoutPopBinding implements ViewBinding {
  /**
   * Root returned by getRoot; every public field below is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvReset;

  private BaseDateFilterDrawerlayoutPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDate, @NonNull TextView tvConfirm,
      @NonNull TextView tvDate, @NonNull TextView tvDateLabel, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDate = ivDate;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDateFilterDrawerlayoutPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDateFilterDrawerlayoutPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root; parent only shapes LayoutParams.
    View root = inflater.inflate(R.layout.base_date_filter_drawerlayout_pop, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDateFilterDrawerlayoutPopBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      // The ids mix styles: tv_confirm and tv_reset are snake_case and the rest camelCase, while
      // every field name is the camelCase form of its id.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BaseDateFilterDrawerlayoutPopBinding((ConstraintLayout) rootView, ivClose, ivDate,
          tvConfirm, tvDate, tvDateLabel, tvFilterTitle, tvReset);
    }
    // The message uses the resource name of whichever id broke out; for example, tvDateLabel if
    // ivClose through tvDate were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
