/*
 * Inflates or wraps a form layout whose root is a NestedScrollView and hands back typed references
 * to its child views, so callers need no findViewById calls of their own. Control enters through
 * either inflate overload or through bind. Inflate builds the view tree and always finishes by
 * calling bind, and bind resolves each child by ID before calling the private constructor. Because
 * the constructor runs only after every lookup has succeeded, each public field of a returned
 * instance refers to a real view inside the tree that getRoot returns. The instance holds no other
 * state: it is a fixed set of references that stays valid for as long as that view tree is in use.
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
 * Holds the root and sixty-two child views. The field prefixes do not reliably show the view type:
 * tvRecordCode is a CodeGroupView and tvSpeciesDes is an EditText. Check the declared type before
 * calling type-specific methods.
 */
public final class Work2VegetationQuadratSurveyForestHerbalRecordFillBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowSpecies;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomView;

  /**
   * The NumberEditText fields are declared with that exact class. If the layout later placed a
   * plain EditText under the same ID, bind would fail with a ClassCastException rather than bind
   * it.
   */
  @NonNull
  public final NumberEditText etAbundance;

  @NonNull
  public final NumberEditText etAverageHeight;

  @NonNull
  public final NumberEditText etCoverage;

  @NonNull
  public final NumberEditText etMaxHeight;

  @NonNull
  public final NumberEditText etMinHeight;

  @NonNull
  public final NumberEditText etPlantsNum;

  @NonNull
  public final EditTextLen etRemark;

  /**
   * etSpecimenNo and tvRecordCode share the CodeGroupView type despite their different prefixes,
   * so code that treats every tv field as a TextView will not compile for tvRecordCode.
   */
  @NonNull
  public final CodeGroupView etSpecimenNo;

  /**
   * A ConstraintLayout Guideline only serves as an anchor for other views' constraints and draws
   * nothing, yet bind still requires it to be present.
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

  /**
   * The line fields, bottomDivider and bottomView are typed as plain View, so any view class
   * satisfies their lookup; only the ID has to exist.
   */
  @NonNull
  public final View lineAbundance;

  @NonNull
  public final View lineAverageHeight;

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
  public final View lineMaxHeight;

  @NonNull
  public final View lineMinHeight;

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
   * This class sets neither an adapter nor a layout manager on the RecyclerView; the caller has to
   * attach both before it can show items.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAbundanceLabel;

  @NonNull
  public final TextView tvAverageHeightLabel;

  /**
   * Neither tvCancel nor tvOk gets a listener in this class; any click handling is added by the
   * code that holds the binding.
   */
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
  public final TextView tvMaxHeightLabel;

  @NonNull
  public final TextView tvMinHeightLabel;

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

  @NonNull
  public final CodeGroupView tvRecordCode;

  @NonNull
  public final TextView tvRecordCodeLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSpecies;

  /**
   * Typed as EditText even though its prefix matches the TextView fields. EditText extends
   * TextView, so it also works wherever a TextView is expected.
   */
  @NonNull
  public final EditText tvSpeciesDes;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesLabel;

  @NonNull
  public final TextView tvSpecimenNoLabel;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument unchanged and
   * does no checking of its own, relying on bind having rejected nulls first.
   */
  private Work2VegetationQuadratSurveyForestHerbalRecordFillBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull View bottomDivider, @NonNull View bottomView,
      @NonNull NumberEditText etAbundance, @NonNull NumberEditText etAverageHeight,
      @NonNull NumberEditText etCoverage, @NonNull NumberEditText etMaxHeight,
      @NonNull NumberEditText etMinHeight, @NonNull NumberEditText etPlantsNum,
      @NonNull EditTextLen etRemark, @NonNull CodeGroupView etSpecimenNo,
      @NonNull Guideline guideHalfLine, @NonNull ImageView iconAiSpecies, @NonNull ImageView ivClustering,
      @NonNull ImageView ivGoodness, @NonNull ImageView ivHealthStatus, @NonNull ImageView ivPhenology,
      @NonNull View lineAbundance, @NonNull View lineAverageHeight, @NonNull View lineClustering,
      @NonNull View lineCoverage, @NonNull View lineGoodness, @NonNull View lineHealthStatus,
      @NonNull View lineImage, @NonNull View lineMaxHeight, @NonNull View lineMinHeight,
      @NonNull View linePhenological, @NonNull View linePlantsNum, @NonNull View lineQuadratCode,
      @NonNull View lineRecordCode, @NonNull View lineRemark, @NonNull View lineSpecies,
      @NonNull View lineSpeciesDes, @NonNull RecyclerView rvImage,
      @NonNull TextView tvAbundanceLabel, @NonNull TextView tvAverageHeightLabel,
      @NonNull TextView tvCancel, @NonNull TextView tvClustering,
      @NonNull TextView tvClusteringLabel, @NonNull TextView tvCoverageLabel,
      @NonNull TextView tvGoodness, @NonNull TextView tvGoodnessLabel,
      @NonNull TextView tvHealthStatus, @NonNull TextView tvHealthStatusLabel,
      @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel,
      @NonNull TextView tvMaxHeightLabel, @NonNull TextView tvMinHeightLabel,
      @NonNull TextView tvOk, @NonNull TextView tvPhenological,
      @NonNull TextView tvPhenologicalLabel, @NonNull TextView tvPlantsNumLabel,
      @NonNull TextView tvQuadratCode, @NonNull TextView tvQuadratCodeLabel,
      @NonNull CodeGroupView tvRecordCode, @NonNull TextView tvRecordCodeLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSpecies,
      @NonNull EditText tvSpeciesDes, @NonNull TextView tvSpeciesDesLabel,
      @NonNull TextView tvSpeciesLabel, @NonNull TextView tvSpecimenNoLabel) {
    // The assignments follow the parameter order. Swapping two parameters of the same type, such
    // as two View lines, would still compile and would silently bind the wrong view to a field.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.bottomDivider = bottomDivider;
    this.bottomView = bottomView;
    this.etAbundance = etAbundance;
    this.etAverageHeight = etAverageHeight;
    this.etCoverage = etCoverage;
    this.etMaxHeight = etMaxHeight;
    this.etMinHeight = etMinHeight;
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
    this.lineAverageHeight = lineAverageHeight;
    this.lineClustering = lineClustering;
    this.lineCoverage = lineCoverage;
    this.lineGoodness = lineGoodness;
    this.lineHealthStatus = lineHealthStatus;
    this.lineImage = lineImage;
    this.lineMaxHeight = lineMaxHeight;
    this.lineMinHeight = lineMinHeight;
    this.linePhenological = linePhenological;
    this.linePlantsNum = linePlantsNum;
    this.lineQuadratCode = lineQuadratCode;
    this.lineRecordCode = lineRecordCode;
    this.lineRemark = lineRemark;
    this.lineSpecies = lineSpecies;
    this.lineSpeciesDes = lineSpeciesDes;
    this.rvImage = rvImage;
    this.tvAbundanceLabel = tvAbundanceLabel;
    this.tvAverageHeightLabel = tvAverageHeightLabel;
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
    this.tvMaxHeightLabel = tvMaxHeightLabel;
    this.tvMinHeightLabel = tvMinHeightLabel;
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
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, so callers can
   * scroll it or add it to a container without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result stays detached. Because LayoutInflater is given a
   * null root, layout_ attributes on the root element are not turned into LayoutParams.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyForestHerbalRecordFillBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the only combination in which a null
    // parent is accepted.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. The attach step calls parent.addView
   * directly and would throw a NullPointerException on a null parent.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyForestHerbalRecordFillBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching is requested, so the returned root is the
    // layout's own NestedScrollView rather than the parent. With a non-null parent, the root still
    // gets LayoutParams generated by that parent.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_forest_herbal_record_fill, parent, false);
    // Attaching by hand keeps the root reference available for bind. Because it happens before
    // bind, a layout missing a required view is already added to the parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the ID checks; inflate adds none of its own.
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, as long as it contains every required ID and
   * its root is a NestedScrollView; the cast at the end throws ClassCastException otherwise.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyForestHerbalRecordFillBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an exception.
    int id;
    // On a full pass the code returns from inside this labeled block. Any failed lookup breaks out
    // past that return, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup and declared outside the block, so after a break it still
      // holds the ID of the lookup that failed.
      id = R.id.arrowSpecies;
      // findChildViewById searches the children of rootView and returns null when nothing matches.
      // Its generic result is cast to the local's declared type on assignment, so a view of the
      // wrong class throws ClassCastException here instead of being reported as missing.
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

      id = R.id.etAbundance;
      NumberEditText etAbundance = ViewBindings.findChildViewById(rootView, id);
      if (etAbundance == null) {
        break missingId;
      }

      id = R.id.etAverageHeight;
      NumberEditText etAverageHeight = ViewBindings.findChildViewById(rootView, id);
      if (etAverageHeight == null) {
        break missingId;
      }

      id = R.id.etCoverage;
      NumberEditText etCoverage = ViewBindings.findChildViewById(rootView, id);
      if (etCoverage == null) {
        break missingId;
      }

      id = R.id.etMaxHeight;
      NumberEditText etMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (etMaxHeight == null) {
        break missingId;
      }

      id = R.id.etMinHeight;
      NumberEditText etMinHeight = ViewBindings.findChildViewById(rootView, id);
      if (etMinHeight == null) {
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

      // The lookup order decides which ID is reported. If both guideHalfLine and tvOk were
      // missing, the block would break at guideHalfLine, which is checked first, and tvOk would
      // never be looked up.
      id = R.id.guideHalfLine;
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

      id = R.id.lineAbundance;
      View lineAbundance = ViewBindings.findChildViewById(rootView, id);
      if (lineAbundance == null) {
        break missingId;
      }

      id = R.id.lineAverageHeight;
      View lineAverageHeight = ViewBindings.findChildViewById(rootView, id);
      if (lineAverageHeight == null) {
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

      id = R.id.lineMaxHeight;
      View lineMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (lineMaxHeight == null) {
        break missingId;
      }

      id = R.id.lineMinHeight;
      View lineMinHeight = ViewBindings.findChildViewById(rootView, id);
      if (lineMinHeight == null) {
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

      // The local is the androidx RecyclerView class, so the view under rvImage must be that class
      // or a subclass of it.
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAbundanceLabel;
      TextView tvAbundanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAbundanceLabel == null) {
        break missingId;
      }

      id = R.id.tvAverageHeightLabel;
      TextView tvAverageHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHeightLabel == null) {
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

      id = R.id.tvMaxHeightLabel;
      TextView tvMaxHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeightLabel == null) {
        break missingId;
      }

      id = R.id.tvMinHeightLabel;
      TextView tvMinHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHeightLabel == null) {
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

      // tvRecordCode is looked up as CodeGroupView, so a plain TextView under this ID would fail
      // the cast even though the name suggests one.
      id = R.id.tvRecordCode;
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

      // This is the last check; getting past it means all sixty-two child views were found with
      // the expected types.
      id = R.id.tvSpecimenNoLabel;
      TextView tvSpecimenNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenNoLabel == null) {
        break missingId;
      }

      // The root itself is never looked up by ID, only cast. A root of any type other than
      // NestedScrollView therefore throws ClassCastException here, after all child lookups have
      // passed.
      return new Work2VegetationQuadratSurveyForestHerbalRecordFillBinding((NestedScrollView) rootView,
          arrowSpecies, bottomDivider, bottomView, etAbundance, etAverageHeight, etCoverage,
          etMaxHeight, etMinHeight, etPlantsNum, etRemark, etSpecimenNo, guideHalfLine,
          iconAiSpecies, ivClustering, ivGoodness, ivHealthStatus, ivPhenology, lineAbundance,
          lineAverageHeight, lineClustering, lineCoverage, lineGoodness, lineHealthStatus,
          lineImage, lineMaxHeight, lineMinHeight, linePhenological, linePlantsNum, lineQuadratCode,
          lineRecordCode, lineRemark, lineSpecies, lineSpeciesDes, rvImage, tvAbundanceLabel,
          tvAverageHeightLabel, tvCancel, tvClustering, tvClusteringLabel, tvCoverageLabel,
          tvGoodness, tvGoodnessLabel, tvHealthStatus, tvHealthStatusLabel, tvImageHintLabel,
          tvImageLabel, tvMaxHeightLabel, tvMinHeightLabel, tvOk, tvPhenological,
          tvPhenologicalLabel, tvPlantsNumLabel, tvQuadratCode, tvQuadratCodeLabel, tvRecordCode,
          tvRecordCodeLabel, tvRemarkLabel, tvSpecies, tvSpeciesDes, tvSpeciesDesLabel,
          tvSpeciesLabel, tvSpecimenNoLabel);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/entry; for
    // example, a missing tvOk yields a name ending in id/tvOk. It throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and both inflate overloads always
    // get a complete binding or an exception. The message ends with the resource name from the
    // line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
