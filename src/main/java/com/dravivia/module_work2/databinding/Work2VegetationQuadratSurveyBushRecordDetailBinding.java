/*
 * Wraps the bush record detail layout so callers reach its image list and sixteen text views
 * through typed fields instead of repeated id lookups. Both inflate overloads end in bind, and
 * bind is also the entry point for a tree that is already inflated. bind resolves every required
 * view and only then calls the private constructor, so all fields are filled together and none is
 * null afterwards. A tree that lacks any required id never yields a binding, because bind throws
 * instead.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * View binding of the work2_vegetation_quadrat_survey_bush_record_detail layout: one field per view with an id that the screen uses.
 */
public final class Work2VegetationQuadratSurveyBushRecordDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAbundance;

  @NonNull
  public final TextView tvAverageDiameter;

  @NonNull
  public final TextView tvAverageHeight;

  @NonNull
  public final TextView tvBranchesNum;

  @NonNull
  public final TextView tvCoverage;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHealthStatus;

  @NonNull
  public final TextView tvPhenology;

  @NonNull
  public final TextView tvPlantsNum;

  @NonNull
  public final TextView tvQuadratCode;

  @NonNull
  public final TextView tvRecordCode;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpecies;

  @NonNull
  public final TextView tvSpeciesDes;

  @NonNull
  public final TextView tvSpecimenNo;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null before it is stored.
   */
  private Work2VegetationQuadratSurveyBushRecordDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvImage,
      @NonNull TextView tvAbundance,
      @NonNull TextView tvAverageDiameter,
      @NonNull TextView tvAverageHeight,
      @NonNull TextView tvBranchesNum,
      @NonNull TextView tvCoverage,
      @NonNull TextView tvDel,
      @NonNull TextView tvEdit,
      @NonNull TextView tvHealthStatus,
      @NonNull TextView tvPhenology,
      @NonNull TextView tvPlantsNum,
      @NonNull TextView tvQuadratCode,
      @NonNull TextView tvRecordCode,
      @NonNull TextView tvRemark,
      @NonNull TextView tvSpecies,
      @NonNull TextView tvSpeciesDes,
      @NonNull TextView tvSpecimenNo) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvAbundance = tvAbundance;
    this.tvAverageDiameter = tvAverageDiameter;
    this.tvAverageHeight = tvAverageHeight;
    this.tvBranchesNum = tvBranchesNum;
    this.tvCoverage = tvCoverage;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvHealthStatus = tvHealthStatus;
    this.tvPhenology = tvPhenology;
    this.tvPlantsNum = tvPlantsNum;
    this.tvQuadratCode = tvQuadratCode;
    this.tvRecordCode = tvRecordCode;
    this.tvRemark = tvRemark;
    this.tvSpecies = tvSpecies;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpecimenNo = tvSpecimenNo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2VegetationQuadratSurveyBushRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout params and the caller
    // must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2VegetationQuadratSurveyBushRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without adding the view. Adding happens below only on request, so the root is never attached
    // twice.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_bush_record_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and that case needs a non-null parent because
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2VegetationQuadratSurveyBushRecordDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step sets id and then leaves the block on the first null, so ids are tried in written
    // order: rvImage first, then the text views alphabetically. If both tvRemark and tvSpecies
    // were absent, only tvRemark would be reported.
    missingId: {
      id = R.id.rvImage;
      // Searches below rootView for the id. A view of the wrong class would fail on the cast to
      // RecyclerView instead of giving null.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAbundance;
      TextView tvAbundance = ViewBindings.findChildViewById(rootView, id);
      if (tvAbundance == null) {
        break missingId;
      }

      id = R.id.tvAverageDiameter;
      TextView tvAverageDiameter = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageDiameter == null) {
        break missingId;
      }

      id = R.id.tvAverageHeight;
      TextView tvAverageHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHeight == null) {
        break missingId;
      }

      id = R.id.tvBranchesNum;
      TextView tvBranchesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchesNum == null) {
        break missingId;
      }

      id = R.id.tvCoverage;
      TextView tvCoverage = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverage == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvHealthStatus;
      TextView tvHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthStatus == null) {
        break missingId;
      }

      id = R.id.tvPhenology;
      TextView tvPhenology = ViewBindings.findChildViewById(rootView, id);
      if (tvPhenology == null) {
        break missingId;
      }

      id = R.id.tvPlantsNum;
      TextView tvPlantsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantsNum == null) {
        break missingId;
      }

      id = R.id.tvQuadratCode;
      TextView tvQuadratCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratCode == null) {
        break missingId;
      }

      id = R.id.tvRecordCode;
      TextView tvRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCode == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSpecies;
      TextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecies == null) {
        break missingId;
      }

      id = R.id.tvSpeciesDes;
      TextView tvSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDes == null) {
        break missingId;
      }

      id = R.id.tvSpecimenNo;
      TextView tvSpecimenNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenNo == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root itself must be a
      // NestedScrollView, otherwise this cast throws ClassCastException even though every child
      // was found.
      return new Work2VegetationQuadratSurveyBushRecordDetailBinding((NestedScrollView) rootView, rvImage, tvAbundance, tvAverageDiameter, tvAverageHeight, tvBranchesNum, tvCoverage, tvDel, tvEdit, tvHealthStatus, tvPhenology, tvPlantsNum, tvQuadratCode, tvRecordCode, tvRemark, tvSpecies, tvSpeciesDes, tvSpecimenNo);
    }
    // Runs only on the failure path and turns the stored integer into a readable name of the form
    // package:id/tvCoverage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
