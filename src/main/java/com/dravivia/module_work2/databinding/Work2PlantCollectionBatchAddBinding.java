/*
 * Binds the batch-add layout work2_plant_collection_batch_add to typed view references. inflate
 * builds the tree from that resource and passes its root to bind. bind looks up eighteen child
 * views, including two EditTexts and a RecyclerView, and hands them to the private constructor.
 * The root must be a LinearLayoutCompat and every id must resolve, otherwise bind throws rather
 * than returning a partial binding.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

public final class Work2PlantCollectionBatchAddBinding implements ViewBinding {
  /**
   * The view given to bind, exposed only through getRoot, so callers receive it typed as
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a reference only; reading or setting the entered text is left to whoever uses the
   * binding.
   */
  @NonNull
  public final EditText etSampleLineCode;

  @NonNull
  public final EditText etSmallPlaceName;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flAddParent;

  /**
   * A ConstraintLayout Guideline positions other views and is not drawn, yet bind still requires
   * it, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View linePlace;

  @NonNull
  public final View lineSampleLineCode;

  @NonNull
  public final View lineSmallPlaceName;

  @NonNull
  public final View lineTime;

  /**
   * No adapter or layout manager is set here; the caller must supply both before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvSampleLineCodeLabel;

  @NonNull
  public final TextView tvSmallPlaceNameLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * Private, so instances come only from bind, which supplies views that were all found under one
   * root.
   */
  private Work2PlantCollectionBatchAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etSampleLineCode, @NonNull EditText etSmallPlaceName,
      @NonNull FrameLayout flAdd, @NonNull FrameLayout flAddParent, @NonNull Guideline guideline,
      @NonNull View linePlace, @NonNull View lineSampleLineCode, @NonNull View lineSmallPlaceName,
      @NonNull View lineTime, @NonNull RecyclerView rv, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel,
      @NonNull TextView tvSampleLineCodeLabel, @NonNull TextView tvSmallPlaceNameLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.etSampleLineCode = etSampleLineCode;
    this.etSmallPlaceName = etSmallPlaceName;
    this.flAdd = flAdd;
    this.flAddParent = flAddParent;
    this.guideline = guideline;
    this.linePlace = linePlace;
    this.lineSampleLineCode = lineSampleLineCode;
    this.lineSmallPlaceName = lineSmallPlaceName;
    this.lineTime = lineTime;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvSampleLineCodeLabel = tvSampleLineCodeLabel;
    this.tvSmallPlaceNameLabel = tvSmallPlaceNameLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2PlantCollectionBatchAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2PlantCollectionBatchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout's
    // own root, not the parent; attaching happens by hand below.
    View root = inflater.inflate(R.layout.work2_plant_collection_batch_add, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order, so when several are missing only the earliest in this
   * sequence is reported.
   */
  @NonNull
  public static Work2PlantCollectionBatchAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so when a break leaves the block id names exactly the
    // view that was not found.
    missingId: {
      id = R.id.etSampleLineCode;
      EditText etSampleLineCode = ViewBindings.findChildViewById(rootView, id);
      if (etSampleLineCode == null) {
        break missingId;
      }

      id = R.id.etSmallPlaceName;
      EditText etSmallPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (etSmallPlaceName == null) {
        break missingId;
      }

      id = R.id.flAdd;
      FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.flAddParent;
      FrameLayout flAddParent = ViewBindings.findChildViewById(rootView, id);
      if (flAddParent == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.linePlace;
      View linePlace = ViewBindings.findChildViewById(rootView, id);
      if (linePlace == null) {
        break missingId;
      }

      id = R.id.lineSampleLineCode;
      View lineSampleLineCode = ViewBindings.findChildViewById(rootView, id);
      if (lineSampleLineCode == null) {
        break missingId;
      }

      id = R.id.lineSmallPlaceName;
      View lineSmallPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (lineSmallPlaceName == null) {
        break missingId;
      }

      id = R.id.lineTime;
      View lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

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

      id = R.id.tvSampleLineCodeLabel;
      TextView tvSampleLineCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleLineCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvSmallPlaceNameLabel;
      TextView tvSmallPlaceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPlaceNameLabel == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat, even after
      // every child lookup succeeded.
      return new Work2PlantCollectionBatchAddBinding((LinearLayoutCompat) rootView,
          etSampleLineCode, etSmallPlaceName, flAdd, flAddParent, guideline, linePlace,
          lineSampleLineCode, lineSmallPlaceName, lineTime, rv, tvCancel, tvOk, tvPlace,
          tvPlaceLabel, tvSampleLineCodeLabel, tvSmallPlaceNameLabel, tvTime, tvTimeLabel);
    }
    // Reached only through a break. For example, if rv is missing, the nine lookups before it
    // succeeded and the message names the resource for R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
