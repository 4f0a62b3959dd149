/*
 * Binds the view tree inflated from R.layout.work2_vegetation_sample_area_fill to typed
 * references, so callers can reach its child views without repeated ID lookups. Callers either use
 * an inflate overload, which inflates the layout and hands the new root to bind, or call bind
 * directly on a view already inflated from that layout. bind looks up every required child by its
 * R.id value. It stops at the first child that is absent and throws; otherwise it passes all of
 * the children to the private constructor, which stores them in final public fields. The root
 * itself is kept privately and is exposed through getRoot as a LinearLayoutCompat.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.EditTextLen;
import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.module_work2.R;
import com.dravivia.work2.ui.view.CodeGroupView;

/**
 * Implements ViewBinding, so code written against that interface can call getRoot without knowing
 * this layout. The constructor is private, so an instance can only come from bind. As a result,
 * every field is either fully set or no instance exists at all.
 */
public final class Work2VegetationSampleAreaFillBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after it is cast to LinearLayoutCompat. It is private and read
   * only through getRoot, so a layout whose outermost view is some other class cannot produce a
   * binding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * EditTextLen fields, like this one, use the widget type from com.elranix.lib_base.widget. The
   * layout must declare that class, or a subclass of it, under this ID; otherwise the typed
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditTextLen etAnimalActivity;

  /**
   * This is the first of the NumberEditText fields, which follow the same type rule: the view
   * under each ID must be a NumberEditText or a subclass, or bind cannot assign it.
   */
  @NonNull
  public final NumberEditText etAreaLength;

  @NonNull
  public final NumberEditText etAreaWidth;

  /**
   * A plain EditText rather than one of the library widgets. Any subclass of EditText placed under
   * this ID would still bind, because only the declared field type is checked.
   */
  @NonNull
  public final EditText etBiomes;

  @NonNull
  public final NumberEditText etCanopyDensity;

  /**
   * Typed as CodeGroupView, from a different package than the other input widgets, even though its
   * name shares their et prefix. Code that uses it must go through that type's own methods.
   */
  @NonNull
  public final CodeGroupView etCode;

  @NonNull
  public final EditTextLen etEcoPhenomenon;

  @NonNull
  public final EditTextLen etFeatures;

  @NonNull
  public final EditTextLen etGroundCover;

  @NonNull
  public final NumberEditText etHeightCommunity;

  @NonNull
  public final EditText etPlaceName;

  /**
   * The size inputs come in length and width pairs (etAreaLength with etAreaWidth, etQuadratLength
   * with etQuadratWidth). The binding only stores them, so any check that both halves of a pair
   * are filled belongs to the caller.
   */
  @NonNull
  public final NumberEditText etQuadratLength;

  @NonNull
  public final NumberEditText etQuadratWidth;

  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final EditTextLen etSoilCover;

  @NonNull
  public final EditTextLen etSurround;

  @NonNull
  public final EditText etVegeSubtypes;

  /**
   * Guideline views are bound like any other child. That lets callers move a guide at run time,
   * and bind requires both guides to exist even though they draw nothing.
   */
  @NonNull
  public final Guideline guideHalfLine;

  @NonNull
  public final Guideline guideline;

  /**
   * The ImageView fields have names that pair with TextViews of the same suffix, such as ivAspect
   * with tvAspect and ivSlope with tvSlope. Nothing in this class links the two, so any pairing is
   * the job of the code holding the binding.
   */
  @NonNull
  public final ImageView ivAspect;

  @NonNull
  public final ImageView ivForestOrigin;

  @NonNull
  public final ImageView ivInterferenceStrength;

  @NonNull
  public final ImageView ivInterferenceType;

  @NonNull
  public final ImageView ivSlope;

  @NonNull
  public final ImageView ivSlopePosition;

  @NonNull
  public final ImageView ivTerrain;

  @NonNull
  public final ImageView ivUpdateStatus;

  /**
   * Fields named line… are bound as plain View, so only View methods such as setVisibility are
   * available on them without a cast; viewGray and viewWhite are typed the same way.
   */
  @NonNull
  public final View lineAnimalActivity;

  @NonNull
  public final View lineAreaLength;

  @NonNull
  public final View lineAreaWidth;

  @NonNull
  public final View lineAspect;

  @NonNull
  public final View lineBiomes;

  @NonNull
  public final View lineCanopyDensity;

  @NonNull
  public final View lineEcoPhenomenon;

  @NonNull
  public final View lineFeatures;

  @NonNull
  public final View lineForestOrigin;

  @NonNull
  public final View lineGroundCover;

  @NonNull
  public final View lineHeightCommunity;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View lineInterferenceStrength;

  @NonNull
  public final View lineInterferenceType;

  @NonNull
  public final View lineLoc;

  @NonNull
  public final View lineLocPosition;

  @NonNull
  public final View linePlaceName;

  @NonNull
  public final View lineQuadratLength;

  @NonNull
  public final View lineQuadratSetting;

  @NonNull
  public final View lineQuadratWidth;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSlope;

  @NonNull
  public final View lineSlopePosition;

  @NonNull
  public final View lineSoilCover;

  @NonNull
  public final View lineSurround;

  @NonNull
  public final View lineTerrain;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineUpdateStatus;

  @NonNull
  public final View lineVegeSubtypes;

  /**
   * The only RecyclerView in the binding. It is handed over unconfigured, so the caller must
   * attach an adapter and a layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * TextView fields end either in Label or in a bare name; tvAspectLabel and tvAspect, for
   * example, both exist. Each is a separate view with its own ID, so setting text on one leaves
   * the other unchanged.
   */
  @NonNull
  public final TextView tvAnimalActivityLabel;

  @NonNull
  public final TextView tvAreaDes;

  @NonNull
  public final TextView tvAreaLengthLabel;

  @NonNull
  public final TextView tvAreaWidthLabel;

  @NonNull
  public final TextView tvAspect;

  @NonNull
  public final TextView tvAspectLabel;

  @NonNull
  public final TextView tvBiomesLabel;

  @NonNull
  public final TextView tvCanopyDensityLabel;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvEcoPhenomenonLabel;

  @NonNull
  public final TextView tvEnvInterference;

  @NonNull
  public final TextView tvFeaturesLabel;

  @NonNull
  public final TextView tvForestOrigin;

  @NonNull
  public final TextView tvForestOriginLabel;

  @NonNull
  public final TextView tvGroundCoverLabel;

  @NonNull
  public final TextView tvHeightCommunityLabel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvInterferenceStrength;

  @NonNull
  public final TextView tvInterferenceStrengthLabel;

  @NonNull
  public final TextView tvInterferenceType;

  @NonNull
  public final TextView tvInterferenceTypeLabel;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvLocLabel;

  @NonNull
  public final TextView tvLocPosition;

  @NonNull
  public final TextView tvLocPositionLabel;

  /**
   * Bound like every other TextView, with no listener attached here. Any click action for this
   * view has to be set by the code holding the binding.
   */
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlaceNameLabel;

  @NonNull
  public final TextView tvQuadratDes;

  @NonNull
  public final TextView tvQuadratLengthLabel;

  @NonNull
  public final TextView tvQuadratSetting;

  @NonNull
  public final TextView tvQuadratSettingLabel;

  @NonNull
  public final TextView tvQuadratWidthLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSlope;

  @NonNull
  public final TextView tvSlopeLabel;

  @NonNull
  public final TextView tvSlopePosition;

  @NonNull
  public final TextView tvSlopePositionLabel;

  @NonNull
  public final TextView tvSoilCoverLabel;

  @NonNull
  public final TextView tvSurroundLabel;

  @NonNull
  public final TextView tvTerrain;

  @NonNull
  public final TextView tvTerrainFeatures;

  @NonNull
  public final TextView tvTerrainLabel;

  @NonNull
  public final TextView tvUpdateStatus;

  @NonNull
  public final TextView tvUpdateStatusLabel;

  @NonNull
  public final TextView tvVegeFeatures;

  @NonNull
  public final TextView tvVegeSubtypesLabel;

  /**
   * viewGray and viewWhite are the last two fields, and bind also looks them up last. Their IDs
   * are therefore reported as missing only when every earlier child was found.
   */
  @NonNull
  public final View viewGray;

  @NonNull
  public final View viewWhite;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The argument order must match
   * bind's final call exactly. Many parameters share a type (View, TextView), so swapping two of
   * them would still compile but would wire fields to the wrong views.
   */
  private Work2VegetationSampleAreaFillBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditTextLen etAnimalActivity, @NonNull NumberEditText etAreaLength,
      @NonNull NumberEditText etAreaWidth, @NonNull EditText etBiomes,
      @NonNull NumberEditText etCanopyDensity, @NonNull CodeGroupView etCode,
      @NonNull EditTextLen etEcoPhenomenon, @NonNull EditTextLen etFeatures,
      @NonNull EditTextLen etGroundCover, @NonNull NumberEditText etHeightCommunity,
      @NonNull EditText etPlaceName, @NonNull NumberEditText etQuadratLength,
      @NonNull NumberEditText etQuadratWidth, @NonNull EditTextLen etRemark,
      @NonNull EditTextLen etSoilCover, @NonNull EditTextLen etSurround,
      @NonNull EditText etVegeSubtypes, @NonNull Guideline guideHalfLine,
      @NonNull Guideline guideline, @NonNull ImageView ivAspect, @NonNull ImageView ivForestOrigin,
      @NonNull ImageView ivInterferenceStrength, @NonNull ImageView ivInterferenceType,
      @NonNull ImageView ivSlope, @NonNull ImageView ivSlopePosition, @NonNull ImageView ivTerrain,
      @NonNull ImageView ivUpdateStatus, @NonNull View lineAnimalActivity,
      @NonNull View lineAreaLength, @NonNull View lineAreaWidth, @NonNull View lineAspect,
      @NonNull View lineBiomes, @NonNull View lineCanopyDensity, @NonNull View lineEcoPhenomenon,
      @NonNull View lineFeatures, @NonNull View lineForestOrigin, @NonNull View lineGroundCover,
      @NonNull View lineHeightCommunity, @NonNull View lineImage,
      @NonNull View lineInterferenceStrength, @NonNull View lineInterferenceType,
      @NonNull View lineLoc, @NonNull View lineLocPosition, @NonNull View linePlaceName,
      @NonNull View lineQuadratLength, @NonNull View lineQuadratSetting,
      @NonNull View lineQuadratWidth, @NonNull View lineRemark, @NonNull View lineSlope,
      @NonNull View lineSlopePosition, @NonNull View lineSoilCover, @NonNull View lineSurround,
      @NonNull View lineTerrain, @NonNull View lineTop, @NonNull View lineUpdateStatus,
      @NonNull View lineVegeSubtypes, @NonNull RecyclerView rvImage,
      @NonNull TextView tvAnimalActivityLabel, @NonNull TextView tvAreaDes,
      @NonNull TextView tvAreaLengthLabel, @NonNull TextView tvAreaWidthLabel,
      @NonNull TextView tvAspect, @NonNull TextView tvAspectLabel, @NonNull TextView tvBiomesLabel,
      @NonNull TextView tvCanopyDensityLabel, @NonNull TextView tvCodeLabel,
      @NonNull TextView tvEcoPhenomenonLabel, @NonNull TextView tvEnvInterference,
      @NonNull TextView tvFeaturesLabel, @NonNull TextView tvForestOrigin,
      @NonNull TextView tvForestOriginLabel, @NonNull TextView tvGroundCoverLabel,
      @NonNull TextView tvHeightCommunityLabel, @NonNull TextView tvImageHintLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvInterferenceStrength,
      @NonNull TextView tvInterferenceStrengthLabel, @NonNull TextView tvInterferenceType,
      @NonNull TextView tvInterferenceTypeLabel, @NonNull TextView tvLoc,
      @NonNull TextView tvLocLabel, @NonNull TextView tvLocPosition,
      @NonNull TextView tvLocPositionLabel, @NonNull TextView tvOk,
      @NonNull TextView tvPlaceNameLabel, @NonNull TextView tvQuadratDes,
      @NonNull TextView tvQuadratLengthLabel, @NonNull TextView tvQuadratSetting,
      @NonNull TextView tvQuadratSettingLabel, @NonNull TextView tvQuadratWidthLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSlope, @NonNull TextView tvSlopeLabel,
      @NonNull TextView tvSlopePosition, @NonNull TextView tvSlopePositionLabel,
      @NonNull TextView tvSoilCoverLabel, @NonNull TextView tvSurroundLabel,
      @NonNull TextView tvTerrain, @NonNull TextView tvTerrainFeatures,
      @NonNull TextView tvTerrainLabel, @NonNull TextView tvUpdateStatus,
      @NonNull TextView tvUpdateStatusLabel, @NonNull TextView tvVegeFeatures,
      @NonNull TextView tvVegeSubtypesLabel, @NonNull View viewGray, @NonNull View viewWhite) {
    // Plain assignments with no checks of their own. The @NonNull promise on each field rests on
    // bind having rejected every null before this constructor runs.
    this.rootView = rootView;
    this.etAnimalActivity = etAnimalActivity;
    this.etAreaLength = etAreaLength;
    this.etAreaWidth = etAreaWidth;
    this.etBiomes = etBiomes;
    this.etCanopyDensity = etCanopyDensity;
    this.etCode = etCode;
    this.etEcoPhenomenon = etEcoPhenomenon;
    this.etFeatures = etFeatures;
    this.etGroundCover = etGroundCover;
    this.etHeightCommunity = etHeightCommunity;
    this.etPlaceName = etPlaceName;
    this.etQuadratLength = etQuadratLength;
    this.etQuadratWidth = etQuadratWidth;
    this.etRemark = etRemark;
    this.etSoilCover = etSoilCover;
    this.etSurround = etSurround;
    this.etVegeSubtypes = etVegeSubtypes;
    this.guideHalfLine = guideHalfLine;
    this.guideline = guideline;
    this.ivAspect = ivAspect;
    this.ivForestOrigin = ivForestOrigin;
    this.ivInterferenceStrength = ivInterferenceStrength;
    this.ivInterferenceType = ivInterferenceType;
    this.ivSlope = ivSlope;
    this.ivSlopePosition = ivSlopePosition;
    this.ivTerrain = ivTerrain;
    this.ivUpdateStatus = ivUpdateStatus;
    this.lineAnimalActivity = lineAnimalActivity;
    this.lineAreaLength = lineAreaLength;
    this.lineAreaWidth = lineAreaWidth;
    this.lineAspect = lineAspect;
    this.lineBiomes = lineBiomes;
    this.lineCanopyDensity = lineCanopyDensity;
    this.lineEcoPhenomenon = lineEcoPhenomenon;
    this.lineFeatures = lineFeatures;
    this.lineForestOrigin = lineForestOrigin;
    this.lineGroundCover = lineGroundCover;
    this.lineHeightCommunity = lineHeightCommunity;
    this.lineImage = lineImage;
    this.lineInterferenceStrength = lineInterferenceStrength;
    this.lineInterferenceType = lineInterferenceType;
    this.lineLoc = lineLoc;
    this.lineLocPosition = lineLocPosition;
    this.linePlaceName = linePlaceName;
    this.lineQuadratLength = lineQuadratLength;
    this.lineQuadratSetting = lineQuadratSetting;
    this.lineQuadratWidth = lineQuadratWidth;
    this.lineRemark = lineRemark;
    this.lineSlope = lineSlope;
    this.lineSlopePosition = lineSlopePosition;
    this.lineSoilCover = lineSoilCover;
    this.lineSurround = lineSurround;
    this.lineTerrain = lineTerrain;
    this.lineTop = lineTop;
    this.lineUpdateStatus = lineUpdateStatus;
    this.lineVegeSubtypes = lineVegeSubtypes;
    this.rvImage = rvImage;
    this.tvAnimalActivityLabel = tvAnimalActivityLabel;
    this.tvAreaDes = tvAreaDes;
    this.tvAreaLengthLabel = tvAreaLengthLabel;
    this.tvAreaWidthLabel = tvAreaWidthLabel;
    this.tvAspect = tvAspect;
    this.tvAspectLabel = tvAspectLabel;
    this.tvBiomesLabel = tvBiomesLabel;
    this.tvCanopyDensityLabel = tvCanopyDensityLabel;
    this.tvCodeLabel = tvCodeLabel;
    this.tvEcoPhenomenonLabel = tvEcoPhenomenonLabel;
    this.tvEnvInterference = tvEnvInterference;
    this.tvFeaturesLabel = tvFeaturesLabel;
    this.tvForestOrigin = tvForestOrigin;
    this.tvForestOriginLabel = tvForestOriginLabel;
    this.tvGroundCoverLabel = tvGroundCoverLabel;
    this.tvHeightCommunityLabel = tvHeightCommunityLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvInterferenceStrength = tvInterferenceStrength;
    this.tvInterferenceStrengthLabel = tvInterferenceStrengthLabel;
    this.tvInterferenceType = tvInterferenceType;
    this.tvInterferenceTypeLabel = tvInterferenceTypeLabel;
    this.tvLoc = tvLoc;
    this.tvLocLabel = tvLocLabel;
    this.tvLocPosition = tvLocPosition;
    this.tvLocPositionLabel = tvLocPositionLabel;
    this.tvOk = tvOk;
    this.tvPlaceNameLabel = tvPlaceNameLabel;
    this.tvQuadratDes = tvQuadratDes;
    this.tvQuadratLengthLabel = tvQuadratLengthLabel;
    this.tvQuadratSetting = tvQuadratSetting;
    this.tvQuadratSettingLabel = tvQuadratSettingLabel;
    this.tvQuadratWidthLabel = tvQuadratWidthLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSlope = tvSlope;
    this.tvSlopeLabel = tvSlopeLabel;
    this.tvSlopePosition = tvSlopePosition;
    this.tvSlopePositionLabel = tvSlopePositionLabel;
    this.tvSoilCoverLabel = tvSoilCoverLabel;
    this.tvSurroundLabel = tvSurroundLabel;
    this.tvTerrain = tvTerrain;
    this.tvTerrainFeatures = tvTerrainFeatures;
    this.tvTerrainLabel = tvTerrainLabel;
    this.tvUpdateStatus = tvUpdateStatus;
    this.tvUpdateStatusLabel = tvUpdateStatusLabel;
    this.tvVegeFeatures = tvVegeFeatures;
    this.tvVegeSubtypesLabel = tvVegeSubtypesLabel;
    this.viewGray = viewGray;
    this.viewWhite = viewWhite;
  }

  /**
   * Returns the view given to bind. Java's covariant return types allow this override to narrow
   * ViewBinding.getRoot's View return type to LinearLayoutCompat, so callers get the container
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then ignores the layout parameters declared on the XML
   * root, so this overload suits cases where the caller adds the view itself or passes it to a
   * host that sets its own parameters.
   */
  @NonNull
  public static Work2VegetationSampleAreaFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent but never lets LayoutInflater attach the view. With
   * attachToRoot true, inflate would return the parent instead of the new root, and bind would
   * then search the wrong view.
   */
  @NonNull
  public static Work2VegetationSampleAreaFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it only supplies the layout parameters for the inflated root. When
    // it is null the call behaves like the one-argument overload.
    View root = inflater.inflate(R.layout.work2_vegetation_sample_area_fill, parent, false);
    // An attachToParent value of true requires a non-null parent, because addView is called on it
    // directly; with a null parent that call throws NullPointerException.
    if (attachToParent) {
      // Adding the view after inflation gives the same final tree as attaching during inflation,
      // while keeping the inflated root as the value bind works on.
      parent.addView(root);
    }
    // bind runs after addView. So when attachToParent is true and a required child is missing, the
    // exception is thrown with the inflated view already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, including one inflated elsewhere. The lookups
   * below, not the inflate call, enforce the layout's shape. Removing a view from the layout
   * without removing its lookup here makes every bind fail.
   */
  @NonNull
  public static Work2VegetationSampleAreaFillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A labeled block used as a forward jump. Each break missingId skips the remaining lookups and
    // the return, and lands on the error path after the block. The label and the later String
    // share a name, but Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookups run in the same order as the fields are declared. When several views are missing,
      // only the one earliest in that order is named in the exception.
      id = R.id.etAnimalActivity;
      // findChildViewById reports an absent view by returning null rather than throwing, which is
      // why each result is tested before the next ID is tried.
      EditTextLen etAnimalActivity = ViewBindings.findChildViewById(rootView, id);
      if (etAnimalActivity == null) {
        break missingId;
      }

      id = R.id.etAreaLength;
      // The generic result is assigned to the declared type. If the layout held an unrelated view
      // class under this ID, the implicit cast would throw ClassCastException here instead of
      // reaching the missing-view error.
      NumberEditText etAreaLength = ViewBindings.findChildViewById(rootView, id);
      if (etAreaLength == null) {
        break missingId;
      }

      id = R.id.etAreaWidth;
      NumberEditText etAreaWidth = ViewBindings.findChildViewById(rootView, id);
      if (etAreaWidth == null) {
        break missingId;
      }

      id = R.id.etBiomes;
      // A missing plain EditText takes the same break as the library widgets. The final message
      // gives only the resource name, not the type that was expected.
      EditText etBiomes = ViewBindings.findChildViewById(rootView, id);
      if (etBiomes == null) {
        break missingId;
      }

      id = R.id.etCanopyDensity;
      NumberEditText etCanopyDensity = ViewBindings.findChildViewById(rootView, id);
      if (etCanopyDensity == null) {
        break missingId;
      }

      id = R.id.etCode;
      // The lookup does not create or set up the CodeGroupView; it only finds the instance the
      // inflater already built from the layout.
      CodeGroupView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etEcoPhenomenon;
      EditTextLen etEcoPhenomenon = ViewBindings.findChildViewById(rootView, id);
      if (etEcoPhenomenon == null) {
        break missingId;
      }

      id = R.id.etFeatures;
      EditTextLen etFeatures = ViewBindings.findChildViewById(rootView, id);
      if (etFeatures == null) {
        break missingId;
      }

      id = R.id.etGroundCover;
      EditTextLen etGroundCover = ViewBindings.findChildViewById(rootView, id);
      if (etGroundCover == null) {
        break missingId;
      }

      id = R.id.etHeightCommunity;
      NumberEditText etHeightCommunity = ViewBindings.findChildViewById(rootView, id);
      if (etHeightCommunity == null) {
        break missingId;
      }

      id = R.id.etPlaceName;
      EditText etPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (etPlaceName == null) {
        break missingId;
      }

      id = R.id.etQuadratLength;
      NumberEditText etQuadratLength = ViewBindings.findChildViewById(rootView, id);
      if (etQuadratLength == null) {
        break missingId;
      }

      id = R.id.etQuadratWidth;
      NumberEditText etQuadratWidth = ViewBindings.findChildViewById(rootView, id);
      if (etQuadratWidth == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etSoilCover;
      EditTextLen etSoilCover = ViewBindings.findChildViewById(rootView, id);
      if (etSoilCover == null) {
        break missingId;
      }

      id = R.id.etSurround;
      EditTextLen etSurround = ViewBindings.findChildViewById(rootView, id);
      if (etSurround == null) {
        break missingId;
      }

      id = R.id.etVegeSubtypes;
      EditText etVegeSubtypes = ViewBindings.findChildViewById(rootView, id);
      if (etVegeSubtypes == null) {
        break missingId;
      }

      id = R.id.guideHalfLine;
      // Guideline lookups are as strict as those for visible views: a guide deleted from the
      // layout stops the bind here just as a missing input would.
      Guideline guideHalfLine = ViewBindings.findChildViewById(rootView, id);
      if (guideHalfLine == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivAspect;
      // ImageView IDs are checked from here on. Each iv… view is looked up independently of the
      // tv… view sharing its suffix, and either one being absent stops the bind on its own.
      ImageView ivAspect = ViewBindings.findChildViewById(rootView, id);
      if (ivAspect == null) {
        break missingId;
      }

      id = R.id.ivForestOrigin;
      ImageView ivForestOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivForestOrigin == null) {
        break missingId;
      }

      id = R.id.ivInterferenceStrength;
      ImageView ivInterferenceStrength = ViewBindings.findChildViewById(rootView, id);
      if (ivInterferenceStrength == null) {
        break missingId;
      }

      id = R.id.ivInterferenceType;
      ImageView ivInterferenceType = ViewBindings.findChildViewById(rootView, id);
      if (ivInterferenceType == null) {
        break missingId;
      }

      id = R.id.ivSlope;
      ImageView ivSlope = ViewBindings.findChildViewById(rootView, id);
      if (ivSlope == null) {
        break missingId;
      }

      id = R.id.ivSlopePosition;
      ImageView ivSlopePosition = ViewBindings.findChildViewById(rootView, id);
      if (ivSlopePosition == null) {
        break missingId;
      }

      id = R.id.ivTerrain;
      ImageView ivTerrain = ViewBindings.findChildViewById(rootView, id);
      if (ivTerrain == null) {
        break missingId;
      }

      id = R.id.ivUpdateStatus;
      ImageView ivUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateStatus == null) {
        break missingId;
      }

      id = R.id.lineAnimalActivity;
      // The line… views are found as plain View, so any view class in the layout satisfies these
      // lookups. Only their presence is enforced.
      View lineAnimalActivity = ViewBindings.findChildViewById(rootView, id);
      if (lineAnimalActivity == null) {
        break missingId;
      }

      id = R.id.lineAreaLength;
      View lineAreaLength = ViewBindings.findChildViewById(rootView, id);
      if (lineAreaLength == null) {
        break missingId;
      }

      id = R.id.lineAreaWidth;
      View lineAreaWidth = ViewBindings.findChildViewById(rootView, id);
      if (lineAreaWidth == null) {
        break missingId;
      }

      id = R.id.lineAspect;
      View lineAspect = ViewBindings.findChildViewById(rootView, id);
      if (lineAspect == null) {
        break missingId;
      }

      id = R.id.lineBiomes;
      View lineBiomes = ViewBindings.findChildViewById(rootView, id);
      if (lineBiomes == null) {
        break missingId;
      }

      id = R.id.lineCanopyDensity;
      View lineCanopyDensity = ViewBindings.findChildViewById(rootView, id);
      if (lineCanopyDensity == null) {
        break missingId;
      }

      id = R.id.lineEcoPhenomenon;
      View lineEcoPhenomenon = ViewBindings.findChildViewById(rootView, id);
      if (lineEcoPhenomenon == null) {
        break missingId;
      }

      id = R.id.lineFeatures;
      View lineFeatures = ViewBindings.findChildViewById(rootView, id);
      if (lineFeatures == null) {
        break missingId;
      }

      id = R.id.lineForestOrigin;
      View lineForestOrigin = ViewBindings.findChildViewById(rootView, id);
      if (lineForestOrigin == null) {
        break missingId;
      }

      id = R.id.lineGroundCover;
      View lineGroundCover = ViewBindings.findChildViewById(rootView, id);
      if (lineGroundCover == null) {
        break missingId;
      }

      id = R.id.lineHeightCommunity;
      View lineHeightCommunity = ViewBindings.findChildViewById(rootView, id);
      if (lineHeightCommunity == null) {
        break missingId;
      }

      id = R.id.lineImage;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.lineInterferenceStrength;
      View lineInterferenceStrength = ViewBindings.findChildViewById(rootView, id);
      if (lineInterferenceStrength == null) {
        break missingId;
      }

      id = R.id.lineInterferenceType;
      View lineInterferenceType = ViewBindings.findChildViewById(rootView, id);
      if (lineInterferenceType == null) {
        break missingId;
      }

      id = R.id.lineLoc;
      View lineLoc = ViewBindings.findChildViewById(rootView, id);
      if (lineLoc == null) {
        break missingId;
      }

      id = R.id.lineLocPosition;
      View lineLocPosition = ViewBindings.findChildViewById(rootView, id);
      if (lineLocPosition == null) {
        break missingId;
      }

      id = R.id.linePlaceName;
      View linePlaceName = ViewBindings.findChildViewById(rootView, id);
      if (linePlaceName == null) {
        break missingId;
      }

      id = R.id.lineQuadratLength;
      View lineQuadratLength = ViewBindings.findChildViewById(rootView, id);
      if (lineQuadratLength == null) {
        break missingId;
      }

      id = R.id.lineQuadratSetting;
      View lineQuadratSetting = ViewBindings.findChildViewById(rootView, id);
      if (lineQuadratSetting == null) {
        break missingId;
      }

      id = R.id.lineQuadratWidth;
      View lineQuadratWidth = ViewBindings.findChildViewById(rootView, id);
      if (lineQuadratWidth == null) {
        break missingId;
      }

      id = R.id.lineRemark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.lineSlope;
      View lineSlope = ViewBindings.findChildViewById(rootView, id);
      if (lineSlope == null) {
        break missingId;
      }

      id = R.id.lineSlopePosition;
      View lineSlopePosition = ViewBindings.findChildViewById(rootView, id);
      if (lineSlopePosition == null) {
        break missingId;
      }

      id = R.id.lineSoilCover;
      View lineSoilCover = ViewBindings.findChildViewById(rootView, id);
      if (lineSoilCover == null) {
        break missingId;
      }

      id = R.id.lineSurround;
      View lineSurround = ViewBindings.findChildViewById(rootView, id);
      if (lineSurround == null) {
        break missingId;
      }

      id = R.id.lineTerrain;
      View lineTerrain = ViewBindings.findChildViewById(rootView, id);
      if (lineTerrain == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.lineUpdateStatus;
      View lineUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (lineUpdateStatus == null) {
        break missingId;
      }

      id = R.id.lineVegeSubtypes;
      View lineVegeSubtypes = ViewBindings.findChildViewById(rootView, id);
      if (lineVegeSubtypes == null) {
        break missingId;
      }

      id = R.id.rvImage;
      // Found but not configured; adapter, layout manager and item state are all left to the
      // caller.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAnimalActivityLabel;
      // TextView lookups begin here. Button and EditText both extend TextView, so a layout that
      // switched one of these IDs to such a subclass would still bind.
      TextView tvAnimalActivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalActivityLabel == null) {
        break missingId;
      }

      id = R.id.tvAreaDes;
      TextView tvAreaDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaDes == null) {
        break missingId;
      }

      id = R.id.tvAreaLengthLabel;
      TextView tvAreaLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLengthLabel == null) {
        break missingId;
      }

      id = R.id.tvAreaWidthLabel;
      TextView tvAreaWidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaWidthLabel == null) {
        break missingId;
      }

      id = R.id.tvAspect;
      TextView tvAspect = ViewBindings.findChildViewById(rootView, id);
      if (tvAspect == null) {
        break missingId;
      }

      id = R.id.tvAspectLabel;
      TextView tvAspectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAspectLabel == null) {
        break missingId;
      }

      id = R.id.tvBiomesLabel;
      TextView tvBiomesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBiomesLabel == null) {
        break missingId;
      }

      id = R.id.tvCanopyDensityLabel;
      TextView tvCanopyDensityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCanopyDensityLabel == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvEcoPhenomenonLabel;
      TextView tvEcoPhenomenonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEcoPhenomenonLabel == null) {
        break missingId;
      }

      id = R.id.tvEnvInterference;
      TextView tvEnvInterference = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvInterference == null) {
        break missingId;
      }

      id = R.id.tvFeaturesLabel;
      TextView tvFeaturesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesLabel == null) {
        break missingId;
      }

      id = R.id.tvForestOrigin;
      TextView tvForestOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvForestOrigin == null) {
        break missingId;
      }

      id = R.id.tvForestOriginLabel;
      TextView tvForestOriginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvForestOriginLabel == null) {
        break missingId;
      }

      id = R.id.tvGroundCoverLabel;
      TextView tvGroundCoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundCoverLabel == null) {
        break missingId;
      }

      id = R.id.tvHeightCommunityLabel;
      TextView tvHeightCommunityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightCommunityLabel == null) {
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

      id = R.id.tvInterferenceType;
      TextView tvInterferenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceType == null) {
        break missingId;
      }

      id = R.id.tvInterferenceTypeLabel;
      TextView tvInterferenceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceTypeLabel == null) {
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

      id = R.id.tvLocPosition;
      TextView tvLocPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvLocPosition == null) {
        break missingId;
      }

      id = R.id.tvLocPositionLabel;
      TextView tvLocPositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocPositionLabel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPlaceNameLabel;
      TextView tvPlaceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceNameLabel == null) {
        break missingId;
      }

      id = R.id.tvQuadratDes;
      TextView tvQuadratDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratDes == null) {
        break missingId;
      }

      id = R.id.tvQuadratLengthLabel;
      TextView tvQuadratLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratLengthLabel == null) {
        break missingId;
      }

      id = R.id.tvQuadratSetting;
      TextView tvQuadratSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratSetting == null) {
        break missingId;
      }

      id = R.id.tvQuadratSettingLabel;
      TextView tvQuadratSettingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratSettingLabel == null) {
        break missingId;
      }

      id = R.id.tvQuadratWidthLabel;
      TextView tvQuadratWidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratWidthLabel == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvSlope;
      TextView tvSlope = ViewBindings.findChildViewById(rootView, id);
      if (tvSlope == null) {
        break missingId;
      }

      id = R.id.tvSlopeLabel;
      TextView tvSlopeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlopeLabel == null) {
        break missingId;
      }

      id = R.id.tvSlopePosition;
      TextView tvSlopePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSlopePosition == null) {
        break missingId;
      }

      id = R.id.tvSlopePositionLabel;
      TextView tvSlopePositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlopePositionLabel == null) {
        break missingId;
      }

      id = R.id.tvSoilCoverLabel;
      TextView tvSoilCoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSoilCoverLabel == null) {
        break missingId;
      }

      id = R.id.tvSurroundLabel;
      TextView tvSurroundLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSurroundLabel == null) {
        break missingId;
      }

      id = R.id.tvTerrain;
      TextView tvTerrain = ViewBindings.findChildViewById(rootView, id);
      if (tvTerrain == null) {
        break missingId;
      }

      id = R.id.tvTerrainFeatures;
      TextView tvTerrainFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvTerrainFeatures == null) {
        break missingId;
      }

      id = R.id.tvTerrainLabel;
      TextView tvTerrainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTerrainLabel == null) {
        break missingId;
      }

      id = R.id.tvUpdateStatus;
      TextView tvUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateStatus == null) {
        break missingId;
      }

      id = R.id.tvUpdateStatusLabel;
      TextView tvUpdateStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvVegeFeatures;
      TextView tvVegeFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvVegeFeatures == null) {
        break missingId;
      }

      id = R.id.tvVegeSubtypesLabel;
      TextView tvVegeSubtypesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVegeSubtypesLabel == null) {
        break missingId;
      }

      id = R.id.viewGray;
      // The last two lookups. Reaching the return below means every earlier lookup returned
      // non-null, so the constructor receives no nulls.
      View viewGray = ViewBindings.findChildViewById(rootView, id);
      if (viewGray == null) {
        break missingId;
      }

      id = R.id.viewWhite;
      View viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all children have been found. A root of
      // another class throws ClassCastException here rather than the missing-view error, and only
      // once every child exists.
      return new Work2VegetationSampleAreaFillBinding((LinearLayoutCompat) rootView, etAnimalActivity,
          etAreaLength, etAreaWidth, etBiomes, etCanopyDensity, etCode, etEcoPhenomenon, etFeatures,
          etGroundCover, etHeightCommunity, etPlaceName, etQuadratLength, etQuadratWidth, etRemark,
          etSoilCover, etSurround, etVegeSubtypes, guideHalfLine, guideline, ivAspect,
          ivForestOrigin, ivInterferenceStrength, ivInterferenceType, ivSlope, ivSlopePosition,
          ivTerrain, ivUpdateStatus, lineAnimalActivity, lineAreaLength, lineAreaWidth, lineAspect,
          lineBiomes, lineCanopyDensity, lineEcoPhenomenon, lineFeatures, lineForestOrigin,
          lineGroundCover, lineHeightCommunity, lineImage, lineInterferenceStrength,
          lineInterferenceType, lineLoc, lineLocPosition, linePlaceName, lineQuadratLength,
          lineQuadratSetting, lineQuadratWidth, lineRemark, lineSlope, lineSlopePosition,
          lineSoilCover, lineSurround, lineTerrain, lineTop, lineUpdateStatus, lineVegeSubtypes,
          rvImage, tvAnimalActivityLabel, tvAreaDes, tvAreaLengthLabel, tvAreaWidthLabel, tvAspect,
          tvAspectLabel, tvBiomesLabel, tvCanopyDensityLabel, tvCodeLabel, tvEcoPhenomenonLabel,
          tvEnvInterference, tvFeaturesLabel, tvForestOrigin, tvForestOriginLabel, tvGroundCoverLabel,
          tvHeightCommunityLabel, tvImageHintLabel, tvImageLabel, tvInterferenceStrength,
          tvInterferenceStrengthLabel, tvInterferenceType, tvInterferenceTypeLabel, tvLoc,
          tvLocLabel, tvLocPosition, tvLocPositionLabel, tvOk, tvPlaceNameLabel, tvQuadratDes,
          tvQuadratLengthLabel, tvQuadratSetting, tvQuadratSettingLabel, tvQuadratWidthLabel,
          tvRemarkLabel, tvSlope, tvSlopeLabel, tvSlopePosition, tvSlopePositionLabel,
          tvSoilCoverLabel, tvSurroundLabel, tvTerrain, tvTerrainFeatures, tvTerrainLabel,
          tvUpdateStatus, tvUpdateStatusLabel, tvVegeFeatures, tvVegeSubtypesLabel, viewGray,
          viewWhite);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // of the form package:id/name, so a missing tvOk gives a name ending in id/tvOk. An ID unknown
    // to the resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException. No binding object exists at this
    // point, because the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
