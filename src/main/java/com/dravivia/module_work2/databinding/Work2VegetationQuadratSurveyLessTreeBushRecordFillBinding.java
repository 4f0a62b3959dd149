/*
 * Binds the form layout work2_vegetation_quadrat_survey_less_tree_bush_record_fill to typed
 * references, with one public final field per view that has an id. Control runs inflate, then
 * bind, then the private constructor. Inflate builds the view tree from the layout resource, bind
 * looks up each child by its R.id in a fixed order, and the constructor stores what was found. A
 * lookup that returns null stops binding and throws NullPointerException naming that id, so a
 * binding that is returned has every view field non-null. The object keeps no state beyond these
 * references and the NestedScrollView root that getRoot exposes.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each reference is final, so a binding stays tied to the one view tree it was built from. To use
 * another tree, create a new binding.
 */
public final class Work2VegetationQuadratSurveyLessTreeBushRecordFillBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to NestedScrollView. Callers therefore get the scroll container without a cast.
   */
  private final NestedScrollView rootView;

  /**
   * Every public field below is set exactly once in the constructor, from the view bind found
   * under the id of the same name. Renaming an id in the layout means changing the field, the
   * constructor parameter, the lookup and the argument list together.
   */
  public final ImageView arrowSpecies;

  public final View bottomDivider;

  public final View bottomView;

  /**
   * The fields typed NumberEditText require the layout view under the matching id to be that
   * widget. A plain EditText there makes the assignment in bind fail with a ClassCastException.
   */
  public final NumberEditText etAverageDiameter;

  public final NumberEditText etAverageHeight;

  public final NumberEditText etBranchesNum;

  public final NumberEditText etCrownLength;

  public final NumberEditText etCrownWidth;

  public final NumberEditText etPlantsNum;

  /**
   * Declared as EditTextLen, so the layout view under etRemark must be that class or a subclass of
   * it.
   */
  public final EditTextLen etRemark;

  /**
   * Declared as CodeGroupView despite the et prefix, so it cannot be used as an EditText. bind
   * requires the view under etSpecimenNo to be a CodeGroupView.
   */
  public final CodeGroupView etSpecimenNo;

  /**
   * Holds the ConstraintLayout Guideline by reference, like any other child. Code can read or move
   * it through this field after binding.
   */
  public final Guideline guideHalfLine;

  public final ImageView iconAiSpecies;

  public final ImageView ivClustering;

  public final ImageView ivGoodness;

  public final ImageView ivHealthStatus;

  public final ImageView ivPhenology;

  public final View lineAverageDiameter;

  public final View lineAverageHeight;

  public final View lineBranchesNum;

  public final View lineClustering;

  public final View lineCrownLength;

  public final View lineCrownWidth;

  public final View lineGoodness;

  public final View lineHealthStatus;

  public final View lineImage;

  public final View linePhenology;

  public final View linePlantsNum;

  /**
   * linePlantsNum and linePlantsNum2 are separate ids with separate lookups, and both must exist
   * in the layout for bind to succeed.
   */
  public final View linePlantsNum2;

  public final View lineQuadratCode;

  public final View lineRecordCode;

  public final View lineRemark;

  public final View lineSpecies;

  public final View lineSpeciesDes;

  /**
   * Only the RecyclerView reference is held here. No adapter or layout manager is set anywhere in
   * the binding.
   */
  public final RecyclerView rvImage;

  public final TextView tvAverageDiameterLabel;

  public final TextView tvAverageHeightLabel;

  public final TextView tvBranchesNumLabel;

  public final TextView tvCancel;

  public final TextView tvClustering;

  public final TextView tvClusteringLabel;

  public final TextView tvCrownLengthLabel;

  public final TextView tvCrownWidthLabel;

  public final TextView tvGoodness;

  public final TextView tvGoodnessLabel;

  public final TextView tvHealthStatus;

  public final TextView tvHealthStatusLabel;

  public final TextView tvImageHintLabel;

  public final TextView tvImageLabel;

  public final TextView tvOk;

  public final TextView tvPhenological;

  public final TextView tvPhenologyLabel;

  public final TextView tvPlantsNumLabel;

  public final TextView tvQuadratCode;

  public final TextView tvQuadratCodeLabel;

  /**
   * Typed CodeGroupView even though its name has the tv prefix. The layout view under tvRecordCode
   * must match that type, not TextView.
   */
  public final CodeGroupView tvRecordCode;

  public final TextView tvRecordCodeLabel;

  public final TextView tvRemarkLabel;

  public final TextView tvSpecies;

  /**
   * Typed EditText, not TextView, despite its prefix, so the view under tvSpeciesDes must be
   * editable for bind to succeed.
   */
  public final EditText tvSpeciesDes;

  public final TextView tvSpeciesDesLabel;

  public final TextView tvSpeciesLabel;

  public final TextView tvSpecimenNoLabel;

  /**
   * Parameters follow the same order as the fields and as the argument list in bind. Many
   * neighbouring parameters share the type View or TextView, so swapping two of them still
   * compiles but silently wires a field to the wrong view. Keep all three lists in step when
   * editing.
   */
  private Work2VegetationQuadratSurveyLessTreeBushRecordFillBinding(NestedScrollView rootView,
      ImageView arrowSpecies, View bottomDivider, View bottomView,
      NumberEditText etAverageDiameter, NumberEditText etAverageHeight,
      NumberEditText etBranchesNum, NumberEditText etCrownLength,
      NumberEditText etCrownWidth, NumberEditText etPlantsNum,
      EditTextLen etRemark, CodeGroupView etSpecimenNo,
      Guideline guideHalfLine, ImageView iconAiSpecies,
      ImageView ivClustering, ImageView ivGoodness,
      ImageView ivHealthStatus, ImageView ivPhenology,
      View lineAverageDiameter, View lineAverageHeight,
      View lineBranchesNum, View lineClustering, View lineCrownLength,
      View lineCrownWidth, View lineGoodness, View lineHealthStatus,
      View lineImage, View linePhenology, View linePlantsNum,
      View linePlantsNum2, View lineQuadratCode, View lineRecordCode,
      View lineRemark, View lineSpecies, View lineSpeciesDes,
      RecyclerView rvImage, TextView tvAverageDiameterLabel,
      TextView tvAverageHeightLabel, TextView tvBranchesNumLabel,
      TextView tvCancel, TextView tvClustering,
      TextView tvClusteringLabel, TextView tvCrownLengthLabel,
      TextView tvCrownWidthLabel, TextView tvGoodness,
      TextView tvGoodnessLabel, TextView tvHealthStatus,
      TextView tvHealthStatusLabel, TextView tvImageHintLabel,
      TextView tvImageLabel, TextView tvOk, TextView tvPhenological,
      TextView tvPhenologyLabel, TextView tvPlantsNumLabel,
      TextView tvQuadratCode, TextView tvQuadratCodeLabel,
      CodeGroupView tvRecordCode, TextView tvRecordCodeLabel,
      TextView tvRemarkLabel, TextView tvSpecies, EditText tvSpeciesDes,
      TextView tvSpeciesDesLabel, TextView tvSpeciesLabel,
      TextView tvSpecimenNoLabel) {
    // Assignments only, with no null checks. This relies on bind having rejected every null before
    // it calls the constructor.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.bottomDivider = bottomDivider;
    this.bottomView = bottomView;
    this.etAverageDiameter = etAverageDiameter;
    this.etAverageHeight = etAverageHeight;
    this.etBranchesNum = etBranchesNum;
    this.etCrownLength = etCrownLength;
    this.etCrownWidth = etCrownWidth;
    this.etPlantsNum = etPlantsNum;
    this.etRemark = etRemark;
    this.etSpecimenNo = etSpecimenNo;
    this.guideHalfLine = guideHalfLine;
    this.iconAiSpecies = iconAiSpecies;
    this.ivClustering = ivClustering;
    this.ivGoodness = ivGoodness;
    this.ivHealthStatus = ivHealthStatus;
    this.ivPhenology = ivPhenology;
    this.lineAverageDiameter = lineAverageDiameter;
    this.lineAverageHeight = lineAverageHeight;
    this.lineBranchesNum = lineBranchesNum;
    this.lineClustering = lineClustering;
    this.lineCrownLength = lineCrownLength;
    this.lineCrownWidth = lineCrownWidth;
    this.lineGoodness = lineGoodness;
    this.lineHealthStatus = lineHealthStatus;
    this.lineImage = lineImage;
    this.linePhenology = linePhenology;
    this.linePlantsNum = linePlantsNum;
    this.linePlantsNum2 = linePlantsNum2;
    this.lineQuadratCode = lineQuadratCode;
    this.lineRecordCode = lineRecordCode;
    this.lineRemark = lineRemark;
    this.lineSpecies = lineSpecies;
    this.lineSpeciesDes = lineSpeciesDes;
    this.rvImage = rvImage;
    this.tvAverageDiameterLabel = tvAverageDiameterLabel;
    this.tvAverageHeightLabel = tvAverageHeightLabel;
    this.tvBranchesNumLabel = tvBranchesNumLabel;
    this.tvCancel = tvCancel;
    this.tvClustering = tvClustering;
    this.tvClusteringLabel = tvClusteringLabel;
    this.tvCrownLengthLabel = tvCrownLengthLabel;
    this.tvCrownWidthLabel = tvCrownWidthLabel;
    this.tvGoodness = tvGoodness;
    this.tvGoodnessLabel = tvGoodnessLabel;
    this.tvHealthStatus = tvHealthStatus;
    this.tvHealthStatusLabel = tvHealthStatusLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvOk = tvOk;
    this.tvPhenological = tvPhenological;
    this.tvPhenologyLabel = tvPhenologyLabel;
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
   * Returns the same NestedScrollView that bind received and cast, not a copy or a wrapper.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore inflated without a parent's layout
   * params and is left detached, so the caller must add getRoot() to a container or set it as
   * content.
   */
  public static Work2VegetationQuadratSurveyLessTreeBushRecordFillBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it. A non-null parent with false still supplies layout params for the root without
   * attaching it.
   */
  public static Work2VegetationQuadratSurveyLessTreeBushRecordFillBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. With false,
    // inflate returns the layout's own root rather than the parent, and bind needs that root
    // because it casts it to NestedScrollView.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_less_tree_bush_record_fill, parent, false);
    // Attaching here, after inflation, gives the same end result as inflating with attachToRoot
    // true. It also keeps root pointing at the layout root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the NullPointerException thrown by bind, after the root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one inflated elsewhere. It searches
   * only below rootView, by id. The first id whose lookup returns null ends the search, and later
   * ids are never checked.
   */
  public static Work2VegetationQuadratSurveyLessTreeBushRecordFillBinding bind(View rootView) {
    // id holds the view being looked up, so a failure can name the missing view.
    int id;
    // Leaving this labeled block by break is the only path to the throw at the end, and finishing
    // it always returns. Example: if the layout lacks tvOk but has every earlier id, the checks
    // pass up to tvOk, id holds R.id.tvOk at the break, and the error names tvOk.
    missingId: {
      id = R.id.arrowSpecies;
      // findChildViewById infers its return type from the variable. A view under this id that is
      // not an ImageView fails with a ClassCastException here, not with the missing-view error.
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

      id = R.id.etAverageDiameter;
      NumberEditText etAverageDiameter = ViewBindings.findChildViewById(rootView, id);
      if (etAverageDiameter == null) {
        break missingId;
      }

      id = R.id.etAverageHeight;
      NumberEditText etAverageHeight = ViewBindings.findChildViewById(rootView, id);
      if (etAverageHeight == null) {
        break missingId;
      }

      id = R.id.etBranchesNum;
      NumberEditText etBranchesNum = ViewBindings.findChildViewById(rootView, id);
      if (etBranchesNum == null) {
        break missingId;
      }

      id = R.id.etCrownLength;
      NumberEditText etCrownLength = ViewBindings.findChildViewById(rootView, id);
      if (etCrownLength == null) {
        break missingId;
      }

      id = R.id.etCrownWidth;
      NumberEditText etCrownWidth = ViewBindings.findChildViewById(rootView, id);
      if (etCrownWidth == null) {
        break missingId;
      }

      id = R.id.etPlantsNum;
      NumberEditText etPlantsNum = ViewBindings.findChildViewById(rootView, id);
      if (etPlantsNum == null) {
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
      // A Guideline is looked up like any other view, so removing it from the layout makes bind
      // throw even though it draws nothing.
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

      id = R.id.lineAverageDiameter;
      View lineAverageDiameter = ViewBindings.findChildViewById(rootView, id);
      if (lineAverageDiameter == null) {
        break missingId;
      }

      id = R.id.lineAverageHeight;
      View lineAverageHeight = ViewBindings.findChildViewById(rootView, id);
      if (lineAverageHeight == null) {
        break missingId;
      }

      id = R.id.lineBranchesNum;
      View lineBranchesNum = ViewBindings.findChildViewById(rootView, id);
      if (lineBranchesNum == null) {
        break missingId;
      }

      id = R.id.lineClustering;
      View lineClustering = ViewBindings.findChildViewById(rootView, id);
      if (lineClustering == null) {
        break missingId;
      }

      id = R.id.lineCrownLength;
      View lineCrownLength = ViewBindings.findChildViewById(rootView, id);
      if (lineCrownLength == null) {
        break missingId;
      }

      id = R.id.lineCrownWidth;
      View lineCrownWidth = ViewBindings.findChildViewById(rootView, id);
      if (lineCrownWidth == null) {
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

      id = R.id.linePhenology;
      View linePhenology = ViewBindings.findChildViewById(rootView, id);
      if (linePhenology == null) {
        break missingId;
      }

      id = R.id.linePlantsNum;
      View linePlantsNum = ViewBindings.findChildViewById(rootView, id);
      if (linePlantsNum == null) {
        break missingId;
      }

      id = R.id.linePlantsNum2;
      // Looked up separately from linePlantsNum. Both ids must be present in the layout.
      View linePlantsNum2 = ViewBindings.findChildViewById(rootView, id);
      if (linePlantsNum2 == null) {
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
      // Only presence and type are checked. The list starts empty until other code configures it.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAverageDiameterLabel;
      TextView tvAverageDiameterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageDiameterLabel == null) {
        break missingId;
      }

      id = R.id.tvAverageHeightLabel;
      TextView tvAverageHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHeightLabel == null) {
        break missingId;
      }

      id = R.id.tvBranchesNumLabel;
      TextView tvBranchesNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchesNumLabel == null) {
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

      id = R.id.tvCrownLengthLabel;
      TextView tvCrownLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCrownLengthLabel == null) {
        break missingId;
      }

      id = R.id.tvCrownWidthLabel;
      TextView tvCrownWidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCrownWidthLabel == null) {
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

      id = R.id.tvPhenologyLabel;
      TextView tvPhenologyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhenologyLabel == null) {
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
      // The assignment target is CodeGroupView, so the layout view under tvRecordCode must be that
      // class despite the tv prefix.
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
      // The variable is typed EditText, so a TextView under tvSpeciesDes would fail with a
      // ClassCastException rather than the missing-view error.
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

      // The cast requires the layout's root element to be a NestedScrollView. A different root
      // type throws ClassCastException here, after every child lookup has already passed. The
      // arguments must stay in the constructor's parameter order.
      return new Work2VegetationQuadratSurveyLessTreeBushRecordFillBinding((NestedScrollView) rootView,
          arrowSpecies, bottomDivider, bottomView, etAverageDiameter, etAverageHeight,
          etBranchesNum, etCrownLength, etCrownWidth, etPlantsNum, etRemark, etSpecimenNo,
          guideHalfLine, iconAiSpecies, ivClustering, ivGoodness, ivHealthStatus, ivPhenology,
          lineAverageDiameter, lineAverageHeight, lineBranchesNum, lineClustering, lineCrownLength,
          lineCrownWidth, lineGoodness, lineHealthStatus, lineImage, linePhenology, linePlantsNum,
          linePlantsNum2, lineQuadratCode, lineRecordCode, lineRemark, lineSpecies, lineSpeciesDes,
          rvImage, tvAverageDiameterLabel, tvAverageHeightLabel, tvBranchesNumLabel, tvCancel,
          tvClustering, tvClusteringLabel, tvCrownLengthLabel, tvCrownWidthLabel, tvGoodness,
          tvGoodnessLabel, tvHealthStatus, tvHealthStatusLabel, tvImageHintLabel, tvImageLabel,
          tvOk, tvPhenological, tvPhenologyLabel, tvPlantsNumLabel, tvQuadratCode,
          tvQuadratCodeLabel, tvRecordCode, tvRecordCodeLabel, tvRemarkLabel, tvSpecies,
          tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesLabel, tvSpecimenNoLabel);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns it into a readable name of the form package:id/entry, for example
    // ending in id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with that name instead of returning a partial binding. Callers
    // therefore never see a binding with null view fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
