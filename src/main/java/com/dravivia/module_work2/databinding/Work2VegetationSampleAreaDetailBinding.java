/*
 * Turns the work2_vegetation_sample_area_detail layout into one object that holds typed references
 * to its views. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id, one after another, and stops at the first one it cannot find
 * by throwing a NullPointerException that names that id. When all 33 lookups succeed, the private
 * constructor stores the root as a NestedScrollView together with one RecyclerView and 32
 * TextViews. getRoot then gives the root back so it can be placed on screen.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * View binding of the work2_vegetation_sample_area_detail layout: one field per view with an id that the screen uses.
 */
public final class Work2VegetationSampleAreaDetailBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to NestedScrollView; it is private and reached
   * only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only child in this binding that is not a TextView; bind looks it up first, so a layout
   * that lacks it is reported before any TextView is checked.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAnimalActivity;

  @NonNull
  public final TextView tvAreaLength;

  @NonNull
  public final TextView tvAreaWidth;

  @NonNull
  public final TextView tvAspect;

  @NonNull
  public final TextView tvBiomes;

  @NonNull
  public final TextView tvCanopyDensity;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEcoPhenomenon;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvForestOrigin;

  @NonNull
  public final TextView tvGroundCover;

  @NonNull
  public final TextView tvHeightCommunity;

  @NonNull
  public final TextView tvInterferenceStrength;

  @NonNull
  public final TextView tvInterferenceType;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvLocPosition;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvQuadratLength;

  @NonNull
  public final TextView tvQuadratWidth;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSlope;

  @NonNull
  public final TextView tvSlopePosition;

  @NonNull
  public final TextView tvSoilCover;

  @NonNull
  public final TextView tvSurround;

  @NonNull
  public final TextView tvTerrain;

  @NonNull
  public final TextView tvUpdateStatus;

  @NonNull
  public final TextView tvVegeSubtypes;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned
   * non-null; each final field therefore refers to a view found under rootView and keeps that
   * reference for the life of the binding.
   */
  private Work2VegetationSampleAreaDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvImage,
      @NonNull TextView tvAnimalActivity,
      @NonNull TextView tvAreaLength,
      @NonNull TextView tvAreaWidth,
      @NonNull TextView tvAspect,
      @NonNull TextView tvBiomes,
      @NonNull TextView tvCanopyDensity,
      @NonNull TextView tvCode,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateUser,
      @NonNull TextView tvDel,
      @NonNull TextView tvDetail,
      @NonNull TextView tvEcoPhenomenon,
      @NonNull TextView tvEdit,
      @NonNull TextView tvFeatures,
      @NonNull TextView tvForestOrigin,
      @NonNull TextView tvGroundCover,
      @NonNull TextView tvHeightCommunity,
      @NonNull TextView tvInterferenceStrength,
      @NonNull TextView tvInterferenceType,
      @NonNull TextView tvLoc,
      @NonNull TextView tvLocPosition,
      @NonNull TextView tvPlaceName,
      @NonNull TextView tvQuadratLength,
      @NonNull TextView tvQuadratWidth,
      @NonNull TextView tvRemark,
      @NonNull TextView tvSlope,
      @NonNull TextView tvSlopePosition,
      @NonNull TextView tvSoilCover,
      @NonNull TextView tvSurround,
      @NonNull TextView tvTerrain,
      @NonNull TextView tvUpdateStatus,
      @NonNull TextView tvVegeSubtypes) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvAnimalActivity = tvAnimalActivity;
    this.tvAreaLength = tvAreaLength;
    this.tvAreaWidth = tvAreaWidth;
    this.tvAspect = tvAspect;
    this.tvBiomes = tvBiomes;
    this.tvCanopyDensity = tvCanopyDensity;
    this.tvCode = tvCode;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
    this.tvDel = tvDel;
    this.tvDetail = tvDetail;
    this.tvEcoPhenomenon = tvEcoPhenomenon;
    this.tvEdit = tvEdit;
    this.tvFeatures = tvFeatures;
    this.tvForestOrigin = tvForestOrigin;
    this.tvGroundCover = tvGroundCover;
    this.tvHeightCommunity = tvHeightCommunity;
    this.tvInterferenceStrength = tvInterferenceStrength;
    this.tvInterferenceType = tvInterferenceType;
    this.tvLoc = tvLoc;
    this.tvLocPosition = tvLocPosition;
    this.tvPlaceName = tvPlaceName;
    this.tvQuadratLength = tvQuadratLength;
    this.tvQuadratWidth = tvQuadratWidth;
    this.tvRemark = tvRemark;
    this.tvSlope = tvSlope;
    this.tvSlopePosition = tvSlopePosition;
    this.tvSoilCover = tvSoilCover;
    this.tvSurround = tvSurround;
    this.tvTerrain = tvTerrain;
    this.tvUpdateStatus = tvUpdateStatus;
    this.tvVegeSubtypes = tvVegeSubtypes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2VegetationSampleAreaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2VegetationSampleAreaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with true it would return the parent instead of
    // the layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.work2_vegetation_sample_area_detail, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so bind below works on the same root whether or not it
      // now sits in parent.
      parent.addView(root);
    }
    // The binding returned here is built on the root just inflated, and getRoot on it returns that
    // same object.
    return bind(root);
  }

  @NonNull
  public static Work2VegetationSampleAreaDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so when a lookup fails and jumps out of the block, it
    // still names the view that was not found.
    int id;
    // Labeled block: any break skips the successful return at its end and lands on the throw
    // below.
    missingId: {
      id = R.id.rvImage;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when no view carries the id.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first miss; if both tvAspect and tvSlope were
      // absent, only tvAspect would be reported.
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAnimalActivity;
      TextView tvAnimalActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalActivity == null) {
        break missingId;
      }

      id = R.id.tvAreaLength;
      TextView tvAreaLength = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLength == null) {
        break missingId;
      }

      id = R.id.tvAreaWidth;
      TextView tvAreaWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaWidth == null) {
        break missingId;
      }

      id = R.id.tvAspect;
      TextView tvAspect = ViewBindings.findChildViewById(rootView, id);
      if (tvAspect == null) {
        break missingId;
      }

      id = R.id.tvBiomes;
      TextView tvBiomes = ViewBindings.findChildViewById(rootView, id);
      if (tvBiomes == null) {
        break missingId;
      }

      id = R.id.tvCanopyDensity;
      TextView tvCanopyDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvCanopyDensity == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateUser;
      TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvEcoPhenomenon;
      TextView tvEcoPhenomenon = ViewBindings.findChildViewById(rootView, id);
      if (tvEcoPhenomenon == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFeatures;
      TextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tvForestOrigin;
      TextView tvForestOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvForestOrigin == null) {
        break missingId;
      }

      id = R.id.tvGroundCover;
      TextView tvGroundCover = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundCover == null) {
        break missingId;
      }

      id = R.id.tvHeightCommunity;
      TextView tvHeightCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightCommunity == null) {
        break missingId;
      }

      id = R.id.tvInterferenceStrength;
      TextView tvInterferenceStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceStrength == null) {
        break missingId;
      }

      id = R.id.tvInterferenceType;
      TextView tvInterferenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceType == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvLocPosition;
      TextView tvLocPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvLocPosition == null) {
        break missingId;
      }

      id = R.id.tvPlaceName;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tvQuadratLength;
      TextView tvQuadratLength = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratLength == null) {
        break missingId;
      }

      id = R.id.tvQuadratWidth;
      TextView tvQuadratWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratWidth == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSlope;
      TextView tvSlope = ViewBindings.findChildViewById(rootView, id);
      if (tvSlope == null) {
        break missingId;
      }

      id = R.id.tvSlopePosition;
      TextView tvSlopePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSlopePosition == null) {
        break missingId;
      }

      id = R.id.tvSoilCover;
      TextView tvSoilCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSoilCover == null) {
        break missingId;
      }

      id = R.id.tvSurround;
      TextView tvSurround = ViewBindings.findChildViewById(rootView, id);
      if (tvSurround == null) {
        break missingId;
      }

      id = R.id.tvTerrain;
      TextView tvTerrain = ViewBindings.findChildViewById(rootView, id);
      if (tvTerrain == null) {
        break missingId;
      }

      id = R.id.tvUpdateStatus;
      TextView tvUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateStatus == null) {
        break missingId;
      }

      id = R.id.tvVegeSubtypes;
      TextView tvVegeSubtypes = ViewBindings.findChildViewById(rootView, id);
      if (tvVegeSubtypes == null) {
        break missingId;
      }

      // Reached only when all 33 views were found; a root that is not a NestedScrollView fails
      // here with a ClassCastException instead of the missing-id error.
      return new Work2VegetationSampleAreaDetailBinding((NestedScrollView) rootView, rvImage, tvAnimalActivity, tvAreaLength, tvAreaWidth, tvAspect, tvBiomes, tvCanopyDensity, tvCode, tvCreateTime, tvCreateUser, tvDel, tvDetail, tvEcoPhenomenon, tvEdit, tvFeatures, tvForestOrigin, tvGroundCover, tvHeightCommunity, tvInterferenceStrength, tvInterferenceType, tvLoc, tvLocPosition, tvPlaceName, tvQuadratLength, tvQuadratWidth, tvRemark, tvSlope, tvSlopePosition, tvSoilCover, tvSurround, tvTerrain, tvUpdateStatus, tvVegeSubtypes);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for example
    // com.dravivia.module_work2:id/tvAspect, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
