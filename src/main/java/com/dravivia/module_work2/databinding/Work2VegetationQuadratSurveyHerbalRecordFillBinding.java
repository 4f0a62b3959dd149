/*
 * Wraps one inflated form layout whose root is a NestedScrollView, giving callers typed, final
 * references to its input fields, labels, divider lines, icons, image list and the tvOk and
 * tvCancel views. Control runs from either inflate overload into bind, which looks up every child
 * by resource id in a fixed order and only then hands them all to the private constructor. If any
 * id cannot be found, no binding is built and a NullPointerException names the first missing id.
 * The binding holds no state beyond these references, which are set once and never reassigned.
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
 * Instances come only from inflate or bind, because the constructor is private; each instance
 * refers into exactly one view tree, the one whose root reached bind.
 */
public final class Work2VegetationQuadratSurveyHerbalRecordFillBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowSpecies;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomView;

  @NonNull
  public final NumberEditText etAverageHeight;

  @NonNull
  public final NumberEditText etBiomass;

  @NonNull
  public final NumberEditText etCoverage;

  @NonNull
  public final NumberEditText etPlantsNums;

  @NonNull
  public final EditTextLen etRemark;

  /**
   * Typed as CodeGroupView, not as an EditText subclass, despite the et prefix, so code that reads
   * or fills it must use what CodeGroupView offers rather than EditText methods.
   */
  @NonNull
  public final CodeGroupView etSpecimenNo;

  /**
   * A ConstraintLayout Guideline is a zero-size, invisible helper that other views are constrained
   * against; it draws nothing, so a reference to it is useful mainly for moving it at runtime, for
   * example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideHalfLine;

  @NonNull
  public final ImageView iconAiSpecies;

  @NonNull
  public final ImageView ivClustering;

  @NonNull
  public final ImageView ivGoodness;

  @NonNull
  public final ImageView ivHealthStatus;

  @NonNull
  public final ImageView ivPhenology;

  @NonNull
  public final View lineAverageHeight;

  @NonNull
  public final View lineBiomass;

  @NonNull
  public final View lineClustering;

  @NonNull
  public final View lineCoverage;

  @NonNull
  public final View lineGoodness;

  @NonNull
  public final View lineHealthStatus;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View linePhenological;

  @NonNull
  public final View linePlantsNum;

  @NonNull
  public final View lineQuadratCode;

  @NonNull
  public final View lineRecordCode;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSpecies;

  @NonNull
  public final View lineSpeciesDes;

  /**
   * The image list is bound here with no adapter or layout manager set; a RecyclerView shows no
   * items until both are attached by the caller.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAverageHeightLabel;

  @NonNull
  public final TextView tvBiomassLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClustering;

  @NonNull
  public final TextView tvClusteringLabel;

  @NonNull
  public final TextView tvCoverageLabel;

  @NonNull
  public final TextView tvGoodness;

  @NonNull
  public final TextView tvGoodnessLabel;

  @NonNull
  public final TextView tvHealthStatus;

  @NonNull
  public final TextView tvHealthStatusLabel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPhenological;

  @NonNull
  public final TextView tvPhenologicalLabel;

  @NonNull
  public final TextView tvPlantsNumLabel;

  @NonNull
  public final TextView tvQuadratCode;

  @NonNull
  public final TextView tvQuadratCodeLabel;

  /**
   * Despite the tv prefix this is a CodeGroupView, the same type as etSpecimenNo, so TextView
   * methods do not apply to it.
   */
  @NonNull
  public final CodeGroupView tvRecordCode;

  @NonNull
  public final TextView tvRecordCodeLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSpecies;

  /**
   * Typed EditText, so unlike the other tv fields it accepts typed input, read back through
   * getText().
   */
  @NonNull
  public final EditText tvSpeciesDes;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesLabel;

  @NonNull
  public final TextView tvSpecimenNoLabel;

  private Work2VegetationQuadratSurveyHerbalRecordFillBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull View bottomDivider, @NonNull View bottomView,
      @NonNull NumberEditText etAverageHeight, @NonNull NumberEditText etBiomass,
      @NonNull NumberEditText etCoverage, @NonNull NumberEditText etPlantsNums,
      @NonNull EditTextLen etRemark, @NonNull CodeGroupView etSpecimenNo,
      @NonNull Guideline guideHalfLine, @NonNull ImageView iconAiSpecies,
      @NonNull ImageView ivClustering, @NonNull ImageView ivGoodness,
      @NonNull ImageView ivHealthStatus, @NonNull ImageView ivPhenology,
      @NonNull View lineAverageHeight, @NonNull View lineBiomass, @NonNull View lineClustering,
      @NonNull View lineCoverage, @NonNull View lineGoodness, @NonNull View lineHealthStatus,
      @NonNull View lineImage, @NonNull View linePhenological, @NonNull View linePlantsNum,
      @NonNull View lineQuadratCode, @NonNull View lineRecordCode, @NonNull View lineRemark,
      @NonNull View lineSpecies, @NonNull View lineSpeciesDes, @NonNull RecyclerView rvImage,
      @NonNull TextView tvAverageHeightLabel, @NonNull TextView tvBiomassLabel,
      @NonNull TextView tvCancel, @NonNull TextView tvClustering,
      @NonNull TextView tvClusteringLabel, @NonNull TextView tvCoverageLabel,
      @NonNull TextView tvGoodness, @NonNull TextView tvGoodnessLabel,
      @NonNull TextView tvHealthStatus, @NonNull TextView tvHealthStatusLabel,
      @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel, @NonNull TextView tvOk,
      @NonNull TextView tvPhenological, @NonNull TextView tvPhenologicalLabel,
      @NonNull TextView tvPlantsNumLabel, @NonNull TextView tvQuadratCode,
      @NonNull TextView tvQuadratCodeLabel, @NonNull CodeGroupView tvRecordCode,
      @NonNull TextView tvRecordCodeLabel, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSpecies, @NonNull EditText tvSpeciesDes,
      @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesLabel,
      @NonNull TextView tvSpecimenNoLabel) {
    // Plain stores of each reference; the fields are final, so these are their only writes and the
    // binding does not follow views that are added to or replaced in the tree later.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.bottomDivider = bottomDivider;
    this.bottomView = bottomView;
    this.etAverageHeight = etAverageHeight;
    this.etBiomass = etBiomass;
    this.etCoverage = etCoverage;
    this.etPlantsNums = etPlantsNums;
    this.etRemark = etRemark;
    this.etSpecimenNo = etSpecimenNo;
    this.guideHalfLine = guideHalfLine;
    this.iconAiSpecies = iconAiSpecies;
    this.ivClustering = ivClustering;
    this.ivGoodness = ivGoodness;
    this.ivHealthStatus = ivHealthStatus;
    this.ivPhenology = ivPhenology;
    this.lineAverageHeight = lineAverageHeight;
    this.lineBiomass = lineBiomass;
    this.lineClustering = lineClustering;
    this.lineCoverage = lineCoverage;
    this.lineGoodness = lineGoodness;
    this.lineHealthStatus = lineHealthStatus;
    this.lineImage = lineImage;
    this.linePhenological = linePhenological;
    this.linePlantsNum = linePlantsNum;
    this.lineQuadratCode = lineQuadratCode;
    this.lineRecordCode = lineRecordCode;
    this.lineRemark = lineRemark;
    this.lineSpecies = lineSpecies;
    this.lineSpeciesDes = lineSpeciesDes;
    this.rvImage = rvImage;
    this.tvAverageHeightLabel = tvAverageHeightLabel;
    this.tvBiomassLabel = tvBiomassLabel;
    this.tvCancel = tvCancel;
    this.tvClustering = tvClustering;
    this.tvClusteringLabel = tvClusteringLabel;
    this.tvCoverageLabel = tvCoverageLabel;
    this.tvGoodness = tvGoodness;
    this.tvGoodnessLabel = tvGoodnessLabel;
    this.tvHealthStatus = tvHealthStatus;
    this.tvHealthStatusLabel = tvHealthStatusLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvOk = tvOk;
    this.tvPhenological = tvPhenological;
    this.tvPhenologicalLabel = tvPhenologicalLabel;
    this.tvPlantsNumLabel = tvPlantsNumLabel;
    this.tvQuadratCode = tvQuadratCode;
    this.tvQuadratCodeLabel = tvQuadratCodeLabel;
    this.tvRecordCode = tvRecordCode;
    this.tvRecordCodeLabel = tvRecordCodeLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSpecies = tvSpecies;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesLabel = tvSpeciesLabel;
    this.tvSpecimenNoLabel = tvSpecimenNoLabel;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to NestedScrollView, so callers can use scroll
   * methods on the result without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2VegetationQuadratSurveyHerbalRecordFillBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and the inflater has no
    // container from which to generate layout params for it; the caller is left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2VegetationQuadratSurveyHerbalRecordFillBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, because
    // LayoutInflater.inflate with attach true returns the parent rather than the inflated root,
    // and bind needs the root. When a parent is given it is still passed here, so the root's
    // layout params are generated from it. Passing attachToParent true with a null parent reaches
    // parent.addView on null and throws NullPointerException, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_herbal_record_fill, parent, false);
    if (attachToParent) {
      // addView with no index appends the root after any children the parent already has.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required id is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Expects a tree whose top view is a NestedScrollView and whose descendants carry all 56
   * required ids; it returns a fully filled binding or throws, never null.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyHerbalRecordFillBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the error lines
    // below it; the block can only be left through a break, because its last statement returns.
    missingId: {
      // Ids are checked in field order, which decides which id is reported when several are
      // missing; for example, if etBiomass and tvOk were both absent, the break at etBiomass
      // leaves id set to R.id.etBiomass, the lookups after it never run, and the message names
      // only etBiomass.
      id = R.id.arrowSpecies;
      // findChildViewById searches rootView's subtree; its result is cast to ImageView at this
      // assignment, so a view of an unrelated class under this id throws ClassCastException here
      // instead of the missing-view error.
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      if (arrowSpecies == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.etAverageHeight;
      NumberEditText etAverageHeight = ViewBindings.findChildViewById(rootView, id);
      if (etAverageHeight == null) {
        break missingId;
      }

      id = R.id.etBiomass;
      NumberEditText etBiomass = ViewBindings.findChildViewById(rootView, id);
      if (etBiomass == null) {
        break missingId;
      }

      id = R.id.etCoverage;
      NumberEditText etCoverage = ViewBindings.findChildViewById(rootView, id);
      if (etCoverage == null) {
        break missingId;
      }

      id = R.id.etPlantsNums;
      NumberEditText etPlantsNums = ViewBindings.findChildViewById(rootView, id);
      if (etPlantsNums == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etSpecimenNo;
      CodeGroupView etSpecimenNo = ViewBindings.findChildViewById(rootView, id);
      if (etSpecimenNo == null) {
        break missingId;
      }

      id = R.id.guideHalfLine;
      // The invisible Guideline is still required; a layout without it fails here like any other
      // missing view.
      Guideline guideHalfLine = ViewBindings.findChildViewById(rootView, id);
      if (guideHalfLine == null) {
        break missingId;
      }

      id = R.id.iconAiSpecies;
      ImageView iconAiSpecies = ViewBindings.findChildViewById(rootView, id);
      if (iconAiSpecies == null) {
        break missingId;
      }

      id = R.id.ivClustering;
      ImageView ivClustering = ViewBindings.findChildViewById(rootView, id);
      if (ivClustering == null) {
        break missingId;
      }

      id = R.id.ivGoodness;
      ImageView ivGoodness = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodness == null) {
        break missingId;
      }

      id = R.id.ivHealthStatus;
      ImageView ivHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthStatus == null) {
        break missingId;
      }

      id = R.id.ivPhenology;
      ImageView ivPhenology = ViewBindings.findChildViewById(rootView, id);
      if (ivPhenology == null) {
        break missingId;
      }

      id = R.id.lineAverageHeight;
      View lineAverageHeight = ViewBindings.findChildViewById(rootView, id);
      if (lineAverageHeight == null) {
        break missingId;
      }

      id = R.id.lineBiomass;
      View lineBiomass = ViewBindings.findChildViewById(rootView, id);
      if (lineBiomass == null) {
        break missingId;
      }

      id = R.id.lineClustering;
      View lineClustering = ViewBindings.findChildViewById(rootView, id);
      if (lineClustering == null) {
        break missingId;
      }

      id = R.id.lineCoverage;
      View lineCoverage = ViewBindings.findChildViewById(rootView, id);
      if (lineCoverage == null) {
        break missingId;
      }

      id = R.id.lineGoodness;
      View lineGoodness = ViewBindings.findChildViewById(rootView, id);
      if (lineGoodness == null) {
        break missingId;
      }

      id = R.id.lineHealthStatus;
      View lineHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (lineHealthStatus == null) {
        break missingId;
      }

      id = R.id.lineImage;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.linePhenological;
      View linePhenological = ViewBindings.findChildViewById(rootView, id);
      if (linePhenological == null) {
        break missingId;
      }

      id = R.id.linePlantsNum;
      View linePlantsNum = ViewBindings.findChildViewById(rootView, id);
      if (linePlantsNum == null) {
        break missingId;
      }

      id = R.id.lineQuadratCode;
      View lineQuadratCode = ViewBindings.findChildViewById(rootView, id);
      if (lineQuadratCode == null) {
        break missingId;
      }

      id = R.id.lineRecordCode;
      View lineRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (lineRecordCode == null) {
        break missingId;
      }

      id = R.id.lineRemark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.lineSpecies;
      View lineSpecies = ViewBindings.findChildViewById(rootView, id);
      if (lineSpecies == null) {
        break missingId;
      }

      id = R.id.lineSpeciesDes;
      View lineSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeciesDes == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAverageHeightLabel;
      TextView tvAverageHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHeightLabel == null) {
        break missingId;
      }

      id = R.id.tvBiomassLabel;
      TextView tvBiomassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBiomassLabel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClustering;
      TextView tvClustering = ViewBindings.findChildViewById(rootView, id);
      if (tvClustering == null) {
        break missingId;
      }

      id = R.id.tvClusteringLabel;
      TextView tvClusteringLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClusteringLabel == null) {
        break missingId;
      }

      id = R.id.tvCoverageLabel;
      TextView tvCoverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverageLabel == null) {
        break missingId;
      }

      id = R.id.tvGoodness;
      TextView tvGoodness = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodness == null) {
        break missingId;
      }

      id = R.id.tvGoodnessLabel;
      TextView tvGoodnessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodnessLabel == null) {
        break missingId;
      }

      id = R.id.tvHealthStatus;
      TextView tvHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthStatus == null) {
        break missingId;
      }

      id = R.id.tvHealthStatusLabel;
      TextView tvHealthStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthStatusLabel == null) {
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

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPhenological;
      TextView tvPhenological = ViewBindings.findChildViewById(rootView, id);
      if (tvPhenological == null) {
        break missingId;
      }

      id = R.id.tvPhenologicalLabel;
      TextView tvPhenologicalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhenologicalLabel == null) {
        break missingId;
      }

      id = R.id.tvPlantsNumLabel;
      TextView tvPlantsNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantsNumLabel == null) {
        break missingId;
      }

      id = R.id.tvQuadratCode;
      TextView tvQuadratCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratCode == null) {
        break missingId;
      }

      id = R.id.tvQuadratCodeLabel;
      TextView tvQuadratCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvRecordCode;
      // The layout must declare a CodeGroupView, or a subclass of it, under this id, or this
      // assignment throws ClassCastException.
      CodeGroupView tvRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCode == null) {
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

      id = R.id.tvSpecies;
      TextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecies == null) {
        break missingId;
      }

      id = R.id.tvSpeciesDes;
      // Likewise the view under this id must be an EditText or a subclass of it; a plain TextView
      // here would fail the cast.
      EditText tvSpeciesDes = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvSpecimenNoLabel;
      TextView tvSpecimenNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenNoLabel == null) {
        break missingId;
      }

      // The root itself is cast only here, after every child has been found, so a root that is not
      // a NestedScrollView fails with ClassCastException rather than the missing-view message.
      // Arguments must stay in constructor-parameter order, because most share the type View or
      // TextView and a swapped pair would still compile.
      return new Work2VegetationQuadratSurveyHerbalRecordFillBinding((NestedScrollView) rootView,
          arrowSpecies, bottomDivider, bottomView, etAverageHeight, etBiomass, etCoverage,
          etPlantsNums, etRemark, etSpecimenNo, guideHalfLine, iconAiSpecies, ivClustering,
          ivGoodness, ivHealthStatus, ivPhenology, lineAverageHeight, lineBiomass, lineClustering,
          lineCoverage, lineGoodness, lineHealthStatus, lineImage, linePhenological, linePlantsNum,
          lineQuadratCode, lineRecordCode, lineRemark, lineSpecies, lineSpeciesDes, rvImage,
          tvAverageHeightLabel, tvBiomassLabel, tvCancel, tvClustering, tvClusteringLabel,
          tvCoverageLabel, tvGoodness, tvGoodnessLabel, tvHealthStatus, tvHealthStatusLabel,
          tvImageHintLabel, tvImageLabel, tvOk, tvPhenological, tvPhenologicalLabel,
          tvPlantsNumLabel, tvQuadratCode, tvQuadratCodeLabel, tvRecordCode, tvRecordCodeLabel,
          tvRemarkLabel, tvSpecies, tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesLabel,
          tvSpecimenNoLabel);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName turns
    // it into the full package:type/entry name, and itself throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
