/*
 * Binds the views of the invasive species record detail layout so callers can reach them through
 * typed fields instead of repeated id lookups. Callers enter through one of the inflate methods or
 * call bind on a view they already inflated. bind looks up every child by id and throws at the
 * first one it cannot find, so a finished binding never holds a null field. The returned object
 * keeps those references for as long as the caller keeps the binding, and getRoot hands back the
 * scroll container to use as screen content.
 */
package com.dravivia.drm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.drm.R;

/**
 * Holds one final reference per required child view; instances are built only through bind, so
 * every field is filled once and never reassigned.
 */
public final class DrmInvasiveSpeciesRecordDetailFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the view it receives to this type, so the layout
   * root must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barrier and Guideline fields are ConstraintLayout helpers that draw nothing, yet bind still
   * requires each one, so removing one from the layout means removing it here as well.
   */
  @NonNull
  public final Barrier barrierDistributionArea;

  @NonNull
  public final Barrier barrierSpeciesDes;

  @NonNull
  public final Barrier barrierTrends;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final Guideline guidelineHalf;

  /**
   * Both lists arrive with no adapter or layout manager set here; the caller has to attach them
   * before any items appear.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Most TextViews come in pairs named X and XLabel; the binding treats both members of a pair the
   * same way, so any difference in role is set by the layout or the caller.
   */
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvCollectUser;

  @NonNull
  public final TextView tvCollectUserLabel;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeLabel;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvCreateUserLabel;

  /**
   * Only the reference is kept; any click handling for this view has to be attached by the caller.
   */
  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDistributionArea;

  @NonNull
  public final TextView tvDistributionAreaLabel;

  @NonNull
  public final TextView tvDistributionType;

  @NonNull
  public final TextView tvDistributionTypeLabel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHabitat;

  @NonNull
  public final TextView tvHabitatLabel;

  @NonNull
  public final TextView tvIdentifySpecies;

  @NonNull
  public final TextView tvIdentifySpeciesLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvOnsiteHandle;

  @NonNull
  public final TextView tvOnsiteHandleLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSpecies;

  @NonNull
  public final TextView tvSpeciesDes;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTrends;

  @NonNull
  public final TextView tvTrendsLabel;

  @NonNull
  public final TextView tvVideoLabel;

  /**
   * Private so that bind is the only way to build an instance; bind passes each argument only
   * after a null check, which is what makes the NonNull annotations hold.
   */
  private DrmInvasiveSpeciesRecordDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierDistributionArea, @NonNull Barrier barrierSpeciesDes,
      @NonNull Barrier barrierTrends, @NonNull Guideline guideline,
      @NonNull Guideline guideline75, @NonNull Guideline guidelineHalf,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvVideo, @NonNull TextView tvCode,
      @NonNull TextView tvCodeLabel, @NonNull TextView tvCollectUser,
      @NonNull TextView tvCollectUserLabel, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeLabel, @NonNull TextView tvCreateUser,
      @NonNull TextView tvCreateUserLabel, @NonNull TextView tvDel, @NonNull TextView tvDetail,
      @NonNull TextView tvDistributionArea, @NonNull TextView tvDistributionAreaLabel,
      @NonNull TextView tvDistributionType, @NonNull TextView tvDistributionTypeLabel,
      @NonNull TextView tvEdit, @NonNull TextView tvHabitat, @NonNull TextView tvHabitatLabel,
      @NonNull TextView tvIdentifySpecies, @NonNull TextView tvIdentifySpeciesLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvOnsiteHandle,
      @NonNull TextView tvOnsiteHandleLabel, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSpecies, @NonNull TextView tvSpeciesDes,
      @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvTrends,
      @NonNull TextView tvTrendsLabel, @NonNull TextView tvVideoLabel) {
    // Plain field assignment with no logic, so the order of these lines has no effect.
    this.rootView = rootView;
    this.barrierDistributionArea = barrierDistributionArea;
    this.barrierSpeciesDes = barrierSpeciesDes;
    this.barrierTrends = barrierTrends;
    this.guideline = guideline;
    this.guideline75 = guideline75;
    this.guidelineHalf = guidelineHalf;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.tvCode = tvCode;
    this.tvCodeLabel = tvCodeLabel;
    this.tvCollectUser = tvCollectUser;
    this.tvCollectUserLabel = tvCollectUserLabel;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvCreateUser = tvCreateUser;
    this.tvCreateUserLabel = tvCreateUserLabel;
    this.tvDel = tvDel;
    this.tvDetail = tvDetail;
    this.tvDistributionArea = tvDistributionArea;
    this.tvDistributionAreaLabel = tvDistributionAreaLabel;
    this.tvDistributionType = tvDistributionType;
    this.tvDistributionTypeLabel = tvDistributionTypeLabel;
    this.tvEdit = tvEdit;
    this.tvHabitat = tvHabitat;
    this.tvHabitatLabel = tvHabitatLabel;
    this.tvIdentifySpecies = tvIdentifySpecies;
    this.tvIdentifySpeciesLabel = tvIdentifySpeciesLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvOnsiteHandle = tvOnsiteHandle;
    this.tvOnsiteHandleLabel = tvOnsiteHandleLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSpecies = tvSpecies;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesLabel = tvSpeciesLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTrends = tvTrends;
    this.tvTrendsLabel = tvTrendsLabel;
    this.tvVideoLabel = tvVideoLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root's layout params from the XML are not resolved
   * against any container.
   */
  @NonNull
  public static DrmInvasiveSpeciesRecordDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false when parent is null, because the true branch calls addView on
   * parent and a null parent would throw NullPointerException.
   */
  @NonNull
  public static DrmInvasiveSpeciesRecordDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than parent; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.drm_invasive_species_record_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, binding goes through the same checks as a direct bind
    // call.
    return bind(root);
  }

  /**
   * The precondition is a view inflated from this layout; a root of another type fails at the cast
   * below with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static DrmInvasiveSpeciesRecordDetailFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each break in this labelled block skips the return and lands on the error report after it,
    // with id still holding the id that failed.
    missingId: {
      // id is reassigned before each lookup so that the error names exactly the failing view; if
      // tvCode were absent, id would equal R.id.tvCode at the break, and every later lookup would
      // be skipped.
      id = R.id.barrierDistributionArea;
      // findChildViewById searches the descendants of rootView, and its return type is inferred
      // from the variable; a view of the wrong class causes a ClassCastException here instead of
      // taking the missing-id path.
      Barrier barrierDistributionArea = ViewBindings.findChildViewById(rootView, id);
      if (barrierDistributionArea == null) {
        break missingId;
      }

      id = R.id.barrierSpeciesDes;
      Barrier barrierSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (barrierSpeciesDes == null) {
        break missingId;
      }

      id = R.id.barrierTrends;
      Barrier barrierTrends = ViewBindings.findChildViewById(rootView, id);
      if (barrierTrends == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline75;
      Guideline guideline75 = ViewBindings.findChildViewById(rootView, id);
      if (guideline75 == null) {
        break missingId;
      }

      id = R.id.guidelineHalf;
      Guideline guidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHalf == null) {
        break missingId;
      }

      // A RecyclerView found under this id is bound as is; nothing here checks whether it is empty
      // or configured.
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvCollectUser;
      TextView tvCollectUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectUser == null) {
        break missingId;
      }

      id = R.id.tvCollectUserLabel;
      TextView tvCollectUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectUserLabel == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeLabel;
      TextView tvCreateTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvCreateUser;
      TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tvCreateUserLabel;
      TextView tvCreateUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUserLabel == null) {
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

      id = R.id.tvDistributionArea;
      TextView tvDistributionArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionArea == null) {
        break missingId;
      }

      id = R.id.tvDistributionAreaLabel;
      TextView tvDistributionAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionAreaLabel == null) {
        break missingId;
      }

      id = R.id.tvDistributionType;
      TextView tvDistributionType = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionType == null) {
        break missingId;
      }

      id = R.id.tvDistributionTypeLabel;
      TextView tvDistributionTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvHabitat;
      TextView tvHabitat = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitat == null) {
        break missingId;
      }

      id = R.id.tvHabitatLabel;
      TextView tvHabitatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatLabel == null) {
        break missingId;
      }

      id = R.id.tvIdentifySpecies;
      TextView tvIdentifySpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifySpecies == null) {
        break missingId;
      }

      id = R.id.tvIdentifySpeciesLabel;
      TextView tvIdentifySpeciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifySpeciesLabel == null) {
        break missingId;
      }

      id = R.id.tvImageLabel;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tvOnsiteHandle;
      TextView tvOnsiteHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnsiteHandle == null) {
        break missingId;
      }

      id = R.id.tvOnsiteHandleLabel;
      TextView tvOnsiteHandleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOnsiteHandleLabel == null) {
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

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvSpecies;
      TextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecies == null) {
        break missingId;
      }

      id = R.id.tvSpeciesDes;
      TextView tvSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDes == null) {
        break missingId;
      }

      id = R.id.tvSpeciesDesLabel;
      TextView tvSpeciesDesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDesLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeciesLabel;
      TextView tvSpeciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesLabel == null) {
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

      id = R.id.tvTrends;
      TextView tvTrends = ViewBindings.findChildViewById(rootView, id);
      if (tvTrends == null) {
        break missingId;
      }

      id = R.id.tvTrendsLabel;
      TextView tvTrendsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsLabel == null) {
        break missingId;
      }

      // This is the last of 43 required lookups; reaching the return below means every one of them
      // succeeded.
      id = R.id.tvVideoLabel;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position, and many share the type TextView, so
      // swapping two of them still compiles but binds the wrong views to the wrong fields.
      return new DrmInvasiveSpeciesRecordDetailFragmentBinding((NestedScrollView) rootView,
          barrierDistributionArea, barrierSpeciesDes, barrierTrends, guideline, guideline75,
          guidelineHalf, rvImage, rvVideo, tvCode, tvCodeLabel, tvCollectUser, tvCollectUserLabel,
          tvCreateTime, tvCreateTimeLabel, tvCreateUser, tvCreateUserLabel, tvDel, tvDetail,
          tvDistributionArea, tvDistributionAreaLabel, tvDistributionType, tvDistributionTypeLabel,
          tvEdit, tvHabitat, tvHabitatLabel, tvIdentifySpecies, tvIdentifySpeciesLabel,
          tvImageLabel, tvOnsiteHandle, tvOnsiteHandleLabel, tvPlace, tvPlaceLabel, tvRemark,
          tvRemarkLabel, tvSpecies, tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesLabel, tvTime,
          tvTimeLabel, tvTrends, tvTrendsLabel, tvVideoLabel);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows which
    // id in which package was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException with the resource name appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
