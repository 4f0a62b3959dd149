/*
 * Binds the patrol_task_record_rank layout: its root plus eleven children found by id, including a
 * TabLayout and a RecyclerView. inflate always ends in bind. bind treats the root itself as
 * clRoot, looks up the remaining ids in order and throws a NullPointerException naming the first
 * missing one. Fields are final and set only by the private constructor.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.patrol.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Twelve public view fields, all non-null because bind builds the instance only after every lookup
 * succeeds.
 */
public final class PatrolTaskRecordRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. clRoot and getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivTimeArrow;

  @NonNull
  public final LinearLayout llHeaderBg;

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
  public final TextView tvRankLevel;

  @NonNull
  public final TextView tvTime;

  private PatrolTaskRecordRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTab, @NonNull Guideline guide,
      @NonNull ImageView ivTimeArrow, @NonNull LinearLayout llHeaderBg,
      @NonNull RecyclerView rvRank, @NonNull TabLayout tabLayout, @NonNull TextView tvCountLabel,
      @NonNull TextView tvNameLabel, @NonNull TextView tvNoLabel, @NonNull TextView tvRankLevel,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTab = clTab;
    this.guide = guide;
    this.ivTimeArrow = ivTimeArrow;
    this.llHeaderBg = llHeaderBg;
    this.rvRank = rvRank;
    this.tabLayout = tabLayout;
    this.tvCountLabel = tvCountLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvNoLabel = tvNoLabel;
    this.tvRankLevel = tvRankLevel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolTaskRecordRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolTaskRecordRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams without attaching, so the inflater returns the layout root
    // itself. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.patrol_task_record_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolTaskRecordRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Unlike the other bindings, the first entry is not looked up. It is the root view cast
    // directly, so a non-ConstraintLayout root fails here with ClassCastException before any id is
    // checked.
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.clTab;
      // Only descendants of rootView are searched, which is why the root itself is not looked up
      // by id above.
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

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

      id = R.id.llHeaderBg;
      LinearLayout llHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderBg == null) {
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

      id = R.id.tvRankLevel;
      TextView tvRankLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLevel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again and passed as rootView, beside clRoot, which is the same object.
      return new PatrolTaskRecordRankBinding((ConstraintLayout) rootView, clRoot, clTab, guide,
          ivTimeArrow, llHeaderBg, rvRank, tabLayout, tvCountLabel, tvNameLabel, tvNoLabel,
          tvRankLevel, tvTime);
    }
    // id still holds the last id assigned before the break. For example, if rvRank is missing, the
    // message carries its resource name ending in id/rvRank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
