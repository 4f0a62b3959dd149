/*
 * Wraps the common_version_dialog layout, a ConstraintLayout root. It holds a version logo, a
 * close icon, title, size and update-time texts, and a description heading. It also holds a
 * Material LinearProgressIndicator with its progress text, and an AppCompatButton bound as
 * tvConfirm. inflate builds the tree and hands its root to bind, which finds all nine children by
 * id in a fixed order. bind returns a binding only when every child is found; otherwise it throws
 * naming the first absent id. No field changes after construction.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonVersionDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descHead;

  public final ImageView ivClose;

  public final ImageView ivVersionLogo;

  /**
   * A Material component; the view under progress_horizontal must be this class, or bind fails on
   * the cast.
   */
  public final LinearProgressIndicator progressHorizontal;

  /**
   * Must be an AppCompatButton in the layout, or the cast in bind throws ClassCastException.
   */
  public final AppCompatButton tvConfirm;

  public final TextView tvProgress;

  public final TextView tvSize;

  public final TextView tvTitle;

  public final TextView tvUpdateTime;

  private CommonVersionDialogBinding(ConstraintLayout rootView,
      TextView descHead, ImageView ivClose, ImageView ivVersionLogo,
      LinearProgressIndicator progressHorizontal, AppCompatButton tvConfirm,
      TextView tvProgress, TextView tvSize, TextView tvTitle,
      TextView tvUpdateTime) {
    this.rootView = rootView;
    this.descHead = descHead;
    this.ivClose = ivClose;
    this.ivVersionLogo = ivVersionLogo;
    this.progressHorizontal = progressHorizontal;
    this.tvConfirm = tvConfirm;
    this.tvProgress = tvProgress;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommonVersionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonVersionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below by hand and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.common_version_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonVersionDialogBinding bind(View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      // Searched among the views below the root, from desc_head first to tv_update_time last. If
      // only tv_size and tv_title are absent, the message names tv_size.
      id = R.id.desc_head;
      TextView descHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descHead == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_version_logo;
      ImageView ivVersionLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVersionLogo == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      LinearProgressIndicator progressHorizontal = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatButton tvConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new CommonVersionDialogBinding((ConstraintLayout) rootView, descHead, ivClose,
          ivVersionLogo, progressHorizontal, tvConfirm, tvProgress, tvSize, tvTitle, tvUpdateTime);
    }
    // getResourceName expands the id into its package:type/entry name, and the failure is reported
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
