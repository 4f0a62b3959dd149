/*
 * Wraps the record detail screen, a ConstraintLayout holding a top FrameLayout, place and time
 * TextViews with their labels and edit icons, a record type TextView and a RecyclerView. The
 * inflate overloads build this tree and pass its root to bind. bind looks up all nine children by
 * ID in a fixed order and stores each one in a public field, alongside the root. If any child is
 * missing, no holder is returned: a NullPointerException names the first ID that failed. Callers
 * can reach the root through getRoot and each child through its field.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The FrameLayout found under R.id.flTop. It is the first child that bind looks up.
   */
  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final AppCompatImageView ivPlaceEdit;

  @NonNull
  public final AppCompatImageView ivTimeEdit;

  /**
   * The RecyclerView is only bound here; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rv;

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

  private SpeciesRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTop, @NonNull AppCompatImageView ivPlaceEdit,
      @NonNull AppCompatImageView ivTimeEdit, @NonNull RecyclerView rv, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull TextView tvRecordType, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivPlaceEdit = ivPlaceEdit;
    this.ivTimeEdit = ivTimeEdit;
    this.rv = rv;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRecordType = tvRecordType;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. The view joins the parent
    // only through the addView call below, and only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.species_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Order is flTop, ivPlaceEdit, ivTimeEdit, rv, tvPlace, tvPlaceLabel, tvRecordType, tvTime,
    // tvTimeLabel. id is reassigned before each lookup, so a break leaves it on the first missing
    // view, and later lookups are skipped. For example, if rv is absent, the message names rv, and
    // none of the text views are checked.
    missingId: {
      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivPlaceEdit;
      AppCompatImageView ivPlaceEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceEdit == null) {
        break missingId;
      }

      id = R.id.ivTimeEdit;
      AppCompatImageView ivTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeEdit == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed. The constructor arguments
      // follow the same order as the fields.
      return new SpeciesRecordDetailBinding((ConstraintLayout) rootView, flTop, ivPlaceEdit,
          ivTimeEdit, rv, tvPlace, tvPlaceLabel, tvRecordType, tvTime, tvTimeLabel);
    }
    // getResourceName converts the failing ID back to its package:id/name form so the exception
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
