/*
 * Binds the views of the work2_fishing_survey_place_fill_detail layout into typed final fields, so
 * callers reach each input, label, divider, image list and action text without repeated
 * findViewById calls. A caller gets an instance from one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or by calling bind on a root view it already holds. bind
 * looks up each required child by id in a fixed order and builds the object only when all of them
 * exist; otherwise it throws and names the first id it could not find. The root must be a
 * NestedScrollView, and getRoot returns it so the caller can put it on screen.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.EditTextLen;
import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.module_work2.R;
import com.dravivia.work2.ui.view.CodeGroupView;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout. The
 * constructor is private, so instances come only from bind. Each instance holds references that
 * are fixed for the object's life, so it stays tied to one inflated view tree.
 */
public final class Work2FishingSurveyPlaceFillDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class. Both the inflate and bind paths make it the
   * same view that every child field was found under.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as the library's NumberEditText. If the layout puts a different widget class under
   * this id, the lookup in bind fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final NumberEditText etFishReq;

  @NonNull
  public final NumberEditText etFishTime;

  @NonNull
  public final CodeGroupView etPlace;

  @NonNull
  public final EditTextLen etRemark;

  /**
   * Guideline is a ConstraintLayout helper that is never drawn. Other views are constrained to its
   * position, so the field exists only to read or move that position.
   */
  @NonNull
  public final Guideline guideHalf;

  @NonNull
  public final Guideline guideline;

  /**
   * Typed as plain View, so any widget class under this id satisfies the lookup, and only base
   * View methods are reachable through the field.
   */
  @NonNull
  public final View lineFishReq;

  @NonNull
  public final View lineFishType;

  @NonNull
  public final View lineHabitatWaterType;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View lineInterferenceFishType;

  @NonNull
  public final View lineLoc;

  @NonNull
  public final View linePlace;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSetTime;

  /**
   * bind sets no adapter on this list, so the code that uses the binding must attach one before
   * any image item can appear.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * The cancel and OK actions are plain TextViews, and bind registers no click listeners, so
   * screen code must wire any behaviour onto them.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFishReqLabel;

  @NonNull
  public final TextView tvFishTimeLabel;

  @NonNull
  public final TextView tvFishType;

  @NonNull
  public final TextView tvFishTypeLabel;

  @NonNull
  public final TextView tvHabitatWaterType;

  @NonNull
  public final TextView tvHabitatWaterTypeLabel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvInterferenceFishType;

  @NonNull
  public final TextView tvInterferenceFishTypeLabel;

  @NonNull
  public final TextView tvInterferenceState;

  @NonNull
  public final TextView tvInterferenceStateLabel;

  @NonNull
  public final TextView tvInterferenceStrength;

  @NonNull
  public final TextView tvInterferenceStrengthLabel;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvLocLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvRecTime;

  @NonNull
  public final TextView tvRecTimeLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final TextView tvSetTimeLabel;

  /**
   * Only stores the references it is given and does no lookup of its own. It is private so that
   * every instance comes from bind, after each argument has passed its null check.
   */
  private Work2FishingSurveyPlaceFillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull NumberEditText etFishReq, @NonNull NumberEditText etFishTime,
      @NonNull CodeGroupView etPlace, @NonNull EditTextLen etRemark,
      @NonNull Guideline guideHalf, @NonNull Guideline guideline, @NonNull View lineFishReq,
      @NonNull View lineFishType, @NonNull View lineHabitatWaterType, @NonNull View lineImage,
      @NonNull View lineInterferenceFishType, @NonNull View lineLoc, @NonNull View linePlace,
      @NonNull View lineRemark, @NonNull View lineSetTime, @NonNull RecyclerView rvImage,
      @NonNull TextView tvCancel, @NonNull TextView tvFishReqLabel,
      @NonNull TextView tvFishTimeLabel, @NonNull TextView tvFishType,
      @NonNull TextView tvFishTypeLabel, @NonNull TextView tvHabitatWaterType,
      @NonNull TextView tvHabitatWaterTypeLabel, @NonNull TextView tvImageHintLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvInterferenceFishType,
      @NonNull TextView tvInterferenceFishTypeLabel, @NonNull TextView tvInterferenceState,
      @NonNull TextView tvInterferenceStateLabel, @NonNull TextView tvInterferenceStrength,
      @NonNull TextView tvInterferenceStrengthLabel, @NonNull TextView tvLoc,
      @NonNull TextView tvLocLabel, @NonNull TextView tvOk, @NonNull TextView tvPlaceLabel,
      @NonNull TextView tvRecTime, @NonNull TextView tvRecTimeLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSetTime,
      @NonNull TextView tvSetTimeLabel) {
    this.rootView = rootView;
    this.etFishReq = etFishReq;
    this.etFishTime = etFishTime;
    this.etPlace = etPlace;
    this.etRemark = etRemark;
    this.guideHalf = guideHalf;
    this.guideline = guideline;
    this.lineFishReq = lineFishReq;
    this.lineFishType = lineFishType;
    this.lineHabitatWaterType = lineHabitatWaterType;
    this.lineImage = lineImage;
    this.lineInterferenceFishType = lineInterferenceFishType;
    this.lineLoc = lineLoc;
    this.linePlace = linePlace;
    this.lineRemark = lineRemark;
    this.lineSetTime = lineSetTime;
    this.rvImage = rvImage;
    this.tvCancel = tvCancel;
    this.tvFishReqLabel = tvFishReqLabel;
    this.tvFishTimeLabel = tvFishTimeLabel;
    this.tvFishType = tvFishType;
    this.tvFishTypeLabel = tvFishTypeLabel;
    this.tvHabitatWaterType = tvHabitatWaterType;
    this.tvHabitatWaterTypeLabel = tvHabitatWaterTypeLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvInterferenceFishType = tvInterferenceFishType;
    this.tvInterferenceFishTypeLabel = tvInterferenceFishTypeLabel;
    this.tvInterferenceState = tvInterferenceState;
    this.tvInterferenceStateLabel = tvInterferenceStateLabel;
    this.tvInterferenceStrength = tvInterferenceStrength;
    this.tvInterferenceStrengthLabel = tvInterferenceStrengthLabel;
    this.tvLoc = tvLoc;
    this.tvLocLabel = tvLocLabel;
    this.tvOk = tvOk;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRecTime = tvRecTime;
    this.tvRecTimeLabel = tvRecTimeLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSetTime = tvSetTime;
    this.tvSetTimeLabel = tvSetTimeLabel;
  }

  /**
   * Returns the NestedScrollView root, the single view to attach to a window or container.
   * Children are reached through the public fields rather than by searching this view again.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to resolve against,
   * and the returned root is attached to nothing until the caller adds it.
   */
  @NonNull
  public static Work2FishingSurveyPlaceFillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach set to false. The parent still supplies LayoutParams for
   * the root's layout attributes, and inflate returns the layout root itself. Passing true to
   * inflate would return the parent instead of the root, and bind would then receive the wrong
   * view.
   */
  @NonNull
  public static Work2FishingSurveyPlaceFillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work2_fishing_survey_place_fill_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that was inflated elsewhere. It does no inflation and checks only the children
   * it needs, by id, below rootView.
   */
  @NonNull
  public static Work2FishingSurveyPlaceFillDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Labeled block: a failed lookup breaks out past the return, so control reaches the throw with
    // id still holding the id that failed. Once an earlier view is missing, no later view is
    // looked up. Example: if both etFishReq and tvOk are absent, only etFishReq is checked before
    // the break, and the message names etFishReq alone.
    missingId: {
      id = R.id.etFishReq;
      // findChildViewById is generic and returns its result cast to the declared local type. A
      // view of the wrong class under this id therefore fails with ClassCastException on this
      // line, before any null check runs.
      NumberEditText etFishReq = ViewBindings.findChildViewById(rootView, id);
      if (etFishReq == null) {
        break missingId;
      }

      id = R.id.etFishTime;
      NumberEditText etFishTime = ViewBindings.findChildViewById(rootView, id);
      if (etFishTime == null) {
        break missingId;
      }

      id = R.id.etPlace;
      CodeGroupView etPlace = ViewBindings.findChildViewById(rootView, id);
      if (etPlace == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.guideHalf;
      Guideline guideHalf = ViewBindings.findChildViewById(rootView, id);
      if (guideHalf == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lineFishReq;
      View lineFishReq = ViewBindings.findChildViewById(rootView, id);
      if (lineFishReq == null) {
        break missingId;
      }

      id = R.id.lineFishType;
      View lineFishType = ViewBindings.findChildViewById(rootView, id);
      if (lineFishType == null) {
        break missingId;
      }

      id = R.id.lineHabitatWaterType;
      View lineHabitatWaterType = ViewBindings.findChildViewById(rootView, id);
      if (lineHabitatWaterType == null) {
        break missingId;
      }

      id = R.id.lineImage;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.lineInterferenceFishType;
      View lineInterferenceFishType = ViewBindings.findChildViewById(rootView, id);
      if (lineInterferenceFishType == null) {
        break missingId;
      }

      id = R.id.lineLoc;
      View lineLoc = ViewBindings.findChildViewById(rootView, id);
      if (lineLoc == null) {
        break missingId;
      }

      id = R.id.linePlace;
      View linePlace = ViewBindings.findChildViewById(rootView, id);
      if (linePlace == null) {
        break missingId;
      }

      id = R.id.lineRemark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.lineSetTime;
      View lineSetTime = ViewBindings.findChildViewById(rootView, id);
      if (lineSetTime == null) {
        break missingId;
      }

      id = R.id.rvImage;
      // Found like any other child; nothing about its adapter or layout manager is checked here.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFishReqLabel;
      TextView tvFishReqLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFishReqLabel == null) {
        break missingId;
      }

      id = R.id.tvFishTimeLabel;
      TextView tvFishTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFishTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvFishType;
      TextView tvFishType = ViewBindings.findChildViewById(rootView, id);
      if (tvFishType == null) {
        break missingId;
      }

      id = R.id.tvFishTypeLabel;
      TextView tvFishTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFishTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvHabitatWaterType;
      TextView tvHabitatWaterType = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatWaterType == null) {
        break missingId;
      }

      id = R.id.tvHabitatWaterTypeLabel;
      TextView tvHabitatWaterTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatWaterTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvImageHintLabel;
      TextView tvImageHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageHintLabel == null) {
        break missingId;
      }

      id = R.id.tvImageLabel;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tvInterferenceFishType;
      TextView tvInterferenceFishType = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceFishType == null) {
        break missingId;
      }

      id = R.id.tvInterferenceFishTypeLabel;
      TextView tvInterferenceFishTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceFishTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvInterferenceState;
      TextView tvInterferenceState = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceState == null) {
        break missingId;
      }

      id = R.id.tvInterferenceStateLabel;
      TextView tvInterferenceStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceStateLabel == null) {
        break missingId;
      }

      id = R.id.tvInterferenceStrength;
      TextView tvInterferenceStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceStrength == null) {
        break missingId;
      }

      id = R.id.tvInterferenceStrengthLabel;
      TextView tvInterferenceStrengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceStrengthLabel == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvLocLabel;
      TextView tvLocLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocLabel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPlaceLabel;
      TextView tvPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tvRecTime;
      TextView tvRecTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTime == null) {
        break missingId;
      }

      id = R.id.tvRecTimeLabel;
      TextView tvRecTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvSetTime;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = R.id.tvSetTimeLabel;
      TextView tvSetTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTimeLabel == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast requires the view passed to
      // bind to be a NestedScrollView; any other root class throws ClassCastException here, even
      // though all the children were found.
      return new Work2FishingSurveyPlaceFillDetailBinding((NestedScrollView) rootView, etFishReq,
          etFishTime, etPlace, etRemark, guideHalf, guideline, lineFishReq, lineFishType,
          lineHabitatWaterType, lineImage, lineInterferenceFishType, lineLoc, linePlace, lineRemark,
          lineSetTime, rvImage, tvCancel, tvFishReqLabel, tvFishTimeLabel, tvFishType,
          tvFishTypeLabel, tvHabitatWaterType, tvHabitatWaterTypeLabel, tvImageHintLabel,
          tvImageLabel, tvInterferenceFishType, tvInterferenceFishTypeLabel, tvInterferenceState,
          tvInterferenceStateLabel, tvInterferenceStrength, tvInterferenceStrengthLabel, tvLoc,
          tvLocLabel, tvOk, tvPlaceLabel, tvRecTime, tvRecTimeLabel, tvRemarkLabel, tvSetTime,
          tvSetTimeLabel);
    }
    // getResourceName expands the int id into its package:type/entry form. For the example above,
    // the message ends in id/etFishReq, so it identifies the missing view in the layout rather
    // than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
