/*
 * Connects the liana record detail layout to typed references. The inflate overloads create the
 * view tree detached from any parent, optionally add it to a parent, then call bind. bind checks
 * sixteen ids in alphabetical order after rvImage and constructs the binding only if every one is
 * found. A missing id ends in an exception carrying that id's resource name, and a root that is
 * not a NestedScrollView fails the cast.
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
 * View binding of the work2_vegetation_quadrat_survey_liana_record_detail layout: one field per view with an id that the screen uses.
 */
public final class Work2VegetationQuadratSurveyLianaRecordDetailBinding implements ViewBinding {
  /**
   * The same object bind received, stored after its cast; it is exposed only via getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The single RecyclerView in the binding; bind looks for it before any TextView.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * Every TextView field from here on is final and non-null in a built instance, since bind
   * reaches the constructor only when all lookups returned a view.
   */
  @NonNull
  public final TextView tvClimbHeight;

  @NonNull
  public final TextView tvClustering;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDiameter;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGoodness;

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
   * Private, and called solely from bind; it trusts its arguments. Since the fifteen TextView
   * parameters share a type, their order here and in bind's call must stay aligned, or the
   * compiler will not catch a swap.
   */
  private Work2VegetationQuadratSurveyLianaRecordDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvImage,
      @NonNull TextView tvClimbHeight,
      @NonNull TextView tvClustering,
      @NonNull TextView tvDel,
      @NonNull TextView tvDiameter,
      @NonNull TextView tvEdit,
      @NonNull TextView tvGoodness,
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
    this.tvClimbHeight = tvClimbHeight;
    this.tvClustering = tvClustering;
    this.tvDel = tvDel;
    this.tvDiameter = tvDiameter;
    this.tvEdit = tvEdit;
    this.tvGoodness = tvGoodness;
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

  /**
   * Satisfies ViewBinding with the layout's root, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyLianaRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2VegetationQuadratSurveyLianaRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own root view rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_liana_record_detail, parent, false);
    // A true flag needs a non-null parent, which receives the root here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2VegetationQuadratSurveyLianaRecordDetailBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so it names the failing id when the block is left
    // early.
    int id;
    // Every failed lookup breaks out of this label to the exception code; success returns from
    // inside it.
    missingId: {
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvClimbHeight;
      TextView tvClimbHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvClimbHeight == null) {
        break missingId;
      }

      id = R.id.tvClustering;
      TextView tvClustering = ViewBindings.findChildViewById(rootView, id);
      if (tvClustering == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      // The ids are checked alphabetically, which is why tvDiameter follows tvDel. If tvDiameter
      // were the only id missing, four lookups would succeed, the break here would fire, and the
      // eleven ids after it would not be searched.
      id = R.id.tvDiameter;
      TextView tvDiameter = ViewBindings.findChildViewById(rootView, id);
      if (tvDiameter == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvGoodness;
      TextView tvGoodness = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodness == null) {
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

      // Arguments follow the lookup order; the NestedScrollView cast happens only after all
      // sixteen views were found and throws ClassCastException for any other root type.
      return new Work2VegetationQuadratSurveyLianaRecordDetailBinding((NestedScrollView) rootView, rvImage, tvClimbHeight, tvClustering, tvDel, tvDiameter, tvEdit, tvGoodness, tvHealthStatus, tvPhenology, tvPlantsNum, tvQuadratCode, tvRecordCode, tvRemark, tvSpecies, tvSpeciesDes, tvSpecimenNo);
    }
    // Turns the numeric id back into its resource name, so the message ends in id/ followed by the
    // entry, such as id/tvDiameter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
