/*
 * Binds the views of one detail layout to typed fields so callers can reach them without repeated
 * id lookups. Callers get an instance either from inflate, which builds
 * R.layout.work2_bird_survey_record_detail and then calls bind, or from bind directly on a view
 * tree they already hold. bind looks up every required child by id in a fixed order. It then
 * either passes all of them to the private constructor or throws, naming the first id it could not
 * find. Once built, the instance holds only final references, so its fields keep pointing at the
 * same views as the root returned by getRoot.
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
 * Holds one final reference per child view the layout must contain, plus the layout's root, and
 * implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, since the constructor is private and bind is its only caller.
 */
public final class Work2BirdSurveyRecordDetailBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed through getRoot. bind casts the view it is
   * given to NestedScrollView before it gets here, so a root of another type fails inside bind
   * rather than later.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each Group is a ConstraintLayout helper: setting visibility on it applies that visibility to
   * every view it references in the layout, so callers can show or hide several views with one
   * call. bind requires every group to exist, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Group groupAudio;

  @NonNull
  public final Group groupBirdBehaviorType;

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
   * A Guideline draws nothing itself and only serves as an anchor for constraints, but bind still
   * requires it to be present like every other field.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * None of the three RecyclerView fields gets an adapter or layout manager in this class, so they
   * show no items until the caller sets both.
   */
  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Most TextView fields come in pairs named X and XLabel, each bound to its own id. Each member
   * of a pair is therefore a separate view, and setting text on one leaves the other unchanged.
   */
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
   * tvDel, tvDetail and tvEdit are bound as plain TextViews. Nothing in this class attaches click
   * handling to them, so any listener must be set by whoever holds the binding.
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

  @NonNull
  public final TextView tvVideoLabel;

  private Work2BirdSurveyRecordDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupAudio, @NonNull Group groupBirdBehaviorType, @NonNull Group groupCount,
      @NonNull Group groupEggCount, @NonNull Group groupFemaleCount,
      @NonNull Group groupLarvaeCount, @NonNull Group groupMaleCount,
      @NonNull Group groupSubadultCount, @NonNull Group groupTraceAbundance,
      @NonNull Guideline guideline, @NonNull RecyclerView rvAudio, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvAudioLabel,
      @NonNull TextView tvBirdBehaviorType, @NonNull TextView tvBirdBehaviorTypeLabel,
      @NonNull TextView tvBirdTrace, @NonNull TextView tvBirdTraceLabel, @NonNull TextView tvCount,
      @NonNull TextView tvCountLabel, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeLabel, @NonNull TextView tvCreateUser,
      @NonNull TextView tvCreateUserLabel, @NonNull TextView tvDel, @NonNull TextView tvDetail,
      @NonNull TextView tvEdit, @NonNull TextView tvEggCount, @NonNull TextView tvEggCountLabel,
      @NonNull TextView tvFemaleCount, @NonNull TextView tvFemaleCountLabel,
      @NonNull TextView tvHabitatType, @NonNull TextView tvHabitatTypeLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvLarvaeCount,
      @NonNull TextView tvLarvaeCountLabel, @NonNull TextView tvMaleCount,
      @NonNull TextView tvMaleCountLabel, @NonNull TextView tvPlace,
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
    // One-to-one assignments only. No view is modified, so each view keeps the visibility and text
    // it was inflated with.
    this.rootView = rootView;
    this.groupAudio = groupAudio;
    this.groupBirdBehaviorType = groupBirdBehaviorType;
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
    this.tvBirdBehaviorType = tvBirdBehaviorType;
    this.tvBirdBehaviorTypeLabel = tvBirdBehaviorTypeLabel;
    this.tvBirdTrace = tvBirdTrace;
    this.tvBirdTraceLabel = tvBirdTraceLabel;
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
   * Returns the same NestedScrollView instance on every call; this is the view to place on screen,
   * for example through setContentView or as a fragment's content view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from. The root's
   * layout_ attributes are dropped, and the root gets default params when the caller adds it to a
   * container.
   */
  @NonNull
  public static Work2BirdSurveyRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false for attachToParent, so the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater create layout params that suit that parent's type. The
   * attaching itself is done here, not by the inflater.
   */
  @NonNull
  public static Work2BirdSurveyRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, because LayoutInflater.inflate
    // returns the parent instead of the new view when it attaches, and bind needs the layout's own
    // root. With false, root is always the inflated layout root, whether or not a parent was
    // given.
    View root = inflater.inflate(R.layout.work2_bird_survey_record_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the @Nullable on parent only holds for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws for a missing id, the root has already been
    // added to parent by that point.
    return bind(root);
  }

  /**
   * rootView must be the layout's root NestedScrollView and must contain every required id.
   * Otherwise the method throws rather than returning a partially filled binding.
   */
  @NonNull
  public static Work2BirdSurveyRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // A labelled block acts as a single exit: any break skips the return and lands on the error
    // code after the block. The id variable is the only state carried out of it.
    missingId: {
      // id is set before each lookup, not after, so a break leaves it holding the id that failed.
      // For example, if groupAudio and groupBirdBehaviorType are found but groupCount is not, the
      // break at groupCount's check leaves id equal to R.id.groupCount.
      id = R.id.groupAudio;
      // findChildViewById returns null when no view has this id, and that null is the failure
      // signal the checks rely on. Its result type comes from the variable it is assigned to, so a
      // view of another class under this id fails with a ClassCastException instead.
      Group groupAudio = ViewBindings.findChildViewById(rootView, id);
      if (groupAudio == null) {
        // Lookups run in alphabetical order of field name, groups first, then guideline, rv and tv
        // fields. Because the first miss breaks out, later ids go unchecked, and when several are
        // missing only the alphabetically first is reported.
        break missingId;
      }

      id = R.id.groupBirdBehaviorType;
      Group groupBirdBehaviorType = ViewBindings.findChildViewById(rootView, id);
      if (groupBirdBehaviorType == null) {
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

      // The Guideline is required in the same way as the views around it, even though it only
      // positions other views.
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

      // From here on every lookup is a TextView, still in alphabetical order. That order matches
      // the constructor's parameter order, which keeps the final call easy to check against the
      // signature.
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

      // tvDel, tvDetail and tvEdit pass the same required check as the display fields, so a layout
      // without any of them cannot be bound.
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

      // Last required lookup. Getting past its check means every lookup in the block returned
      // non-null.
      id = R.id.tvVideoLabel;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      // Reached only when no break ran. The cast is checked only at run time, so a root of another
      // type throws ClassCastException here even after all children were found.
      return new Work2BirdSurveyRecordDetailBinding((NestedScrollView) rootView, groupAudio,
          groupBirdBehaviorType, groupCount, groupEggCount, groupFemaleCount, groupLarvaeCount,
          groupMaleCount, groupSubadultCount, groupTraceAbundance, guideline, rvAudio, rvImage,
          rvVideo, tvAudioLabel, tvBirdBehaviorType, tvBirdBehaviorTypeLabel, tvBirdTrace,
          tvBirdTraceLabel, tvCount, tvCountLabel, tvCreateTime, tvCreateTimeLabel, tvCreateUser,
          tvCreateUserLabel, tvDel, tvDetail, tvEdit, tvEggCount, tvEggCountLabel, tvFemaleCount,
          tvFemaleCountLabel, tvHabitatType, tvHabitatTypeLabel, tvImageLabel, tvLarvaeCount,
          tvLarvaeCountLabel, tvMaleCount, tvMaleCountLabel, tvPlace, tvPlaceLabel, tvRef,
          tvRefLabel, tvRemark, tvRemarkLabel, tvSampleLineCode, tvSampleLineCodeLabel,
          tvSmallSiteName, tvSmallSiteNameLabel, tvSpeciesDes, tvSpeciesDesLabel, tvSpeciesName,
          tvSpeciesNameLabel, tvSubadultCount, tvSubadultCountLabel, tvTime, tvTimeLabel,
          tvTraceAbundance, tvTraceAbundanceLabel, tvVideoLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:type/entry, so the message names the view; it ends in id/tvVideoLabel when
    // that was the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for a missing view, and nothing is returned in that
    // case. Callers that need to recover must catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
