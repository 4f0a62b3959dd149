/*
 * Connects the base_update_map_dialog layout to ten typed fields: texts for title, size, time,
 * progress and a heading, a progress indicator, two buttons and two images. The inflate overloads
 * build the view tree and pass its root to bind. bind checks the ten IDs one by one and creates
 * the holder only when every check passes, so code using the fields can rely on them being
 * present.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Field types match what bind assigns, so tvCancel and tvConfirm are AppCompatButton and
 * progressHorizontal is a Material LinearProgressIndicator, not plain TextView or ProgressBar.
 */
public final class BaseUpdateMapDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descHead;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVersionLogo;

  @NonNull
  public final LinearProgressIndicator progressHorizontal;

  @NonNull
  public final AppCompatButton tvCancel;

  @NonNull
  public final AppCompatButton tvConfirm;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private; its only caller is bind, after all ten lookups have returned non-null views.
   */
  private BaseUpdateMapDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descHead, @NonNull ImageView ivClose, @NonNull ImageView ivVersionLogo,
      @NonNull LinearProgressIndicator progressHorizontal, @NonNull AppCompatButton tvCancel,
      @NonNull AppCompatButton tvConfirm, @NonNull TextView tvProgress, @NonNull TextView tvSize,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.descHead = descHead;
    this.ivClose = ivClose;
    this.ivVersionLogo = ivVersionLogo;
    this.progressHorizontal = progressHorizontal;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvProgress = tvProgress;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseUpdateMapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseUpdateMapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation, and attachment happens afterwards
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_update_map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseUpdateMapDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Ten lookups follow in a fixed order; if the sixth, tv_confirm, is missing, the first five
      // succeed and the message names tv_confirm.
      id = R.id.desc_head;
      TextView descHead = ViewBindings.findChildViewById(rootView, id);
      if (descHead == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_version_logo;
      ImageView ivVersionLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionLogo == null) {
        break missingId;
      }

      // Assigning to LinearProgressIndicator casts the found view, so a different view class under
      // this ID throws ClassCastException instead of being reported as missing.
      id = R.id.progress_horizontal;
      LinearProgressIndicator progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      // The cancel and confirm controls must be AppCompatButton instances, or the cast on
      // assignment fails.
      id = R.id.tv_cancel;
      AppCompatButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws if the layout's root is of another
      // type.
      return new BaseUpdateMapDialogBinding((ConstraintLayout) rootView, descHead, ivClose,
          ivVersionLogo, progressHorizontal, tvCancel, tvConfirm, tvProgress, tvSize, tvTitle,
          tvUpdateTime);
    }
    // Builds the message from the resource name of whichever ID was being checked when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
