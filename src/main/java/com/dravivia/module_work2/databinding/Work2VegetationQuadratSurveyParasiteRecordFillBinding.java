/*
 * Binds the views of one layout resource to typed final fields, so callers can reach each widget
 * without repeated lookups. The static inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up every required child by resource id, stops at
 * the first one that is absent, and otherwise passes all of them to the private constructor. The
 * resulting object holds only these references, set once and never reassigned, and getRoot exposes
 * the top NestedScrollView for attaching to a window or container. A layout that lacks any listed
 * id, or whose root is not a NestedScrollView, fails inside bind rather than later when a field is
 * used.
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
 * Implements the ViewBinding contract, whose single required method is getRoot. Every public field
 * is final and non-null once an instance exists, because bind, the only caller of the constructor,
 * throws instead of constructing when any view is absent.
 */
public final class Work2VegetationQuadratSurveyParasiteRecordFillBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which overrides the interface method with this
   * narrower NestedScrollView return type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields follow the same alphabetical order as the constructor parameters and the lookups in
   * bind. Adding or removing a view means changing all three places together, or the constructor
   * call in bind stops compiling.
   */
  @NonNull
  public final ImageView arrowSpecies;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomView;

  /**
   * etAbundance, etCoverage, etHeight, etQuantity and etTreeHeight are all typed NumberEditText.
   * This binding guarantees only that a view of that class exists under each id; any input rules
   * belong to that class, not to this one.
   */
  @NonNull
  public final NumberEditText etAbundance;

  @NonNull
  public final NumberEditText etCoverage;

  @NonNull
  public final NumberEditText etHeight;

  @NonNull
  public final NumberEditText etQuantity;

  @NonNull
  public final EditTextLen etRemark;

  /**
   * Declared as CodeGroupView even though its name carries the et prefix used by the edit fields.
   * Go by this type, not the prefix, when reading or writing it.
   */
  @NonNull
  public final CodeGroupView etSpecimenNo;

  @NonNull
  public final NumberEditText etTreeHeight;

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
  public final ImageView ivSpeciesHost;

  /**
   * The line fields are held as plain View, so only View methods are reachable through them
   * without a cast. bind still requires every one of them, so removing any such id from the layout
   * makes binding throw even if no caller ever uses that field.
   */
  @NonNull
  public final View lineAbundance;

  @NonNull
  public final View lineClustering;

  @NonNull
  public final View lineCoverage;

  @NonNull
  public final View lineGoodness;

  @NonNull
  public final View lineHealthStatus;

  @NonNull
  public final View lineHeight;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View linePhenological;

  @NonNull
  public final View lineQuadratCode;

  @NonNull
  public final View lineQuantity;

  @NonNull
  public final View lineRecordCode;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSpecies;

  @NonNull
  public final View lineSpeciesDes;

  @NonNull
  public final View lineSpeciesHost;

  @NonNull
  public final View lineSpeciesHostDes1;

  @NonNull
  public final View lineSpeciesHostDes2;

  @NonNull
  public final View lineTreeHeight;

  /**
   * Only the RecyclerView itself is bound. No adapter or layout manager is set here, and it shows
   * no items until the caller attaches both.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAbundanceLabel;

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
  public final TextView tvHeightLabel;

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

  @NonNull
  public final TextView tvQuantityLabel;

  /**
   * Typed CodeGroupView despite the tv prefix that the other fields use for TextView.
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
   * Typed EditText despite the tv prefix, so its content is editable. tvSpeciesHostDes below is
   * declared the same way.
   */
  @NonNull
  public final EditText tvSpeciesDes;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final EditText tvSpeciesHostDes;

  @NonNull
  public final TextView tvSpeciesHostDesLabel;

  @NonNull
  public final TextView tvSpeciesHostLabel;

  @NonNull
  public final TextView tvSpeciesHosts;

  @NonNull
  public final TextView tvSpeciesLabel;

  @NonNull
  public final TextView tvSpecimenNoLabel;

  @NonNull
  public final TextView tvTreeHeightLabel;

  /**
   * Private, so bind is the only path to an instance. That is what lets every parameter be treated
   * as non-null: bind throws before reaching this call if any lookup returns null.
   */
  private Work2VegetationQuadratSurveyParasiteRecordFillBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull View bottomDivider, @NonNull View bottomView,
      @NonNull NumberEditText etAbundance, @NonNull NumberEditText etCoverage,
      @NonNull NumberEditText etHeight, @NonNull NumberEditText etQuantity,
      @NonNull EditTextLen etRemark, @NonNull CodeGroupView etSpecimenNo,
      @NonNull NumberEditText etTreeHeight, @NonNull Guideline guideHalfLine,
      @NonNull ImageView iconAiSpecies, @NonNull ImageView ivClustering,
      @NonNull ImageView ivGoodness, @NonNull ImageView ivHealthStatus,
      @NonNull ImageView ivPhenology, @NonNull ImageView ivSpeciesHost,
      @NonNull View lineAbundance, @NonNull View lineClustering, @NonNull View lineCoverage,
      @NonNull View lineGoodness, @NonNull View lineHealthStatus, @NonNull View lineHeight,
      @NonNull View lineImage, @NonNull View linePhenological, @NonNull View lineQuadratCode,
      @NonNull View lineQuantity, @NonNull View lineRecordCode, @NonNull View lineRemark,
      @NonNull View lineSpecies, @NonNull View lineSpeciesDes, @NonNull View lineSpeciesHost,
      @NonNull View lineSpeciesHostDes1, @NonNull View lineSpeciesHostDes2,
      @NonNull View lineTreeHeight, @NonNull RecyclerView rvImage,
      @NonNull TextView tvAbundanceLabel, @NonNull TextView tvCancel,
      @NonNull TextView tvClustering, @NonNull TextView tvClusteringLabel,
      @NonNull TextView tvCoverageLabel, @NonNull TextView tvGoodness,
      @NonNull TextView tvGoodnessLabel, @NonNull TextView tvHealthStatus,
      @NonNull TextView tvHealthStatusLabel, @NonNull TextView tvHeightLabel,
      @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel, @NonNull TextView tvOk,
      @NonNull TextView tvPhenological, @NonNull TextView tvPhenologicalLabel,
      @NonNull TextView tvQuadratCode, @NonNull TextView tvQuadratCodeLabel,
      @NonNull TextView tvQuantityLabel, @NonNull CodeGroupView tvRecordCode,
      @NonNull TextView tvRecordCodeLabel, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSpecies, @NonNull EditText tvSpeciesDes,
      @NonNull TextView tvSpeciesDesLabel, @NonNull EditText tvSpeciesHostDes,
      @NonNull TextView tvSpeciesHostDesLabel, @NonNull TextView tvSpeciesHostLabel,
      @NonNull TextView tvSpeciesHosts, @NonNull TextView tvSpeciesLabel,
      @NonNull TextView tvSpecimenNoLabel, @NonNull TextView tvTreeHeightLabel) {
    // Stores each reference as given, with no checks. The order of assignments has no effect
    // because none of them reads another field.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.bottomDivider = bottomDivider;
    this.bottomView = bottomView;
    this.etAbundance = etAbundance;
    this.etCoverage = etCoverage;
    this.etHeight = etHeight;
    this.etQuantity = etQuantity;
    this.etRemark = etRemark;
    this.etSpecimenNo = etSpecimenNo;
    this.etTreeHeight = etTreeHeight;
    this.guideHalfLine = guideHalfLine;
    this.iconAiSpecies = iconAiSpecies;
    this.ivClustering = ivClustering;
    this.ivGoodness = ivGoodness;
    this.ivHealthStatus = ivHealthStatus;
    this.ivPhenology = ivPhenology;
    this.ivSpeciesHost = ivSpeciesHost;
    this.lineAbundance = lineAbundance;
    this.lineClustering = lineClustering;
    this.lineCoverage = lineCoverage;
    this.lineGoodness = lineGoodness;
    this.lineHealthStatus = lineHealthStatus;
    this.lineHeight = lineHeight;
    this.lineImage = lineImage;
    this.linePhenological = linePhenological;
    this.lineQuadratCode = lineQuadratCode;
    this.lineQuantity = lineQuantity;
    this.lineRecordCode = lineRecordCode;
    this.lineRemark = lineRemark;
    this.lineSpecies = lineSpecies;
    this.lineSpeciesDes = lineSpeciesDes;
    this.lineSpeciesHost = lineSpeciesHost;
    this.lineSpeciesHostDes1 = lineSpeciesHostDes1;
    this.lineSpeciesHostDes2 = lineSpeciesHostDes2;
    this.lineTreeHeight = lineTreeHeight;
    this.rvImage = rvImage;
    this.tvAbundanceLabel = tvAbundanceLabel;
    this.tvCancel = tvCancel;
    this.tvClustering = tvClustering;
    this.tvClusteringLabel = tvClusteringLabel;
    this.tvCoverageLabel = tvCoverageLabel;
    this.tvGoodness = tvGoodness;
    this.tvGoodnessLabel = tvGoodnessLabel;
    this.tvHealthStatus = tvHealthStatus;
    this.tvHealthStatusLabel = tvHealthStatusLabel;
    this.tvHeightLabel = tvHeightLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvOk = tvOk;
    this.tvPhenological = tvPhenological;
    this.tvPhenologicalLabel = tvPhenologicalLabel;
    this.tvQuadratCode = tvQuadratCode;
    this.tvQuadratCodeLabel = tvQuadratCodeLabel;
    this.tvQuantityLabel = tvQuantityLabel;
    this.tvRecordCode = tvRecordCode;
    this.tvRecordCodeLabel = tvRecordCodeLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSpecies = tvSpecies;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesHostDes = tvSpeciesHostDes;
    this.tvSpeciesHostDesLabel = tvSpeciesHostDesLabel;
    this.tvSpeciesHostLabel = tvSpeciesHostLabel;
    this.tvSpeciesHosts = tvSpeciesHosts;
    this.tvSpeciesLabel = tvSpeciesLabel;
    this.tvSpecimenNoLabel = tvSpecimenNoLabel;
    this.tvTreeHeightLabel = tvTreeHeightLabel;
  }

  /**
   * Returns the same object that bind received, already cast to NestedScrollView, so callers can
   * use scrolling methods without casting a plain View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the root's layout_ attributes
   * are not turned into layout params, and the view is not attached anywhere.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyParasiteRecordFillBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since parent.addView is then called
   * directly and a null parent throws NullPointerException. With attachToParent false, parent may
   * be null, or it may be given only so the inflater can build layout params of the parent's type.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyParasiteRecordFillBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root afterwards. This way the returned
    // view is the layout's own root rather than the parent, and that root is what bind must
    // receive for its cast to NestedScrollView.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_parasite_record_fill, parent, false);
    // addView without an index places the root after the parent's existing children. It uses the
    // layout params made during inflation, or default params from the parent when none were made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a lookup fails, the inflated view is already attached to the
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Looks up each required child id in a fixed order and either returns a complete binding or
   * throws. For example, if the layout has every id except tvOk, the lookups through tvImageLabel
   * succeed, the tvOk lookup returns null, and the exception message ends with the resource name
   * of R.id.tvOk. rootView must itself be a NestedScrollView, or the cast in the final return
   * throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyParasiteRecordFillBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which is the id the error message reports.
    int id;
    // The labeled block gives every failed lookup a single exit. Each null check breaks to the
    // code after the block, while the success path returns from inside it, so reaching the lines
    // after the block always means a view was missing.
    missingId: {
      id = R.id.arrowSpecies;
      // findChildViewById searches under rootView for this id. The result type is inferred from
      // the variable, so a view that has this id but a different class fails here with
      // ClassCastException rather than with the missing-view message.
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      // Only null counts as missing; views that are present but invisible or gone still pass. Each
      // check runs before the next lookup, so when several ids are absent only the first one in
      // this order is reported.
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

      id = R.id.etCoverage;
      NumberEditText etCoverage = ViewBindings.findChildViewById(rootView, id);
      if (etCoverage == null) {
        break missingId;
      }

      id = R.id.etHeight;
      NumberEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      NumberEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etSpecimenNo;
      // The requested type here is CodeGroupView, so the layout must declare that class, or a
      // subclass, under this id.
      CodeGroupView etSpecimenNo = ViewBindings.findChildViewById(rootView, id);
      if (etSpecimenNo == null) {
        break missingId;
      }

      id = R.id.etTreeHeight;
      NumberEditText etTreeHeight = ViewBindings.findChildViewById(rootView, id);
      if (etTreeHeight == null) {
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

      id = R.id.ivSpeciesHost;
      ImageView ivSpeciesHost = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeciesHost == null) {
        break missingId;
      }

      id = R.id.lineAbundance;
      View lineAbundance = ViewBindings.findChildViewById(rootView, id);
      if (lineAbundance == null) {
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

      id = R.id.lineHeight;
      View lineHeight = ViewBindings.findChildViewById(rootView, id);
      if (lineHeight == null) {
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

      id = R.id.lineQuantity;
      View lineQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lineQuantity == null) {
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

      id = R.id.lineSpeciesHost;
      View lineSpeciesHost = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeciesHost == null) {
        break missingId;
      }

      id = R.id.lineSpeciesHostDes1;
      View lineSpeciesHostDes1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeciesHostDes1 == null) {
        break missingId;
      }

      id = R.id.lineSpeciesHostDes2;
      View lineSpeciesHostDes2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeciesHostDes2 == null) {
        break missingId;
      }

      id = R.id.lineTreeHeight;
      View lineTreeHeight = ViewBindings.findChildViewById(rootView, id);
      if (lineTreeHeight == null) {
        break missingId;
      }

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

      id = R.id.tvHeightLabel;
      TextView tvHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightLabel == null) {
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

      id = R.id.tvQuantityLabel;
      TextView tvQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityLabel == null) {
        break missingId;
      }

      id = R.id.tvRecordCode;
      // Same rule as etSpecimenNo: the view under this id must be a CodeGroupView, not merely a
      // TextView.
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
      // The EditText type requested here, not the tv prefix, decides what the layout must declare
      // under this id. The tvSpeciesHostDes lookup below follows the same rule.
      EditText tvSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDes == null) {
        break missingId;
      }

      id = R.id.tvSpeciesDesLabel;
      TextView tvSpeciesDesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDesLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeciesHostDes;
      EditText tvSpeciesHostDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesHostDes == null) {
        break missingId;
      }

      id = R.id.tvSpeciesHostDesLabel;
      TextView tvSpeciesHostDesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesHostDesLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeciesHostLabel;
      TextView tvSpeciesHostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesHostLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeciesHosts;
      TextView tvSpeciesHosts = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesHosts == null) {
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

      id = R.id.tvTreeHeightLabel;
      TextView tvTreeHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeHeightLabel == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast accepts only a root whose class
      // is NestedScrollView or a subclass; a root of any other class throws ClassCastException
      // here.
      return new Work2VegetationQuadratSurveyParasiteRecordFillBinding((NestedScrollView) rootView,
          arrowSpecies, bottomDivider, bottomView, etAbundance, etCoverage, etHeight, etQuantity,
          etRemark, etSpecimenNo, etTreeHeight, guideHalfLine, iconAiSpecies, ivClustering,
          ivGoodness, ivHealthStatus, ivPhenology, ivSpeciesHost, lineAbundance, lineClustering,
          lineCoverage, lineGoodness, lineHealthStatus, lineHeight, lineImage, linePhenological,
          lineQuadratCode, lineQuantity, lineRecordCode, lineRemark, lineSpecies, lineSpeciesDes,
          lineSpeciesHost, lineSpeciesHostDes1, lineSpeciesHostDes2, lineTreeHeight, rvImage,
          tvAbundanceLabel, tvCancel, tvClustering, tvClusteringLabel, tvCoverageLabel, tvGoodness,
          tvGoodnessLabel, tvHealthStatus, tvHealthStatusLabel, tvHeightLabel, tvImageHintLabel,
          tvImageLabel, tvOk, tvPhenological, tvPhenologicalLabel, tvQuadratCode,
          tvQuadratCodeLabel, tvQuantityLabel, tvRecordCode, tvRecordCodeLabel, tvRemarkLabel,
          tvSpecies, tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesHostDes, tvSpeciesHostDesLabel,
          tvSpeciesHostLabel, tvSpeciesHosts, tvSpeciesLabel, tvSpecimenNoLabel,
          tvTreeHeightLabel);
    }
    // Turns the integer id saved at the break into its resource name, in package:type/entry form,
    // so the message names the view rather than a bare number. getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the missing view's name appended. Nothing here catches
    // it, so it reaches the caller of bind or inflate directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
