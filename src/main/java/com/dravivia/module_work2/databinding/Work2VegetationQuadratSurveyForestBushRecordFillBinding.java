/*
 * Gives typed access to the views of the forest bush record fill layout so callers need no
 * findViewById calls of their own. Control runs from either inflate overload into bind, which
 * looks up each required child by its R.id and then passes them all to the private constructor,
 * which stores them in final fields. If any lookup returns null, bind stops at that ID and throws
 * a NullPointerException naming its resource. The layout root must be a NestedScrollView, because
 * bind casts it to one. Once built, the fields never change, so one instance stays tied to one
 * inflated view tree.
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
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. That guarantees every non-null field below matches a view that was really found in the
 * tree.
 */
public final class Work2VegetationQuadratSurveyForestBushRecordFillBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its NestedScrollView type comes from the cast in
   * bind, not from a lookup.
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
   * The four NumberEditText fields are bound by their declared class. If the layout puts a
   * different widget class under one of their IDs, the assignment in bind fails with a
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final NumberEditText etAverageDiameter;

  @NonNull
  public final NumberEditText etAverageHeight;

  @NonNull
  public final NumberEditText etBushCount;

  @NonNull
  public final NumberEditText etCover;

  /**
   * Typed as EditTextLen, so code that reads the remark works through that class's API, not
   * through EditText's declared here.
   */
  @NonNull
  public final EditTextLen etRemark;

  /**
   * Despite its prefix, this is a CodeGroupView and not an EditText. Callers can only use
   * CodeGroupView methods on it, and bind requires a view of that class under R.id.etSpecimenNo.
   */
  @NonNull
  public final CodeGroupView etSpecimenNo;

  /**
   * A ConstraintLayout Guideline is held here as a required view. Removing it from the layout
   * makes bind throw even though it shows no content.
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
   * This field and the other line views are typed only as View. Only generic View operations such
   * as visibility changes apply to them, and each is still required by bind.
   */
  @NonNull
  public final View lineAverageDiameter;

  @NonNull
  public final View lineAverageHeight;

  @NonNull
  public final View lineBushCount;

  @NonNull
  public final View lineClustering;

  @NonNull
  public final View lineCover;

  @NonNull
  public final View lineGoodness;

  @NonNull
  public final View lineHealthStatus;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View linePhenology;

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
   * Only the RecyclerView reference is bound here. No adapter or layout manager is set, so the
   * owner must attach them before items appear.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAverageDiameterLabel;

  @NonNull
  public final TextView tvAverageHeightLabel;

  @NonNull
  public final TextView tvBushCountLabel;

  /**
   * tvCancel and tvOk are plain TextViews with no listeners attached in this class, so any click
   * handling must be set by the code that owns this binding.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClustering;

  @NonNull
  public final TextView tvClusteringLabel;

  @NonNull
  public final TextView tvCoverLabel;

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
  public final TextView tvPhenology;

  @NonNull
  public final TextView tvPhenologyLabel;

  @NonNull
  public final TextView tvQuadratCode;

  @NonNull
  public final TextView tvQuadratCodeLabel;

  /**
   * Like etSpecimenNo, this tv-prefixed field is a CodeGroupView, and TextView methods cannot be
   * called on it without a cast.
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
   * Although prefixed tv, this field is declared as an EditText, so it accepts editing through
   * EditText's API. The other tv fields are TextViews or CodeGroupViews.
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
   * Performs no null or type checks of its own and relies on bind to have checked every argument.
   * Its parameter order is the only link between each value and its field, so it must stay aligned
   * with the argument list in bind.
   */
  private Work2VegetationQuadratSurveyForestBushRecordFillBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull View bottomDivider, @NonNull View bottomView,
      @NonNull NumberEditText etAverageDiameter, @NonNull NumberEditText etAverageHeight,
      @NonNull NumberEditText etBushCount, @NonNull NumberEditText etCover,
      @NonNull EditTextLen etRemark, @NonNull CodeGroupView etSpecimenNo,
      @NonNull Guideline guideHalfLine, @NonNull ImageView iconAiSpecies,
      @NonNull ImageView ivClustering, @NonNull ImageView ivGoodness,
      @NonNull ImageView ivHealthStatus, @NonNull ImageView ivPhenology,
      @NonNull View lineAverageDiameter, @NonNull View lineAverageHeight,
      @NonNull View lineBushCount, @NonNull View lineClustering, @NonNull View lineCover,
      @NonNull View lineGoodness, @NonNull View lineHealthStatus, @NonNull View lineImage,
      @NonNull View linePhenology, @NonNull View lineQuadratCode, @NonNull View lineRecordCode,
      @NonNull View lineRemark, @NonNull View lineSpecies, @NonNull View lineSpeciesDes,
      @NonNull RecyclerView rvImage, @NonNull TextView tvAverageDiameterLabel,
      @NonNull TextView tvAverageHeightLabel, @NonNull TextView tvBushCountLabel,
      @NonNull TextView tvCancel, @NonNull TextView tvClustering,
      @NonNull TextView tvClusteringLabel, @NonNull TextView tvCoverLabel,
      @NonNull TextView tvGoodness, @NonNull TextView tvGoodnessLabel,
      @NonNull TextView tvHealthStatus, @NonNull TextView tvHealthStatusLabel,
      @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel, @NonNull TextView tvOk,
      @NonNull TextView tvPhenology, @NonNull TextView tvPhenologyLabel,
      @NonNull TextView tvQuadratCode, @NonNull TextView tvQuadratCodeLabel,
      @NonNull CodeGroupView tvRecordCode, @NonNull TextView tvRecordCodeLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSpecies, @NonNull EditText tvSpeciesDes,
      @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesLabel,
      @NonNull TextView tvSpecimenNoLabel) {
    // Plain field stores in declaration order. Nothing here touches the views, so building a
    // binding has no side effects on the tree.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.bottomDivider = bottomDivider;
    this.bottomView = bottomView;
    this.etAverageDiameter = etAverageDiameter;
    this.etAverageHeight = etAverageHeight;
    this.etBushCount = etBushCount;
    this.etCover = etCover;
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
    this.lineBushCount = lineBushCount;
    this.lineClustering = lineClustering;
    this.lineCover = lineCover;
    this.lineGoodness = lineGoodness;
    this.lineHealthStatus = lineHealthStatus;
    this.lineImage = lineImage;
    this.linePhenology = linePhenology;
    this.lineQuadratCode = lineQuadratCode;
    this.lineRecordCode = lineRecordCode;
    this.lineRemark = lineRemark;
    this.lineSpecies = lineSpecies;
    this.lineSpeciesDes = lineSpeciesDes;
    this.rvImage = rvImage;
    this.tvAverageDiameterLabel = tvAverageDiameterLabel;
    this.tvAverageHeightLabel = tvAverageHeightLabel;
    this.tvBushCountLabel = tvBushCountLabel;
    this.tvCancel = tvCancel;
    this.tvClustering = tvClustering;
    this.tvClusteringLabel = tvClusteringLabel;
    this.tvCoverLabel = tvCoverLabel;
    this.tvGoodness = tvGoodness;
    this.tvGoodnessLabel = tvGoodnessLabel;
    this.tvHealthStatus = tvHealthStatus;
    this.tvHealthStatusLabel = tvHealthStatusLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvOk = tvOk;
    this.tvPhenology = tvPhenology;
    this.tvPhenologyLabel = tvPhenologyLabel;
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
   * Narrows ViewBinding's View return type to NestedScrollView, so callers get the scroll
   * container without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for views that have no parent at inflation time, such as dialog content. It
   * passes a null parent, so the root's layout_* attributes get no parent-generated LayoutParams.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyForestBushRecordFillBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A false attach flag with a null parent means the three-argument overload skips addView, so a
    // null parent is valid on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if asked, adds it to parent, then binds it. With attachToParent true,
   * parent must be non-null, or addView throws a NullPointerException. With it false, parent may
   * be null and serves only to build LayoutParams.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyForestBushRecordFillBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false to the inflater, even when attaching. With true,
    // LayoutInflater would return parent instead of the layout root, and bind would then search
    // the wrong tree and cast the parent to NestedScrollView.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_forest_bush_record_fill, parent, false);
    // Attaching here, after inflation, keeps root as the layout's own top view while still
    // honouring the caller's request.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order and returns a binding only if all
   * of them are found. A failure reports only the first missing ID in that order.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyForestBushRecordFillBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, for the error message below.
    int id;
    // Labeled block used as a single exit for failures. Each break jumps past the return straight
    // to the throw after the block, so no partly filled binding is ever built.
    missingId: {
      // ViewBindings.findChildViewById searches only the children of rootView, and returns null if
      // rootView is not a ViewGroup. So a view whose ID matched only the root itself would count
      // as missing.
      id = R.id.arrowSpecies;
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

      // Three NumberEditText lookups in a row. A wrong widget class under any of these IDs throws
      // a ClassCastException at this assignment, not a NullPointerException.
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

      id = R.id.etBushCount;
      NumberEditText etBushCount = ViewBindings.findChildViewById(rootView, id);
      if (etBushCount == null) {
        break missingId;
      }

      id = R.id.etCover;
      NumberEditText etCover = ViewBindings.findChildViewById(rootView, id);
      if (etCover == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // Required as a CodeGroupView, so the layout must declare that custom class under
      // R.id.etSpecimenNo.
      id = R.id.etSpecimenNo;
      CodeGroupView etSpecimenNo = ViewBindings.findChildViewById(rootView, id);
      if (etSpecimenNo == null) {
        break missingId;
      }

      // Even a non-drawing Guideline is mandatory here. If it is dropped from the layout, every
      // later lookup is skipped and bind throws.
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

      // Worked example of a failure: if the layout lacked lineImage, every lookup up to
      // lineHealthStatus would succeed. id would then be set to R.id.lineImage, the lookup would
      // return null, and the break would lead to the exception "Missing required view with ID:
      // <package>:id/lineImage".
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

      id = R.id.lineBushCount;
      View lineBushCount = ViewBindings.findChildViewById(rootView, id);
      if (lineBushCount == null) {
        break missingId;
      }

      id = R.id.lineClustering;
      View lineClustering = ViewBindings.findChildViewById(rootView, id);
      if (lineClustering == null) {
        break missingId;
      }

      id = R.id.lineCover;
      View lineCover = ViewBindings.findChildViewById(rootView, id);
      if (lineCover == null) {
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

      // The RecyclerView is found like any other child. Its items come from whatever adapter the
      // owner sets later, not from the layout.
      id = R.id.rvImage;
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

      id = R.id.tvBushCountLabel;
      TextView tvBushCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBushCountLabel == null) {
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

      id = R.id.tvCoverLabel;
      TextView tvCoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverLabel == null) {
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

      id = R.id.tvPhenology;
      TextView tvPhenology = ViewBindings.findChildViewById(rootView, id);
      if (tvPhenology == null) {
        break missingId;
      }

      id = R.id.tvPhenologyLabel;
      TextView tvPhenologyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhenologyLabel == null) {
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

      // A second CodeGroupView lookup. It has the same class requirement as etSpecimenNo, and a
      // failure is reported under the tvRecordCode ID.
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

      // Bound as an EditText, so the layout must supply an editable widget here even though its
      // neighbours under the tv prefix are TextViews.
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

      // This is the last lookup. Passing it means every required view was found, so control
      // reaches the constructor call.
      id = R.id.tvSpecimenNoLabel;
      TextView tvSpecimenNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenNoLabel == null) {
        break missingId;
      }

      // Arguments are positional, and many share the types View or TextView. Swapping two of them
      // still compiles but binds fields to the wrong views. The cast throws a ClassCastException
      // if the root is not a NestedScrollView, after every child lookup has already succeeded.
      return new Work2VegetationQuadratSurveyForestBushRecordFillBinding((NestedScrollView) rootView,
          arrowSpecies, bottomDivider, bottomView, etAverageDiameter, etAverageHeight, etBushCount,
          etCover, etRemark, etSpecimenNo, guideHalfLine, iconAiSpecies, ivClustering, ivGoodness,
          ivHealthStatus, ivPhenology, lineAverageDiameter, lineAverageHeight, lineBushCount,
          lineClustering, lineCover, lineGoodness, lineHealthStatus, lineImage, linePhenology,
          lineQuadratCode, lineRecordCode, lineRemark, lineSpecies, lineSpeciesDes, rvImage,
          tvAverageDiameterLabel, tvAverageHeightLabel, tvBushCountLabel, tvCancel, tvClustering,
          tvClusteringLabel, tvCoverLabel, tvGoodness, tvGoodnessLabel, tvHealthStatus,
          tvHealthStatusLabel, tvImageHintLabel, tvImageLabel, tvOk, tvPhenology, tvPhenologyLabel,
          tvQuadratCode, tvQuadratCodeLabel, tvRecordCode, tvRecordCodeLabel, tvRemarkLabel,
          tvSpecies, tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesLabel, tvSpecimenNoLabel);
    }
    // Reached only through a break. getResourceName turns the failing ID into its
    // package:type/entry name so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException, so callers that catch it must expect
    // that type rather than a resource or inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
