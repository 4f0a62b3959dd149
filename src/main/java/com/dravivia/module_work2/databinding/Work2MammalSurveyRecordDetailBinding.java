/*
 * Holds typed references to the views of the work2_mammal_survey_record_detail layout, so callers
 * reach them through fields instead of looking up ids. A caller either inflates the layout with
 * one of the two inflate methods, which both end in bind, or passes an already inflated view
 * straight to bind. bind finds each child id under the root, and only when every lookup succeeds
 * does it call the private constructor, which stores each view in a public final field; otherwise
 * it throws, naming the first id it could not find. The root handed to bind must be a
 * NestedScrollView, because bind casts it to that type and getRoot returns it.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. Every
 * field is final and set once by the private constructor, so an instance never changes which views
 * it points to.
 */
public final class Work2MammalSurveyRecordDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower NestedScrollView type; it is the
   * view passed to bind itself, not a child found by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting
   * this one's visibility shows or hides its members together; which views belong to each Group is
   * set in the layout, not in this class.
   */
  @NonNull
  public final Group groupAudio;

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
   * A Guideline is an invisible anchor for constraints and draws nothing, yet bind still requires
   * it like any other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * This class sets no adapter or layout manager on rvAudio, rvImage or rvVideo; whatever fills
   * these lists is attached by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Most TextView fields pair a value view, such as tvCount, with a matching Label view; this one,
   * tvImageLabel and tvVideoLabel have no value TextView and pair by name with the rvAudio,
   * rvImage and rvVideo lists instead.
   */
  @NonNull
  public final TextView tvAudioLabel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeLabel;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvCreateUserLabel;

  /**
   * tvDel, tvDetail and tvEdit have no Label partner, and this class attaches no listeners to them
   * or to any other view, so any click handling is set by the caller.
   */
  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEggCount;

  @NonNull
  public final TextView tvEggCountLabel;

  @NonNull
  public final TextView tvFemaleCount;

  @NonNull
  public final TextView tvFemaleCountLabel;

  @NonNull
  public final TextView tvHabitatType;

  @NonNull
  public final TextView tvHabitatTypeLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvLarvaeCount;

  @NonNull
  public final TextView tvLarvaeCountLabel;

  @NonNull
  public final TextView tvMaleCount;

  @NonNull
  public final TextView tvMaleCountLabel;

  @NonNull
  public final TextView tvMammalTrace;

  @NonNull
  public final TextView tvMammalTraceLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRefLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSampleLineCode;

  @NonNull
  public final TextView tvSampleLineCodeLabel;

  @NonNull
  public final TextView tvSmallSiteName;

  @NonNull
  public final TextView tvSmallSiteNameLabel;

  @NonNull
  public final TextView tvSpeciesDes;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesName;

  @NonNull
  public final TextView tvSpeciesNameLabel;

  @NonNull
  public final TextView tvSubadultCount;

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

  /**
   * Last field in alphabetical order, and so also the last constructor parameter and the last
   * lookup in bind; a view id added to the layout must appear in all three lists at matching
   * positions.
   */
  @NonNull
  public final TextView tvVideoLabel;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. Parameters follow the field order, which is alphabetical by id; since most
   * are TextView, swapping two of them would still compile but would point fields at the wrong
   * views.
   */
  private Work2MammalSurveyRecordDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupAudio, @NonNull Group groupCount, @NonNull Group groupEggCount,
      @NonNull Group groupFemaleCount, @NonNull Group groupLarvaeCount, @NonNull Group groupMaleCount,
      @NonNull Group groupSubadultCount, @NonNull Group groupTraceAbundance,
      @NonNull Guideline guideline, @NonNull RecyclerView rvAudio, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvAudioLabel, @NonNull TextView tvCount,
      @NonNull TextView tvCountLabel, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeLabel, @NonNull TextView tvCreateUser,
      @NonNull TextView tvCreateUserLabel, @NonNull TextView tvDel, @NonNull TextView tvDetail,
      @NonNull TextView tvEdit, @NonNull TextView tvEggCount, @NonNull TextView tvEggCountLabel,
      @NonNull TextView tvFemaleCount, @NonNull TextView tvFemaleCountLabel,
      @NonNull TextView tvHabitatType, @NonNull TextView tvHabitatTypeLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvLarvaeCount,
      @NonNull TextView tvLarvaeCountLabel, @NonNull TextView tvMaleCount,
      @NonNull TextView tvMaleCountLabel, @NonNull TextView tvMammalTrace,
      @NonNull TextView tvMammalTraceLabel, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull TextView tvRef, @NonNull TextView tvRefLabel,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSampleLineCode, @NonNull TextView tvSampleLineCodeLabel,
      @NonNull TextView tvSmallSiteName, @NonNull TextView tvSmallSiteNameLabel,
      @NonNull TextView tvSpeciesDes, @NonNull TextView tvSpeciesDesLabel,
      @NonNull TextView tvSpeciesName, @NonNull TextView tvSpeciesNameLabel,
      @NonNull TextView tvSubadultCount, @NonNull TextView tvSubadultCountLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvTraceAbundance, @NonNull TextView tvTraceAbundanceLabel,
      @NonNull TextView tvVideoLabel) {
    this.rootView = rootView;
    this.groupAudio = groupAudio;
    this.groupCount = groupCount;
    this.groupEggCount = groupEggCount;
    this.groupFemaleCount = groupFemaleCount;
    this.groupLarvaeCount = groupLarvaeCount;
    this.groupMaleCount = groupMaleCount;
    this.groupSubadultCount = groupSubadultCount;
    this.groupTraceAbundance = groupTraceAbundance;
    this.guideline = guideline;
    this.rvAudio = rvAudio;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.tvAudioLabel = tvAudioLabel;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvCreateUser = tvCreateUser;
    this.tvCreateUserLabel = tvCreateUserLabel;
    this.tvDel = tvDel;
    this.tvDetail = tvDetail;
    this.tvEdit = tvEdit;
    this.tvEggCount = tvEggCount;
    this.tvEggCountLabel = tvEggCountLabel;
    this.tvFemaleCount = tvFemaleCount;
    this.tvFemaleCountLabel = tvFemaleCountLabel;
    this.tvHabitatType = tvHabitatType;
    this.tvHabitatTypeLabel = tvHabitatTypeLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvLarvaeCount = tvLarvaeCount;
    this.tvLarvaeCountLabel = tvLarvaeCountLabel;
    this.tvMaleCount = tvMaleCount;
    this.tvMaleCountLabel = tvMaleCountLabel;
    this.tvMammalTrace = tvMammalTrace;
    this.tvMammalTraceLabel = tvMammalTraceLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRef = tvRef;
    this.tvRefLabel = tvRefLabel;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSampleLineCode = tvSampleLineCode;
    this.tvSampleLineCodeLabel = tvSampleLineCodeLabel;
    this.tvSmallSiteName = tvSmallSiteName;
    this.tvSmallSiteNameLabel = tvSmallSiteNameLabel;
    this.tvSpeciesDes = tvSpeciesDes;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesName = tvSpeciesName;
    this.tvSpeciesNameLabel = tvSpeciesNameLabel;
    this.tvSubadultCount = tvSubadultCount;
    this.tvSubadultCountLabel = tvSubadultCountLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTraceAbundance = tvTraceAbundance;
    this.tvTraceAbundanceLabel = tvTraceAbundanceLabel;
    this.tvVideoLabel = tvVideoLabel;
  }

  /**
   * Returns the same view that was handed to bind, narrowed from the View type that ViewBinding
   * declares to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes from XML are
   * not resolved against any container; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static Work2MammalSurveyRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with attachToParent false means the three-argument overload never dereferences
    // the missing parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable only while attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws NullPointerException before any binding is made.
   */
  @NonNull
  public static Work2MammalSurveyRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater.inflate returning the new layout root rather than
    // parent, which is what bind needs, while a non-null parent still lets the inflater build
    // LayoutParams that suit its type.
    View root = inflater.inflate(R.layout.work2_mammal_survey_record_detail, parent, false);
    // The view is added before bind runs, so if bind then throws for a missing id, the inflated
    // layout stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so lookups search only this layout even when
    // it is attached to a larger tree.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. rootView must itself be a
   * NestedScrollView, or the cast at the end throws ClassCastException, and only after all the
   * lookups have succeeded.
   */
  @NonNull
  public static Work2MammalSurveyRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the lookup
    // and its id is reported below.
    int id;
    // missingId is a labelled block: each break jumps past the return straight to the error path
    // with id still holding the id that failed, so no flag is needed. For example, if tvEdit is
    // absent, id was set to R.id.tvEdit just before its lookup, the null check breaks out, and the
    // message names tvEdit. Lookups run in field order, so if both groupAudio and tvVideoLabel
    // were absent, only groupAudio would be reported.
    missingId: {
      // id is assigned before each lookup rather than after it, so at every break it already names
      // the view that was not found.
      id = R.id.groupAudio;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when nothing matches. Its generic result is cast to the declared variable
      // type, so a view with this id but a different class fails here with ClassCastException, not
      // with the missing-view message.
      Group groupAudio = ViewBindings.findChildViewById(rootView, id);
      if (groupAudio == null) {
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.tvAudioLabel;
      TextView tvAudioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioLabel == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountLabel;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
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

      id = R.id.tvFemaleCount;
      TextView tvFemaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleCount == null) {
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

      id = R.id.tvImageLabel;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tvLarvaeCount;
      TextView tvLarvaeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLarvaeCount == null) {
        break missingId;
      }

      id = R.id.tvLarvaeCountLabel;
      TextView tvLarvaeCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLarvaeCountLabel == null) {
        break missingId;
      }

      id = R.id.tvMaleCount;
      TextView tvMaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleCount == null) {
        break missingId;
      }

      id = R.id.tvMaleCountLabel;
      TextView tvMaleCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleCountLabel == null) {
        break missingId;
      }

      id = R.id.tvMammalTrace;
      TextView tvMammalTrace = ViewBindings.findChildViewById(rootView, id);
      if (tvMammalTrace == null) {
        break missingId;
      }

      id = R.id.tvMammalTraceLabel;
      TextView tvMammalTraceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMammalTraceLabel == null) {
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
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvRefLabel;
      TextView tvRefLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefLabel == null) {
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

      id = R.id.tvSampleLineCode;
      TextView tvSampleLineCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleLineCode == null) {
        break missingId;
      }

      id = R.id.tvSampleLineCodeLabel;
      TextView tvSampleLineCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleLineCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvSmallSiteName;
      TextView tvSmallSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallSiteName == null) {
        break missingId;
      }

      id = R.id.tvSmallSiteNameLabel;
      TextView tvSmallSiteNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallSiteNameLabel == null) {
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

      id = R.id.tvSubadultCount;
      TextView tvSubadultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubadultCount == null) {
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

      // If this lookup succeeds, every null check in the block has passed, so the constructor
      // below receives no null argument.
      id = R.id.tvVideoLabel;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view; the cast of rootView is the one
      // check the block does not guard.
      return new Work2MammalSurveyRecordDetailBinding((NestedScrollView) rootView, groupAudio,
          groupCount, groupEggCount, groupFemaleCount, groupLarvaeCount, groupMaleCount,
          groupSubadultCount, groupTraceAbundance, guideline, rvAudio, rvImage, rvVideo,
          tvAudioLabel, tvCount, tvCountLabel, tvCreateTime, tvCreateTimeLabel, tvCreateUser,
          tvCreateUserLabel, tvDel, tvDetail, tvEdit, tvEggCount, tvEggCountLabel, tvFemaleCount,
          tvFemaleCountLabel, tvHabitatType, tvHabitatTypeLabel, tvImageLabel, tvLarvaeCount,
          tvLarvaeCountLabel, tvMaleCount, tvMaleCountLabel, tvMammalTrace, tvMammalTraceLabel,
          tvPlace, tvPlaceLabel, tvRef, tvRefLabel, tvRemark, tvRemarkLabel, tvSampleLineCode,
          tvSampleLineCodeLabel, tvSmallSiteName, tvSmallSiteNameLabel, tvSpeciesDes,
          tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel, tvSubadultCount,
          tvSubadultCountLabel, tvTime, tvTimeLabel, tvTraceAbundance, tvTraceAbundanceLabel,
          tvVideoLabel);
    }
    // Only a break reaches this line, because the block ends in a return. getResourceName turns
    // the int id into its package:type/entry name, so the message says which view is absent
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind, and so both inflate methods, either return a binding with every
    // field set or fail; they never return null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
