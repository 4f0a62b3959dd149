/*
 * Holds typed references to the views of the work2_vegetation_quadrat_survey_arborsub_record_fill
 * layout, whose root is a NestedScrollView, including its input widgets, divider views, and
 * TextViews named tvOk and tvCancel. An instance comes either from inflate, which builds the tree
 * and hands its root to bind, or from bind called on a root that is already inflated. bind looks
 * up every child by ID and calls the private constructor only once all of them are found. Each
 * field is final and non-null, so one instance stays tied to one view tree, and a layout missing
 * any listed ID cannot produce a binding at all.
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

public final class Work2VegetationQuadratSurveyArborsubRecordFillBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowSpecies;

  /**
   * Plain View fields such as this one and the line fields accept any view class under their IDs,
   * so their lookups can fail only because the view is absent, never because of its type.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomView;

  /**
   * Typed as NumberEditText, so the view with ID etAbove33 must be that class or a subclass;
   * etUnder33 below has the same requirement.
   */
  @NonNull
  public final NumberEditText etAbove33;

  /**
   * Declared as EditTextLen, so the view under etRemark must be of that class for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final EditText etSpecimenNo;

  @NonNull
  public final NumberEditText etUnder33;

  /**
   * Serves only as a ConstraintLayout position reference, yet bind still requires it to be
   * present.
   */
  @NonNull
  public final Guideline guideHalfLine;

  @NonNull
  public final ImageView iconAiSpecies;

  @NonNull
  public final View lineImage;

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
  public final View lineTreeAbove33;

  @NonNull
  public final View lineTreeUnder33;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAbove33Label;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvQuadratCode;

  @NonNull
  public final TextView tvQuadratCodeLabel;

  /**
   * Typed CodeGroupView, not TextView, so the layout must place that widget under the tvRecordCode
   * ID or bind fails with ClassCastException.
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
   * Typed EditText, not TextView, so the view under tvSpeciesDes must be an EditText or a subclass
   * for bind to succeed.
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
  public final TextView tvUnder33Label;

  private Work2VegetationQuadratSurveyArborsubRecordFillBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull View bottomDivider, @NonNull View bottomView,
      @NonNull NumberEditText etAbove33, @NonNull EditTextLen etRemark,
      @NonNull EditText etSpecimenNo, @NonNull NumberEditText etUnder33,
      @NonNull Guideline guideHalfLine, @NonNull ImageView iconAiSpecies, @NonNull View lineImage,
      @NonNull View lineQuadratCode, @NonNull View lineRecordCode, @NonNull View lineRemark,
      @NonNull View lineSpecies, @NonNull View lineSpeciesDes, @NonNull View lineTreeAbove33,
      @NonNull View lineTreeUnder33, @NonNull RecyclerView rvImage,
      @NonNull TextView tvAbove33Label, @NonNull TextView tvCancel,
      @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel, @NonNull TextView tvOk,
      @NonNull TextView tvQuadratCode, @NonNull TextView tvQuadratCodeLabel,
      @NonNull CodeGroupView tvRecordCode, @NonNull TextView tvRecordCodeLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSpecies, @NonNull EditText tvSpeciesDes,
      @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesLabel,
      @NonNull TextView tvSpecimenNoLabel, @NonNull TextView tvUnder33Label) {
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.bottomDivider = bottomDivider;
    this.bottomView = bottomView;
    this.etAbove33 = etAbove33;
    this.etRemark = etRemark;
    this.etSpecimenNo = etSpecimenNo;
    this.etUnder33 = etUnder33;
    this.guideHalfLine = guideHalfLine;
    this.iconAiSpecies = iconAiSpecies;
    this.lineImage = lineImage;
    this.lineQuadratCode = lineQuadratCode;
    this.lineRecordCode = lineRecordCode;
    this.lineRemark = lineRemark;
    this.lineSpecies = lineSpecies;
    this.lineSpeciesDes = lineSpeciesDes;
    this.lineTreeAbove33 = lineTreeAbove33;
    this.lineTreeUnder33 = lineTreeUnder33;
    this.rvImage = rvImage;
    this.tvAbove33Label = tvAbove33Label;
    this.tvCancel = tvCancel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvOk = tvOk;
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
    this.tvUnder33Label = tvUnder33Label;
  }

  /**
   * Returns the root that bind cast and stored, narrowing the View return type of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets no layout params from a parent and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyArborsubRecordFillBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater only uses it to create layout params for the root;
   * attaching is done here with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static Work2VegetationQuadratSurveyArborsubRecordFillBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than
    // parent, and that root is the view bind expects.
    View root = inflater.inflate(R.layout.work2_vegetation_quadrat_survey_arborsub_record_fill, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a failing bind leaves the root already inside
      // parent.
      parent.addView(root);
    }
    // Lookup failures in bind propagate out of inflate unchanged.
    return bind(root);
  }

  @NonNull
  public static Work2VegetationQuadratSurveyArborsubRecordFillBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break carries exactly the ID that
    // failed, and the return at the end of the block runs only when all checks pass. Example: with
    // every view present except tvOk, the checks succeed up to tvImageLabel, id becomes R.id.tvOk,
    // the lookup yields null, and control leaves the block with that ID for the error message.
    missingId: {
      id = R.id.arrowSpecies;
      // findChildViewById yields null when no view below rootView has this ID; a view of a
      // different class would instead fail with ClassCastException at this assignment.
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

      id = R.id.etAbove33;
      NumberEditText etAbove33 = ViewBindings.findChildViewById(rootView, id);
      if (etAbove33 == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etSpecimenNo;
      EditText etSpecimenNo = ViewBindings.findChildViewById(rootView, id);
      if (etSpecimenNo == null) {
        break missingId;
      }

      id = R.id.etUnder33;
      NumberEditText etUnder33 = ViewBindings.findChildViewById(rootView, id);
      if (etUnder33 == null) {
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

      id = R.id.lineImage;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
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

      id = R.id.lineTreeAbove33;
      View lineTreeAbove33 = ViewBindings.findChildViewById(rootView, id);
      if (lineTreeAbove33 == null) {
        break missingId;
      }

      id = R.id.lineTreeUnder33;
      View lineTreeUnder33 = ViewBindings.findChildViewById(rootView, id);
      if (lineTreeUnder33 == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAbove33Label;
      TextView tvAbove33Label = ViewBindings.findChildViewById(rootView, id);
      if (tvAbove33Label == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tvSpecimenNoLabel;
      TextView tvSpecimenNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenNoLabel == null) {
        break missingId;
      }

      id = R.id.tvUnder33Label;
      TextView tvUnder33Label = ViewBindings.findChildViewById(rootView, id);
      if (tvUnder33Label == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child lookup succeeds, so a root of
      // another class throws ClassCastException here rather than the missing-view exception.
      return new Work2VegetationQuadratSurveyArborsubRecordFillBinding((NestedScrollView) rootView,
          arrowSpecies, bottomDivider, bottomView, etAbove33, etRemark, etSpecimenNo, etUnder33,
          guideHalfLine, iconAiSpecies, lineImage, lineQuadratCode, lineRecordCode, lineRemark,
          lineSpecies, lineSpeciesDes, lineTreeAbove33, lineTreeUnder33, rvImage, tvAbove33Label,
          tvCancel, tvImageHintLabel, tvImageLabel, tvOk, tvQuadratCode, tvQuadratCodeLabel,
          tvRecordCode, tvRecordCodeLabel, tvRemarkLabel, tvSpecies, tvSpeciesDes,
          tvSpeciesDesLabel, tvSpeciesLabel, tvSpecimenNoLabel, tvUnder33Label);
    }
    // getResourceName converts the numeric ID to a full name of the form package:type/entry, so
    // the message names the view, for example one ending in id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are always reported as NullPointerException, the type that callers of bind and
    // inflate need to catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
