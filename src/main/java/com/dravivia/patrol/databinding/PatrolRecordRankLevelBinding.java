/*
 * Binds the patrol_record_rank_level layout to eight typed children: a Guideline, an ImageView, a
 * RecyclerView, a TabLayout and four TextViews. inflate builds the view tree and passes its root
 * to bind, which resolves each child by id. The private constructor then stores them with the root
 * cast to ConstraintLayout. Giving rvRank an adapter and data is left to the caller through the
 * public field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.patrol.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatrolRecordRankLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other children's constraints and draws nothing, yet bind still
   * requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivTimeArrow;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNoLabel;

  @NonNull
  public final TextView tvTime;

  private PatrolRecordRankLevelBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
      @NonNull ImageView ivTimeArrow, @NonNull RecyclerView rvRank, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCountLabel, @NonNull TextView tvNameLabel, @NonNull TextView tvNoLabel,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivTimeArrow = ivTimeArrow;
    this.rvRank = rvRank;
    this.tabLayout = tabLayout;
    this.tvCountLabel = tvCountLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvNoLabel = tvNoLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolRecordRankLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout_ attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolRecordRankLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for that parent type without attaching;
    // addView then attaches when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.patrol_record_rank_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolRecordRankLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // The first failed lookup stops the search with id still set. For example, if both rvRank and
    // tvTime are absent, id is R.id.rvRank at the break, and only rvRank is reported.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ivTimeArrow;
      ImageView ivTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCountLabel;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvNoLabel;
      TextView tvNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PatrolRecordRankLevelBinding((ConstraintLayout) rootView, guide, ivTimeArrow,
          rvRank, tabLayout, tvCountLabel, tvNameLabel, tvNoLabel, tvTime);
    }
    // getResourceName yields the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
