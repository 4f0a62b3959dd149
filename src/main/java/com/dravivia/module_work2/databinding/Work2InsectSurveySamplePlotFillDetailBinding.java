/*
 * Holds typed references to every view of the sample-plot fill-in layout: a scrolling root, two
 * guidelines, separator-named plain views, an image list, label and value text views, a
 * CodeGroupView and an EditTextLen input, plus tvOk and tvCancel text views. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up every required child by id
 * in a fixed order and only then runs the private constructor, so an instance exists only when all
 * views were found. The first missing view stops the lookups and raises NullPointerException
 * naming that id. The object keeps no state beyond the final references.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Implementing ViewBinding gives callers getRoot. All fields are final and set once by the
 * constructor, so the references never change during the object's life.
 */
public final class Work2InsectSurveySamplePlotFillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view bind received, narrowed to
   * NestedScrollView after all lookups succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the project's CodeGroupView. The generic lookup in bind casts to this class, so if
   * the layout held another view class under this id, bind would fail with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final CodeGroupView etPlace;

  /**
   * Typed as EditTextLen, with the same cast rule as etPlace. tvRemarkLabel pairs with this field
   * rather than with a text view.
   */
  @NonNull
  public final EditTextLen etRemark;

  /**
   * guideHalf and guideline are two separate Guideline references. Each is looked up under its own
   * id, so both must exist in the layout.
   */
  @NonNull
  public final Guideline guideHalf;

  @NonNull
  public final Guideline guideline;

  /**
   * The line... fields are typed as plain View, so any view class under these ids satisfies bind,
   * but callers get no type-specific methods without their own cast.
   */
  @NonNull
  public final View lineHabitatType;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View lineInterferenceType;

  @NonNull
  public final View lineLoc;

  @NonNull
  public final View linePlace;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSetTime;

  @NonNull
  public final View lineSurveyType;

  /**
   * The binding only stores this list view; nothing here sets an adapter. tvImageLabel and
   * tvImageHintLabel both have no value text view, and the images go through this list instead.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * tvCancel and tvOk have no label counterparts, unlike most text fields here.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * Value fields such as tvHabitatType pair with a ...Label field. tvPlaceLabel pairs with etPlace
   * instead of a text view.
   */
  @NonNull
  public final TextView tvHabitatType;

  @NonNull
  public final TextView tvHabitatTypeLabel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvInterferenceStrength;

  @NonNull
  public final TextView tvInterferenceStrengthLabel;

  @NonNull
  public final TextView tvInterferenceType;

  @NonNull
  public final TextView tvInterferenceTypeLabel;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvLocLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvRecTime;

  @NonNull
  public final TextView tvRecTimeLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final TextView tvSetTimeLabel;

  @NonNull
  public final TextView tvSurveyType;

  @NonNull
  public final TextView tvSurveyTypeLabel;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once every
   * argument is non-null. Many parameters share the types View or TextView, so the order must
   * match the call in bind; swapping two would compile and silently cross the references.
   */
  private Work2InsectSurveySamplePlotFillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CodeGroupView etPlace, @NonNull EditTextLen etRemark, @NonNull Guideline guideHalf,
      @NonNull Guideline guideline, @NonNull View lineHabitatType, @NonNull View lineImage,
      @NonNull View lineInterferenceType, @NonNull View lineLoc, @NonNull View linePlace,
      @NonNull View lineRemark, @NonNull View lineSetTime, @NonNull View lineSurveyType,
      @NonNull RecyclerView rvImage, @NonNull TextView tvCancel, @NonNull TextView tvHabitatType,
      @NonNull TextView tvHabitatTypeLabel, @NonNull TextView tvImageHintLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvInterferenceStrength,
      @NonNull TextView tvInterferenceStrengthLabel, @NonNull TextView tvInterferenceType,
      @NonNull TextView tvInterferenceTypeLabel, @NonNull TextView tvLoc,
      @NonNull TextView tvLocLabel, @NonNull TextView tvOk, @NonNull TextView tvPlaceLabel,
      @NonNull TextView tvRecTime, @NonNull TextView tvRecTimeLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSetTime,
      @NonNull TextView tvSetTimeLabel, @NonNull TextView tvSurveyType,
      @NonNull TextView tvSurveyTypeLabel) {
    this.rootView = rootView;
    this.etPlace = etPlace;
    this.etRemark = etRemark;
    this.guideHalf = guideHalf;
    this.guideline = guideline;
    this.lineHabitatType = lineHabitatType;
    this.lineImage = lineImage;
    this.lineInterferenceType = lineInterferenceType;
    this.lineLoc = lineLoc;
    this.linePlace = linePlace;
    this.lineRemark = lineRemark;
    this.lineSetTime = lineSetTime;
    this.lineSurveyType = lineSurveyType;
    this.rvImage = rvImage;
    this.tvCancel = tvCancel;
    this.tvHabitatType = tvHabitatType;
    this.tvHabitatTypeLabel = tvHabitatTypeLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvInterferenceStrength = tvInterferenceStrength;
    this.tvInterferenceStrengthLabel = tvInterferenceStrengthLabel;
    this.tvInterferenceType = tvInterferenceType;
    this.tvInterferenceTypeLabel = tvInterferenceTypeLabel;
    this.tvLoc = tvLoc;
    this.tvLocLabel = tvLocLabel;
    this.tvOk = tvOk;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRecTime = tvRecTime;
    this.tvRecTimeLabel = tvRecTimeLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSetTime = tvSetTime;
    this.tvSetTimeLabel = tvSetTimeLabel;
    this.tvSurveyType = tvSurveyType;
    this.tvSurveyTypeLabel = tvSurveyTypeLabel;
  }

  /**
   * Returns the root already typed as NestedScrollView, so callers need no cast to use scrolling
   * methods.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes get no LayoutParams, so sizing is left to
   * whatever container the root is added to later.
   */
  @NonNull
  public static Work2InsectSurveySamplePlotFillDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, so the returned view is the layout root that
   * bind expects. With attach true it would return the parent instead, and bind would search from
   * the wrong view.
   */
  @NonNull
  public static Work2InsectSurveySamplePlotFillDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work2_insect_survey_sample_plot_fill_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly. The
    // root is added before bind, so a missing view throws after attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree with a NestedScrollView root that holds all these ids. Lookups run in
   * the listed order and stop at the first gap. The root cast happens last, so a wrong root class
   * surfaces as ClassCastException only when every child is present.
   */
  @NonNull
  public static Work2InsectSurveySamplePlotFillDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw after the block. Only the success path leaves
    // the block by returning, so reaching the code after it always means a view was not found.
    missingId: {
      id = R.id.etPlace;
      // Worked case: if etPlace is missing, the very first lookup breaks with id equal to
      // R.id.etPlace. The error then names etPlace, and the other lookups never run.
      CodeGroupView etPlace = ViewBindings.findChildViewById(rootView, id);
      if (etPlace == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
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

      id = R.id.lineInterferenceType;
      View lineInterferenceType = ViewBindings.findChildViewById(rootView, id);
      if (lineInterferenceType == null) {
        break missingId;
      }

      id = R.id.lineLoc;
      View lineLoc = ViewBindings.findChildViewById(rootView, id);
      if (lineLoc == null) {
        break missingId;
      }

      id = R.id.linePlace;
      View linePlace = ViewBindings.findChildViewById(rootView, id);
      if (linePlace == null) {
        break missingId;
      }

      id = R.id.lineRemark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.lineSetTime;
      View lineSetTime = ViewBindings.findChildViewById(rootView, id);
      if (lineSetTime == null) {
        break missingId;
      }

      id = R.id.lineSurveyType;
      View lineSurveyType = ViewBindings.findChildViewById(rootView, id);
      if (lineSurveyType == null) {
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

      id = R.id.tvInterferenceStrength;
      TextView tvInterferenceStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceStrength == null) {
        break missingId;
      }

      id = R.id.tvInterferenceStrengthLabel;
      TextView tvInterferenceStrengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceStrengthLabel == null) {
        break missingId;
      }

      id = R.id.tvInterferenceType;
      TextView tvInterferenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceType == null) {
        break missingId;
      }

      id = R.id.tvInterferenceTypeLabel;
      TextView tvInterferenceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterferenceTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvLocLabel;
      TextView tvLocLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocLabel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPlaceLabel;
      TextView tvPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tvRecTime;
      TextView tvRecTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTime == null) {
        break missingId;
      }

      id = R.id.tvRecTimeLabel;
      TextView tvRecTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvSetTime;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = R.id.tvSetTimeLabel;
      TextView tvSetTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvSurveyType;
      TextView tvSurveyType = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyType == null) {
        break missingId;
      }

      id = R.id.tvSurveyTypeLabel;
      TextView tvSurveyTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTypeLabel == null) {
        break missingId;
      }

      // All lookups returned non-null by this point, which satisfies the constructor's non-null
      // parameters. The cast applies to the root only, not to the children found above.
      return new Work2InsectSurveySamplePlotFillDetailBinding((NestedScrollView) rootView, etPlace,
          etRemark, guideHalf, guideline, lineHabitatType, lineImage, lineInterferenceType, lineLoc,
          linePlace, lineRemark, lineSetTime, lineSurveyType, rvImage, tvCancel, tvHabitatType,
          tvHabitatTypeLabel, tvImageHintLabel, tvImageLabel, tvInterferenceStrength,
          tvInterferenceStrengthLabel, tvInterferenceType, tvInterferenceTypeLabel, tvLoc,
          tvLocLabel, tvOk, tvPlaceLabel, tvRecTime, tvRecTimeLabel, tvRemarkLabel, tvSetTime,
          tvSetTimeLabel, tvSurveyType, tvSurveyTypeLabel);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvOk is reported with
    // a name ending in id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a deliberate NullPointerException rather than a dereference failure, so code
    // that catches it should expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
