/*
 * Builds a typed binding for work2_insect_survey_record_detail. It requires the same seventeen ids
 * and view types as the fishing statistics binding, but inflates a different layout. Both inflate
 * overloads funnel into bind, which searches the tree for each id one at a time and stops at the
 * first miss. Only a full set of views reaches the private constructor, so every field is non-null
 * for the binding's lifetime. The root must be a NestedScrollView; a wrong root type or any
 * missing id makes bind throw.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * View binding of the work2_insect_survey_record_detail layout: one field per view with an id that the screen uses.
 */
public final class Work2InsectSurveyRecordDetailBinding implements ViewBinding {
  /**
   * Set once from bind's argument and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fetched with the RelativeLayout type; a view with this id but a different class fails at its
   * lookup with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFullLengthRange;

  @NonNull
  public final TextView tvLengthRange;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvPlotCode;

  @NonNull
  public final TextView tvRecordCode;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpeciesDes;

  @NonNull
  public final TextView tvSpeciesName;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvWeightRange;

  /**
   * Private, so no binding can be built with unchecked or null views. The position of each
   * parameter must match bind's return call, because same-typed TextViews can be swapped with no
   * compile error.
   */
  private Work2InsectSurveyRecordDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvImage,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateUser,
      @NonNull TextView tvDel,
      @NonNull TextView tvEdit,
      @NonNull TextView tvFullLengthRange,
      @NonNull TextView tvLengthRange,
      @NonNull TextView tvLoc,
      @NonNull TextView tvPlotCode,
      @NonNull TextView tvRecordCode,
      @NonNull TextView tvRemark,
      @NonNull TextView tvSpeciesDes,
      @NonNull TextView tvSpeciesName,
      @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalWeight,
      @NonNull TextView tvWeightRange) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.rvImage = rvImage;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvFullLengthRange = tvFullLengthRange;
    this.tvLengthRange = tvLengthRange;
    this.tvLoc = tvLoc;
    this.tvPlotCode = tvPlotCode;
    this.tvRecordCode = tvRecordCode;
    this.tvRemark = tvRemark;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpeciesName = tvSpeciesName;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalWeight = tvTotalWeight;
    this.tvWeightRange = tvWeightRange;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's layout_ attributes are not turned into layout
   * params; setContentView supplies them instead.
   */
  @NonNull
  public static Work2InsectSurveyRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it is dereferenced by addView.
   */
  @NonNull
  public static Work2InsectSurveyRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to parent while
    // leaving the view unattached; the optional attach follows.
    View root = inflater.inflate(R.layout.work2_insect_survey_record_detail, parent, false);
    // Runs before bind, so a missing child still leaves the inflated root added to parent when
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding whose every field is set or throws; null is never returned.
   */
  @NonNull
  public static Work2InsectSurveyRecordDetailBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error after a failed check names that exact
    // view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error; leaving
    // it normally is impossible, because the return is its last statement.
    missingId: {
      id = R.id.rlTop;
      // Searches below rootView and returns null when nothing there carries this id.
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

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFullLengthRange;
      TextView tvFullLengthRange = ViewBindings.findChildViewById(rootView, id);
      if (tvFullLengthRange == null) {
        break missingId;
      }

      id = R.id.tvLengthRange;
      TextView tvLengthRange = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthRange == null) {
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

      // Example: if tvRecordCode is missing, the ten lookups above it succeed, id is set to
      // R.id.tvRecordCode, this break fires, and the message names that entry.
      id = R.id.tvRecordCode;
      TextView tvRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCode == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSpeciesDes;
      TextView tvSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDes == null) {
        break missingId;
      }

      id = R.id.tvSpeciesName;
      TextView tvSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesName == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTotalWeight;
      TextView tvTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightRange;
      TextView tvWeightRange = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightRange == null) {
        break missingId;
      }

      // The cast to NestedScrollView is checked only at run time; another root type passes every
      // lookup and then throws a ClassCastException here.
      return new Work2InsectSurveyRecordDetailBinding((NestedScrollView) rootView, rlTop, rvImage, tvCreateTime, tvCreateUser, tvDel, tvEdit, tvFullLengthRange, tvLengthRange, tvLoc, tvPlotCode, tvRecordCode, tvRemark, tvSpeciesDes, tvSpeciesName, tvTotalCount, tvTotalWeight, tvWeightRange);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
