/*
 * Holds typed references to 54 child views of one scrolling form layout, plus its NestedScrollView
 * root, so callers reach each widget through a field instead of repeated id lookups. Callers get
 * an instance either from one of the two inflate overloads, which create the view tree and then
 * hand it to bind, or by passing an already-inflated root straight to bind. bind looks up each
 * required id in a fixed order and either builds the binding with every found view or throws,
 * naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding keeps pointing at the view tree it was built from.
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
 * Implementing ViewBinding only requires getRoot, which lets generic code that accepts any
 * ViewBinding place this form's root view without knowing its concrete fields.
 */
public final class Work2VegetationQuadratSurveyBushRecordFillBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; outside code reaches it only through getRoot, which returns
   * it already typed as NestedScrollView.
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
  public final NumberEditText etAbundance;

  @NonNull
  public final NumberEditText etAverageDiameter;

  @NonNull
  public final NumberEditText etAverageHeight;

  @NonNull
  public final NumberEditText etBranchesNum;

  @NonNull
  public final NumberEditText etCoverage;

  @NonNull
  public final NumberEditText etPlantsNum;

  @NonNull
  public final EditTextLen etRemark;

  /**
   * Typed as CodeGroupView rather than an edit-text class, so only CodeGroupView's own methods are
   * available through this field, whatever its prefix suggests.
   */
  @NonNull
  public final CodeGroupView etSpecimenNo;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, yet bind still
   * requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideHalfLine;

  @NonNull
  public final ImageView iconAiSpecies;

  @NonNull
  public final ImageView ivHealthStatus;

  @NonNull
  public final ImageView ivPhenology;

  @NonNull
  public final View lineAbundance;

  @NonNull
  public final View lineAverageDiameter;

  @NonNull
  public final View lineAverageHeight;

  @NonNull
  public final View lineBranchesNum;

  @NonNull
  public final View lineCoverage;

  @NonNull
  public final View lineHealthStatus;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View linePhenology;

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
   * A RecyclerView shows no items until an adapter is attached, and nothing in this class attaches
   * one, so the caller must set it up after binding.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAbundanceLabel;

  @NonNull
  public final TextView tvAverageDiameterLabel;

  @NonNull
  public final TextView tvAverageHeightLabel;

  @NonNull
  public final TextView tvBranchesNumLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoverageLabel;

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
  public final TextView tvPhenologyLabel;

  @NonNull
  public final TextView tvPlantsNumLabel;

  @NonNull
  public final TextView tvQuadratCode;

  @NonNull
  public final TextView tvQuadratCodeLabel;

  /**
   * Typed as CodeGroupView, like etSpecimenNo, not as TextView, even though it shares the tv
   * prefix with the plain text fields around it.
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
   * Declared as EditText despite the tv prefix, so callers get an editable field here and can read
   * or change its text with EditText methods.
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
   * Private, so bind is the only place that builds an instance; bind passes a view only after its
   * null check succeeds, which is what makes the NonNull markers hold.
   */
  private Work2VegetationQuadratSurveyBushRecordFillBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull View bottomDivider, @NonNull View bottomView,
      @NonNull NumberEditText etAbundance, @NonNull NumberEditText etAverageDiameter,
      @NonNull NumberEditText etAverageHeight, @NonNull NumberEditText etBranchesNum,
      @NonNull NumberEditText etCoverage, @NonNull NumberEditText etPlantsNum,
      @NonNull EditTextLen etRemark, @NonNull CodeGroupView etSpecimenNo,
      @NonNull Guideline guideHalfLine, @NonNull ImageView iconAiSpecies,
      @NonNull ImageView ivHealthStatus, @NonNull ImageView ivPhenology,
      @NonNull View lineAbundance, @NonNull View lineAverageDiameter,
      @NonNull View lineAverageHeight, @NonNull View lineBranchesNum, @NonNull View lineCoverage,
      @NonNull View lineHealthStatus, @NonNull View lineImage, @NonNull View linePhenology,
      @NonNull View linePlantsNum, @NonNull View lineQuadratCode, @NonNull View lineRecordCode,
      @NonNull View lineRemark, @NonNull View lineSpecies, @NonNull View lineSpeciesDes,
      @NonNull RecyclerView rvImage, @NonNull TextView tvAbundanceLabel,
      @NonNull TextView tvAverageDiameterLabel, @NonNull TextView tvAverageHeightLabel,
      @NonNull TextView tvBranchesNumLabel, @NonNull TextView tvCancel,
      @NonNull TextView tvCoverageLabel, @NonNull TextView tvHealthStatus,
      @NonNull TextView tvHealthStatusLabel, @NonNull TextView tvImageHintLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvOk, @NonNull TextView tvPhenological,
      @NonNull TextView tvPhenologyLabel, @NonNull TextView tvPlantsNumLabel,
      @NonNull TextView tvQuadratCode, @NonNull TextView tvQuadratCodeLabel,
      @NonNull CodeGroupView tvRecordCode, @NonNull TextView tvRecordCodeLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSpecies, @NonNull EditText tvSpeciesDes,
      @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesLabel,
      @NonNull TextView tvSpecimenNoLabel) {
    // Many parameters share a type (View, TextView, NumberEditText), so the compiler cannot catch
    // two same-typed arguments passed in the wrong order; bind's argument list must keep exactly
    // this parameter order or fields would silently point at the wrong widgets.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.bottomDivider = bottomDivider;
    this.bottomView = bottomView;
    this.etAbundance = etAbundance;
    this.etAverageDiameter = etAverageDiameter;
    this.etAverageHeight = etAverageHeight;
    this.etBranchesNum = etBranchesNum;
    this.etCoverage = etCoverage;
    this.etPlantsNum = etPlantsNum;
    this.etRemark = etRemark;
    this.etSpecimenNo = etSpecimenNo;
    this.guideHalfLine = guideHalfLine;
    this.iconAiSpecies = iconAiSpecies;
    this.ivHealthStatus = ivHealthStatus;
    this.ivPhenology = ivPhenology;
    this.lineAbundance = lineAbundance;
    this.lineAverageDiameter = lineAverageDiameter;
    this.lineAverageHeight = lineAverageHeight;
    this.lineBranchesNum = lineBranchesNum;
    this.lineCoverage = lineCoverage;
    this.lineHealthStatus = lineHealthStatus;
    this.lineImage = lineImage;
    this.linePhenology = linePhenology;
    this.linePlantsNum = linePlantsNum;
    this.lineQuadratCode = lineQuadratCode;
    this.lineRecordCode = lineRecordCode;
    this.lineRemark = lineRemark;
    this.lineSpecies = lineSpecies;
    this.lineSpeciesDes = lineSpeciesDes;
    this.rvImage = rvImage;
    this.tvAbundanceLabel = tvAbundanceLabel;
    this.tvAverageDiameterLabel = tvAverageDiameterLabel;
    this.tvAverageHeightLabel = tvAverageHeightLabel;
    this.tvBranchesNumLabel = tvBranchesNumLabel;
    this.tvCancel = tvCancel;
    this.tvCoverageLabel = tvCoverageLabel;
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
   * Returns the same NestedScrollView that bind received, the outermost view of the form, which is
   * what a caller adds to a window or parent to show it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no parent to build LayoutParams from and the root's
   * own layout_ attributes are not applied until something later adds it to a parent.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyBushRecordFillBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the root's layout_ attributes are turned into LayoutParams of that parent's
   * type even when the view is not attached.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyBushRecordFillBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater would return the parent
    // rather than the inflated root, and bind needs the root itself to find its children and cast
    // it to NestedScrollView.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_bush_record_fill, parent, false);
    // Attaching is done by hand after inflation, so the returned value is always the new root;
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout surfaces here as the exception thrown by bind, after
    // the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Only ids on views below rootView are searched; the root itself is only cast at the end. The
   * result is either a complete binding or an exception, never a partly filled one.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyBushRecordFillBinding bind(@NonNull View rootView) {
    // The first view that cannot be found stops the lookup; its id is reported below.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and lands after
    // the block, where id still holds the id of the lookup that just failed. For example, if
    // lineImage is absent, id equals R.id.lineImage at the break and all views found so far are
    // simply dropped.
    missingId: {
      // The lookup order decides which id is reported when several are missing. If both etCoverage
      // and tvOk are absent, only etCoverage is named, because the etCoverage lookup comes first
      // and stops the search.
      id = R.id.arrowSpecies;
      // findChildViewById is generic, so assigning its result to an ImageView makes Java check the
      // type here; a view with this id but a different class throws ClassCastException at this
      // line rather than yielding null.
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
      // NumberEditText comes from an external widget library; the lookup only checks that a view
      // of that class exists, not how it is set up.
      NumberEditText etAbundance = ViewBindings.findChildViewById(rootView, id);
      if (etAbundance == null) {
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

      id = R.id.etCoverage;
      NumberEditText etCoverage = ViewBindings.findChildViewById(rootView, id);
      if (etCoverage == null) {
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
      Guideline guideHalfLine = ViewBindings.findChildViewById(rootView, id);
      if (guideHalfLine == null) {
        break missingId;
      }

      id = R.id.iconAiSpecies;
      ImageView iconAiSpecies = ViewBindings.findChildViewById(rootView, id);
      if (iconAiSpecies == null) {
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

      // The line views from here on are plain View fields; whatever they draw, bind requires each
      // one to be present, exactly like the input fields.
      id = R.id.lineAbundance;
      View lineAbundance = ViewBindings.findChildViewById(rootView, id);
      if (lineAbundance == null) {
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

      id = R.id.lineCoverage;
      View lineCoverage = ViewBindings.findChildViewById(rootView, id);
      if (lineCoverage == null) {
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

      // Only the RecyclerView's presence is checked here; its adapter and layout manager stay
      // however the layout left them.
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

      id = R.id.tvCoverageLabel;
      TextView tvCoverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverageLabel == null) {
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

      // A view of another class with this id would fail the CodeGroupView type check on this line.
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

      // The local's EditText type, not the tv prefix, is what findChildViewById is checked
      // against, so the layout view with this id must be an EditText or a subclass of it.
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

      // This is the last lookup, so reaching the return below means all 54 required ids were
      // found.
      id = R.id.tvSpecimenNoLabel;
      TextView tvSpecimenNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenNoLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, for instance if
      // bind is called on the root of a different layout that happens to contain every one of
      // these ids.
      return new Work2VegetationQuadratSurveyBushRecordFillBinding((NestedScrollView) rootView,
          arrowSpecies, bottomDivider, bottomView, etAbundance, etAverageDiameter, etAverageHeight,
          etBranchesNum, etCoverage, etPlantsNum, etRemark, etSpecimenNo, guideHalfLine,
          iconAiSpecies, ivHealthStatus, ivPhenology, lineAbundance, lineAverageDiameter,
          lineAverageHeight, lineBranchesNum, lineCoverage, lineHealthStatus, lineImage,
          linePhenology, linePlantsNum, lineQuadratCode, lineRecordCode, lineRemark, lineSpecies,
          lineSpeciesDes, rvImage, tvAbundanceLabel, tvAverageDiameterLabel, tvAverageHeightLabel,
          tvBranchesNumLabel, tvCancel, tvCoverageLabel, tvHealthStatus, tvHealthStatusLabel,
          tvImageHintLabel, tvImageLabel, tvOk, tvPhenological, tvPhenologyLabel, tvPlantsNumLabel,
          tvQuadratCode, tvQuadratCodeLabel, tvRecordCode, tvRecordCodeLabel, tvRemarkLabel,
          tvSpecies, tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesLabel, tvSpecimenNoLabel);
    }
    // Reached only through a break, so id is the first missing one in lookup order;
    // getResourceName turns the integer into its package:type/entry resource name so the message
    // is readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so a caller never gets a binding with a
    // missing field; the fix belongs in the layout, not in a null check at the call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
