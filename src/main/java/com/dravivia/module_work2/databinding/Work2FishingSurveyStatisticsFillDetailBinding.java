/*
 * Gives direct, typed references to the views of the layout
 * R.layout.work2_fishing_survey_statistics_fill_detail, so callers need no repeated lookups.
 * Either inflate overload builds that layout and hands its root to bind. bind finds each of the
 * forty-six child views by id in a fixed order and passes them all to the private constructor. The
 * object holds only these final references, each set once. If any id is absent, bind throws a
 * NullPointerException naming the first missing one, so a returned binding never has a null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.lib_base.widget.EditTextLen;
import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.module_work2.R;
import com.dravivia.work2.ui.view.CodeGroupView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Because it implements ViewBinding, code that only needs the root can call getRoot without
 * knowing this concrete type. Instances are made only by bind, directly or through inflate.
 */
public final class Work2FishingSurveyStatisticsFillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It carries the concrete NestedScrollView type
   * that bind casts the passed view to.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, this is set once by the constructor and never reassigned. In
   * any instance from bind it is the view found under the root with the id of the same name.
   */
  @NonNull
  public final ImageView arrowSpecies;

  /**
   * All six min and max fields share the NumberEditText type. This class neither reads nor
   * compares their values, so any check between a min and its max lies with the code that uses
   * them.
   */
  @NonNull
  public final NumberEditText etMaxFullLength;

  @NonNull
  public final NumberEditText etMaxLength;

  @NonNull
  public final NumberEditText etMaxWeight;

  @NonNull
  public final NumberEditText etMinFullLength;

  @NonNull
  public final NumberEditText etMinLength;

  @NonNull
  public final NumberEditText etMinWeight;

  /**
   * It has the et prefix of the input fields but is declared as CodeGroupView, so callers get that
   * type rather than EditText.
   */
  @NonNull
  public final CodeGroupView etRecordCode;

  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final EditText etSpeciesDes;

  @NonNull
  public final NumberEditText etTotalCount;

  @NonNull
  public final NumberEditText etTotalWeight;

  @NonNull
  public final Guideline guideHalf;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconAiSpecies;

  /**
   * The line* fields are typed as plain View, and bind checks only that each id exists, not what
   * kind of view sits there.
   */
  @NonNull
  public final View lineFullLengthRange;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View lineLengthRange;

  @NonNull
  public final View linePlace;

  @NonNull
  public final View linePlotCode;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSpeciesDes;

  @NonNull
  public final View lineSpeciesName;

  @NonNull
  public final View lineTotalCount;

  @NonNull
  public final View lineTotalWeight;

  @NonNull
  public final View lineWeightRange;

  /**
   * It is only looked up here; nothing in this class attaches an adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFullLengthRangeLabel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvLengthRangeLabel;

  @NonNull
  public final TextView tvMaxFullLengthLabel;

  @NonNull
  public final TextView tvMaxLengthLabel;

  @NonNull
  public final TextView tvMaxWeightLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlotCode;

  @NonNull
  public final TextView tvPlotCodeLabel;

  @NonNull
  public final TextView tvRecordCodeLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesName;

  @NonNull
  public final TextView tvSpeciesNameLabel;

  @NonNull
  public final TextView tvTotalCountLabel;

  @NonNull
  public final TextView tvTotalWeightLabel;

  @NonNull
  public final TextView tvWeightRangeLabel;

  /**
   * Only bind calls this constructor, so every argument has already been found under rootView.
   * Many neighbouring parameters share a type, so swapping two would still compile but would bind
   * the wrong view. The argument order in bind must match this list exactly.
   */
  private Work2FishingSurveyStatisticsFillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull NumberEditText etMaxFullLength,
      @NonNull NumberEditText etMaxLength, @NonNull NumberEditText etMaxWeight,
      @NonNull NumberEditText etMinFullLength, @NonNull NumberEditText etMinLength,
      @NonNull NumberEditText etMinWeight, @NonNull CodeGroupView etRecordCode,
      @NonNull EditTextLen etRemark, @NonNull EditText etSpeciesDes,
      @NonNull NumberEditText etTotalCount, @NonNull NumberEditText etTotalWeight,
      @NonNull Guideline guideHalf, @NonNull Guideline guideline, @NonNull ImageView iconAiSpecies,
      @NonNull View lineFullLengthRange, @NonNull View lineImage, @NonNull View lineLengthRange,
      @NonNull View linePlace, @NonNull View linePlotCode, @NonNull View lineRemark,
      @NonNull View lineSpeciesDes, @NonNull View lineSpeciesName, @NonNull View lineTotalCount,
      @NonNull View lineTotalWeight, @NonNull View lineWeightRange, @NonNull RecyclerView rvImage,
      @NonNull TextView tvCancel, @NonNull TextView tvFullLengthRangeLabel,
      @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel,
      @NonNull TextView tvLengthRangeLabel, @NonNull TextView tvMaxFullLengthLabel,
      @NonNull TextView tvMaxLengthLabel, @NonNull TextView tvMaxWeightLabel, @NonNull TextView tvOk,
      @NonNull TextView tvPlotCode, @NonNull TextView tvPlotCodeLabel,
      @NonNull TextView tvRecordCodeLabel, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesName,
      @NonNull TextView tvSpeciesNameLabel, @NonNull TextView tvTotalCountLabel,
      @NonNull TextView tvTotalWeightLabel, @NonNull TextView tvWeightRangeLabel) {
    // These are plain copies with no null checks; the non-null guarantee comes from the lookups in
    // bind.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.etMaxFullLength = etMaxFullLength;
    this.etMaxLength = etMaxLength;
    this.etMaxWeight = etMaxWeight;
    this.etMinFullLength = etMinFullLength;
    this.etMinLength = etMinLength;
    this.etMinWeight = etMinWeight;
    this.etRecordCode = etRecordCode;
    this.etRemark = etRemark;
    this.etSpeciesDes = etSpeciesDes;
    this.etTotalCount = etTotalCount;
    this.etTotalWeight = etTotalWeight;
    this.guideHalf = guideHalf;
    this.guideline = guideline;
    this.iconAiSpecies = iconAiSpecies;
    this.lineFullLengthRange = lineFullLengthRange;
    this.lineImage = lineImage;
    this.lineLengthRange = lineLengthRange;
    this.linePlace = linePlace;
    this.linePlotCode = linePlotCode;
    this.lineRemark = lineRemark;
    this.lineSpeciesDes = lineSpeciesDes;
    this.lineSpeciesName = lineSpeciesName;
    this.lineTotalCount = lineTotalCount;
    this.lineTotalWeight = lineTotalWeight;
    this.lineWeightRange = lineWeightRange;
    this.rvImage = rvImage;
    this.tvCancel = tvCancel;
    this.tvFullLengthRangeLabel = tvFullLengthRangeLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvLengthRangeLabel = tvLengthRangeLabel;
    this.tvMaxFullLengthLabel = tvMaxFullLengthLabel;
    this.tvMaxLengthLabel = tvMaxLengthLabel;
    this.tvMaxWeightLabel = tvMaxWeightLabel;
    this.tvOk = tvOk;
    this.tvPlotCode = tvPlotCode;
    this.tvPlotCodeLabel = tvPlotCodeLabel;
    this.tvRecordCodeLabel = tvRecordCodeLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesName = tvSpeciesName;
    this.tvSpeciesNameLabel = tvSpeciesNameLabel;
    this.tvTotalCountLabel = tvTotalCountLabel;
    this.tvTotalWeightLabel = tvTotalWeightLabel;
    this.tvWeightRangeLabel = tvWeightRangeLabel;
  }

  /**
   * Returns the same NestedScrollView that bind received, typed exactly, so callers need no cast.
   * Each public field was found among its children.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent the inflater has no source for layout
   * params, so the root's layout_ attributes from the XML are not turned into params at this
   * point.
   */
  @NonNull
  public static Work2FishingSurveyStatisticsFillDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The true branch calls parent.addView,
   * which throws NullPointerException on a null parent.
   */
  @NonNull
  public static Work2FishingSurveyStatisticsFillDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, even when the caller asked to attach. Passing
    // parent still lets the inflater build layout params of the parent's type, while false makes
    // the call return the layout root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.work2_fishing_survey_statistics_fill_detail, parent, false);
    // Adding the view here, after inflation, attaches it just as inflating attached would, while
    // root still points at the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view already inflated from this layout. rootView must be the NestedScrollView at the
   * layout root. A different type passes every lookup and then throws ClassCastException at the
   * cast before the constructor.
   */
  @NonNull
  public static Work2FishingSurveyStatisticsFillDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // This is a labeled block, not a loop. break missingId jumps straight past the return to the
    // error code below. The label can share its name with the String declared later because Java
    // keeps labels and variables in separate namespaces.
    missingId: {
      // id is written before each lookup so that after a break it still holds the id that failed.
      // It is declared outside the block because the locals inside it are out of scope once the
      // block exits.
      id = R.id.arrowSpecies;
      // findChildViewById returns null when rootView is not a ViewGroup. Otherwise it calls
      // findViewById on each direct child of rootView in turn, so the root itself is never
      // matched.
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      if (arrowSpecies == null) {
        break missingId;
      }

      id = R.id.etMaxFullLength;
      NumberEditText etMaxFullLength = ViewBindings.findChildViewById(rootView, id);
      if (etMaxFullLength == null) {
        break missingId;
      }

      id = R.id.etMaxLength;
      NumberEditText etMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (etMaxLength == null) {
        break missingId;
      }

      id = R.id.etMaxWeight;
      NumberEditText etMaxWeight = ViewBindings.findChildViewById(rootView, id);
      if (etMaxWeight == null) {
        break missingId;
      }

      id = R.id.etMinFullLength;
      NumberEditText etMinFullLength = ViewBindings.findChildViewById(rootView, id);
      if (etMinFullLength == null) {
        break missingId;
      }

      id = R.id.etMinLength;
      NumberEditText etMinLength = ViewBindings.findChildViewById(rootView, id);
      if (etMinLength == null) {
        break missingId;
      }

      id = R.id.etMinWeight;
      NumberEditText etMinWeight = ViewBindings.findChildViewById(rootView, id);
      if (etMinWeight == null) {
        break missingId;
      }

      id = R.id.etRecordCode;
      // The generic result is cast to CodeGroupView at this assignment. If the layout holds a
      // different class under this id, the failure is a ClassCastException here, not the
      // missing-view message.
      CodeGroupView etRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (etRecordCode == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etSpeciesDes;
      EditText etSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (etSpeciesDes == null) {
        break missingId;
      }

      id = R.id.etTotalCount;
      NumberEditText etTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (etTotalCount == null) {
        break missingId;
      }

      id = R.id.etTotalWeight;
      NumberEditText etTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (etTotalWeight == null) {
        break missingId;
      }

      // Guidelines are required like any other view, so dropping one from the layout makes bind
      // fail.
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

      id = R.id.iconAiSpecies;
      ImageView iconAiSpecies = ViewBindings.findChildViewById(rootView, id);
      if (iconAiSpecies == null) {
        break missingId;
      }

      id = R.id.lineFullLengthRange;
      View lineFullLengthRange = ViewBindings.findChildViewById(rootView, id);
      if (lineFullLengthRange == null) {
        break missingId;
      }

      id = R.id.lineImage;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.lineLengthRange;
      View lineLengthRange = ViewBindings.findChildViewById(rootView, id);
      if (lineLengthRange == null) {
        break missingId;
      }

      id = R.id.linePlace;
      View linePlace = ViewBindings.findChildViewById(rootView, id);
      if (linePlace == null) {
        break missingId;
      }

      id = R.id.linePlotCode;
      View linePlotCode = ViewBindings.findChildViewById(rootView, id);
      if (linePlotCode == null) {
        break missingId;
      }

      id = R.id.lineRemark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.lineSpeciesDes;
      View lineSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeciesDes == null) {
        break missingId;
      }

      id = R.id.lineSpeciesName;
      View lineSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeciesName == null) {
        break missingId;
      }

      id = R.id.lineTotalCount;
      View lineTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (lineTotalCount == null) {
        break missingId;
      }

      id = R.id.lineTotalWeight;
      View lineTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (lineTotalWeight == null) {
        break missingId;
      }

      id = R.id.lineWeightRange;
      View lineWeightRange = ViewBindings.findChildViewById(rootView, id);
      if (lineWeightRange == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFullLengthRangeLabel;
      TextView tvFullLengthRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFullLengthRangeLabel == null) {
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

      id = R.id.tvLengthRangeLabel;
      TextView tvLengthRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxFullLengthLabel;
      TextView tvMaxFullLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxFullLengthLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxLengthLabel;
      TextView tvMaxLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLengthLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxWeightLabel;
      TextView tvMaxWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWeightLabel == null) {
        break missingId;
      }

      // Lookups run in field order, not layout order. When several views are missing, only the
      // first in this sequence is named in the exception.
      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPlotCode;
      TextView tvPlotCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotCode == null) {
        break missingId;
      }

      id = R.id.tvPlotCodeLabel;
      TextView tvPlotCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvRecordCodeLabel;
      TextView tvRecordCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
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

      id = R.id.tvTotalCountLabel;
      TextView tvTotalCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalWeightLabel;
      TextView tvTotalWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeightLabel == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all forty-six ids were found.
      id = R.id.tvWeightRangeLabel;
      TextView tvWeightRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightRangeLabel == null) {
        break missingId;
      }

      // The unchecked root cast happens only here, after every child was found. The arguments
      // mirror the constructor's parameter order one for one.
      return new Work2FishingSurveyStatisticsFillDetailBinding((NestedScrollView) rootView,
          arrowSpecies, etMaxFullLength, etMaxLength, etMaxWeight, etMinFullLength, etMinLength,
          etMinWeight, etRecordCode, etRemark, etSpeciesDes, etTotalCount, etTotalWeight,
          guideHalf, guideline, iconAiSpecies, lineFullLengthRange, lineImage, lineLengthRange,
          linePlace, linePlotCode, lineRemark, lineSpeciesDes, lineSpeciesName, lineTotalCount,
          lineTotalWeight, lineWeightRange, rvImage, tvCancel, tvFullLengthRangeLabel,
          tvImageHintLabel, tvImageLabel, tvLengthRangeLabel, tvMaxFullLengthLabel,
          tvMaxLengthLabel, tvMaxWeightLabel, tvOk, tvPlotCode, tvPlotCodeLabel, tvRecordCodeLabel,
          tvRemarkLabel, tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel, tvTotalCountLabel,
          tvTotalWeightLabel, tvWeightRangeLabel);
    }
    // This is reached only through a break. getResourceName turns the int id into its
    // package:type/name form. For example, if tvOk were the first missing view, the message would
    // end in ":id/tvOk" instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return true for every caller, and no
    // partly filled binding is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
