/*
 * Maps an inflated layout, whose root must be a NestedScrollView, onto 46 typed public view fields
 * so callers can reach each child without their own lookups. Control runs from inflate to bind to
 * the private constructor. inflate builds the view tree from the layout resource, bind finds each
 * child by its R.id constant, and the constructor stores the references only once every lookup has
 * succeeded. A missing child stops construction with a NullPointerException naming that resource,
 * so no instance ever holds a null field. No text, listeners or adapters are set here; callers do
 * that after obtaining the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.EditTextLen;
import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.module_work2.R;
import com.dravivia.work2.ui.view.CodeGroupView;

/**
 * Instances are fixed holders: every field is final and assigned once, so a binding stays tied to
 * the single view tree it was built from, and inflating again means building a new binding.
 */
public final class Work2InsectSurveyRecordFillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete
   * NestedScrollView type rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowSpecies;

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
   * Typed as CodeGroupView, unlike the other et-prefixed fields, which are NumberEditText,
   * EditTextLen or EditText. The prefix alone does not tell which API applies to this one.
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

  /**
   * Guidelines are ConstraintLayout positioning helpers that are not drawn. They are still
   * required by bind like any other child, so removing or renaming one in the layout makes bind
   * throw even if no code reads the field.
   */
  @NonNull
  public final Guideline guideHalf;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconAiSpecies;

  /**
   * The line fields, eleven in all, are typed as plain View, so only View APIs such as
   * setVisibility are available through them. Each is still a required child in bind.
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
   * Bound with no adapter or layout manager set; a RecyclerView lays out no items until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * tvCancel and tvOk are plain TextViews with no click listener attached in this class, so any
   * action on tap comes from caller code.
   */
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

  private Work2InsectSurveyRecordFillDetailBinding(@NonNull NestedScrollView rootView,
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
   * Satisfies ViewBinding.getRoot with the narrower NestedScrollView type. This is the view a
   * caller hands to setContentView or returns from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from. Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static Work2InsectSurveyRecordFillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling LayoutInflater not to attach lets it build layout params for the
   * root from the parent's type, while attachment stays under this method's control. An
   * attachToParent of true needs a non-null parent, or parent.addView throws a
   * NullPointerException before bind runs.
   */
  @NonNull
  public static Work2InsectSurveyRecordFillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work2_insect_survey_record_fill_detail, parent, false);
    // Attaching happens before bind, so if a child is missing, the root is already inside parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere, as long as it contains every id
   * below and its root is a NestedScrollView. A root of another type is only detected at the
   * constructor call, after all lookups pass.
   */
  @NonNull
  public static Work2InsectSurveyRecordFillDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out and is reported by id.
    int id;
    // A labeled block. Each break skips the return and falls to the error path with id still
    // holding the lookup that failed. Example: if both etRemark and tvOk are absent, the etRemark
    // check runs first and its id is reported, and tvOk is never looked up.
    missingId: {
      id = R.id.arrowSpecies;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when no view has the id.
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
      // The generic return type is inferred from this variable. A view of a different class under
      // this id therefore fails with a ClassCastException at this assignment rather than coming
      // back as null.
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

      id = R.id.tvWeightRangeLabel;
      TextView tvWeightRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightRangeLabel == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast makes a non-NestedScrollView root fail
      // here with a ClassCastException. Arguments must follow the constructor's parameter order
      // exactly, since many share a type and a swapped pair would still compile.
      return new Work2InsectSurveyRecordFillDetailBinding((NestedScrollView) rootView, arrowSpecies,
          etMaxFullLength, etMaxLength, etMaxWeight, etMinFullLength, etMinLength, etMinWeight,
          etRecordCode, etRemark, etSpeciesDes, etTotalCount, etTotalWeight, guideHalf, guideline,
          iconAiSpecies, lineFullLengthRange, lineImage, lineLengthRange, linePlace, linePlotCode,
          lineRemark, lineSpeciesDes, lineSpeciesName, lineTotalCount, lineTotalWeight,
          lineWeightRange, rvImage, tvCancel, tvFullLengthRangeLabel, tvImageHintLabel, tvImageLabel,
          tvLengthRangeLabel, tvMaxFullLengthLabel, tvMaxLengthLabel, tvMaxWeightLabel, tvOk,
          tvPlotCode, tvPlotCodeLabel, tvRecordCodeLabel, tvRemarkLabel, tvSpeciesDesLabel,
          tvSpeciesName, tvSpeciesNameLabel, tvTotalCountLabel, tvTotalWeightLabel,
          tvWeightRangeLabel);
    }
    // getResourceName returns the full name in package:type/entry form, so for a missing etRemark
    // the message ends in :id/etRemark and points straight at the layout child to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance, which
    // keeps the @NonNull return true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
