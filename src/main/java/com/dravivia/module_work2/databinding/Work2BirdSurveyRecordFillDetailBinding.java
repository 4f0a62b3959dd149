/*
 * Wraps one inflated form layout as a set of typed, non-null references to its child views, so
 * callers can read and change those views without repeated id lookups. A caller either uses an
 * inflate overload, which inflates the layout and passes its root to bind, or calls bind directly
 * on a hierarchy inflated elsewhere. bind looks up every child id in a fixed order and throws at
 * the first one that is absent. Otherwise it passes all the found views to the private
 * constructor, which stores them in public final fields. getRoot returns the top NestedScrollView
 * so the whole hierarchy can be placed on screen, and no field changes after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.AddSubEditText;
import com.elranix.lib_base.widget.EditTextLen;
import com.dravivia.module_work2.R;
import com.dravivia.work2.ui.view.CodeGroupView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances exist only through bind, directly or by way of inflate, so every field is set exactly
 * once and is never null. The class holds only view references and no form values, so reading or
 * writing field contents means calling the views themselves.
 */
public final class Work2BirdSurveyRecordFillDetailBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy. It is handed out by getRoot and is the view that bind casts to
   * NestedScrollView, so the layout's root element must be that class or a subclass of it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowSpecies;

  /**
   * AddSubEditText is a library widget whose behaviour is defined outside this class. Here it is
   * only looked up and stored, and callers reach its own API through this field.
   */
  @NonNull
  public final AddSubEditText etCount;

  @NonNull
  public final AddSubEditText etEggCount;

  @NonNull
  public final AddSubEditText etFemaleCount;

  @NonNull
  public final AddSubEditText etLarvaeCount;

  @NonNull
  public final AddSubEditText etMaleCount;

  /**
   * This field is typed EditTextLen, not plain EditText, so the view at this id must be an
   * EditTextLen or a subclass of it. Otherwise bind fails with a ClassCastException at the lookup.
   */
  @NonNull
  public final EditTextLen etRemark;

  /**
   * Plain EditText fields such as this one expose the standard text API: getText, setText and
   * input listeners. This class attaches no listeners or watchers to them.
   */
  @NonNull
  public final EditText etSampleLineCode;

  @NonNull
  public final EditText etSmallPlaceName;

  @NonNull
  public final EditText etSpeciesDes;

  @NonNull
  public final AddSubEditText etSubadultCount;

  /**
   * This is the only FloatingActionButton in the binding. No click handling is attached to it
   * here, so the caller must wire any action.
   */
  @NonNull
  public final FloatingActionButton fabutton;

  /**
   * ConstraintLayout Group fields such as this one draw nothing themselves. Setting a Group's
   * visibility applies that visibility to every view it references in the layout. The layout
   * defines which views belong to each Group, so toggling one of these fields can hide several
   * rows at once.
   */
  @NonNull
  public final Group groupAudio;

  @NonNull
  public final Group groupBehaviorType;

  @NonNull
  public final Group groupCount;

  @NonNull
  public final Group groupEggCount;

  @NonNull
  public final Group groupFemaleCount;

  @NonNull
  public final Group groupLarvaeCount;

  @NonNull
  public final Group groupMaleCount;

  @NonNull
  public final Group groupSubadultCount;

  @NonNull
  public final Group groupTraceAbundance;

  /**
   * Guideline fields are invisible anchors that other views in the layout constrain against.
   * Moving one at run time, for example through its guide percent, shifts every view attached to
   * it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineSpeciesName;

  @NonNull
  public final ImageView iconAiSpecies;

  @NonNull
  public final ImageView ivBirdBehaviorType;

  @NonNull
  public final ImageView ivTraceAbundance;

  /**
   * Fields typed as plain View, like every line-prefixed one here, give callers only the base View
   * API, such as visibility and background. Anything more specific needs an explicit cast.
   */
  @NonNull
  public final View lineAudio;

  @NonNull
  public final View lineBirdBehaviorType;

  @NonNull
  public final View lineBirdTrace;

  @NonNull
  public final View lineCount;

  @NonNull
  public final View lineEggCount;

  @NonNull
  public final View lineFemaleCount;

  @NonNull
  public final View lineHabitatType;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View lineLarvaeCount;

  @NonNull
  public final View lineMaleCount;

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
  public final View lineTraceAbundance;

  @NonNull
  public final View lineVideo;

  /**
   * LinearLayoutCompat containers are stored as containers only. Their children are not bound
   * separately, so reaching an inner view means looking it up under this field.
   */
  @NonNull
  public final LinearLayoutCompat llAudioAdd;

  @NonNull
  public final LinearLayoutCompat llVideoAdd;

  /**
   * A RecyclerView shows no items until a LayoutManager and an adapter are set on it. Nothing in
   * this class sets either one for rvAudio, rvImage or rvVideo.
   */
  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvAudioLabel;

  @NonNull
  public final TextView tvBirdBehaviorType;

  @NonNull
  public final TextView tvBirdBehaviorTypeLabel;

  @NonNull
  public final TextView tvBirdTrace;

  @NonNull
  public final TextView tvBirdTraceLabel;

  /**
   * tvCancel and tvOk are stored as plain TextViews with no listeners. Any response to a tap must
   * be attached by the caller.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvEggCountLabel;

  @NonNull
  public final TextView tvFemaleCountLabel;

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
  public final TextView tvMaleCountLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  /**
   * Unlike the other tv-prefixed fields, this one is declared as CodeGroupView. The view found at
   * its id must be of that class or bind throws, and callers use CodeGroupView's own API through
   * it.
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
  public final TextView tvTraceAbundance;

  @NonNull
  public final TextView tvTraceAbundanceLabel;

  @NonNull
  public final TextView tvVideoLabel;

  /**
   * The constructor is private so that only bind can call it, and bind calls it only after every
   * lookup has produced a non-null view. Many parameters share a type (View, TextView, Group), so
   * the argument order in bind must match this parameter order exactly. Swapping two of them would
   * still compile but would bind fields to the wrong views.
   */
  private Work2BirdSurveyRecordFillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull AddSubEditText etCount,
      @NonNull AddSubEditText etEggCount, @NonNull AddSubEditText etFemaleCount,
      @NonNull AddSubEditText etLarvaeCount, @NonNull AddSubEditText etMaleCount,
      @NonNull EditTextLen etRemark, @NonNull EditText etSampleLineCode,
      @NonNull EditText etSmallPlaceName, @NonNull EditText etSpeciesDes,
      @NonNull AddSubEditText etSubadultCount, @NonNull FloatingActionButton fabutton,
      @NonNull Group groupAudio, @NonNull Group groupBehaviorType, @NonNull Group groupCount,
      @NonNull Group groupEggCount, @NonNull Group groupFemaleCount,
      @NonNull Group groupLarvaeCount, @NonNull Group groupMaleCount,
      @NonNull Group groupSubadultCount, @NonNull Group groupTraceAbundance,
      @NonNull Guideline guideline, @NonNull Guideline guidelineSpeciesName,
      @NonNull ImageView iconAiSpecies, @NonNull ImageView ivBirdBehaviorType,
      @NonNull ImageView ivTraceAbundance, @NonNull View lineAudio,
      @NonNull View lineBirdBehaviorType, @NonNull View lineBirdTrace, @NonNull View lineCount,
      @NonNull View lineEggCount, @NonNull View lineFemaleCount, @NonNull View lineHabitatType,
      @NonNull View lineImage, @NonNull View lineLarvaeCount, @NonNull View lineMaleCount,
      @NonNull View linePlace, @NonNull View lineRef, @NonNull View lineRemark,
      @NonNull View lineSampleLineCode, @NonNull View lineSmallPlaceName,
      @NonNull View lineSpeciesDes, @NonNull View lineSpeciesName, @NonNull View lineSubadultCount,
      @NonNull View lineTime, @NonNull View lineTraceAbundance, @NonNull View lineVideo,
      @NonNull LinearLayoutCompat llAudioAdd, @NonNull LinearLayoutCompat llVideoAdd,
      @NonNull RecyclerView rvAudio, @NonNull RecyclerView rvImage, @NonNull RecyclerView rvVideo,
      @NonNull TextView tvAudioLabel, @NonNull TextView tvBirdBehaviorType,
      @NonNull TextView tvBirdBehaviorTypeLabel, @NonNull TextView tvBirdTrace,
      @NonNull TextView tvBirdTraceLabel, @NonNull TextView tvCancel,
      @NonNull TextView tvCountLabel, @NonNull TextView tvEggCountLabel,
      @NonNull TextView tvFemaleCountLabel, @NonNull TextView tvHabitatType,
      @NonNull TextView tvHabitatTypeLabel, @NonNull TextView tvImageHintLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvLarvaeCountLabel,
      @NonNull TextView tvMaleCountLabel, @NonNull TextView tvOk, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull CodeGroupView tvRef, @NonNull TextView tvRefLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSampleLineCodeLabel,
      @NonNull TextView tvSmallPlaceNameLabel, @NonNull TextView tvSpeciesDesLabel,
      @NonNull TextView tvSpeciesName, @NonNull TextView tvSpeciesNameLabel,
      @NonNull TextView tvSubadultCountLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvTraceAbundance,
      @NonNull TextView tvTraceAbundanceLabel, @NonNull TextView tvVideoLabel) {
    // Each assignment stores the same view object bind found, not a copy. A change made through a
    // field therefore shows directly in the live hierarchy under rootView.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.etCount = etCount;
    this.etEggCount = etEggCount;
    this.etFemaleCount = etFemaleCount;
    this.etLarvaeCount = etLarvaeCount;
    this.etMaleCount = etMaleCount;
    this.etRemark = etRemark;
    this.etSampleLineCode = etSampleLineCode;
    this.etSmallPlaceName = etSmallPlaceName;
    this.etSpeciesDes = etSpeciesDes;
    this.etSubadultCount = etSubadultCount;
    this.fabutton = fabutton;
    this.groupAudio = groupAudio;
    this.groupBehaviorType = groupBehaviorType;
    this.groupCount = groupCount;
    this.groupEggCount = groupEggCount;
    this.groupFemaleCount = groupFemaleCount;
    this.groupLarvaeCount = groupLarvaeCount;
    this.groupMaleCount = groupMaleCount;
    this.groupSubadultCount = groupSubadultCount;
    this.groupTraceAbundance = groupTraceAbundance;
    this.guideline = guideline;
    this.guidelineSpeciesName = guidelineSpeciesName;
    this.iconAiSpecies = iconAiSpecies;
    this.ivBirdBehaviorType = ivBirdBehaviorType;
    this.ivTraceAbundance = ivTraceAbundance;
    this.lineAudio = lineAudio;
    this.lineBirdBehaviorType = lineBirdBehaviorType;
    this.lineBirdTrace = lineBirdTrace;
    this.lineCount = lineCount;
    this.lineEggCount = lineEggCount;
    this.lineFemaleCount = lineFemaleCount;
    this.lineHabitatType = lineHabitatType;
    this.lineImage = lineImage;
    this.lineLarvaeCount = lineLarvaeCount;
    this.lineMaleCount = lineMaleCount;
    this.linePlace = linePlace;
    this.lineRef = lineRef;
    this.lineRemark = lineRemark;
    this.lineSampleLineCode = lineSampleLineCode;
    this.lineSmallPlaceName = lineSmallPlaceName;
    this.lineSpeciesDes = lineSpeciesDes;
    this.lineSpeciesName = lineSpeciesName;
    this.lineSubadultCount = lineSubadultCount;
    this.lineTime = lineTime;
    this.lineTraceAbundance = lineTraceAbundance;
    this.lineVideo = lineVideo;
    this.llAudioAdd = llAudioAdd;
    this.llVideoAdd = llVideoAdd;
    this.rvAudio = rvAudio;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.tvAudioLabel = tvAudioLabel;
    this.tvBirdBehaviorType = tvBirdBehaviorType;
    this.tvBirdBehaviorTypeLabel = tvBirdBehaviorTypeLabel;
    this.tvBirdTrace = tvBirdTrace;
    this.tvBirdTraceLabel = tvBirdTraceLabel;
    this.tvCancel = tvCancel;
    this.tvCountLabel = tvCountLabel;
    this.tvEggCountLabel = tvEggCountLabel;
    this.tvFemaleCountLabel = tvFemaleCountLabel;
    this.tvHabitatType = tvHabitatType;
    this.tvHabitatTypeLabel = tvHabitatTypeLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvLarvaeCountLabel = tvLarvaeCountLabel;
    this.tvMaleCountLabel = tvMaleCountLabel;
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
    this.tvTraceAbundance = tvTraceAbundance;
    this.tvTraceAbundanceLabel = tvTraceAbundanceLabel;
    this.tvVideoLabel = tvVideoLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower NestedScrollView return type, so callers can use
   * scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // This returns the same object on every call, because rootView is final and set only by the
    // constructor.
    return rootView;
  }

  /**
   * The short form for when the caller will add the view to a container itself, for example as the
   * content of a dialog or a screen.
   */
  @NonNull
  public static Work2BirdSurveyRecordFillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes produce no LayoutParams. The returned
    // root only gets sizing once it is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Used when the target container is known. Passing parent lets the root's layout attributes
   * become LayoutParams that fit that container, even when attachToParent is false.
   */
  @NonNull
  public static Work2BirdSurveyRecordFillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted, because with true
    // LayoutInflater returns parent instead of the layout root. bind needs the layout root to
    // search from and to cast to NestedScrollView.
    View root = inflater.inflate(R.layout.work2_bird_survey_record_fill_detail, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // below fails with a NullPointerException.
    if (attachToParent) {
      // Adding the root manually here has the same effect as letting the inflater attach it. The
      // root is added at the end of parent's children.
      parent.addView(root);
    }
    // bind runs after any attaching. If a lookup fails, the exception propagates while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Works on any hierarchy whose root is a NestedScrollView and that contains every id below with
   * a matching view class. The hierarchy does not have to come from inflate.
   */
  @NonNull
  public static Work2BirdSurveyRecordFillDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // The labeled block acts as a forward jump. Any break skips the constructor call and lands on
    // the error code after the block. The return inside it is the only way to leave normally.
    missingId: {
      // id is written before each lookup, so at any break it holds exactly the id that failed. The
      // lookup order is therefore what decides which id is reported when several views are absent:
      // only the first one in this order appears.
      id = R.id.arrowSpecies;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id. The generic result is cast to the declared local type, so a view of an
      // unrelated class at this id throws ClassCastException here instead of breaking out.
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      if (arrowSpecies == null) {
        break missingId;
      }

      id = R.id.etCount;
      AddSubEditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.etEggCount;
      AddSubEditText etEggCount = ViewBindings.findChildViewById(rootView, id);
      if (etEggCount == null) {
        break missingId;
      }

      id = R.id.etFemaleCount;
      AddSubEditText etFemaleCount = ViewBindings.findChildViewById(rootView, id);
      if (etFemaleCount == null) {
        break missingId;
      }

      id = R.id.etLarvaeCount;
      AddSubEditText etLarvaeCount = ViewBindings.findChildViewById(rootView, id);
      if (etLarvaeCount == null) {
        break missingId;
      }

      id = R.id.etMaleCount;
      AddSubEditText etMaleCount = ViewBindings.findChildViewById(rootView, id);
      if (etMaleCount == null) {
        break missingId;
      }

      // Worked case: if the layout lacked etRemark, the six lookups above would succeed, id would
      // become R.id.etRemark, and this lookup would return null. The break would then make the
      // error message name the etRemark entry.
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

      // Group lookups work like the others. A Group is an ordinary view in the hierarchy with its
      // own id, separate from the ids of the views it references.
      id = R.id.groupAudio;
      Group groupAudio = ViewBindings.findChildViewById(rootView, id);
      if (groupAudio == null) {
        break missingId;
      }

      id = R.id.groupBehaviorType;
      Group groupBehaviorType = ViewBindings.findChildViewById(rootView, id);
      if (groupBehaviorType == null) {
        break missingId;
      }

      id = R.id.groupCount;
      Group groupCount = ViewBindings.findChildViewById(rootView, id);
      if (groupCount == null) {
        break missingId;
      }

      id = R.id.groupEggCount;
      Group groupEggCount = ViewBindings.findChildViewById(rootView, id);
      if (groupEggCount == null) {
        break missingId;
      }

      id = R.id.groupFemaleCount;
      Group groupFemaleCount = ViewBindings.findChildViewById(rootView, id);
      if (groupFemaleCount == null) {
        break missingId;
      }

      id = R.id.groupLarvaeCount;
      Group groupLarvaeCount = ViewBindings.findChildViewById(rootView, id);
      if (groupLarvaeCount == null) {
        break missingId;
      }

      id = R.id.groupMaleCount;
      Group groupMaleCount = ViewBindings.findChildViewById(rootView, id);
      if (groupMaleCount == null) {
        break missingId;
      }

      id = R.id.groupSubadultCount;
      Group groupSubadultCount = ViewBindings.findChildViewById(rootView, id);
      if (groupSubadultCount == null) {
        break missingId;
      }

      id = R.id.groupTraceAbundance;
      Group groupTraceAbundance = ViewBindings.findChildViewById(rootView, id);
      if (groupTraceAbundance == null) {
        break missingId;
      }

      // Guidelines must also be present, even though they draw nothing, because each one is a
      // required field.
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

      id = R.id.ivBirdBehaviorType;
      ImageView ivBirdBehaviorType = ViewBindings.findChildViewById(rootView, id);
      if (ivBirdBehaviorType == null) {
        break missingId;
      }

      id = R.id.ivTraceAbundance;
      ImageView ivTraceAbundance = ViewBindings.findChildViewById(rootView, id);
      if (ivTraceAbundance == null) {
        break missingId;
      }

      // Views stored as plain View still need an id in the layout. Any view class matches here, so
      // for these only a missing id can fail, not a type mismatch.
      id = R.id.lineAudio;
      View lineAudio = ViewBindings.findChildViewById(rootView, id);
      if (lineAudio == null) {
        break missingId;
      }

      id = R.id.lineBirdBehaviorType;
      View lineBirdBehaviorType = ViewBindings.findChildViewById(rootView, id);
      if (lineBirdBehaviorType == null) {
        break missingId;
      }

      id = R.id.lineBirdTrace;
      View lineBirdTrace = ViewBindings.findChildViewById(rootView, id);
      if (lineBirdTrace == null) {
        break missingId;
      }

      id = R.id.lineCount;
      View lineCount = ViewBindings.findChildViewById(rootView, id);
      if (lineCount == null) {
        break missingId;
      }

      id = R.id.lineEggCount;
      View lineEggCount = ViewBindings.findChildViewById(rootView, id);
      if (lineEggCount == null) {
        break missingId;
      }

      id = R.id.lineFemaleCount;
      View lineFemaleCount = ViewBindings.findChildViewById(rootView, id);
      if (lineFemaleCount == null) {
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

      id = R.id.lineMaleCount;
      View lineMaleCount = ViewBindings.findChildViewById(rootView, id);
      if (lineMaleCount == null) {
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

      id = R.id.lineTraceAbundance;
      View lineTraceAbundance = ViewBindings.findChildViewById(rootView, id);
      if (lineTraceAbundance == null) {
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

      // A RecyclerView found here may already have children from the layout. bind does not touch
      // its adapter or layout manager.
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

      id = R.id.tvAudioLabel;
      TextView tvAudioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioLabel == null) {
        break missingId;
      }

      id = R.id.tvBirdBehaviorType;
      TextView tvBirdBehaviorType = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdBehaviorType == null) {
        break missingId;
      }

      id = R.id.tvBirdBehaviorTypeLabel;
      TextView tvBirdBehaviorTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdBehaviorTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvBirdTrace;
      TextView tvBirdTrace = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdTrace == null) {
        break missingId;
      }

      id = R.id.tvBirdTraceLabel;
      TextView tvBirdTraceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdTraceLabel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCountLabel;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tvEggCountLabel;
      TextView tvEggCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEggCountLabel == null) {
        break missingId;
      }

      id = R.id.tvFemaleCountLabel;
      TextView tvFemaleCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleCountLabel == null) {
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

      id = R.id.tvMaleCountLabel;
      TextView tvMaleCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleCountLabel == null) {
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

      // The declared type CodeGroupView is checked by the cast on this assignment. A TextView at
      // this id, matching the other tv names, would throw ClassCastException rather than break
      // out.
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

      id = R.id.tvTraceAbundance;
      TextView tvTraceAbundance = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceAbundance == null) {
        break missingId;
      }

      id = R.id.tvTraceAbundanceLabel;
      TextView tvTraceAbundanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceAbundanceLabel == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local is non-null, which is what the
      // constructor's NonNull parameters rely on.
      id = R.id.tvVideoLabel;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all children are found. A root of another
      // class therefore fails with ClassCastException, not the missing-view message. The argument
      // list must stay in the constructor's parameter order.
      return new Work2BirdSurveyRecordFillDetailBinding((NestedScrollView) rootView, arrowSpecies,
          etCount, etEggCount, etFemaleCount, etLarvaeCount, etMaleCount, etRemark, etSampleLineCode,
          etSmallPlaceName, etSpeciesDes, etSubadultCount, fabutton, groupAudio, groupBehaviorType,
          groupCount, groupEggCount, groupFemaleCount, groupLarvaeCount, groupMaleCount,
          groupSubadultCount, groupTraceAbundance, guideline, guidelineSpeciesName, iconAiSpecies,
          ivBirdBehaviorType, ivTraceAbundance, lineAudio, lineBirdBehaviorType, lineBirdTrace,
          lineCount, lineEggCount, lineFemaleCount, lineHabitatType, lineImage, lineLarvaeCount,
          lineMaleCount, linePlace, lineRef, lineRemark, lineSampleLineCode, lineSmallPlaceName,
          lineSpeciesDes, lineSpeciesName, lineSubadultCount, lineTime, lineTraceAbundance,
          lineVideo, llAudioAdd, llVideoAdd, rvAudio, rvImage, rvVideo, tvAudioLabel,
          tvBirdBehaviorType, tvBirdBehaviorTypeLabel, tvBirdTrace, tvBirdTraceLabel, tvCancel,
          tvCountLabel, tvEggCountLabel, tvFemaleCountLabel, tvHabitatType, tvHabitatTypeLabel,
          tvImageHintLabel, tvImageLabel, tvLarvaeCountLabel, tvMaleCountLabel, tvOk, tvPlace,
          tvPlaceLabel, tvRef, tvRefLabel, tvRemarkLabel, tvSampleLineCodeLabel,
          tvSmallPlaceNameLabel, tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel,
          tvSubadultCountLabel, tvTime, tvTimeLabel, tvTraceAbundance, tvTraceAbundanceLabel,
          tvVideoLabel);
    }
    // Reached only through a break. getResourceName turns the int id into its full name in the
    // package:id/entry form, so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind always ends in an exception. A caller never receives a binding with some
    // fields unset, which is why every field can be declared NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
