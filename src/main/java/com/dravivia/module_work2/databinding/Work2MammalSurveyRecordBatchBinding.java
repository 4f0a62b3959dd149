/*
 * Holds typed references to the views of a layout whose root is a LinearLayoutCompat. The views
 * are two EditText inputs, two FrameLayouts, a Guideline, four plain Views, a RecyclerView and
 * eight TextViews. inflate builds the tree and hands it to bind. bind looks up the eighteen ids in
 * field order and builds the instance only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final, so one instance always
 * refers to one inflated tree.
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

public final class Work2MammalSurveyRecordBatchBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as LinearLayoutCompat, so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The two EditText fields give direct access to their text. Any listeners or validation must be
   * attached by the code holding the binding.
   */
  @NonNull
  public final EditText etSampleLineCode;

  @NonNull
  public final EditText etSmallPlaceName;

  /**
   * flAdd and flAddParent are both FrameLayouts. They are looked up by separate ids, and bind
   * throws if either is absent.
   */
  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flAddParent;

  /**
   * Draws nothing. It only anchors ConstraintLayout constraints somewhere below the root.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The four line fields are plain Views, so only View methods apply without a cast.
   */
  @NonNull
  public final View linePlace;

  @NonNull
  public final View lineSampleLineCode;

  @NonNull
  public final View lineSmallPlaceName;

  @NonNull
  public final View lineTime;

  /**
   * Only the view is found here. No adapter or layout manager is set, so the RecyclerView shows
   * nothing until the caller supplies them.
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
   * Private, so every instance comes from bind after all eighteen views have been checked against
   * null. The argument order matches the field order.
   */
  private Work2MammalSurveyRecordBatchBinding(@NonNull LinearLayoutCompat rootView,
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

  /**
   * Overrides the ViewBinding getter with the narrower LinearLayoutCompat type.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2MammalSurveyRecordBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container provides layout parameters, so the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2MammalSurveyRecordBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually, so the return value is this layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.work2_mammal_survey_record_batch, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2MammalSurveyRecordBatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Lookups follow field order, and a break at the first miss skips all later ones.
    missingId: {
      id = R.id.etSampleLineCode;
      // findChildViewById searches beneath the root, not the root itself. A found view that is not
      // an EditText throws ClassCastException on assignment.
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
      // If the layout changes this view to another class, the assignment throws ClassCastException
      // rather than returning null.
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

      // Reached only when every lookup succeeds. The cast throws ClassCastException if the layout
      // root is not a LinearLayoutCompat.
      return new Work2MammalSurveyRecordBatchBinding((LinearLayoutCompat) rootView, etSampleLineCode,
          etSmallPlaceName, flAdd, flAddParent, guideline, linePlace, lineSampleLineCode,
          lineSmallPlaceName, lineTime, rv, tvCancel, tvOk, tvPlace, tvPlaceLabel,
          tvSampleLineCodeLabel, tvSmallPlaceNameLabel, tvTime, tvTimeLabel);
    }
    // id is the failing id. For example, if flAdd is absent, both EditTexts were found, the last
    // fifteen lookups are skipped, and the message names flAdd. getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
