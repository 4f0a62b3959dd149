/*
 * Holds typed references to the views of the
 * work2_vegetation_quadrat_survey_arborsub_record_detail layout, whose root is a NestedScrollView.
 * Callers get an instance in one of two ways: from inflate, which builds the view tree from that
 * layout and passes its root to bind, or by calling bind directly on a root that is already
 * inflated. bind resolves every child by resource ID before the private constructor runs, so a
 * finished instance never holds a null view field. If a lookup fails, bind throws rather than
 * returning a partial binding. The fields are final and assigned once, so one instance stays tied
 * to one view tree.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

public final class Work2VegetationQuadratSurveyArborsubRecordDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it with
   * its concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Guideline draws nothing and only serves as a position reference for other
   * children, but bind still requires it to be present under its ID.
   */
  @NonNull
  public final Guideline guideHalfLine;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references; like the
   * guideline, it must exist under its ID or bind fails.
   */
  @NonNull
  public final Barrier speciesBarrier;

  @NonNull
  public final TextView tvAbove33;

  @NonNull
  public final TextView tvAbove33Label;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeLabel;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvCreateUserLabel;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvQuadratCode;

  @NonNull
  public final TextView tvQuadratCodeLabel;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under tvRecordCode must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvRecordCode;

  @NonNull
  public final TextView tvRecordCodeLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSpecies;

  @NonNull
  public final TextView tvSpeciesDes;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesLabel;

  @NonNull
  public final TextView tvSpecimenNo;

  @NonNull
  public final TextView tvSpecimenNoLabel;

  @NonNull
  public final TextView tvUnder33;

  @NonNull
  public final TextView tvUnder33Label;

  private Work2VegetationQuadratSurveyArborsubRecordDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideHalfLine, @NonNull RecyclerView rvImage,
      @NonNull Barrier speciesBarrier, @NonNull TextView tvAbove33,
      @NonNull TextView tvAbove33Label, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeLabel, @NonNull TextView tvCreateUser,
      @NonNull TextView tvCreateUserLabel, @NonNull TextView tvDel, @NonNull TextView tvDetail,
      @NonNull TextView tvEdit, @NonNull TextView tvImageLabel, @NonNull TextView tvQuadratCode,
      @NonNull TextView tvQuadratCodeLabel, @NonNull AppCompatTextView tvRecordCode,
      @NonNull TextView tvRecordCodeLabel, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSpecies, @NonNull TextView tvSpeciesDes,
      @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesLabel,
      @NonNull TextView tvSpecimenNo, @NonNull TextView tvSpecimenNoLabel,
      @NonNull TextView tvUnder33, @NonNull TextView tvUnder33Label) {
    this.rootView = rootView;
    this.guideHalfLine = guideHalfLine;
    this.rvImage = rvImage;
    this.speciesBarrier = speciesBarrier;
    this.tvAbove33 = tvAbove33;
    this.tvAbove33Label = tvAbove33Label;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvCreateUser = tvCreateUser;
    this.tvCreateUserLabel = tvCreateUserLabel;
    this.tvDel = tvDel;
    this.tvDetail = tvDetail;
    this.tvEdit = tvEdit;
    this.tvImageLabel = tvImageLabel;
    this.tvQuadratCode = tvQuadratCode;
    this.tvQuadratCodeLabel = tvQuadratCodeLabel;
    this.tvRecordCode = tvRecordCode;
    this.tvRecordCodeLabel = tvRecordCodeLabel;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSpecies = tvSpecies;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesLabel = tvSpeciesLabel;
    this.tvSpecimenNo = tvSpecimenNo;
    this.tvSpecimenNoLabel = tvSpecimenNoLabel;
    this.tvUnder33 = tvUnder33;
    this.tvUnder33Label = tvUnder33Label;
  }

  /**
   * Returns the same NestedScrollView that bind cast and stored, narrowing the View return type of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyArborsubRecordDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build the root's layout params from that parent's type,
   * while attaching is done below with addView rather than by the inflater; attachToParent true
   * therefore needs a non-null parent.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyArborsubRecordDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root rather
    // than parent, and that root is the view bind expects.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_arborsub_record_detail, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root is already inside
      // parent.
      parent.addView(root);
    }
    // bind performs all ID lookups; any failure propagates out of inflate as the
    // NullPointerException thrown there.
    return bind(root);
  }

  @NonNull
  public static Work2VegetationQuadratSurveyArborsubRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // still holding the ID just tried; the return inside the block runs only when every lookup
    // succeeds. Example: if the layout lacks tvDel but has every earlier view, the checks pass
    // through tvCreateUserLabel, id is set to R.id.tvDel, the lookup returns null, and the break
    // leaves id equal to R.id.tvDel for the message.
    missingId: {
      id = R.id.guideHalfLine;
      // findChildViewById returns null when no view below rootView carries the ID. Its generic
      // result is cast to the declared local type, so a view of another class under this ID fails
      // with ClassCastException instead of returning null.
      Guideline guideHalfLine = ViewBindings.findChildViewById(rootView, id);
      if (guideHalfLine == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.speciesBarrier;
      Barrier speciesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (speciesBarrier == null) {
        break missingId;
      }

      id = R.id.tvAbove33;
      TextView tvAbove33 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbove33 == null) {
        break missingId;
      }

      id = R.id.tvAbove33Label;
      TextView tvAbove33Label = ViewBindings.findChildViewById(rootView, id);
      if (tvAbove33Label == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTimeLabel;
      TextView tvCreateTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvCreateUser;
      TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tvCreateUserLabel;
      TextView tvCreateUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUserLabel == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvImageLabel;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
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
      AppCompatTextView tvRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCode == null) {
        break missingId;
      }

      id = R.id.tvRecordCodeLabel;
      TextView tvRecordCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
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
      TextView tvSpeciesDes = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvSpecimenNo;
      TextView tvSpecimenNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenNo == null) {
        break missingId;
      }

      id = R.id.tvSpecimenNoLabel;
      TextView tvSpecimenNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenNoLabel == null) {
        break missingId;
      }

      id = R.id.tvUnder33;
      TextView tvUnder33 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnder33 == null) {
        break missingId;
      }

      id = R.id.tvUnder33Label;
      TextView tvUnder33Label = ViewBindings.findChildViewById(rootView, id);
      if (tvUnder33Label == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; binding any other root throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new Work2VegetationQuadratSurveyArborsubRecordDetailBinding((NestedScrollView) rootView,
          guideHalfLine, rvImage, speciesBarrier, tvAbove33, tvAbove33Label, tvCreateTime,
          tvCreateTimeLabel, tvCreateUser, tvCreateUserLabel, tvDel, tvDetail, tvEdit,
          tvImageLabel, tvQuadratCode, tvQuadratCodeLabel, tvRecordCode, tvRecordCodeLabel,
          tvRemark, tvRemarkLabel, tvSpecies, tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesLabel,
          tvSpecimenNo, tvSpecimenNoLabel, tvUnder33, tvUnder33Label);
    }
    // getResourceName turns the numeric ID into its full name of the form package:type/entry, so
    // the message names the missing view, for example one ending in id/tvDel.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as NullPointerException, so callers that catch failures from
    // inflate or bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
