/*
 * Binds the patrol_record_rank_level_item layout to six typed children: a ShapeableImageView, a
 * Guideline, an ImageView and three TextViews. inflate builds the view tree and passes its root to
 * bind. bind requires all six ids before it builds the binding around a ConstraintLayout root.
 * Callers set the image and the three texts through the public fields after bind returns.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.patrol.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatrolRecordRankLevelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView is a Material component view, so its shape can be changed through the
   * Material API, which a plain ImageView lacks.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  private PatrolRecordRankLevelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull Guideline guide, @NonNull ImageView iv,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.guide = guide;
    this.iv = iv;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolRecordRankLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolRecordRankLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds matching layout params without attaching; addView attaches
    // only when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.patrol_record_rank_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolRecordRankLevelItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // Each missing child breaks out with id still holding its id, so check order decides what is
    // reported. For example, if both avatar and tvNo are absent, only avatar is named.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      return new PatrolRecordRankLevelItemBinding((ConstraintLayout) rootView, avatar, guide, iv,
          tvCount, tvName, tvNo);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
