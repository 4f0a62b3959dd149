/*
 * Holds typed references to the five child views of the offline data popup layout, whose root must
 * be a ConstraintLayout. inflate builds the view tree and passes it to bind. bind finds each child
 * by id and throws as soon as one is absent. The constructor only stores what bind found.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

/**
 * View binding for the {@code base_load_offline_data_popup} layout: a download list with its progress and confirm button.
 */
public final class BaseLoadOfflineDataPopupBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProgress;

  private BaseLoadOfflineDataPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ProgressBar progressHorizontal, @NonNull RecyclerView rv,
      @NonNull TextView tvConfirm, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressHorizontal = progressHorizontal;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoadOfflineDataPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoadOfflineDataPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent can still supply layout params, then added by hand.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.base_load_offline_data_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadOfflineDataPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. The
    // checks run in field order.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast holds only if the layout root is a
      // ConstraintLayout.
      return new BaseLoadOfflineDataPopupBinding((ConstraintLayout) rootView, ivClose,
          progressHorizontal, rv, tvConfirm, tvProgress);
    }
    // Example: a layout without rv breaks out with id equal to R.id.rv, and the exception message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
