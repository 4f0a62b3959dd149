/*
 * Binds the specimen detail screen layout to typed view references, with a NestedScrollView as the
 * root. inflate builds R.layout.work2_insect_survey_specimen_detail and passes the root to bind.
 * bind resolves 21 children by id in a fixed order and then calls the private constructor with all
 * of them. A caller that already has the inflated tree can skip inflate and call bind alone. The
 * holder only finds views and stores them; it fills in no text, images, adapters or listeners.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.module_work2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one screen's worth of child views for as long as the caller keeps the instance. The fields
 * never change after construction, but the views they point to are live and mutable.
 */
public final class Work2InsectSurveySpecimenDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Only located here; this class attaches no adapter or layout manager, so the caller must supply
   * both before the list shows items.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeLabel;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvCreateUserLabel;

  /**
   * tvDel and tvEdit are plain TextViews as far as this class knows. No click handling is wired
   * here, so any action on them comes from the caller.
   */
  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvPlotCode;

  @NonNull
  public final TextView tvRecordCode;

  @NonNull
  public final TextView tvRecordCodeLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSpeciesDes;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesName;

  @NonNull
  public final TextView tvSpeciesNameLabel;

  @NonNull
  public final TextView tvTitleDes;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can end up null despite
   * the constructor doing no checks of its own.
   */
  private Work2InsectSurveySpecimenDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideline, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvImage,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeLabel,
      @NonNull TextView tvCreateUser, @NonNull TextView tvCreateUserLabel, @NonNull TextView tvDel,
      @NonNull TextView tvEdit, @NonNull TextView tvImageLabel, @NonNull TextView tvLoc,
      @NonNull TextView tvPlotCode, @NonNull TextView tvRecordCode,
      @NonNull TextView tvRecordCodeLabel, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSpeciesDes,
      @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesName,
      @NonNull TextView tvSpeciesNameLabel, @NonNull TextView tvTitleDes) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.rlTop = rlTop;
    this.rvImage = rvImage;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvCreateUser = tvCreateUser;
    this.tvCreateUserLabel = tvCreateUserLabel;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvImageLabel = tvImageLabel;
    this.tvLoc = tvLoc;
    this.tvPlotCode = tvPlotCode;
    this.tvRecordCode = tvRecordCode;
    this.tvRecordCodeLabel = tvRecordCodeLabel;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesName = tvSpeciesName;
    this.tvSpeciesNameLabel = tvSpeciesNameLabel;
    this.tvTitleDes = tvTitleDes;
  }

  /**
   * Gives callers the NestedScrollView itself, for example to pass to setContentView or to return
   * from a fragment's view creation.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root's layout_ attributes then have nothing to
   * resolve against, so prefer the three-argument form when a parent is known.
   */
  @NonNull
  public static Work2InsectSurveySpecimenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2InsectSurveySpecimenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the inflater returns this layout's root rather than the
    // parent. The parent is still used to build layout params before the optional manual attach
    // below.
    View root = inflater.inflate(R.layout.work2_insect_survey_specimen_detail, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2InsectSurveySpecimenDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error path below with its id.
    int id;
    missingId: {
      // Each step sets id before its lookup so that a break leaves the failing id behind. For
      // example, with guideline and rlTop present but rvImage missing, the block exits with id
      // equal to R.id.rvImage and no later lookups run.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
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

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvImageLabel;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvPlotCode;
      TextView tvPlotCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotCode == null) {
        break missingId;
      }

      id = R.id.tvRecordCode;
      TextView tvRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCode == null) {
        break missingId;
      }

      id = R.id.tvRecordCodeLabel;
      TextView tvRecordCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCodeLabel == null) {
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

      id = R.id.tvSpeciesName;
      TextView tvSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesName == null) {
        break missingId;
      }

      id = R.id.tvSpeciesNameLabel;
      TextView tvSpeciesNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesNameLabel == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Reached only if all 21 lookups found their views. The cast assumes the view given to bind
      // is a NestedScrollView; anything else throws ClassCastException here rather than the
      // missing-view error.
      return new Work2InsectSurveySpecimenDetailBinding((NestedScrollView) rootView, guideline,
          rlTop, rvImage, tvCreateTime, tvCreateTimeLabel, tvCreateUser, tvCreateUserLabel, tvDel,
          tvEdit, tvImageLabel, tvLoc, tvPlotCode, tvRecordCode, tvRecordCodeLabel, tvRemark,
          tvRemarkLabel, tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel,
          tvTitleDes);
    }
    // Converts the id held at the break into its resource name for the message. The thrown
    // NullPointerException means bind has no null result to check for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
