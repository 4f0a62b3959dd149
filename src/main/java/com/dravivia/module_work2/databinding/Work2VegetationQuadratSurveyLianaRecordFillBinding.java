/*
 * Binds the views of the liana record fill layout to typed final fields, so callers reach them
 * without repeated lookups. An instance comes only from inflate, which inflates the layout
 * resource and hands its root to bind, or from bind called directly on a root that was already
 * inflated. bind looks up each child id in a fixed order inside a labeled block. It stops at the
 * first id it cannot find and throws a NullPointerException naming that id; otherwise it passes
 * every found view to the private constructor. After construction the object holds only these
 * references and never searches the hierarchy again.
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

import com.elranix.lib_base.widget.EditTextLen;
import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.module_work2.R;
import com.dravivia.work2.ui.view.CodeGroupView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and non-null once built, because the only path to the constructor is
 * bind, which returns only after each lookup has passed its null check. Callers need no null
 * checks on these references, but any view missing from the layout makes the whole binding fail
 * rather than leaving one field empty.
 */
public final class Work2VegetationQuadratSurveyLianaRecordFillBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the supplied root to NestedScrollView, so the layout's top
   * element must be that type or binding throws ClassCastException.
   */
  private final NestedScrollView rootView;

  public final ImageView arrowSpecies;

  public final View bottomDivider;

  public final View bottomView;

  /**
   * The five NumberEditText fields, etAbundance through etPlantsNum, are each cast to that custom
   * type in bind, so changing one of these tags in the layout means changing the declared type
   * here and in bind as well.
   */
  public final NumberEditText etAbundance;

  public final NumberEditText etClimbHeight;

  public final NumberEditText etCoverage;

  public final NumberEditText etDiameter;

  public final NumberEditText etPlantsNum;

  public final EditTextLen etRemark;

  /**
   * Typed as CodeGroupView despite the et prefix; bind casts the view found under this id to
   * CodeGroupView, so the layout tag must be that class or a subclass.
   */
  public final CodeGroupView etSpecimenNo;

  /**
   * A Guideline is still a required view: bind checks its id like any other, so removing it from
   * the layout breaks binding unless this field and its lookup are removed too.
   */
  public final Guideline guideHalfLine;

  public final ImageView iconAiSpecies;

  public final ImageView ivClustering;

  public final ImageView ivGoodness;

  public final ImageView ivHealthStatus;

  public final ImageView ivPhenology;

  /**
   * The line fields, together with bottomDivider and bottomView, are held as plain View, so bind
   * casts none of them; any view class under these ids satisfies the lookup, and only its presence
   * is required.
   */
  public final View lineAbundance;

  public final View lineClimbHeight;

  public final View lineClustering;

  public final View lineCoverage;

  public final View lineDiameter;

  public final View lineGoodness;

  public final View lineHealthStatus;

  public final View lineImage;

  public final View linePhenological;

  public final View linePlantsNum1;

  public final View linePlantsNum2;

  public final View lineQuadratCode;

  public final View lineRecordCode;

  public final View lineRemark;

  public final View lineSpecies;

  public final View lineSpeciesDes;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on it.
   */
  public final RecyclerView rvImage;

  public final TextView tvAbundanceLabel;

  public final TextView tvCancel;

  public final TextView tvClimbHeightLabel;

  public final TextView tvClustering;

  public final TextView tvClusteringLabel;

  public final TextView tvCoverageLabel;

  public final TextView tvDiameterLabel;

  public final TextView tvGoodness;

  public final TextView tvGoodnessLabel;

  public final TextView tvHealthStatus;

  public final TextView tvHealthStatusLabel;

  public final TextView tvImageHintLabel;

  public final TextView tvImageLabel;

  public final TextView tvOk;

  public final TextView tvPhenological;

  public final TextView tvPhenologicalLabel;

  public final TextView tvPlantsNumLabel;

  public final TextView tvQuadratCode;

  public final TextView tvQuadratCodeLabel;

  /**
   * Typed as CodeGroupView, not TextView, whatever its tv prefix; the layout tag under this id
   * must match or bind's cast fails.
   */
  public final CodeGroupView tvRecordCode;

  public final TextView tvRecordCodeLabel;

  public final TextView tvRemarkLabel;

  public final TextView tvSpecies;

  /**
   * Typed as EditText, unlike the other tv fields that are TextView, so callers get getText as an
   * Editable without casting.
   */
  public final EditText tvSpeciesDes;

  public final TextView tvSpeciesDesLabel;

  public final TextView tvSpeciesLabel;

  public final TextView tvSpecimenNoLabel;

  /**
   * Reached only from bind, which has already null-checked every argument; the constructor checks
   * nothing itself. Many parameters share the type View or TextView, so a swapped argument at the
   * call in bind would still compile, and the order there must match this list exactly.
   */
  private Work2VegetationQuadratSurveyLianaRecordFillBinding(NestedScrollView rootView,
      ImageView arrowSpecies, View bottomDivider, View bottomView,
      NumberEditText etAbundance, NumberEditText etClimbHeight,
      NumberEditText etCoverage, NumberEditText etDiameter,
      NumberEditText etPlantsNum, EditTextLen etRemark,
      CodeGroupView etSpecimenNo, Guideline guideHalfLine,
      ImageView iconAiSpecies, ImageView ivClustering,
      ImageView ivGoodness, ImageView ivHealthStatus,
      ImageView ivPhenology, View lineAbundance, View lineClimbHeight,
      View lineClustering, View lineCoverage, View lineDiameter,
      View lineGoodness, View lineHealthStatus, View lineImage,
      View linePhenological, View linePlantsNum1, View linePlantsNum2,
      View lineQuadratCode, View lineRecordCode, View lineRemark,
      View lineSpecies, View lineSpeciesDes, RecyclerView rvImage,
      TextView tvAbundanceLabel, TextView tvCancel,
      TextView tvClimbHeightLabel, TextView tvClustering,
      TextView tvClusteringLabel, TextView tvCoverageLabel,
      TextView tvDiameterLabel, TextView tvGoodness,
      TextView tvGoodnessLabel, TextView tvHealthStatus,
      TextView tvHealthStatusLabel, TextView tvImageHintLabel,
      TextView tvImageLabel, TextView tvOk, TextView tvPhenological,
      TextView tvPhenologicalLabel, TextView tvPlantsNumLabel,
      TextView tvQuadratCode, TextView tvQuadratCodeLabel,
      CodeGroupView tvRecordCode, TextView tvRecordCodeLabel,
      TextView tvRemarkLabel, TextView tvSpecies, EditText tvSpeciesDes,
      TextView tvSpeciesDesLabel, TextView tvSpeciesLabel,
      TextView tvSpecimenNoLabel) {
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.bottomDivider = bottomDivider;
    this.bottomView = bottomView;
    this.etAbundance = etAbundance;
    this.etClimbHeight = etClimbHeight;
    this.etCoverage = etCoverage;
    this.etDiameter = etDiameter;
    this.etPlantsNum = etPlantsNum;
    this.etRemark = etRemark;
    this.etSpecimenNo = etSpecimenNo;
    this.guideHalfLine = guideHalfLine;
    this.iconAiSpecies = iconAiSpecies;
    this.ivClustering = ivClustering;
    this.ivGoodness = ivGoodness;
    this.ivHealthStatus = ivHealthStatus;
    this.ivPhenology = ivPhenology;
    this.lineAbundance = lineAbundance;
    this.lineClimbHeight = lineClimbHeight;
    this.lineClustering = lineClustering;
    this.lineCoverage = lineCoverage;
    this.lineDiameter = lineDiameter;
    this.lineGoodness = lineGoodness;
    this.lineHealthStatus = lineHealthStatus;
    this.lineImage = lineImage;
    this.linePhenological = linePhenological;
    this.linePlantsNum1 = linePlantsNum1;
    this.linePlantsNum2 = linePlantsNum2;
    this.lineQuadratCode = lineQuadratCode;
    this.lineRecordCode = lineRecordCode;
    this.lineRemark = lineRemark;
    this.lineSpecies = lineSpecies;
    this.lineSpeciesDes = lineSpeciesDes;
    this.rvImage = rvImage;
    this.tvAbundanceLabel = tvAbundanceLabel;
    this.tvCancel = tvCancel;
    this.tvClimbHeightLabel = tvClimbHeightLabel;
    this.tvClustering = tvClustering;
    this.tvClusteringLabel = tvClusteringLabel;
    this.tvCoverageLabel = tvCoverageLabel;
    this.tvDiameterLabel = tvDiameterLabel;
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
   * Returns the same NestedScrollView that bind received, narrowing ViewBinding's View return type
   * so callers can use scroll-view methods without a cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no layout
   * params from the root's layout_ attributes, so the root takes whatever params the container
   * assigns when it is later added.
   */
  public static Work2VegetationQuadratSurveyLianaRecordFillBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  public static Work2VegetationQuadratSurveyLianaRecordFillBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build the root's layout params from its XML. The attach
    // flag is always false, so the inflater returns the inflated root itself rather than parent,
    // and that root is what bind needs.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_liana_record_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root, never parent, so its NestedScrollView cast and child
    // lookups apply to this layout alone.
    return bind(root);
  }

  /**
   * Can be called on its own for a root inflated elsewhere. rootView must itself be the
   * NestedScrollView at the top of this layout: children are searched beneath it, and it is then
   * cast directly, so passing an ancestor container fails that cast.
   */
  public static Work2VegetationQuadratSurveyLianaRecordFillBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the return with break, keeping the
    // success path one straight run. Control reaches the lines after the block only when some
    // lookup returned null.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so later ids are never
      // searched and only the earliest missing view is reported. For example, a layout lacking
      // both etCoverage and tvOk finds arrowSpecies through etClimbHeight, then fails at
      // etCoverage, and the message names etCoverage.
      id = R.id.arrowSpecies;
      // The cast comes before the null check: a null result casts without error, but a view of
      // another class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      ImageView arrowSpecies = (ImageView) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.etAbundance;
      NumberEditText etAbundance = (NumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAbundance == null) {
        break missingId;
      }

      id = R.id.etClimbHeight;
      NumberEditText etClimbHeight = (NumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (etClimbHeight == null) {
        break missingId;
      }

      id = R.id.etCoverage;
      NumberEditText etCoverage = (NumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCoverage == null) {
        break missingId;
      }

      id = R.id.etDiameter;
      NumberEditText etDiameter = (NumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDiameter == null) {
        break missingId;
      }

      id = R.id.etPlantsNum;
      NumberEditText etPlantsNum = (NumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPlantsNum == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = (EditTextLen) ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etSpecimenNo;
      CodeGroupView etSpecimenNo = (CodeGroupView) ViewBindings.findChildViewById(rootView, id);
      if (etSpecimenNo == null) {
        break missingId;
      }

      id = R.id.guideHalfLine;
      Guideline guideHalfLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideHalfLine == null) {
        break missingId;
      }

      id = R.id.iconAiSpecies;
      ImageView iconAiSpecies = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconAiSpecies == null) {
        break missingId;
      }

      id = R.id.ivClustering;
      ImageView ivClustering = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClustering == null) {
        break missingId;
      }

      id = R.id.ivGoodness;
      ImageView ivGoodness = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoodness == null) {
        break missingId;
      }

      id = R.id.ivHealthStatus;
      ImageView ivHealthStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHealthStatus == null) {
        break missingId;
      }

      id = R.id.ivPhenology;
      ImageView ivPhenology = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhenology == null) {
        break missingId;
      }

      id = R.id.lineAbundance;
      View lineAbundance = ViewBindings.findChildViewById(rootView, id);
      if (lineAbundance == null) {
        break missingId;
      }

      id = R.id.lineClimbHeight;
      View lineClimbHeight = ViewBindings.findChildViewById(rootView, id);
      if (lineClimbHeight == null) {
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

      id = R.id.lineDiameter;
      View lineDiameter = ViewBindings.findChildViewById(rootView, id);
      if (lineDiameter == null) {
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

      id = R.id.linePlantsNum1;
      View linePlantsNum1 = ViewBindings.findChildViewById(rootView, id);
      if (linePlantsNum1 == null) {
        break missingId;
      }

      id = R.id.linePlantsNum2;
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
      RecyclerView rvImage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAbundanceLabel;
      TextView tvAbundanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAbundanceLabel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClimbHeightLabel;
      TextView tvClimbHeightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClimbHeightLabel == null) {
        break missingId;
      }

      id = R.id.tvClustering;
      TextView tvClustering = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClustering == null) {
        break missingId;
      }

      id = R.id.tvClusteringLabel;
      TextView tvClusteringLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClusteringLabel == null) {
        break missingId;
      }

      id = R.id.tvCoverageLabel;
      TextView tvCoverageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoverageLabel == null) {
        break missingId;
      }

      id = R.id.tvDiameterLabel;
      TextView tvDiameterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiameterLabel == null) {
        break missingId;
      }

      id = R.id.tvGoodness;
      TextView tvGoodness = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodness == null) {
        break missingId;
      }

      id = R.id.tvGoodnessLabel;
      TextView tvGoodnessLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodnessLabel == null) {
        break missingId;
      }

      id = R.id.tvHealthStatus;
      TextView tvHealthStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHealthStatus == null) {
        break missingId;
      }

      id = R.id.tvHealthStatusLabel;
      TextView tvHealthStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHealthStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvImageHintLabel;
      TextView tvImageHintLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageHintLabel == null) {
        break missingId;
      }

      id = R.id.tvImageLabel;
      TextView tvImageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPhenological;
      TextView tvPhenological = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhenological == null) {
        break missingId;
      }

      id = R.id.tvPhenologicalLabel;
      TextView tvPhenologicalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhenologicalLabel == null) {
        break missingId;
      }

      id = R.id.tvPlantsNumLabel;
      TextView tvPlantsNumLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlantsNumLabel == null) {
        break missingId;
      }

      id = R.id.tvQuadratCode;
      TextView tvQuadratCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratCode == null) {
        break missingId;
      }

      id = R.id.tvQuadratCodeLabel;
      TextView tvQuadratCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvRecordCode;
      CodeGroupView tvRecordCode = (CodeGroupView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCode == null) {
        break missingId;
      }

      id = R.id.tvRecordCodeLabel;
      TextView tvRecordCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvSpecies;
      TextView tvSpecies = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecies == null) {
        break missingId;
      }

      id = R.id.tvSpeciesDes;
      // Cast to EditText rather than TextView; a plain TextView under this id throws
      // ClassCastException here, while any EditText subclass passes.
      EditText tvSpeciesDes = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDes == null) {
        break missingId;
      }

      id = R.id.tvSpeciesDesLabel;
      TextView tvSpeciesDesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDesLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeciesLabel;
      TextView tvSpeciesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesLabel == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means each preceding check passed, so no
      // constructor argument is null.
      id = R.id.tvSpecimenNoLabel;
      TextView tvSpecimenNoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenNoLabel == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded. A root that is not a
      // NestedScrollView is therefore detected last, and it fails with ClassCastException rather
      // than the missing-view error.
      return new Work2VegetationQuadratSurveyLianaRecordFillBinding((NestedScrollView) rootView,
          arrowSpecies, bottomDivider, bottomView, etAbundance, etClimbHeight, etCoverage,
          etDiameter, etPlantsNum, etRemark, etSpecimenNo, guideHalfLine, iconAiSpecies,
          ivClustering, ivGoodness, ivHealthStatus, ivPhenology, lineAbundance, lineClimbHeight,
          lineClustering, lineCoverage, lineDiameter, lineGoodness, lineHealthStatus, lineImage,
          linePhenological, linePlantsNum1, linePlantsNum2, lineQuadratCode, lineRecordCode,
          lineRemark, lineSpecies, lineSpeciesDes, rvImage, tvAbundanceLabel, tvCancel,
          tvClimbHeightLabel, tvClustering, tvClusteringLabel, tvCoverageLabel, tvDiameterLabel,
          tvGoodness, tvGoodnessLabel, tvHealthStatus, tvHealthStatusLabel, tvImageHintLabel,
          tvImageLabel, tvOk, tvPhenological, tvPhenologicalLabel, tvPlantsNumLabel, tvQuadratCode,
          tvQuadratCodeLabel, tvRecordCode, tvRecordCodeLabel, tvRemarkLabel, tvSpecies,
          tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesLabel, tvSpecimenNoLabel);
    }
    // id still holds the id of the lookup that failed, since each step assigns id before
    // searching. getResourceName turns it into a package:type/entry string, for example one ending
    // in id/etCoverage, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers handling a
    // bad layout must catch this type. No partial binding exists afterwards, because the
    // constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
