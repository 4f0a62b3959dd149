/*
 * Holds typed references to the views of a ranking layout rooted in a ConstraintLayout: a
 * guideline, a time arrow icon, the rank list, a tab strip, three column labels and a time text.
 * The inflate methods build the tree from species_record_rank_level and pass its root to bind.
 * bind resolves each child by id in a fixed order and either returns a complete binding or throws
 * for the first id it cannot find.
 */
package com.dravivia.species.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Only bind creates instances, and it does so only after every field's view has been found.
 */
public final class SpeciesRecordRankLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private SpeciesRecordRankLevelBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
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
  public static SpeciesRecordRankLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesRecordRankLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the view detached while still letting parent shape its layout params;
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.species_record_rank_level, parent, false);
    // A true flag with a null parent throws a NullPointerException here, so attaching requires a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesRecordRankLevelBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each id is stored before its lookup so that the code after the block can name the first view
    // that came back null.
    missingId: {
      // The guideline is required like any visible view, so a layout variant without it fails
      // binding even though it draws nothing.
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

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new SpeciesRecordRankLevelBinding((ConstraintLayout) rootView, guide, ivTimeArrow,
          rvRank, tabLayout, tvCountLabel, tvNameLabel, tvNoLabel, tvTime);
    }
    // Only reachable by a break, so id holds the failing view's id, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
