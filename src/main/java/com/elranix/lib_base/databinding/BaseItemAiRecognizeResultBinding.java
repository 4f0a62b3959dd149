/*
 * Wraps the base_item_ai_recognize_result layout, a ConstraintLayout root with six required
 * children: a ShapeableImageView, a RadioButton and four TextViews, each exposed as a final field.
 * The one-argument inflate delegates to the three-argument one, which inflates the layout and
 * passes its root to bind. bind then finds each child by ID and either constructs the binding or
 * throws, so callers never get a partly filled instance.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseItemAiRecognizeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final TextView tvConfidence;

  @NonNull
  public final TextView tvDisableTip;

  @NonNull
  public final TextView tvLatin;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, after all six lookups have returned views.
   */
  private BaseItemAiRecognizeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPic, @NonNull RadioButton rbCheck,
      @NonNull TextView tvConfidence, @NonNull TextView tvDisableTip, @NonNull TextView tvLatin,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.rbCheck = rbCheck;
    this.tvConfidence = tvConfidence;
    this.tvDisableTip = tvDisableTip;
    this.tvLatin = tvLatin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemAiRecognizeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root cannot turn its layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemAiRecognizeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself; the parent, if
    // given, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.base_item_ai_recognize_result, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemAiRecognizeResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one not found leaves the block with its ID.
    int id;
    missingId: {
      // Children are checked in this order, so if both ivPic and tvName are absent the message
      // names only ivPic.
      id = R.id.ivPic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rbCheck;
      RadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.tvConfidence;
      TextView tvConfidence = ViewBindings.findChildViewById(rootView, id);
      if (tvConfidence == null) {
        break missingId;
      }

      id = R.id.tvDisableTip;
      TextView tvDisableTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableTip == null) {
        break missingId;
      }

      id = R.id.tvLatin;
      TextView tvLatin = ViewBindings.findChildViewById(rootView, id);
      if (tvLatin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with ClassCastException rather than the missing-view message if the root is not a
      // ConstraintLayout.
      return new BaseItemAiRecognizeResultBinding((ConstraintLayout) rootView, ivPic, rbCheck,
          tvConfidence, tvDisableTip, tvLatin, tvName);
    }
    // The reported text is the full resource name, package:id/entry, of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
