/*
 * Gives the parasite record detail layout typed access to its views. inflate produces the root
 * without letting the inflater attach it, adds it to a parent only when asked, and then calls
 * bind. bind searches eighteen ids below the root in a fixed sequence and throws on the first one
 * it cannot find, so a layout missing several ids reports only one. A successful bind casts the
 * root to NestedScrollView and fills every field in one constructor call.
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
 * View binding of the work2_vegetation_quadrat_survey_parasite_record_detail layout: one field per view with an id that the screen uses.
 */
public final class Work2VegetationQuadratSurveyParasiteRecordDetailBinding implements ViewBinding {
  /**
   * The root exactly as passed to bind, kept private behind getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only RecyclerView bound here, and the first lookup bind performs.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * This and all TextView fields below are non-null in any instance, because bind calls the
   * constructor only after each lookup succeeded.
   */
  @NonNull
  public final TextView tvClustering;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGoodness;

  @NonNull
  public final TextView tvHealthStatus;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvPhenology;

  @NonNull
  public final TextView tvQuadratCode;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRecordCode;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpecies;

  @NonNull
  public final TextView tvSpeciesDes;

  /**
   * tvSpeciesHost and tvSpeciesHostInfo have separate ids, and bind requires both; the layout
   * lacking either one makes bind throw.
   */
  @NonNull
  public final TextView tvSpeciesHost;

  @NonNull
  public final TextView tvSpeciesHostInfo;

  @NonNull
  public final TextView tvSpecimenNo;

  @NonNull
  public final TextView tvTreeHeight;

  /**
   * Reached only through bind, which has already checked every argument; the seventeen TextView
   * parameters share a type, so this order and the call in bind must change together.
   */
  private Work2VegetationQuadratSurveyParasiteRecordDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvImage,
      @NonNull TextView tvClustering,
      @NonNull TextView tvDel,
      @NonNull TextView tvEdit,
      @NonNull TextView tvGoodness,
      @NonNull TextView tvHealthStatus,
      @NonNull TextView tvHeight,
      @NonNull TextView tvPhenology,
      @NonNull TextView tvQuadratCode,
      @NonNull TextView tvQuantity,
      @NonNull TextView tvRecordCode,
      @NonNull TextView tvRemark,
      @NonNull TextView tvSpecies,
      @NonNull TextView tvSpeciesDes,
      @NonNull TextView tvSpeciesHost,
      @NonNull TextView tvSpeciesHostInfo,
      @NonNull TextView tvSpecimenNo,
      @NonNull TextView tvTreeHeight) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvClustering = tvClustering;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvGoodness = tvGoodness;
    this.tvHealthStatus = tvHealthStatus;
    this.tvHeight = tvHeight;
    this.tvPhenology = tvPhenology;
    this.tvQuadratCode = tvQuadratCode;
    this.tvQuantity = tvQuantity;
    this.tvRecordCode = tvRecordCode;
    this.tvRemark = tvRemark;
    this.tvSpecies = tvSpecies;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpeciesHost = tvSpeciesHost;
    this.tvSpeciesHostInfo = tvSpeciesHostInfo;
    this.tvSpecimenNo = tvSpecimenNo;
    this.tvTreeHeight = tvTreeHeight;
  }

  /**
   * ViewBinding's root accessor, narrowed to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent with no attach: the root is returned detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyParasiteRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2VegetationQuadratSurveyParasiteRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the layout's root instead of the parent, which
    // is what bind expects; the parent still informs layout params.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_parasite_record_detail, parent, false);
    // The parent must be non-null when this is true; the root is added before bind checks any ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2VegetationQuadratSurveyParasiteRecordDetailBinding bind(@NonNull View rootView) {
    // Updated ahead of each lookup so that, after a break, it still identifies the view that was
    // not found.
    int id;
    // Leaving this labeled block by break skips construction and leads straight to the exception.
    missingId: {
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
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

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvPhenology;
      TextView tvPhenology = ViewBindings.findChildViewById(rootView, id);
      if (tvPhenology == null) {
        break missingId;
      }

      id = R.id.tvQuadratCode;
      TextView tvQuadratCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadratCode == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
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

      id = R.id.tvSpeciesHost;
      TextView tvSpeciesHost = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesHost == null) {
        break missingId;
      }

      id = R.id.tvSpeciesHostInfo;
      TextView tvSpeciesHostInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesHostInfo == null) {
        break missingId;
      }

      id = R.id.tvSpecimenNo;
      TextView tvSpecimenNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenNo == null) {
        break missingId;
      }

      // tvTreeHeight is checked last, so a layout missing only this id still has seventeen
      // successful lookups before the break, and the error names tvTreeHeight.
      id = R.id.tvTreeHeight;
      TextView tvTreeHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeHeight == null) {
        break missingId;
      }

      // The cast is the final step; a root of another view type throws ClassCastException here,
      // after all eighteen ids were found.
      return new Work2VegetationQuadratSurveyParasiteRecordDetailBinding((NestedScrollView) rootView, rvImage, tvClustering, tvDel, tvEdit, tvGoodness, tvHealthStatus, tvHeight, tvPhenology, tvQuadratCode, tvQuantity, tvRecordCode, tvRemark, tvSpecies, tvSpeciesDes, tvSpeciesHost, tvSpeciesHostInfo, tvSpecimenNo, tvTreeHeight);
    }
    // Resolves the failing id to its full resource name, so the message ends with id/ and the
    // entry, for example id/tvTreeHeight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
