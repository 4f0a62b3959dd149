/*
 * Binds the species_field_item_score layout, which shows two MaterialRatingBar views from the
 * me.zhanghai library alongside title, tips and comment text and a Guideline. inflate builds the
 * views and defers to bind. bind looks up six children by id and throws for the first missing one.
 * The seventh field, llDivideEquallyContainer, is not looked up but taken from the root, so it and
 * getRoot return the same object.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class SpeciesFieldItemScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  /**
   * The same instance as rootView, so changes made through it affect the whole item, not a nested
   * container.
   */
  @NonNull
  public final ConstraintLayout llDivideEquallyContainer;

  @NonNull
  public final MaterialRatingBar mrbView5;

  @NonNull
  public final MaterialRatingBar mrbView9;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private SpeciesFieldItemScoreBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
      @NonNull ConstraintLayout llDivideEquallyContainer, @NonNull MaterialRatingBar mrbView5,
      @NonNull MaterialRatingBar mrbView9, @NonNull TextView tvComment, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guide = guide;
    this.llDivideEquallyContainer = llDivideEquallyContainer;
    this.mrbView5 = mrbView5;
    this.mrbView9 = mrbView9;
    this.tvComment = tvComment;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesFieldItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesFieldItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.species_field_item_score, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesFieldItemScoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // guide is searched first, then the root is cast for the container before mrbView5. A root of
    // the wrong type therefore throws ClassCastException as soon as guide is found, before the
    // rating bars are searched.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // The root layout itself is the container.
      ConstraintLayout llDivideEquallyContainer = (ConstraintLayout) rootView;

      // Both rating bars are required. If mrbView5 and mrbView9 are both absent, only mrbView5 is
      // named.
      id = R.id.mrbView5;
      MaterialRatingBar mrbView5 = ViewBindings.findChildViewById(rootView, id);
      if (mrbView5 == null) {
        break missingId;
      }

      id = R.id.mrbView9;
      MaterialRatingBar mrbView9 = ViewBindings.findChildViewById(rootView, id);
      if (mrbView9 == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here; both casts yield the same reference, so rootView and
      // llDivideEquallyContainer stay identical.
      return new SpeciesFieldItemScoreBinding((ConstraintLayout) rootView, guide,
          llDivideEquallyContainer, mrbView5, mrbView9, tvComment, tvTips, tvTitle);
    }
    // id still holds the lookup that failed, which getResourceName turns into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
