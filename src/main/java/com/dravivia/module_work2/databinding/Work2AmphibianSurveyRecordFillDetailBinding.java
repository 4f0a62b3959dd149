/*
 * Turns the work2_amphibian_survey_record_fill_detail layout into a typed holder of its views.
 * Either inflate overload builds the view tree from the layout resource and hands the root to
 * bind. bind looks up each child by id in a fixed sequence and passes the found views to the
 * private constructor, which stores them in final fields. Callers then read the public fields
 * directly and use getRoot for the scroll container at the top of the tree. A layout that lacks
 * any looked-up id fails in bind rather than yielding a partly filled object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.lib_base.widget.AddSubEditText;
import com.elranix.lib_base.widget.EditTextLen;
import com.dravivia.module_work2.R;
import com.dravivia.work2.ui.view.CodeGroupView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every view field is non-null and final because an instance exists only when bind found all the
 * ids, so callers need no null checks on these references. The constructor is private, so
 * instances come only from the static inflate and bind methods.
 */
public final class Work2AmphibianSurveyRecordFillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it was given to NestedScrollView
   * when building the object, so the layout's top element has to be that class or a subclass.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowSpecies;

  /**
   * Declared as AddSubEditText, so the view found under R.id.etAdultCount has to be of that class
   * or a subclass. Otherwise the assignment in bind fails with a ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final AddSubEditText etAdultCount;

  @NonNull
  public final AddSubEditText etLarvaeCount;

  /**
   * The same typing rule applies here, with EditTextLen as the class that R.id.etRemark must
   * supply.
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
  public final AddSubEditText etSubadultCount;

  @NonNull
  public final FloatingActionButton fabutton;

  /**
   * Guideline references are held like any other view; the binding only stores them and never
   * reads or changes their positions.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineSpeciesName;

  @NonNull
  public final ImageView iconAiSpecies;

  /**
   * Typed as plain View, so whatever widget the layout places under this id passes the lookup; the
   * same holds for each line field below.
   */
  @NonNull
  public final View lineAdultCount;

  @NonNull
  public final View lineAudio;

  @NonNull
  public final View lineEggCount;

  @NonNull
  public final View lineHabitatType;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View lineLarvaeCount;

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
  public final View lineSubadultCount;

  @NonNull
  public final View lineTime;

  @NonNull
  public final View lineVideo;

  @NonNull
  public final LinearLayoutCompat llAudioAdd;

  @NonNull
  public final LinearLayoutCompat llVideoAdd;

  /**
   * The binding sets no adapter or layout manager on this list or on rvImage and rvVideo; it only
   * stores the reference found in the layout.
   */
  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvAdultCountLabel;

  @NonNull
  public final TextView tvAudioLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEggCount;

  @NonNull
  public final TextView tvEggCountLabel;

  @NonNull
  public final TextView tvHabitatType;

  @NonNull
  public final TextView tvHabitatTypeLabel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvLarvaeCountLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  /**
   * Despite its tv prefix, this field is declared as CodeGroupView rather than TextView, so the
   * layout must supply that class or a subclass under R.id.tvRef for bind to succeed.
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
  public final TextView tvSubadultCountLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvVideoLabel;

  /**
   * The constructor performs no checks of its own, since bind has already rejected every null
   * before calling it.
   */
  private Work2AmphibianSurveyRecordFillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull AddSubEditText etAdultCount,
      @NonNull AddSubEditText etLarvaeCount, @NonNull EditTextLen etRemark,
      @NonNull EditText etSampleLineCode, @NonNull EditText etSmallPlaceName,
      @NonNull EditText etSpeciesDes, @NonNull AddSubEditText etSubadultCount,
      @NonNull FloatingActionButton fabutton, @NonNull Guideline guideline,
      @NonNull Guideline guidelineSpeciesName, @NonNull ImageView iconAiSpecies,
      @NonNull View lineAdultCount, @NonNull View lineAudio, @NonNull View lineEggCount,
      @NonNull View lineHabitatType, @NonNull View lineImage, @NonNull View lineLarvaeCount,
      @NonNull View linePlace, @NonNull View lineRef, @NonNull View lineRemark,
      @NonNull View lineSampleLineCode, @NonNull View lineSmallPlaceName,
      @NonNull View lineSpeciesDes, @NonNull View lineSpeciesName, @NonNull View lineSubadultCount,
      @NonNull View lineTime, @NonNull View lineVideo, @NonNull LinearLayoutCompat llAudioAdd,
      @NonNull LinearLayoutCompat llVideoAdd, @NonNull RecyclerView rvAudio,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvVideo,
      @NonNull TextView tvAdultCountLabel, @NonNull TextView tvAudioLabel,
      @NonNull TextView tvCancel, @NonNull TextView tvEggCount, @NonNull TextView tvEggCountLabel,
      @NonNull TextView tvHabitatType, @NonNull TextView tvHabitatTypeLabel,
      @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel,
      @NonNull TextView tvLarvaeCountLabel, @NonNull TextView tvOk, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull CodeGroupView tvRef, @NonNull TextView tvRefLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSampleLineCodeLabel,
      @NonNull TextView tvSmallPlaceNameLabel, @NonNull TextView tvSpeciesDesLabel,
      @NonNull TextView tvSpeciesName, @NonNull TextView tvSpeciesNameLabel,
      @NonNull TextView tvSubadultCountLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvVideoLabel) {
    // Each assignment copies the parameter of the same name. Many parameters share a type such as
    // View or TextView, so if the argument order at the call in bind drifts from the parameter
    // order here, the code still compiles but fields point at the wrong widgets. Keep both lists
    // in step when adding or removing a view.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.etAdultCount = etAdultCount;
    this.etLarvaeCount = etLarvaeCount;
    this.etRemark = etRemark;
    this.etSampleLineCode = etSampleLineCode;
    this.etSmallPlaceName = etSmallPlaceName;
    this.etSpeciesDes = etSpeciesDes;
    this.etSubadultCount = etSubadultCount;
    this.fabutton = fabutton;
    this.guideline = guideline;
    this.guidelineSpeciesName = guidelineSpeciesName;
    this.iconAiSpecies = iconAiSpecies;
    this.lineAdultCount = lineAdultCount;
    this.lineAudio = lineAudio;
    this.lineEggCount = lineEggCount;
    this.lineHabitatType = lineHabitatType;
    this.lineImage = lineImage;
    this.lineLarvaeCount = lineLarvaeCount;
    this.linePlace = linePlace;
    this.lineRef = lineRef;
    this.lineRemark = lineRemark;
    this.lineSampleLineCode = lineSampleLineCode;
    this.lineSmallPlaceName = lineSmallPlaceName;
    this.lineSpeciesDes = lineSpeciesDes;
    this.lineSpeciesName = lineSpeciesName;
    this.lineSubadultCount = lineSubadultCount;
    this.lineTime = lineTime;
    this.lineVideo = lineVideo;
    this.llAudioAdd = llAudioAdd;
    this.llVideoAdd = llVideoAdd;
    this.rvAudio = rvAudio;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.tvAdultCountLabel = tvAdultCountLabel;
    this.tvAudioLabel = tvAudioLabel;
    this.tvCancel = tvCancel;
    this.tvEggCount = tvEggCount;
    this.tvEggCountLabel = tvEggCountLabel;
    this.tvHabitatType = tvHabitatType;
    this.tvHabitatTypeLabel = tvHabitatTypeLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvLarvaeCountLabel = tvLarvaeCountLabel;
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
    this.tvSubadultCountLabel = tvSubadultCountLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvVideoLabel = tvVideoLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object on each call. The return type narrows ViewBinding's View to
    // NestedScrollView, so callers get the scroll container without a cast.
    return rootView;
  }

  @NonNull
  public static Work2AmphibianSurveyRecordFillDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false gives a detached tree. With no parent, the
    // inflater has no container from which to build layout parameters for the root, so whoever
    // later adds the root somewhere supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2AmphibianSurveyRecordFillDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attaching, so the call returns the
    // layout's own root rather than the parent. A non-null parent still lets the inflater give the
    // root layout parameters that fit that parent.
    @NonNull View root = inflater.inflate(R.layout.work2_amphibian_survey_record_fill_detail, parent, false);
    // Attaching is done by hand after inflation. A caller asking to attach must pass a non-null
    // parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id makes this method throw with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on a tree that has already been built and returns the binding or throws; it inflates
   * nothing and changes no view.
   */
  @NonNull
  public static Work2AmphibianSurveyRecordFillDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in the exception below.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error code
    // after it. Reaching the end of the block means every view was found.
    missingId: {
      // id is set before each lookup and left unchanged on break, so after the block it still
      // holds the id that failed. For example, if R.id.arrowSpecies is found but R.id.etAdultCount
      // is not, control breaks at the second check and the error names etAdultCount.
      id = R.id.arrowSpecies;
      // findChildViewById searches the descendants of rootView and does not match rootView itself.
      // Its generic result is cast to the local's declared type at this assignment, so a view of
      // another class under this id throws ClassCastException here, before the null check.
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      if (arrowSpecies == null) {
        break missingId;
      }

      id = R.id.etAdultCount;
      AddSubEditText etAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (etAdultCount == null) {
        break missingId;
      }

      id = R.id.etLarvaeCount;
      AddSubEditText etLarvaeCount = ViewBindings.findChildViewById(rootView, id);
      if (etLarvaeCount == null) {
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

      id = R.id.etSubadultCount;
      AddSubEditText etSubadultCount = ViewBindings.findChildViewById(rootView, id);
      if (etSubadultCount == null) {
        break missingId;
      }

      id = R.id.fabutton;
      FloatingActionButton fabutton = ViewBindings.findChildViewById(rootView, id);
      if (fabutton == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first absent id. If both guideline and
      // tvOk are absent, only guideline is reported; once it is present, the next run reports
      // tvOk.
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

      id = R.id.lineAdultCount;
      View lineAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (lineAdultCount == null) {
        break missingId;
      }

      id = R.id.lineAudio;
      View lineAudio = ViewBindings.findChildViewById(rootView, id);
      if (lineAudio == null) {
        break missingId;
      }

      id = R.id.lineEggCount;
      View lineEggCount = ViewBindings.findChildViewById(rootView, id);
      if (lineEggCount == null) {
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

      id = R.id.lineLarvaeCount;
      View lineLarvaeCount = ViewBindings.findChildViewById(rootView, id);
      if (lineLarvaeCount == null) {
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

      id = R.id.lineSubadultCount;
      View lineSubadultCount = ViewBindings.findChildViewById(rootView, id);
      if (lineSubadultCount == null) {
        break missingId;
      }

      id = R.id.lineTime;
      View lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.lineVideo;
      View lineVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineVideo == null) {
        break missingId;
      }

      id = R.id.llAudioAdd;
      LinearLayoutCompat llAudioAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAudioAdd == null) {
        break missingId;
      }

      id = R.id.llVideoAdd;
      LinearLayoutCompat llVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAdd == null) {
        break missingId;
      }

      id = R.id.rvAudio;
      RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tvAdultCountLabel;
      TextView tvAdultCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultCountLabel == null) {
        break missingId;
      }

      id = R.id.tvAudioLabel;
      TextView tvAudioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioLabel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEggCount;
      TextView tvEggCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEggCount == null) {
        break missingId;
      }

      id = R.id.tvEggCountLabel;
      TextView tvEggCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEggCountLabel == null) {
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

      id = R.id.tvLarvaeCountLabel;
      TextView tvLarvaeCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLarvaeCountLabel == null) {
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

      // A plain TextView under R.id.tvRef would not reach the null check, because the implicit
      // cast to CodeGroupView at this assignment throws first.
      id = R.id.tvRef;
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

      id = R.id.tvSubadultCountLabel;
      TextView tvSubadultCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubadultCountLabel == null) {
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

      id = R.id.tvVideoLabel;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      // Runs only after every lookup above succeeded. The cast of rootView is checked here, after
      // all child lookups, so a root of the wrong class shows up as a ClassCastException only when
      // all ids were present. Arguments are passed by position and must follow the constructor's
      // parameter order.
      return new Work2AmphibianSurveyRecordFillDetailBinding((NestedScrollView) rootView,
          arrowSpecies, etAdultCount, etLarvaeCount, etRemark, etSampleLineCode, etSmallPlaceName,
          etSpeciesDes, etSubadultCount, fabutton, guideline, guidelineSpeciesName, iconAiSpecies,
          lineAdultCount, lineAudio, lineEggCount, lineHabitatType, lineImage, lineLarvaeCount,
          linePlace, lineRef, lineRemark, lineSampleLineCode, lineSmallPlaceName, lineSpeciesDes,
          lineSpeciesName, lineSubadultCount, lineTime, lineVideo, llAudioAdd, llVideoAdd, rvAudio,
          rvImage, rvVideo, tvAdultCountLabel, tvAudioLabel, tvCancel, tvEggCount, tvEggCountLabel,
          tvHabitatType, tvHabitatTypeLabel, tvImageHintLabel, tvImageLabel, tvLarvaeCountLabel,
          tvOk, tvPlace, tvPlaceLabel, tvRef, tvRefLabel, tvRemarkLabel, tvSampleLineCodeLabel,
          tvSmallPlaceNameLabel, tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel,
          tvSubadultCountLabel, tvTime, tvTimeLabel, tvVideoLabel);
    }
    // Converts the failed integer id back to its resource name, in the package:type/entry form
    // that getResourceName returns, so the message shows a readable id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly bound object.
    // Callers that can accept a layout without these views would have to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
