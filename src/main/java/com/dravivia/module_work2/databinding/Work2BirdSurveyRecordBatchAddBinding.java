/*
 * Binds the layout work2_bird_survey_record_batch_add to typed references for eighteen required
 * child views, under a LinearLayoutCompat root. Those views are two EditTexts, two FrameLayouts, a
 * Guideline, four plain Views, a RecyclerView and eight TextViews. Callers either inflate the
 * layout through one of the two inflate overloads, which end in bind, or hand an existing view to
 * bind directly. bind resolves each id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so a binding is only ever built with every field non-null. The
 * references are final and set once, tying each binding to the single view tree it was created
 * from.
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

public final class Work2BirdSurveyRecordBatchAddBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the incoming view to
   * LinearLayoutCompat, so any other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etSampleLineCode;

  @NonNull
  public final EditText etSmallPlaceName;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flAddParent;

  /**
   * A Guideline is itself a View, so it goes through the same lookup in bind and is just as
   * required as the visible fields.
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
   * Private so that instances come only from bind, once all eighteen lookups have produced views.
   */
  private Work2BirdSurveyRecordBatchAddBinding(@NonNull LinearLayoutCompat rootView,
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
  public static Work2BirdSurveyRecordBatchAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater cannot create layout parameters for the root, so the
    // root's layout_ attributes are dropped; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2BirdSurveyRecordBatchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build layout parameters and
    // attaching happens by hand afterwards; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.work2_bird_survey_record_batch_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2BirdSurveyRecordBatchAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the earliest one
      // is reported; if etSampleLineCode and tvOk are both absent, the message names
      // etSampleLineCode.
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

      // Example: if every lookup up to lineSmallPlaceName succeeded and this one returns null, id
      // stays R.id.lineTime, and the thrown message ends with a name of the form
      // package:id/lineTime.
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

      // Reached only when all eighteen lookups returned non-null views; the root cast happens
      // last, so a missing child is reported before a wrong root type would be.
      return new Work2BirdSurveyRecordBatchAddBinding((LinearLayoutCompat) rootView,
          etSampleLineCode, etSmallPlaceName, flAdd, flAddParent, guideline, linePlace,
          lineSampleLineCode, lineSmallPlaceName, lineTime, rv, tvCancel, tvOk, tvPlace,
          tvPlaceLabel, tvSampleLineCodeLabel, tvSmallPlaceNameLabel, tvTime, tvTimeLabel);
    }
    // getResourceName maps the integer id held at the break back to its package:type/entry name,
    // so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
