/*
 * Gives typed, non-null access to the views of the work2_insect_survey_specimen_fill_detail
 * layout, whose root is a NestedScrollView. Callers reach it through either inflate overload,
 * which both end in bind, or by calling bind on a tree that is already inflated. bind looks up 25
 * children by id in a fixed order. It builds the object only when every one is found; otherwise it
 * throws a NullPointerException naming the first absent id. A built instance holds only final
 * references, so each field points at the same view for the life of the object.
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
import com.dravivia.module_work2.R;
import com.dravivia.work2.ui.view.CodeGroupView;

public final class Work2InsectSurveySpecimenFillDetailBinding implements ViewBinding {
  /**
   * The layout's top-level NestedScrollView, kept private and exposed through getRoot so callers
   * can add or show the whole tree through the ViewBinding interface.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field below is set once in the constructor and is never null, because bind
   * creates an instance only after every lookup has returned a view.
   */
  @NonNull
  public final ImageView arrowSpecies;

  @NonNull
  public final CodeGroupView etRecordCode;

  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final EditText etSpeciesDes;

  @NonNull
  public final Guideline guideHalf;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconAiSpecies;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View linePlace;

  @NonNull
  public final View linePlotCode;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSpeciesDes;

  @NonNull
  public final View lineSpeciesName;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlotCode;

  @NonNull
  public final TextView tvPlotCodeLabel;

  @NonNull
  public final TextView tvRecordCodeLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesName;

  @NonNull
  public final TextView tvSpeciesNameLabel;

  /**
   * Private, so bind is the only way to get an instance; the body copies each argument into its
   * field, in the order bind finds them.
   */
  private Work2InsectSurveySpecimenFillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull CodeGroupView etRecordCode,
      @NonNull EditTextLen etRemark, @NonNull EditText etSpeciesDes, @NonNull Guideline guideHalf,
      @NonNull Guideline guideline, @NonNull ImageView iconAiSpecies, @NonNull View lineImage,
      @NonNull View linePlace, @NonNull View linePlotCode, @NonNull View lineRemark,
      @NonNull View lineSpeciesDes, @NonNull View lineSpeciesName, @NonNull RecyclerView rvImage,
      @NonNull TextView tvCancel, @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel,
      @NonNull TextView tvOk, @NonNull TextView tvPlotCode, @NonNull TextView tvPlotCodeLabel,
      @NonNull TextView tvRecordCodeLabel, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesName,
      @NonNull TextView tvSpeciesNameLabel) {
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.etRecordCode = etRecordCode;
    this.etRemark = etRemark;
    this.etSpeciesDes = etSpeciesDes;
    this.guideHalf = guideHalf;
    this.guideline = guideline;
    this.iconAiSpecies = iconAiSpecies;
    this.lineImage = lineImage;
    this.linePlace = linePlace;
    this.linePlotCode = linePlotCode;
    this.lineRemark = lineRemark;
    this.lineSpeciesDes = lineSpeciesDes;
    this.lineSpeciesName = lineSpeciesName;
    this.rvImage = rvImage;
    this.tvCancel = tvCancel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvOk = tvOk;
    this.tvPlotCode = tvPlotCode;
    this.tvPlotCodeLabel = tvPlotCodeLabel;
    this.tvRecordCodeLabel = tvRecordCodeLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesName = tvSpeciesName;
    this.tvSpeciesNameLabel = tvSpeciesNameLabel;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast; it returns
   * the same view that was passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's own layout attributes are not turned into layout
   * params, and the view stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static Work2InsectSurveySpecimenFillDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2InsectSurveySpecimenFillDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // this layout's NestedScrollView rather than parent; parent is still passed so the inflater
    // can build layout params that fit that container.
    View root = inflater.inflate(R.layout.work2_insect_survey_specimen_fill_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the NestedScrollView at the top of this layout, since the lookups
   * search beneath it and the final cast rejects any other view type.
   */
  @NonNull
  public static Work2InsectSurveySpecimenFillDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first failure, so the error names only
      // one id; for example, if both tvCancel and tvOk are absent, tvCancel is checked first and
      // is the one reported.
      id = R.id.arrowSpecies;
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      if (arrowSpecies == null) {
        break missingId;
      }

      id = R.id.etRecordCode;
      // findChildViewById is generic, so a view with this id but a class other than CodeGroupView
      // fails with ClassCastException at this assignment instead of reaching the missing-view
      // error.
      CodeGroupView etRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (etRecordCode == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etSpeciesDes;
      EditText etSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (etSpeciesDes == null) {
        break missingId;
      }

      id = R.id.guideHalf;
      Guideline guideHalf = ViewBindings.findChildViewById(rootView, id);
      if (guideHalf == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.linePlace;
      View linePlace = ViewBindings.findChildViewById(rootView, id);
      if (linePlace == null) {
        break missingId;
      }

      id = R.id.linePlotCode;
      View linePlotCode = ViewBindings.findChildViewById(rootView, id);
      if (linePlotCode == null) {
        break missingId;
      }

      id = R.id.lineRemark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.lineSpeciesDes;
      View lineSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeciesDes == null) {
        break missingId;
      }

      id = R.id.lineSpeciesName;
      View lineSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeciesName == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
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

      id = R.id.tvPlotCode;
      TextView tvPlotCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotCode == null) {
        break missingId;
      }

      id = R.id.tvPlotCodeLabel;
      TextView tvPlotCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotCodeLabel == null) {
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

      id = R.id.tvSpeciesDesLabel;
      TextView tvSpeciesDesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesDesLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeciesName;
      TextView tvSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesName == null) {
        break missingId;
      }

      id = R.id.tvSpeciesNameLabel;
      TextView tvSpeciesNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesNameLabel == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new Work2InsectSurveySpecimenFillDetailBinding((NestedScrollView) rootView,
          arrowSpecies, etRecordCode, etRemark, etSpeciesDes, guideHalf, guideline, iconAiSpecies,
          lineImage, linePlace, linePlotCode, lineRemark, lineSpeciesDes, lineSpeciesName, rvImage,
          tvCancel, tvImageHintLabel, tvImageLabel, tvOk, tvPlotCode, tvPlotCodeLabel,
          tvRecordCodeLabel, tvRemarkLabel, tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel);
    }
    // Reached only by a break out of the labelled block, with id holding the failed lookup;
    // getResourceName expands it to the package:id/name form for the message. The label and this
    // String can share a name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
