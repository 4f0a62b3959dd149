/*
 * Gives typed, final handles to the views in the drm_natural_disaster_record_add_fragment layout,
 * so calling code can reach each field, button, list and divider without its own findViewById
 * calls. Control runs one way: an inflate overload inflates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind looks up every required id below that root and passes
 * the results to the private constructor. If any id is missing, bind throws instead of returning a
 * partly filled object. Once built, the object holds no mutable state; every field is final and is
 * set exactly once in the constructor.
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

import com.elranix.lib_base.widget.CodeGroupView;
import com.elranix.lib_base.widget.EditTextLen;
import com.dravivia.drm.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic helpers treat this object as a layout holder through
 * getRoot alone. The public fields are the real API, and after a successful bind every one of them
 * is non-null. The private constructor means instances come only from bind, directly or through
 * inflate.
 */
public final class DrmNaturalDisasterRecordAddFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed FrameLayout because bind casts the
   * root to that class before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowSpecies;

  /**
   * etAffectArea and etSpeciesDes are plain EditText views, while the other text inputs are
   * EditTextLen. Code that reads or configures the inputs has to respect the declared type of each
   * field.
   */
  @NonNull
  public final EditText etAffectArea;

  /**
   * EditTextLen comes from the lib_base widget package. This class does not configure it; bind
   * only locates it by id and stores the reference.
   */
  @NonNull
  public final EditTextLen etHandlingAdvice;

  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final EditText etSpeciesDes;

  @NonNull
  public final EditTextLen etVegetationHabitatDamage;

  @NonNull
  public final EditTextLen etWildlifeActivityImpact;

  /**
   * The single FloatingActionButton in the layout. No listener is attached here, so any click
   * handling must be wired by whoever owns the binding.
   */
  @NonNull
  public final FloatingActionButton fabutton;

  /**
   * The three Guideline fields are ConstraintLayout guides. They are bound like any other view, so
   * deleting one from the XML makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline70;

  @NonNull
  public final Guideline guidelineHalf;

  @NonNull
  public final ImageView iconAiSpecies;

  /**
   * The field name comes from the XML id with underscores folded into camel case. The id
   * lineAffect_area becomes lineAffectArea, so renaming an id in the layout renames this field and
   * breaks every caller.
   */
  @NonNull
  public final View lineAffectArea;

  @NonNull
  public final View lineAffectCommunity;

  @NonNull
  public final View lineAffectType;

  @NonNull
  public final View lineCollectUser;

  @NonNull
  public final View lineDisasterType;

  @NonNull
  public final View lineHandlingAdvice;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View lineOnsiteHandle;

  @NonNull
  public final View linePlace;

  @NonNull
  public final View lineRef;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSeverity;

  @NonNull
  public final View lineSpecies;

  @NonNull
  public final View lineSpeciesDes;

  @NonNull
  public final View lineSpeciesName;

  @NonNull
  public final View lineSpecificPopulation;

  @NonNull
  public final View lineTime;

  @NonNull
  public final View lineTrends;

  @NonNull
  public final View lineVegetationHabitatDamage;

  @NonNull
  public final View lineVideo;

  @NonNull
  public final View lineWildlifeActivityImpact;

  /**
   * A LinearLayoutCompat container rather than a TextView. Calling code can use it as a whole
   * block, for example for visibility or click handling.
   */
  @NonNull
  public final LinearLayoutCompat llVideoAdd;

  /**
   * rvImage and rvVideo are bare RecyclerView references. No adapter or layout manager is set
   * here, so the owner must supply both before either list shows anything.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Most values in this layout come as a pair: a ...Label TextView and a matching value view, for
   * example tvAffectCommunityLabel and tvAffectCommunity. Changing one member of a pair in the XML
   * usually means updating both fields.
   */
  @NonNull
  public final TextView tvAffectAreaLabel;

  @NonNull
  public final TextView tvAffectCommunity;

  @NonNull
  public final TextView tvAffectCommunityLabel;

  @NonNull
  public final TextView tvAffectType;

  @NonNull
  public final TextView tvAffectTypeLabel;

  /**
   * tvCancel and tvOk are TextView fields, not Button fields. Any click behaviour must be attached
   * by calling code, because nothing here sets a listener.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * Despite the tv prefix, this field is typed CodeGroupView from lib_base, not TextView. TextView
   * methods cannot be called on it unless CodeGroupView itself provides them.
   */
  @NonNull
  public final CodeGroupView tvCode;

  @NonNull
  public final TextView tvCollectUser;

  @NonNull
  public final TextView tvCollectUserLabel;

  @NonNull
  public final TextView tvDisasterType;

  @NonNull
  public final TextView tvDisasterTypeLabel;

  @NonNull
  public final TextView tvHandlingAdviceLabel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOnsiteHandle;

  @NonNull
  public final TextView tvOnsiteHandleLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvRefLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSeverity;

  @NonNull
  public final TextView tvSeverityLabel;

  @NonNull
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesName;

  @NonNull
  public final TextView tvSpeciesNameLabel;

  @NonNull
  public final TextView tvSpecificPopulation;

  @NonNull
  public final TextView tvSpecificPopulationLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTrends;

  @NonNull
  public final TextView tvTrendsLabel;

  @NonNull
  public final TextView tvVegetationHabitatDamageLabel;

  @NonNull
  public final TextView tvVideoLabel;

  @NonNull
  public final TextView tvWildlifeActivityImpactLabel;

  /**
   * The constructor only stores references; it performs no checks. Its parameter order must match
   * the positional argument list in bind exactly. Many neighbouring parameters share a type, such
   * as View or TextView, so swapping two of them would still compile but would silently bind the
   * wrong views.
   */
  private DrmNaturalDisasterRecordAddFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowSpecies, @NonNull EditText etAffectArea,
      @NonNull EditTextLen etHandlingAdvice, @NonNull EditTextLen etRemark,
      @NonNull EditText etSpeciesDes, @NonNull EditTextLen etVegetationHabitatDamage,
      @NonNull EditTextLen etWildlifeActivityImpact, @NonNull FloatingActionButton fabutton,
      @NonNull Guideline guideline, @NonNull Guideline guideline70,
      @NonNull Guideline guidelineHalf, @NonNull ImageView iconAiSpecies,
      @NonNull View lineAffectArea, @NonNull View lineAffectCommunity, @NonNull View lineAffectType,
      @NonNull View lineCollectUser, @NonNull View lineDisasterType,
      @NonNull View lineHandlingAdvice, @NonNull View lineImage, @NonNull View lineOnsiteHandle,
      @NonNull View linePlace, @NonNull View lineRef, @NonNull View lineRemark,
      @NonNull View lineSeverity, @NonNull View lineSpecies, @NonNull View lineSpeciesDes,
      @NonNull View lineSpeciesName, @NonNull View lineSpecificPopulation, @NonNull View lineTime,
      @NonNull View lineTrends, @NonNull View lineVegetationHabitatDamage,
      @NonNull View lineVideo, @NonNull View lineWildlifeActivityImpact,
      @NonNull LinearLayoutCompat llVideoAdd, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvAffectAreaLabel,
      @NonNull TextView tvAffectCommunity, @NonNull TextView tvAffectCommunityLabel,
      @NonNull TextView tvAffectType, @NonNull TextView tvAffectTypeLabel,
      @NonNull TextView tvCancel, @NonNull CodeGroupView tvCode, @NonNull TextView tvCollectUser,
      @NonNull TextView tvCollectUserLabel, @NonNull TextView tvDisasterType,
      @NonNull TextView tvDisasterTypeLabel, @NonNull TextView tvHandlingAdviceLabel,
      @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel, @NonNull TextView tvOk,
      @NonNull TextView tvOnsiteHandle, @NonNull TextView tvOnsiteHandleLabel,
      @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel, @NonNull TextView tvRefLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSeverity,
      @NonNull TextView tvSeverityLabel, @NonNull TextView tvSpeciesDesLabel,
      @NonNull TextView tvSpeciesName, @NonNull TextView tvSpeciesNameLabel,
      @NonNull TextView tvSpecificPopulation, @NonNull TextView tvSpecificPopulationLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvTrends,
      @NonNull TextView tvTrendsLabel, @NonNull TextView tvVegetationHabitatDamageLabel,
      @NonNull TextView tvVideoLabel, @NonNull TextView tvWildlifeActivityImpactLabel) {
    // The assignments have no dependencies on one another, so their order does not matter. Each
    // field simply keeps the reference that bind already checked for null.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.etAffectArea = etAffectArea;
    this.etHandlingAdvice = etHandlingAdvice;
    this.etRemark = etRemark;
    this.etSpeciesDes = etSpeciesDes;
    this.etVegetationHabitatDamage = etVegetationHabitatDamage;
    this.etWildlifeActivityImpact = etWildlifeActivityImpact;
    this.fabutton = fabutton;
    this.guideline = guideline;
    this.guideline70 = guideline70;
    this.guidelineHalf = guidelineHalf;
    this.iconAiSpecies = iconAiSpecies;
    this.lineAffectArea = lineAffectArea;
    this.lineAffectCommunity = lineAffectCommunity;
    this.lineAffectType = lineAffectType;
    this.lineCollectUser = lineCollectUser;
    this.lineDisasterType = lineDisasterType;
    this.lineHandlingAdvice = lineHandlingAdvice;
    this.lineImage = lineImage;
    this.lineOnsiteHandle = lineOnsiteHandle;
    this.linePlace = linePlace;
    this.lineRef = lineRef;
    this.lineRemark = lineRemark;
    this.lineSeverity = lineSeverity;
    this.lineSpecies = lineSpecies;
    this.lineSpeciesDes = lineSpeciesDes;
    this.lineSpeciesName = lineSpeciesName;
    this.lineSpecificPopulation = lineSpecificPopulation;
    this.lineTime = lineTime;
    this.lineTrends = lineTrends;
    this.lineVegetationHabitatDamage = lineVegetationHabitatDamage;
    this.lineVideo = lineVideo;
    this.lineWildlifeActivityImpact = lineWildlifeActivityImpact;
    this.llVideoAdd = llVideoAdd;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.tvAffectAreaLabel = tvAffectAreaLabel;
    this.tvAffectCommunity = tvAffectCommunity;
    this.tvAffectCommunityLabel = tvAffectCommunityLabel;
    this.tvAffectType = tvAffectType;
    this.tvAffectTypeLabel = tvAffectTypeLabel;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvCollectUser = tvCollectUser;
    this.tvCollectUserLabel = tvCollectUserLabel;
    this.tvDisasterType = tvDisasterType;
    this.tvDisasterTypeLabel = tvDisasterTypeLabel;
    this.tvHandlingAdviceLabel = tvHandlingAdviceLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvOk = tvOk;
    this.tvOnsiteHandle = tvOnsiteHandle;
    this.tvOnsiteHandleLabel = tvOnsiteHandleLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRefLabel = tvRefLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSeverity = tvSeverity;
    this.tvSeverityLabel = tvSeverityLabel;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesName = tvSpeciesName;
    this.tvSpeciesNameLabel = tvSpeciesNameLabel;
    this.tvSpecificPopulation = tvSpecificPopulation;
    this.tvSpecificPopulationLabel = tvSpecificPopulationLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTrends = tvTrends;
    this.tvTrendsLabel = tvTrendsLabel;
    this.tvVegetationHabitatDamageLabel = tvVegetationHabitatDamageLabel;
    this.tvVideoLabel = tvVideoLabel;
    this.tvWildlifeActivityImpactLabel = tvWildlifeActivityImpactLabel;
  }

  /**
   * Returns the same FrameLayout that bind received, on every call. This is the view a fragment
   * would return as its content and the one an inflate call with attachToParent set to true adds
   * to the parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes a null parent and no attachment. Because LayoutInflater has
   * no container to build LayoutParams from, the root's layout_ attributes in the XML are not
   * applied until the root is added to a parent elsewhere.
   */
  @NonNull
  public static DrmNaturalDisasterRecordAddFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to LayoutInflater so the root's layout_ attributes become
   * LayoutParams suited to that container. The attachToParent flag then decides separately whether
   * the root is actually added.
   */
  @NonNull
  public static DrmNaturalDisasterRecordAddFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. bind therefore always receives the FrameLayout it expects, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.drm_natural_disaster_record_add_fragment, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent, the
    // addView call throws NullPointerException, so a non-null parent is a precondition whenever
    // the flag is true.
    if (attachToParent) {
      // The root is added at the end of the parent's children with the LayoutParams produced
      // during inflation. It is added before bind runs, so a later bind failure leaves the view
      // already attached.
      parent.addView(root);
    }
    // Hands the inflated root to bind, which either returns a fully populated binding or throws.
    // Both inflate overloads finish here, so they share bind's failure behaviour.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, for example one that a fragment received from elsewhere. It
   * succeeds only if rootView is a FrameLayout and every required id is found below it with a
   * compatible type; otherwise it throws and returns nothing.
   */
  @NonNull
  public static DrmNaturalDisasterRecordAddFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // The labeled block gives all lookups one shared exit. Any break skips the return at the end
    // of the block and lands on the throw below, while id still holds the value that failed.
    missingId: {
      // id is written before each lookup so that, when the lookup returns null, the reported id is
      // exactly the one that was missing. Moving this assignment after the lookup would make the
      // error name the previous id instead.
      id = R.id.arrowSpecies;
      // findChildViewById searches below rootView for the id and returns the match typed by the
      // target variable. If a view with this id exists but has an incompatible class, the
      // assignment throws ClassCastException rather than reaching the null check.
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      // Only the first missing id is reported, and lookups stop there. If both arrowSpecies and
      // tvOk are absent, the message names arrowSpecies, because its lookup comes first.
      if (arrowSpecies == null) {
        break missingId;
      }

      id = R.id.etAffectArea;
      EditText etAffectArea = ViewBindings.findChildViewById(rootView, id);
      if (etAffectArea == null) {
        break missingId;
      }

      id = R.id.etHandlingAdvice;
      EditTextLen etHandlingAdvice = ViewBindings.findChildViewById(rootView, id);
      if (etHandlingAdvice == null) {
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

      id = R.id.etVegetationHabitatDamage;
      EditTextLen etVegetationHabitatDamage = ViewBindings.findChildViewById(rootView, id);
      if (etVegetationHabitatDamage == null) {
        break missingId;
      }

      id = R.id.etWildlifeActivityImpact;
      EditTextLen etWildlifeActivityImpact = ViewBindings.findChildViewById(rootView, id);
      if (etWildlifeActivityImpact == null) {
        break missingId;
      }

      id = R.id.fabutton;
      FloatingActionButton fabutton = ViewBindings.findChildViewById(rootView, id);
      if (fabutton == null) {
        break missingId;
      }

      // Guideline views take part in the same required-id chain as visible widgets. A layout
      // variant that drops a guide fails here just as it would for a missing input field.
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

      // The XML id keeps its underscore, as in lineAffect_area, while the local variable and field
      // use lineAffectArea. Searching the layout file requires the underscored form.
      id = R.id.lineAffect_area;
      View lineAffectArea = ViewBindings.findChildViewById(rootView, id);
      if (lineAffectArea == null) {
        break missingId;
      }

      id = R.id.lineAffect_community;
      View lineAffectCommunity = ViewBindings.findChildViewById(rootView, id);
      if (lineAffectCommunity == null) {
        break missingId;
      }

      id = R.id.lineAffectType;
      View lineAffectType = ViewBindings.findChildViewById(rootView, id);
      if (lineAffectType == null) {
        break missingId;
      }

      id = R.id.lineCollectUser;
      View lineCollectUser = ViewBindings.findChildViewById(rootView, id);
      if (lineCollectUser == null) {
        break missingId;
      }

      id = R.id.lineDisasterType;
      View lineDisasterType = ViewBindings.findChildViewById(rootView, id);
      if (lineDisasterType == null) {
        break missingId;
      }

      id = R.id.lineHandlingAdvice;
      View lineHandlingAdvice = ViewBindings.findChildViewById(rootView, id);
      if (lineHandlingAdvice == null) {
        break missingId;
      }

      id = R.id.lineImage;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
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

      id = R.id.lineSeverity;
      View lineSeverity = ViewBindings.findChildViewById(rootView, id);
      if (lineSeverity == null) {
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

      id = R.id.lineSpecificPopulation;
      View lineSpecificPopulation = ViewBindings.findChildViewById(rootView, id);
      if (lineSpecificPopulation == null) {
        break missingId;
      }

      id = R.id.lineTime;
      View lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.lineTrends;
      View lineTrends = ViewBindings.findChildViewById(rootView, id);
      if (lineTrends == null) {
        break missingId;
      }

      id = R.id.lineVegetationHabitatDamage;
      View lineVegetationHabitatDamage = ViewBindings.findChildViewById(rootView, id);
      if (lineVegetationHabitatDamage == null) {
        break missingId;
      }

      id = R.id.lineVideo;
      View lineVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineVideo == null) {
        break missingId;
      }

      id = R.id.lineWildlifeActivityImpact;
      View lineWildlifeActivityImpact = ViewBindings.findChildViewById(rootView, id);
      if (lineWildlifeActivityImpact == null) {
        break missingId;
      }

      id = R.id.llVideoAdd;
      LinearLayoutCompat llVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAdd == null) {
        break missingId;
      }

      // The RecyclerView lookups only confirm that the lists exist. Their adapters and scroll
      // state are untouched, so binding an already populated tree again keeps whatever those lists
      // were showing.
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

      id = R.id.tvAffectAreaLabel;
      TextView tvAffectAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAffectAreaLabel == null) {
        break missingId;
      }

      id = R.id.tvAffectCommunity;
      TextView tvAffectCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvAffectCommunity == null) {
        break missingId;
      }

      id = R.id.tvAffectCommunityLabel;
      TextView tvAffectCommunityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAffectCommunityLabel == null) {
        break missingId;
      }

      id = R.id.tvAffectType;
      TextView tvAffectType = ViewBindings.findChildViewById(rootView, id);
      if (tvAffectType == null) {
        break missingId;
      }

      id = R.id.tvAffectTypeLabel;
      TextView tvAffectTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAffectTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast target for this lookup is CodeGroupView. If the XML declares a plain TextView
      // under tvCode, the assignment fails with ClassCastException instead of taking the
      // missing-id path.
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

      id = R.id.tvDisasterType;
      TextView tvDisasterType = ViewBindings.findChildViewById(rootView, id);
      if (tvDisasterType == null) {
        break missingId;
      }

      id = R.id.tvDisasterTypeLabel;
      TextView tvDisasterTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDisasterTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvHandlingAdviceLabel;
      TextView tvHandlingAdviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlingAdviceLabel == null) {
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

      id = R.id.tvSeverity;
      TextView tvSeverity = ViewBindings.findChildViewById(rootView, id);
      if (tvSeverity == null) {
        break missingId;
      }

      id = R.id.tvSeverityLabel;
      TextView tvSeverityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSeverityLabel == null) {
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

      id = R.id.tvSpecificPopulation;
      TextView tvSpecificPopulation = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificPopulation == null) {
        break missingId;
      }

      id = R.id.tvSpecificPopulationLabel;
      TextView tvSpecificPopulationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificPopulationLabel == null) {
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

      id = R.id.tvTrends;
      TextView tvTrends = ViewBindings.findChildViewById(rootView, id);
      if (tvTrends == null) {
        break missingId;
      }

      id = R.id.tvTrendsLabel;
      TextView tvTrendsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsLabel == null) {
        break missingId;
      }

      id = R.id.tvVegetationHabitatDamageLabel;
      TextView tvVegetationHabitatDamageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVegetationHabitatDamageLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoLabel;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      // This is the last required lookup. Getting past its null check means every id in the chain
      // was found, so the constructor call below always receives non-null arguments.
      id = R.id.tvWildlifeActivityImpactLabel;
      TextView tvWildlifeActivityImpactLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWildlifeActivityImpactLabel == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all child lookups succeed. A tree whose root is
      // some other class therefore passes every id check and then fails with ClassCastException at
      // this point.
      return new DrmNaturalDisasterRecordAddFragmentBinding((FrameLayout) rootView, arrowSpecies,
          etAffectArea, etHandlingAdvice, etRemark, etSpeciesDes, etVegetationHabitatDamage,
          etWildlifeActivityImpact, fabutton, guideline, guideline70, guidelineHalf, iconAiSpecies,
          lineAffectArea, lineAffectCommunity, lineAffectType, lineCollectUser, lineDisasterType,
          lineHandlingAdvice, lineImage, lineOnsiteHandle, linePlace, lineRef, lineRemark,
          lineSeverity, lineSpecies, lineSpeciesDes, lineSpeciesName, lineSpecificPopulation,
          lineTime, lineTrends, lineVegetationHabitatDamage, lineVideo, lineWildlifeActivityImpact,
          llVideoAdd, rvImage, rvVideo, tvAffectAreaLabel, tvAffectCommunity,
          tvAffectCommunityLabel, tvAffectType, tvAffectTypeLabel, tvCancel, tvCode, tvCollectUser,
          tvCollectUserLabel, tvDisasterType, tvDisasterTypeLabel, tvHandlingAdviceLabel,
          tvImageHintLabel, tvImageLabel, tvOk, tvOnsiteHandle, tvOnsiteHandleLabel, tvPlace,
          tvPlaceLabel, tvRefLabel, tvRemarkLabel, tvSeverity, tvSeverityLabel, tvSpeciesDesLabel,
          tvSpeciesName, tvSpeciesNameLabel, tvSpecificPopulation, tvSpecificPopulationLabel, tvTime,
          tvTimeLabel, tvTrends, tvTrendsLabel, tvVegetationHabitatDamageLabel, tvVideoLabel,
          tvWildlifeActivityImpactLabel);
    }
    // Only reached through a break, so id holds the first missing id. getResourceName returns its
    // full package:type/entry name, so a missing tvOk produces a message ending in id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, not a resource exception. Callers that want
    // to catch a layout mismatch must catch NullPointerException, and separately
    // ClassCastException for the type mismatches described above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
