/*
 * Binds the views of the work2_fungus_collection_fill_detail layout, whose root is a
 * NestedScrollView, to typed final fields, so callers reach each child without their own
 * findViewById calls. Callers get an instance from inflate, which inflates the layout and then
 * hands the root to bind, or from bind directly on a root that is already inflated. The
 * constructor is private, so these are the only two ways in. bind looks up every required id in a
 * fixed order and then either builds the binding with all views present or throws, naming the
 * first id it could not find. Beyond these view references, each set once in the constructor, the
 * instance holds no state.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every field is final and, once bind returns, refers to a view found under that same root, so one
 * instance describes exactly one inflated layout tree.
 */
public final class Work2FungusCollectionFillDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as the concrete root class, and exposed only through getRoot. bind
   * casts the root before calling the constructor, so a root of any other class never reaches this
   * field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowSpecies;

  /**
   * Declared as EditTextLen rather than EditText, so the view at R.id.etChildFeature must be that
   * class; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EditTextLen etChildFeature;

  /**
   * Also an EditTextLen, unlike the other edit fields, so the same class requirement holds for
   * R.id.etRemark.
   */
  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final EditText etSampleLineCode;

  @NonNull
  public final EditText etSmallPlaceName;

  @NonNull
  public final EditText etSpeciesDes;

  @NonNull
  public final EditText etSubstrate;

  @NonNull
  public final FloatingActionButton fabutton;

  /**
   * Guidelines are bound like any other child and bind requires them too, so removing one from the
   * layout makes binding fail even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineSpeciesName;

  @NonNull
  public final ImageView iconAiSpecies;

  /**
   * This and the other line fields are typed as plain View, so any view class at these ids
   * satisfies bind; only the presence of the id matters.
   */
  @NonNull
  public final View lineChildFeature;

  @NonNull
  public final View lineHabitatType;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View linePlace;

  @NonNull
  public final View lineRef;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSampleLineCode;

  @NonNull
  public final View lineSmallPlaceName;

  @NonNull
  public final View lineSpeciesDes;

  @NonNull
  public final View lineSpeciesName;

  @NonNull
  public final View lineSubstrate;

  @NonNull
  public final View lineTime;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChildFeatureLabel;

  @NonNull
  public final TextView tvEcologyType;

  @NonNull
  public final TextView tvEcologyTypeLabel;

  @NonNull
  public final TextView tvHabitatType;

  @NonNull
  public final TextView tvHabitatTypeLabel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  /**
   * Despite the tv prefix, this field holds a CodeGroupView and not a TextView. The lookup in bind
   * fails with a ClassCastException if the layout puts another class at R.id.tvRef.
   */
  @NonNull
  public final CodeGroupView tvRef;

  @NonNull
  public final TextView tvRefLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSampleLineCodeLabel;

  @NonNull
  public final TextView tvSmallPlaceNameLabel;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesName;

  @NonNull
  public final TextView tvSpeciesNameLabel;

  @NonNull
  public final TextView tvSubstrateLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * Called only from bind, and only after every lookup has succeeded, so each argument is
   * non-null. The constructor just stores the references and does no work of its own.
   */
  private Work2FungusCollectionFillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull EditTextLen etChildFeature,
      @NonNull EditTextLen etRemark, @NonNull EditText etSampleLineCode,
      @NonNull EditText etSmallPlaceName, @NonNull EditText etSpeciesDes,
      @NonNull EditText etSubstrate, @NonNull FloatingActionButton fabutton,
      @NonNull Guideline guideline, @NonNull Guideline guidelineSpeciesName,
      @NonNull ImageView iconAiSpecies, @NonNull View lineChildFeature, @NonNull View lineHabitatType,
      @NonNull View lineImage, @NonNull View linePlace, @NonNull View lineRef,
      @NonNull View lineRemark, @NonNull View lineSampleLineCode, @NonNull View lineSmallPlaceName,
      @NonNull View lineSpeciesDes, @NonNull View lineSpeciesName, @NonNull View lineSubstrate,
      @NonNull View lineTime, @NonNull RecyclerView rvImage, @NonNull TextView tvCancel,
      @NonNull TextView tvChildFeatureLabel, @NonNull TextView tvEcologyType,
      @NonNull TextView tvEcologyTypeLabel, @NonNull TextView tvHabitatType,
      @NonNull TextView tvHabitatTypeLabel, @NonNull TextView tvImageHintLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvOk, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull CodeGroupView tvRef, @NonNull TextView tvRefLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSampleLineCodeLabel,
      @NonNull TextView tvSmallPlaceNameLabel, @NonNull TextView tvSpeciesDesLabel,
      @NonNull TextView tvSpeciesName, @NonNull TextView tvSpeciesNameLabel,
      @NonNull TextView tvSubstrateLabel, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.etChildFeature = etChildFeature;
    this.etRemark = etRemark;
    this.etSampleLineCode = etSampleLineCode;
    this.etSmallPlaceName = etSmallPlaceName;
    this.etSpeciesDes = etSpeciesDes;
    this.etSubstrate = etSubstrate;
    this.fabutton = fabutton;
    this.guideline = guideline;
    this.guidelineSpeciesName = guidelineSpeciesName;
    this.iconAiSpecies = iconAiSpecies;
    this.lineChildFeature = lineChildFeature;
    this.lineHabitatType = lineHabitatType;
    this.lineImage = lineImage;
    this.linePlace = linePlace;
    this.lineRef = lineRef;
    this.lineRemark = lineRemark;
    this.lineSampleLineCode = lineSampleLineCode;
    this.lineSmallPlaceName = lineSmallPlaceName;
    this.lineSpeciesDes = lineSpeciesDes;
    this.lineSpeciesName = lineSpeciesName;
    this.lineSubstrate = lineSubstrate;
    this.lineTime = lineTime;
    this.rvImage = rvImage;
    this.tvCancel = tvCancel;
    this.tvChildFeatureLabel = tvChildFeatureLabel;
    this.tvEcologyType = tvEcologyType;
    this.tvEcologyTypeLabel = tvEcologyTypeLabel;
    this.tvHabitatType = tvHabitatType;
    this.tvHabitatTypeLabel = tvHabitatTypeLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvOk = tvOk;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRef = tvRef;
    this.tvRefLabel = tvRefLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSampleLineCodeLabel = tvSampleLineCodeLabel;
    this.tvSmallPlaceNameLabel = tvSmallPlaceNameLabel;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesName = tvSpeciesName;
    this.tvSpeciesNameLabel = tvSpeciesNameLabel;
    this.tvSubstrateLabel = tvSubstrateLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, so callers get
   * the scroll view's methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root then takes no layout params from a parent and
   * stays detached, for callers that attach it themselves.
   */
  @NonNull
  public static Work2FungusCollectionFillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2FungusCollectionFillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself rather than the parent. A given
    // parent still supplies layout params, and the optional attach is done by hand below.
    View root = inflater.inflate(R.layout.work2_fungus_collection_fill_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any root that is already inflated. The root must be a NestedScrollView, or the cast
   * before construction throws a ClassCastException.
   */
  @NonNull
  public static Work2FungusCollectionFillDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // The labelled block lets each failed lookup break straight to the error path, with id still
    // holding the id that failed. Only a full pass through every lookup reaches the return inside.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest. For example, with etRemark and tvOk both absent, the message names etRemark.
      id = R.id.arrowSpecies;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. Its generic result is cast to the declared local type on assignment.
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      if (arrowSpecies == null) {
        break missingId;
      }

      id = R.id.etChildFeature;
      EditTextLen etChildFeature = ViewBindings.findChildViewById(rootView, id);
      if (etChildFeature == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etSampleLineCode;
      EditText etSampleLineCode = ViewBindings.findChildViewById(rootView, id);
      if (etSampleLineCode == null) {
        break missingId;
      }

      id = R.id.etSmallPlaceName;
      EditText etSmallPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (etSmallPlaceName == null) {
        break missingId;
      }

      id = R.id.etSpeciesDes;
      EditText etSpeciesDes = ViewBindings.findChildViewById(rootView, id);
      if (etSpeciesDes == null) {
        break missingId;
      }

      id = R.id.etSubstrate;
      EditText etSubstrate = ViewBindings.findChildViewById(rootView, id);
      if (etSubstrate == null) {
        break missingId;
      }

      id = R.id.fabutton;
      FloatingActionButton fabutton = ViewBindings.findChildViewById(rootView, id);
      if (fabutton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineSpeciesName;
      Guideline guidelineSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSpeciesName == null) {
        break missingId;
      }

      id = R.id.iconAiSpecies;
      ImageView iconAiSpecies = ViewBindings.findChildViewById(rootView, id);
      if (iconAiSpecies == null) {
        break missingId;
      }

      id = R.id.lineChildFeature;
      View lineChildFeature = ViewBindings.findChildViewById(rootView, id);
      if (lineChildFeature == null) {
        break missingId;
      }

      id = R.id.lineHabitatType;
      View lineHabitatType = ViewBindings.findChildViewById(rootView, id);
      if (lineHabitatType == null) {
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

      id = R.id.lineRef;
      View lineRef = ViewBindings.findChildViewById(rootView, id);
      if (lineRef == null) {
        break missingId;
      }

      id = R.id.lineRemark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.lineSampleLineCode;
      View lineSampleLineCode = ViewBindings.findChildViewById(rootView, id);
      if (lineSampleLineCode == null) {
        break missingId;
      }

      id = R.id.lineSmallPlaceName;
      View lineSmallPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (lineSmallPlaceName == null) {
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

      id = R.id.lineSubstrate;
      View lineSubstrate = ViewBindings.findChildViewById(rootView, id);
      if (lineSubstrate == null) {
        break missingId;
      }

      id = R.id.lineTime;
      View lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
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

      id = R.id.tvChildFeatureLabel;
      TextView tvChildFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChildFeatureLabel == null) {
        break missingId;
      }

      id = R.id.tvEcologyType;
      TextView tvEcologyType = ViewBindings.findChildViewById(rootView, id);
      if (tvEcologyType == null) {
        break missingId;
      }

      id = R.id.tvEcologyTypeLabel;
      TextView tvEcologyTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEcologyTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvHabitatType;
      TextView tvHabitatType = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatType == null) {
        break missingId;
      }

      id = R.id.tvHabitatTypeLabel;
      TextView tvHabitatTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatTypeLabel == null) {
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

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPlaceLabel;
      TextView tvPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tvRef;
      // The only lookup here that needs a CodeGroupView. A TextView at this id would throw a
      // ClassCastException on this assignment instead of taking the missing-id path.
      CodeGroupView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvRefLabel;
      TextView tvRefLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefLabel == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvSampleLineCodeLabel;
      TextView tvSampleLineCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleLineCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvSmallPlaceNameLabel;
      TextView tvSmallPlaceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPlaceNameLabel == null) {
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

      id = R.id.tvSubstrateLabel;
      TextView tvSubstrateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubstrateLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast of rootView is the last check, so a root
      // of the wrong class passes every id check and fails here.
      return new Work2FungusCollectionFillDetailBinding((NestedScrollView) rootView, arrowSpecies,
          etChildFeature, etRemark, etSampleLineCode, etSmallPlaceName, etSpeciesDes, etSubstrate,
          fabutton, guideline, guidelineSpeciesName, iconAiSpecies, lineChildFeature,
          lineHabitatType, lineImage, linePlace, lineRef, lineRemark, lineSampleLineCode,
          lineSmallPlaceName, lineSpeciesDes, lineSpeciesName, lineSubstrate, lineTime, rvImage,
          tvCancel, tvChildFeatureLabel, tvEcologyType, tvEcologyTypeLabel, tvHabitatType,
          tvHabitatTypeLabel, tvImageHintLabel, tvImageLabel, tvOk, tvPlace, tvPlaceLabel, tvRef,
          tvRefLabel, tvRemarkLabel, tvSampleLineCodeLabel, tvSmallPlaceNameLabel,
          tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel, tvSubstrateLabel, tvTime,
          tvTimeLabel);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view; for example it ends in id/tvTime when tvTime was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout lacking a required view fails at bind time
    // instead of leaving a null field to be used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
