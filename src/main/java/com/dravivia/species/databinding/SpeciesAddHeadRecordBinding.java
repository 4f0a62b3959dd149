/*
 * Wraps the views of the species_add_head_record layout in typed final fields, so callers need no
 * id lookups of their own. Both inflate overloads inflate the layout and pass the root to bind.
 * bind resolves each required child under that root in a fixed order and calls the private
 * constructor only after all are found, so a returned binding has every field set. On the first
 * absent child, bind throws NullPointerException instead of returning a partial binding. The root
 * must be a FrameLayout.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;

public final class SpeciesAddHeadRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view handed to bind, not a child
   * found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and every public field below is final and set once by the constructor, pointing into the
   * single view tree that bind received; inflating the layout again needs a new binding.
   */
  @NonNull
  public final ConstraintLayout clSubmitResult;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatImageView ivPlaceEdit;

  @NonNull
  public final ImageView ivSubmitResult;

  @NonNull
  public final AppCompatImageView ivTimeEdit;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llViewContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvRecordType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * Private, so bind is the only path to an instance and the non-null guarantee on the fields
   * holds; the constructor just stores the references and does no checks of its own.
   */
  private SpeciesAddHeadRecordBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSubmitResult, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flTop, @NonNull Guideline guide, @NonNull AppCompatImageView ivPlaceEdit,
      @NonNull ImageView ivSubmitResult, @NonNull AppCompatImageView ivTimeEdit, @NonNull View line,
      @NonNull LinearLayoutCompat llViewContent, @NonNull RecyclerView rv, @NonNull TextView tvAgain,
      @NonNull TextView tvBack, @NonNull TextView tvOk, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull TextView tvRecordType, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.clSubmitResult = clSubmitResult;
    this.clTop = clTop;
    this.flTop = flTop;
    this.guide = guide;
    this.ivPlaceEdit = ivPlaceEdit;
    this.ivSubmitResult = ivSubmitResult;
    this.ivTimeEdit = ivTimeEdit;
    this.line = line;
    this.llViewContent = llViewContent;
    this.rv = rv;
    this.tvAgain = tvAgain;
    this.tvBack = tvBack;
    this.tvOk = tvOk;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRecordType = tvRecordType;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes cannot
   * be turned into LayoutParams, and the caller must attach the root itself.
   */
  @NonNull
  public static SpeciesAddHeadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesAddHeadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the parent only supplies LayoutParams
    // and the call returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.species_add_head_record, parent, false);
    // Attaching is done by hand here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesAddHeadRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block can name it; falling through to the return means all lookups
    // succeeded.
    missingId: {
      id = R.id.clSubmitResult;
      // findChildViewById returns a generic type, so the result is cast to the declared variable
      // type here; a view that has this id but another class throws ClassCastException instead of
      // breaking out.
      ConstraintLayout clSubmitResult = ViewBindings.findChildViewById(rootView, id);
      if (clSubmitResult == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ivPlaceEdit;
      AppCompatImageView ivPlaceEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceEdit == null) {
        break missingId;
      }

      id = R.id.ivSubmitResult;
      ImageView ivSubmitResult = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitResult == null) {
        break missingId;
      }

      id = R.id.ivTimeEdit;
      AppCompatImageView ivTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeEdit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llViewContent;
      LinearLayoutCompat llViewContent = ViewBindings.findChildViewById(rootView, id);
      if (llViewContent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvAgain;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The order of checks decides what is reported: if tvOk and tvTime were both absent, this
      // break at tvOk fires first and the message names tvOk alone.
      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPlaceLabel;
      TextView tvPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tvRecordType;
      TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbours share a type,
      // such as the TextViews, so a swap would still compile and bind the wrong views. The cast
      // throws ClassCastException if the root is not a FrameLayout.
      return new SpeciesAddHeadRecordBinding((FrameLayout) rootView, clSubmitResult, clTop, flTop,
          guide, ivPlaceEdit, ivSubmitResult, ivTimeEdit, line, llViewContent, rv, tvAgain, tvBack,
          tvOk, tvPlace, tvPlaceLabel, tvRecordType, tvTime, tvTimeLabel);
    }
    // getResourceName returns the full name in package:id/entry form, so a missing tvTime yields a
    // message ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
