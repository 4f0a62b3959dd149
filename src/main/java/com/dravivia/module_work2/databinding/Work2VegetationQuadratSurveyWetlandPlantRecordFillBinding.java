/*
 * Binds the wetland plant record form layout to typed view references, with a NestedScrollView as
 * its root. Either inflate overload ends in bind, which looks up the required children in a fixed
 * order and passes them to the private constructor. If a lookup comes back null, bind skips the
 * constructor and throws a NullPointerException naming the id it was looking for. The constructor
 * only stores what it is given, and every field is final, so one binding object always refers to
 * the one view tree it was built from.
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

public final class Work2VegetationQuadratSurveyWetlandPlantRecordFillBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it receives,
   * so the layout's top-level element must be a NestedScrollView.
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
   * This field and the three after it are typed NumberEditText. The assignment in bind casts to
   * that type, so the layout view with this id must be a NumberEditText or a subclass.
   */
  @NonNull
  public final NumberEditText etAbundance;

  @NonNull
  public final NumberEditText etAverageHeight;

  @NonNull
  public final NumberEditText etBiomass;

  @NonNull
  public final NumberEditText etCoverage;

  /**
   * Typed EditTextLen, so the layout view with this id must be an EditTextLen or a subclass.
   */
  @NonNull
  public final EditTextLen etRemark;

  /**
   * Declared as CodeGroupView even though the name starts with et. Callers reach it only through
   * the CodeGroupView type, not EditText.
   */
  @NonNull
  public final CodeGroupView etSpecimenNo;

  /**
   * A ConstraintLayout Guideline, held here so code can reach it by id like the other children.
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
  public final ImageView ivWetplantType;

  @NonNull
  public final View lineAbundance;

  @NonNull
  public final View lineAverageHeight;

  @NonNull
  public final View lineBiomass;

  @NonNull
  public final View lineBiomass2;

  @NonNull
  public final View lineCoverage;

  @NonNull
  public final View lineHealthStatus;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View linePhenological;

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

  @NonNull
  public final View lineWetplantType;

  /**
   * The RecyclerView for the image row. Nothing in this class gives it an adapter or layout
   * manager, so callers have to set those.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAbundanceLabel;

  @NonNull
  public final TextView tvAverageHeightLabel;

  @NonNull
  public final TextView tvBiomassLabel;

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
  public final TextView tvPhenologicalLabel;

  @NonNull
  public final TextView tvQuadratCode;

  @NonNull
  public final TextView tvQuadratCodeLabel;

  /**
   * Declared as CodeGroupView even though the name starts with tv, so it cannot be used as a
   * TextView.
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
   * Typed as an editable EditText, unlike the other tv fields here that are plain TextViews.
   */
  @NonNull
  public final EditText tvSpeciesDes;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesLabel;

  @NonNull
  public final TextView tvSpecimenNoLabel;

  @NonNull
  public final TextView tvWetplantType;

  @NonNull
  public final TextView tvWetplantTypeLabel;

  /**
   * Private, and its only caller is bind, after every argument has passed the null check. That is
   * why it does no validation of its own.
   */
  private Work2VegetationQuadratSurveyWetlandPlantRecordFillBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull View bottomDivider, @NonNull View bottomView,
      @NonNull NumberEditText etAbundance, @NonNull NumberEditText etAverageHeight,
      @NonNull NumberEditText etBiomass, @NonNull NumberEditText etCoverage,
      @NonNull EditTextLen etRemark, @NonNull CodeGroupView etSpecimenNo,
      @NonNull Guideline guideHalfLine, @NonNull ImageView iconAiSpecies,
      @NonNull ImageView ivHealthStatus, @NonNull ImageView ivPhenology,
      @NonNull ImageView ivWetplantType, @NonNull View lineAbundance,
      @NonNull View lineAverageHeight, @NonNull View lineBiomass, @NonNull View lineBiomass2,
      @NonNull View lineCoverage, @NonNull View lineHealthStatus, @NonNull View lineImage,
      @NonNull View linePhenological, @NonNull View lineQuadratCode, @NonNull View lineRecordCode,
      @NonNull View lineRemark, @NonNull View lineSpecies, @NonNull View lineSpeciesDes,
      @NonNull View lineWetplantType, @NonNull RecyclerView rvImage,
      @NonNull TextView tvAbundanceLabel, @NonNull TextView tvAverageHeightLabel,
      @NonNull TextView tvBiomassLabel, @NonNull TextView tvCancel, @NonNull TextView tvCoverageLabel,
      @NonNull TextView tvHealthStatus, @NonNull TextView tvHealthStatusLabel,
      @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel, @NonNull TextView tvOk,
      @NonNull TextView tvPhenological, @NonNull TextView tvPhenologicalLabel,
      @NonNull TextView tvQuadratCode, @NonNull TextView tvQuadratCodeLabel,
      @NonNull CodeGroupView tvRecordCode, @NonNull TextView tvRecordCodeLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSpecies, @NonNull EditText tvSpeciesDes,
      @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesLabel,
      @NonNull TextView tvSpecimenNoLabel, @NonNull TextView tvWetplantType,
      @NonNull TextView tvWetplantTypeLabel) {
    // Each parameter goes straight into the field of the same name. No views are created or
    // changed here.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.bottomDivider = bottomDivider;
    this.bottomView = bottomView;
    this.etAbundance = etAbundance;
    this.etAverageHeight = etAverageHeight;
    this.etBiomass = etBiomass;
    this.etCoverage = etCoverage;
    this.etRemark = etRemark;
    this.etSpecimenNo = etSpecimenNo;
    this.guideHalfLine = guideHalfLine;
    this.iconAiSpecies = iconAiSpecies;
    this.ivHealthStatus = ivHealthStatus;
    this.ivPhenology = ivPhenology;
    this.ivWetplantType = ivWetplantType;
    this.lineAbundance = lineAbundance;
    this.lineAverageHeight = lineAverageHeight;
    this.lineBiomass = lineBiomass;
    this.lineBiomass2 = lineBiomass2;
    this.lineCoverage = lineCoverage;
    this.lineHealthStatus = lineHealthStatus;
    this.lineImage = lineImage;
    this.linePhenological = linePhenological;
    this.lineQuadratCode = lineQuadratCode;
    this.lineRecordCode = lineRecordCode;
    this.lineRemark = lineRemark;
    this.lineSpecies = lineSpecies;
    this.lineSpeciesDes = lineSpeciesDes;
    this.lineWetplantType = lineWetplantType;
    this.rvImage = rvImage;
    this.tvAbundanceLabel = tvAbundanceLabel;
    this.tvAverageHeightLabel = tvAverageHeightLabel;
    this.tvBiomassLabel = tvBiomassLabel;
    this.tvCancel = tvCancel;
    this.tvCoverageLabel = tvCoverageLabel;
    this.tvHealthStatus = tvHealthStatus;
    this.tvHealthStatusLabel = tvHealthStatusLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvOk = tvOk;
    this.tvPhenological = tvPhenological;
    this.tvPhenologicalLabel = tvPhenologicalLabel;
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
    this.tvWetplantType = tvWetplantType;
    this.tvWetplantTypeLabel = tvWetplantTypeLabel;
  }

  /**
   * Returns the same View that was passed to bind, already cast to NestedScrollView. Callers
   * attach this to the window or to a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false. The root that comes back has no parent, so the
   * caller must add it to the screen itself.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyWetlandPlantRecordFillBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code below calls
   * parent.addView on it.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyWetlandPlantRecordFillBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With attachToRoot true, LayoutInflater would return
    // the parent instead of the layout root, and bind needs the layout root. A non-null parent
    // still lets LayoutInflater give the root layout params of the parent's type.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_wetland_plant_record_fill, parent, false);
    // The root is attached by hand only after inflation, so the value handed to bind is the layout
    // root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflate paths only add the inflation and the optional attach. bind does all the view
    // lookup and error handling.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a NestedScrollView, or the cast before
   * the constructor call throws ClassCastException.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyWetlandPlantRecordFillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break inside this labeled block skips the return and falls through to the throw after
    // the block. At that point id still holds the id of the view that was not found.
    missingId: {
      // id is set before each lookup so that a failed lookup reports this exact id. For example,
      // if arrowSpecies is found but bottomDivider is not, id equals R.id.bottomDivider when the
      // break runs, and that name appears in the exception.
      id = R.id.arrowSpecies;
      // findChildViewById is generic, so the result is cast to ImageView when it is assigned. A
      // view with this id but of another class throws ClassCastException here instead of giving
      // null.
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

      // From this lookup through etCoverage, the result is assigned to NumberEditText, so those
      // four ids must belong to views of that class in the layout.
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

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // Assigned to CodeGroupView. The layout must use that custom view for this id, or the cast
      // fails.
      id = R.id.etSpecimenNo;
      CodeGroupView etSpecimenNo = ViewBindings.findChildViewById(rootView, id);
      if (etSpecimenNo == null) {
        break missingId;
      }

      // A Guideline is a View in ConstraintLayout, so it is found by id the same way as any
      // visible child.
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

      id = R.id.ivWetplantType;
      ImageView ivWetplantType = ViewBindings.findChildViewById(rootView, id);
      if (ivWetplantType == null) {
        break missingId;
      }

      // The line views from here through lineWetplantType are plain Views. Any View class passes
      // their implicit cast, so only a missing id can stop bind here.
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

      id = R.id.lineBiomass;
      View lineBiomass = ViewBindings.findChildViewById(rootView, id);
      if (lineBiomass == null) {
        break missingId;
      }

      id = R.id.lineBiomass2;
      View lineBiomass2 = ViewBindings.findChildViewById(rootView, id);
      if (lineBiomass2 == null) {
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

      id = R.id.linePhenological;
      View linePhenological = ViewBindings.findChildViewById(rootView, id);
      if (linePhenological == null) {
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

      id = R.id.lineWetplantType;
      View lineWetplantType = ViewBindings.findChildViewById(rootView, id);
      if (lineWetplantType == null) {
        break missingId;
      }

      // Assigned to RecyclerView, so this id must belong to a RecyclerView or a subclass in the
      // layout.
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

      // tvOk and tvCancel are found by id like the labels. Nothing in this class attaches click
      // handling to them.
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

      // Although the name starts with tv, the result is assigned to CodeGroupView, so the layout
      // view with this id must be of that type.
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

      // Assigned to EditText, so a plain TextView with this id would fail the cast even though the
      // name starts with tv.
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

      id = R.id.tvSpecimenNoLabel;
      TextView tvSpecimenNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenNoLabel == null) {
        break missingId;
      }

      id = R.id.tvWetplantType;
      TextView tvWetplantType = ViewBindings.findChildViewById(rootView, id);
      if (tvWetplantType == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every reference passed to the constructor below has been
      // checked non-null.
      id = R.id.tvWetplantTypeLabel;
      TextView tvWetplantTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWetplantTypeLabel == null) {
        break missingId;
      }

      // Reached only when no break ran. The cast here is where a root that is not a
      // NestedScrollView would fail.
      return new Work2VegetationQuadratSurveyWetlandPlantRecordFillBinding((NestedScrollView) rootView,
          arrowSpecies, bottomDivider, bottomView, etAbundance, etAverageHeight, etBiomass,
          etCoverage, etRemark, etSpecimenNo, guideHalfLine, iconAiSpecies, ivHealthStatus,
          ivPhenology, ivWetplantType, lineAbundance, lineAverageHeight, lineBiomass, lineBiomass2,
          lineCoverage, lineHealthStatus, lineImage, linePhenological, lineQuadratCode,
          lineRecordCode, lineRemark, lineSpecies, lineSpeciesDes, lineWetplantType, rvImage,
          tvAbundanceLabel, tvAverageHeightLabel, tvBiomassLabel, tvCancel, tvCoverageLabel,
          tvHealthStatus, tvHealthStatusLabel, tvImageHintLabel, tvImageLabel, tvOk, tvPhenological,
          tvPhenologicalLabel, tvQuadratCode, tvQuadratCodeLabel, tvRecordCode, tvRecordCodeLabel,
          tvRemarkLabel, tvSpecies, tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesLabel,
          tvSpecimenNoLabel, tvWetplantType, tvWetplantTypeLabel);
    }
    // Resolves the numeric id into its resource name, so the message is readable rather than a
    // bare integer. The id came from this layout's R class.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here with the same exception type, which tells a broken layout
    // apart from other errors while inflating.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
