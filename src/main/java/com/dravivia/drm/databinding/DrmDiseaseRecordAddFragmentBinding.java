/*
 * Binds the views of the drm_disease_record_add_fragment layout to typed, non-null fields so
 * calling code can reach them without repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when every lookup succeeds; otherwise it throws with the name of the first missing
 * id. The resulting object holds only references: it sets no text, listeners or adapters, and
 * getRoot hands back the FrameLayout at the top of the tree.
 */
package com.dravivia.drm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.CodeGroupView;
import com.elranix.lib_base.widget.EditTextLen;
import com.dravivia.drm.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Implements ViewBinding, whose contract is getRoot; every other member here exists to create the
 * binding or to expose one child view.
 */
public final class DrmDiseaseRecordAddFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root; it is the same
   * object that was passed to bind, narrowed to FrameLayout.
   */
  private final FrameLayout rootView;

  /**
   * Every public view field is final and is never null once constructed, because bind throws
   * before calling the constructor if any lookup returns null; callers can therefore use these
   * fields without null checks.
   */
  public final ImageView arrowSpecies;

  public final EditText etDeathCount;

  public final EditText etNoDeathException;

  /**
   * Declared as EditTextLen rather than EditText, so the view under this id must be of that class
   * or a subclass, or bind fails with a ClassCastException at its lookup.
   */
  public final EditTextLen etRemark;

  public final EditText etSpeciesDes;

  public final EditTextLen etSymptomsOfDeath;

  /**
   * Only the reference is held; any click handling has to be attached by the code that owns this
   * binding.
   */
  public final FloatingActionButton fabutton;

  /**
   * Guidelines take part in the ConstraintLayout arrangement and draw nothing, yet bind still
   * treats all three as required, so deleting one from the layout makes bind throw.
   */
  public final Guideline guideline;

  public final Guideline guideline70;

  public final Guideline guidelineHalf;

  public final ImageView iconAiSpecies;

  /**
   * The many line fields are typed as plain View, so the layout may use any View subclass for them
   * without failing the lookup cast.
   */
  public final View lineCollectUser;

  public final View lineDeathCount;

  public final View lineExceptionHandle;

  public final View lineHabitat;

  public final View lineIdentifySpecies;

  /**
   * A separate id from lineIdentifySpecies; both are looked up and both must exist.
   */
  public final View lineIdentifySpecies2;

  public final View lineImage;

  public final View lineLivingEnvironment;

  public final View lineNoDeathException;

  public final View lineOnsiteHandle;

  public final View linePlace;

  public final View lineRef;

  public final View lineRemark;

  public final View lineSpecies;

  public final View lineSpeciesDes;

  public final View lineSpeciesName;

  public final View lineTime;

  public final View lineVideo;

  public final View lineWeatherSample;

  /**
   * Typed as LinearLayoutCompat, so a plain LinearLayout under this id would fail the cast in
   * bind.
   */
  public final LinearLayoutCompat llVideoAdd;

  /**
   * No adapter or layout manager is set here; whoever uses rvImage and rvVideo must configure both
   * before items can appear.
   */
  public final RecyclerView rvImage;

  public final RecyclerView rvVideo;

  public final TextView tvCancel;

  /**
   * Declared as CodeGroupView despite the tv prefix, so the lookup in bind expects that class and
   * not a TextView.
   */
  public final CodeGroupView tvCode;

  public final TextView tvCollectUser;

  public final TextView tvCollectUserLabel;

  public final TextView tvDeathCountLabel;

  public final TextView tvExceptionHandle;

  public final TextView tvExceptionHandleLabel;

  public final TextView tvHabitat;

  public final TextView tvHabitatLabel;

  public final TextView tvIdentifySpecies;

  public final TextView tvIdentifySpeciesLabel;

  public final TextView tvImageHintLabel;

  public final TextView tvImageLabel;

  public final TextView tvNoDeathExceptionLabel;

  /**
   * tvOk and tvCancel are plain TextViews with no listeners set here; any confirm or cancel
   * behaviour comes from the caller.
   */
  public final TextView tvOk;

  public final TextView tvOnsiteHandle;

  public final TextView tvOnsiteHandleLabel;

  public final TextView tvPlace;

  public final TextView tvPlaceLabel;

  public final TextView tvRefLabel;

  public final TextView tvRemarkLabel;

  public final TextView tvSpeciesDesLabel;

  public final TextView tvSpeciesName;

  public final TextView tvSpeciesNameLabel;

  public final TextView tvSymptomsOfDeathLabel;

  public final TextView tvTime;

  public final TextView tvTimeLabel;

  public final TextView tvVideoLabel;

  public final TextView tvWhetherSample;

  public final TextView tvWhetherSampleLabel;

  /**
   * Private, so the only way to obtain an instance is through bind, which calls it only after
   * every lookup succeeded. The arguments are positional and many share a type (View, TextView),
   * so a reordering between this list and the call in bind would still compile but would wire
   * fields to the wrong views.
   */
  private DrmDiseaseRecordAddFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowSpecies, @NonNull EditText etDeathCount,
      @NonNull EditText etNoDeathException, @NonNull EditTextLen etRemark,
      @NonNull EditText etSpeciesDes, @NonNull EditTextLen etSymptomsOfDeath,
      @NonNull FloatingActionButton fabutton, @NonNull Guideline guideline,
      @NonNull Guideline guideline70, @NonNull Guideline guidelineHalf,
      @NonNull ImageView iconAiSpecies, @NonNull View lineCollectUser, @NonNull View lineDeathCount,
      @NonNull View lineExceptionHandle, @NonNull View lineHabitat,
      @NonNull View lineIdentifySpecies, @NonNull View lineIdentifySpecies2,
      @NonNull View lineImage, @NonNull View lineLivingEnvironment,
      @NonNull View lineNoDeathException, @NonNull View lineOnsiteHandle, @NonNull View linePlace,
      @NonNull View lineRef, @NonNull View lineRemark, @NonNull View lineSpecies,
      @NonNull View lineSpeciesDes, @NonNull View lineSpeciesName, @NonNull View lineTime,
      @NonNull View lineVideo, @NonNull View lineWeatherSample,
      @NonNull LinearLayoutCompat llVideoAdd, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvCancel, @NonNull CodeGroupView tvCode,
      @NonNull TextView tvCollectUser, @NonNull TextView tvCollectUserLabel,
      @NonNull TextView tvDeathCountLabel, @NonNull TextView tvExceptionHandle,
      @NonNull TextView tvExceptionHandleLabel, @NonNull TextView tvHabitat,
      @NonNull TextView tvHabitatLabel, @NonNull TextView tvIdentifySpecies,
      @NonNull TextView tvIdentifySpeciesLabel, @NonNull TextView tvImageHintLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvNoDeathExceptionLabel,
      @NonNull TextView tvOk, @NonNull TextView tvOnsiteHandle,
      @NonNull TextView tvOnsiteHandleLabel, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull TextView tvRefLabel, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesName,
      @NonNull TextView tvSpeciesNameLabel, @NonNull TextView tvSymptomsOfDeathLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvVideoLabel,
      @NonNull TextView tvWhetherSample, @NonNull TextView tvWhetherSampleLabel) {
    // Straight field assignments with no validation; the non-null guarantee rests entirely on the
    // checks in bind.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.etDeathCount = etDeathCount;
    this.etNoDeathException = etNoDeathException;
    this.etRemark = etRemark;
    this.etSpeciesDes = etSpeciesDes;
    this.etSymptomsOfDeath = etSymptomsOfDeath;
    this.fabutton = fabutton;
    this.guideline = guideline;
    this.guideline70 = guideline70;
    this.guidelineHalf = guidelineHalf;
    this.iconAiSpecies = iconAiSpecies;
    this.lineCollectUser = lineCollectUser;
    this.lineDeathCount = lineDeathCount;
    this.lineExceptionHandle = lineExceptionHandle;
    this.lineHabitat = lineHabitat;
    this.lineIdentifySpecies = lineIdentifySpecies;
    this.lineIdentifySpecies2 = lineIdentifySpecies2;
    this.lineImage = lineImage;
    this.lineLivingEnvironment = lineLivingEnvironment;
    this.lineNoDeathException = lineNoDeathException;
    this.lineOnsiteHandle = lineOnsiteHandle;
    this.linePlace = linePlace;
    this.lineRef = lineRef;
    this.lineRemark = lineRemark;
    this.lineSpecies = lineSpecies;
    this.lineSpeciesDes = lineSpeciesDes;
    this.lineSpeciesName = lineSpeciesName;
    this.lineTime = lineTime;
    this.lineVideo = lineVideo;
    this.lineWeatherSample = lineWeatherSample;
    this.llVideoAdd = llVideoAdd;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvCollectUser = tvCollectUser;
    this.tvCollectUserLabel = tvCollectUserLabel;
    this.tvDeathCountLabel = tvDeathCountLabel;
    this.tvExceptionHandle = tvExceptionHandle;
    this.tvExceptionHandleLabel = tvExceptionHandleLabel;
    this.tvHabitat = tvHabitat;
    this.tvHabitatLabel = tvHabitatLabel;
    this.tvIdentifySpecies = tvIdentifySpecies;
    this.tvIdentifySpeciesLabel = tvIdentifySpeciesLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvNoDeathExceptionLabel = tvNoDeathExceptionLabel;
    this.tvOk = tvOk;
    this.tvOnsiteHandle = tvOnsiteHandle;
    this.tvOnsiteHandleLabel = tvOnsiteHandleLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRefLabel = tvRefLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesName = tvSpeciesName;
    this.tvSpeciesNameLabel = tvSpeciesNameLabel;
    this.tvSymptomsOfDeathLabel = tvSymptomsOfDeathLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvVideoLabel = tvVideoLabel;
    this.tvWhetherSample = tvWhetherSample;
    // The order of assignments has no effect; only the pairing of each parameter with its field
    // matters.
    this.tvWhetherSampleLabel = tvWhetherSampleLabel;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, which is safe because the constructor
   * only ever receives the root after it was cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root has no parent to supply LayoutParams;
   * LayoutInflater then ignores the layout_ attributes on the XML root element.
   */
  @NonNull
  public static DrmDiseaseRecordAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it supplies LayoutParams for the root even if attachToParent is false;
   * when attachToParent is true, parent must not be null, since the addView call dereferences it.
   */
  @NonNull
  public static DrmDiseaseRecordAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false because LayoutInflater returns the parent, not the
    // new view, when attaching; passing false keeps the returned value as the layout's own root,
    // which bind needs.
    View root = inflater.inflate(R.layout.drm_disease_record_add_fragment, parent, false);
    // Attaching is done manually after inflation so the same root object can both be added to the
    // parent and passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception thrown by bind, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as a fragment's view; the view must be the root of
   * this same layout, or a lookup, a cast or the final FrameLayout cast fails.
   */
  @NonNull
  public static DrmDiseaseRecordAddFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block rather than a loop: each failed lookup breaks out to the code after the
    // block, skipping the return, and id still holds the id that was being looked up.
    missingId: {
      // id is assigned before each lookup, never after, so that on a break it names the view that
      // failed rather than the previous one.
      id = R.id.arrowSpecies;
      // findChildViewById returns null when no view with this id exists under rootView; its
      // generic result is cast to the declared local type on assignment, so a view of the wrong
      // class throws ClassCastException here instead of returning null.
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      if (arrowSpecies == null) {
        break missingId;
      }

      // Example: if the layout had no etDeathCount, id is set to that id, the lookup returns null,
      // the break skips every later lookup, and the message names etDeathCount even if later views
      // are missing too.
      id = R.id.etDeathCount;
      EditText etDeathCount = ViewBindings.findChildViewById(rootView, id);
      if (etDeathCount == null) {
        break missingId;
      }

      id = R.id.etNoDeathException;
      EditText etNoDeathException = ViewBindings.findChildViewById(rootView, id);
      if (etNoDeathException == null) {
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

      id = R.id.etSymptomsOfDeath;
      EditTextLen etSymptomsOfDeath = ViewBindings.findChildViewById(rootView, id);
      if (etSymptomsOfDeath == null) {
        break missingId;
      }

      // The order of these lookups sets which missing view is reported first; it does not change
      // the result when all views are present.
      id = R.id.fabutton;
      FloatingActionButton fabutton = ViewBindings.findChildViewById(rootView, id);
      if (fabutton == null) {
        break missingId;
      }

      // Guidelines are found by id like any other child; bind gives them no special treatment.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline70;
      Guideline guideline70 = ViewBindings.findChildViewById(rootView, id);
      if (guideline70 == null) {
        break missingId;
      }

      id = R.id.guidelineHalf;
      Guideline guidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHalf == null) {
        break missingId;
      }

      id = R.id.iconAiSpecies;
      ImageView iconAiSpecies = ViewBindings.findChildViewById(rootView, id);
      if (iconAiSpecies == null) {
        break missingId;
      }

      // From here the line views are fetched as plain View, so these lookups can only fail by
      // returning null, never by a cast.
      id = R.id.lineCollectUser;
      View lineCollectUser = ViewBindings.findChildViewById(rootView, id);
      if (lineCollectUser == null) {
        break missingId;
      }

      id = R.id.lineDeathCount;
      View lineDeathCount = ViewBindings.findChildViewById(rootView, id);
      if (lineDeathCount == null) {
        break missingId;
      }

      id = R.id.lineExceptionHandle;
      View lineExceptionHandle = ViewBindings.findChildViewById(rootView, id);
      if (lineExceptionHandle == null) {
        break missingId;
      }

      id = R.id.lineHabitat;
      View lineHabitat = ViewBindings.findChildViewById(rootView, id);
      if (lineHabitat == null) {
        break missingId;
      }

      id = R.id.lineIdentifySpecies;
      View lineIdentifySpecies = ViewBindings.findChildViewById(rootView, id);
      if (lineIdentifySpecies == null) {
        break missingId;
      }

      id = R.id.lineIdentifySpecies2;
      View lineIdentifySpecies2 = ViewBindings.findChildViewById(rootView, id);
      if (lineIdentifySpecies2 == null) {
        break missingId;
      }

      id = R.id.lineImage;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.lineLivingEnvironment;
      View lineLivingEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (lineLivingEnvironment == null) {
        break missingId;
      }

      id = R.id.lineNoDeathException;
      View lineNoDeathException = ViewBindings.findChildViewById(rootView, id);
      if (lineNoDeathException == null) {
        break missingId;
      }

      id = R.id.lineOnsiteHandle;
      View lineOnsiteHandle = ViewBindings.findChildViewById(rootView, id);
      if (lineOnsiteHandle == null) {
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

      id = R.id.lineSpeciesName;
      View lineSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeciesName == null) {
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

      id = R.id.lineWeatherSample;
      View lineWeatherSample = ViewBindings.findChildViewById(rootView, id);
      if (lineWeatherSample == null) {
        break missingId;
      }

      // The lookup cast applies here too: a view of another class under this id throws
      // ClassCastException at this assignment rather than reaching the break.
      id = R.id.llVideoAdd;
      LinearLayoutCompat llVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAdd == null) {
        break missingId;
      }

      // Both RecyclerViews are looked up here only; no adapter is attached during binding.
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The local is typed CodeGroupView, so the cast on assignment requires the view under this
      // id to be that class.
      id = R.id.tvCode;
      CodeGroupView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCollectUser;
      TextView tvCollectUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectUser == null) {
        break missingId;
      }

      id = R.id.tvCollectUserLabel;
      TextView tvCollectUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectUserLabel == null) {
        break missingId;
      }

      id = R.id.tvDeathCountLabel;
      TextView tvDeathCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeathCountLabel == null) {
        break missingId;
      }

      id = R.id.tvExceptionHandle;
      TextView tvExceptionHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionHandle == null) {
        break missingId;
      }

      id = R.id.tvExceptionHandleLabel;
      TextView tvExceptionHandleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionHandleLabel == null) {
        break missingId;
      }

      id = R.id.tvHabitat;
      TextView tvHabitat = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitat == null) {
        break missingId;
      }

      id = R.id.tvHabitatLabel;
      TextView tvHabitatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitatLabel == null) {
        break missingId;
      }

      id = R.id.tvIdentifySpecies;
      TextView tvIdentifySpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifySpecies == null) {
        break missingId;
      }

      id = R.id.tvIdentifySpeciesLabel;
      TextView tvIdentifySpeciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifySpeciesLabel == null) {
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

      id = R.id.tvNoDeathExceptionLabel;
      TextView tvNoDeathExceptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeathExceptionLabel == null) {
        break missingId;
      }

      // tvOk is looked up like the label views; nothing here distinguishes action views from
      // static text.
      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvOnsiteHandle;
      TextView tvOnsiteHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnsiteHandle == null) {
        break missingId;
      }

      id = R.id.tvOnsiteHandleLabel;
      TextView tvOnsiteHandleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOnsiteHandleLabel == null) {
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

      id = R.id.tvSymptomsOfDeathLabel;
      TextView tvSymptomsOfDeathLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomsOfDeathLabel == null) {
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

      id = R.id.tvWhetherSample;
      TextView tvWhetherSample = ViewBindings.findChildViewById(rootView, id);
      if (tvWhetherSample == null) {
        break missingId;
      }

      // The last required lookup; passing it means every local is non-null and the constructor
      // call below can proceed.
      id = R.id.tvWhetherSampleLabel;
      TextView tvWhetherSampleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWhetherSampleLabel == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast of rootView to FrameLayout throws
      // ClassCastException if the root is another ViewGroup type, for example when bind is given a
      // view from a different layout.
      return new DrmDiseaseRecordAddFragmentBinding((FrameLayout) rootView, arrowSpecies,
          etDeathCount, etNoDeathException, etRemark, etSpeciesDes, etSymptomsOfDeath, fabutton,
          guideline, guideline70, guidelineHalf, iconAiSpecies, lineCollectUser, lineDeathCount,
          lineExceptionHandle, lineHabitat, lineIdentifySpecies, lineIdentifySpecies2, lineImage,
          lineLivingEnvironment, lineNoDeathException, lineOnsiteHandle, linePlace, lineRef,
          lineRemark, lineSpecies, lineSpeciesDes, lineSpeciesName, lineTime, lineVideo,
          lineWeatherSample, llVideoAdd, rvImage, rvVideo, tvCancel, tvCode, tvCollectUser,
          tvCollectUserLabel, tvDeathCountLabel, tvExceptionHandle, tvExceptionHandleLabel,
          tvHabitat, tvHabitatLabel, tvIdentifySpecies, tvIdentifySpeciesLabel, tvImageHintLabel,
          tvImageLabel, tvNoDeathExceptionLabel, tvOk, tvOnsiteHandle, tvOnsiteHandleLabel, tvPlace,
          tvPlaceLabel, tvRefLabel, tvRemarkLabel, tvSpeciesDesLabel, tvSpeciesName,
          tvSpeciesNameLabel, tvSymptomsOfDeathLabel, tvTime, tvTimeLabel, tvVideoLabel,
          tvWhetherSample, tvWhetherSampleLabel);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full name of the form
    // package:type/entry, so the message reads, for example, ending in id/etDeathCount instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with that name, so callers never receive a partly filled
    // binding; code that catches other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
