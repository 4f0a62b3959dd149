/*
 * Binds the views of the drm_pests_diseases_record_add_fragment layout to typed, non-null public
 * fields, so callers can reach each form widget without doing their own lookups. A caller either
 * inflates the layout through one of the two inflate methods, which both end in bind, or passes an
 * already inflated root straight to bind. bind looks up each child id in a fixed order and builds
 * the instance only when every view is found; otherwise it throws, naming the first absent id.
 * Once built, the object holds only final references, so it never changes and getRoot returns the
 * same scroll view on every call.
 */
package com.dravivia.drm.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.CodeGroupView;
import com.elranix.lib_base.widget.EditTextLen;
import com.dravivia.drm.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Each instance is tied to exactly one inflated view tree, and holding it keeps every view of that
 * tree reachable through these final references.
 */
public final class DrmPestsDiseasesRecordAddFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the supplied root to this type, so a layout whose root
   * is not a NestedScrollView fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowSpecies;

  @NonNull
  public final EditText etDistributionArea;

  @NonNull
  public final EditText etNoxaSpecies;

  /**
   * Typed as EditTextLen, unlike the other input fields, which are plain EditText. The lookup in
   * bind assigns to this exact type, so the view under that id must be of it.
   */
  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final EditText etSpeciesDes;

  @NonNull
  public final FloatingActionButton fabutton;

  /**
   * All three Guideline fields are required: bind aborts if any of their ids is absent, even if no
   * caller reads the field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline70;

  @NonNull
  public final Guideline guidelineHalf;

  @NonNull
  public final ImageView iconAiSpecies;

  @NonNull
  public final View lineCollectUser;

  /**
   * Filled from the id lineDistribution_area, not lineDistributionArea. The field name drops the
   * underscore, so search the layout by the id used in bind.
   */
  @NonNull
  public final View lineDistributionArea;

  /**
   * Likewise filled from the id lineDistribution_type.
   */
  @NonNull
  public final View lineDistributionType;

  @NonNull
  public final View lineHabitat;

  @NonNull
  public final View lineHabitat2;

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
  public final View lineSpecies;

  @NonNull
  public final View lineSpeciesDes;

  @NonNull
  public final View lineSpeciesName;

  @NonNull
  public final View lineTime;

  @NonNull
  public final View lineTrends;

  @NonNull
  public final View lineVictimSpecies;

  @NonNull
  public final View lineVideo;

  @NonNull
  public final LinearLayoutCompat llVideoAdd;

  /**
   * Only the view is bound here. This class sets no adapter on either list.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as CodeGroupView, not TextView, although it carries the tv prefix of the text fields.
   * Its type in bind comes from this declaration, not from the name.
   */
  @NonNull
  public final CodeGroupView tvCode;

  @NonNull
  public final TextView tvCollectUser;

  @NonNull
  public final TextView tvCollectUserLabel;

  @NonNull
  public final TextView tvDistributionAreaLabel;

  @NonNull
  public final TextView tvDistributionType;

  @NonNull
  public final TextView tvDistributionTypeLabel;

  @NonNull
  public final TextView tvHabitat;

  @NonNull
  public final TextView tvHabitatLabel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvNoxaSpeciesLabel;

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
  public final TextView tvSpeciesDesLabel;

  @NonNull
  public final TextView tvSpeciesName;

  @NonNull
  public final TextView tvSpeciesNameLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTrends;

  @NonNull
  public final TextView tvTrendsLabel;

  @NonNull
  public final TextView tvVictimSpecies;

  @NonNull
  public final TextView tvVictimSpeciesLabel;

  @NonNull
  public final TextView tvVideoLabel;

  private DrmPestsDiseasesRecordAddFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull EditText etDistributionArea,
      @NonNull EditText etNoxaSpecies, @NonNull EditTextLen etRemark, @NonNull EditText etSpeciesDes,
      @NonNull FloatingActionButton fabutton, @NonNull Guideline guideline,
      @NonNull Guideline guideline70, @NonNull Guideline guidelineHalf,
      @NonNull ImageView iconAiSpecies, @NonNull View lineCollectUser,
      @NonNull View lineDistributionArea, @NonNull View lineDistributionType,
      @NonNull View lineHabitat, @NonNull View lineHabitat2, @NonNull View lineImage,
      @NonNull View lineOnsiteHandle, @NonNull View linePlace, @NonNull View lineRef,
      @NonNull View lineRemark, @NonNull View lineSpecies, @NonNull View lineSpeciesDes,
      @NonNull View lineSpeciesName, @NonNull View lineTime, @NonNull View lineTrends,
      @NonNull View lineVictimSpecies, @NonNull View lineVideo,
      @NonNull LinearLayoutCompat llVideoAdd, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvCancel, @NonNull CodeGroupView tvCode,
      @NonNull TextView tvCollectUser, @NonNull TextView tvCollectUserLabel,
      @NonNull TextView tvDistributionAreaLabel, @NonNull TextView tvDistributionType,
      @NonNull TextView tvDistributionTypeLabel, @NonNull TextView tvHabitat,
      @NonNull TextView tvHabitatLabel, @NonNull TextView tvImageHintLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvNoxaSpeciesLabel,
      @NonNull TextView tvOk, @NonNull TextView tvOnsiteHandle,
      @NonNull TextView tvOnsiteHandleLabel, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull TextView tvRefLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSpeciesDesLabel,
      @NonNull TextView tvSpeciesName, @NonNull TextView tvSpeciesNameLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvTrends,
      @NonNull TextView tvTrendsLabel, @NonNull TextView tvVictimSpecies,
      @NonNull TextView tvVictimSpeciesLabel, @NonNull TextView tvVideoLabel) {
    // Plain field copies with no checks. The argument order must match the call in bind, because
    // many neighbouring parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.etDistributionArea = etDistributionArea;
    this.etNoxaSpecies = etNoxaSpecies;
    this.etRemark = etRemark;
    this.etSpeciesDes = etSpeciesDes;
    this.fabutton = fabutton;
    this.guideline = guideline;
    this.guideline70 = guideline70;
    this.guidelineHalf = guidelineHalf;
    this.iconAiSpecies = iconAiSpecies;
    this.lineCollectUser = lineCollectUser;
    this.lineDistributionArea = lineDistributionArea;
    this.lineDistributionType = lineDistributionType;
    this.lineHabitat = lineHabitat;
    this.lineHabitat2 = lineHabitat2;
    this.lineImage = lineImage;
    this.lineOnsiteHandle = lineOnsiteHandle;
    this.linePlace = linePlace;
    this.lineRef = lineRef;
    this.lineRemark = lineRemark;
    this.lineSpecies = lineSpecies;
    this.lineSpeciesDes = lineSpeciesDes;
    this.lineSpeciesName = lineSpeciesName;
    this.lineTime = lineTime;
    this.lineTrends = lineTrends;
    this.lineVictimSpecies = lineVictimSpecies;
    this.lineVideo = lineVideo;
    this.llVideoAdd = llVideoAdd;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvCollectUser = tvCollectUser;
    this.tvCollectUserLabel = tvCollectUserLabel;
    this.tvDistributionAreaLabel = tvDistributionAreaLabel;
    this.tvDistributionType = tvDistributionType;
    this.tvDistributionTypeLabel = tvDistributionTypeLabel;
    this.tvHabitat = tvHabitat;
    this.tvHabitatLabel = tvHabitatLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvNoxaSpeciesLabel = tvNoxaSpeciesLabel;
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
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTrends = tvTrends;
    this.tvTrendsLabel = tvTrendsLabel;
    this.tvVictimSpecies = tvVictimSpecies;
    this.tvVictimSpeciesLabel = tvVictimSpeciesLabel;
    this.tvVideoLabel = tvVideoLabel;
  }

  /**
   * Returns the stored root narrowed to NestedScrollView, a covariant override of the View-typed
   * getRoot in ViewBinding. The same object comes back on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree, so the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static DrmPestsDiseasesRecordAddFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. With no parent, the inflater cannot build layout
    // parameters for the root, so any the layout declares on its root element are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Main inflation path. parent may be null only while attachToParent is false, and the returned
   * binding always wraps the layout's own root, never parent.
   */
  @NonNull
  public static DrmPestsDiseasesRecordAddFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With false the
    // inflater returns the layout root rather than parent, which bind needs, while a non-null
    // parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.drm_pests_diseases_record_add_fragment, parent, false);
    // Attaching is done here by hand instead. For example, inflate(inflater, null, true) reaches
    // parent.addView with parent null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any root, including one inflated elsewhere, as long as it is a NestedScrollView and
   * has every required child id. The 59 lookups run in field order, and the first null one aborts
   * the whole bind.
   */
  @NonNull
  public static DrmPestsDiseasesRecordAddFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Labelled block used as a forward jump. Every failed lookup breaks out to the error path
    // below, so the constructor is reached only when all 59 views were found.
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared local type at this assignment, so an id that exists with an
      // incompatible view class throws ClassCastException instead of breaking out.
      id = R.id.arrowSpecies;
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      // A null here means the id is absent under rootView. id still holds R.id.arrowSpecies, which
      // is what the error below reports.
      if (arrowSpecies == null) {
        break missingId;
      }

      id = R.id.etDistributionArea;
      EditText etDistributionArea = ViewBindings.findChildViewById(rootView, id);
      if (etDistributionArea == null) {
        break missingId;
      }

      id = R.id.etNoxaSpecies;
      EditText etNoxaSpecies = ViewBindings.findChildViewById(rootView, id);
      if (etNoxaSpecies == null) {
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

      id = R.id.lineCollectUser;
      View lineCollectUser = ViewBindings.findChildViewById(rootView, id);
      if (lineCollectUser == null) {
        break missingId;
      }

      id = R.id.lineDistribution_area;
      View lineDistributionArea = ViewBindings.findChildViewById(rootView, id);
      if (lineDistributionArea == null) {
        break missingId;
      }

      id = R.id.lineDistribution_type;
      View lineDistributionType = ViewBindings.findChildViewById(rootView, id);
      if (lineDistributionType == null) {
        break missingId;
      }

      id = R.id.lineHabitat;
      View lineHabitat = ViewBindings.findChildViewById(rootView, id);
      if (lineHabitat == null) {
        break missingId;
      }

      id = R.id.lineHabitat2;
      View lineHabitat2 = ViewBindings.findChildViewById(rootView, id);
      if (lineHabitat2 == null) {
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

      id = R.id.lineTrends;
      View lineTrends = ViewBindings.findChildViewById(rootView, id);
      if (lineTrends == null) {
        break missingId;
      }

      id = R.id.lineVictimSpecies;
      View lineVictimSpecies = ViewBindings.findChildViewById(rootView, id);
      if (lineVictimSpecies == null) {
        break missingId;
      }

      id = R.id.lineVideo;
      View lineVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineVideo == null) {
        break missingId;
      }

      id = R.id.llVideoAdd;
      LinearLayoutCompat llVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAdd == null) {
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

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

      id = R.id.tvDistributionAreaLabel;
      TextView tvDistributionAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionAreaLabel == null) {
        break missingId;
      }

      id = R.id.tvDistributionType;
      TextView tvDistributionType = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionType == null) {
        break missingId;
      }

      id = R.id.tvDistributionTypeLabel;
      TextView tvDistributionTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionTypeLabel == null) {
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

      id = R.id.tvNoxaSpeciesLabel;
      TextView tvNoxaSpeciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoxaSpeciesLabel == null) {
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

      id = R.id.tvVictimSpecies;
      TextView tvVictimSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvVictimSpecies == null) {
        break missingId;
      }

      id = R.id.tvVictimSpeciesLabel;
      TextView tvVictimSpeciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVictimSpeciesLabel == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, control falls through to the return, so the code after the
      // block runs only after a break.
      id = R.id.tvVideoLabel;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all lookups pass. A root of the wrong type
      // that has every id present therefore throws ClassCastException here rather than the
      // missing-view error.
      return new DrmPestsDiseasesRecordAddFragmentBinding((NestedScrollView) rootView, arrowSpecies,
          etDistributionArea, etNoxaSpecies, etRemark, etSpeciesDes, fabutton, guideline,
          guideline70, guidelineHalf, iconAiSpecies, lineCollectUser, lineDistributionArea,
          lineDistributionType, lineHabitat, lineHabitat2, lineImage, lineOnsiteHandle, linePlace,
          lineRef, lineRemark, lineSpecies, lineSpeciesDes, lineSpeciesName, lineTime, lineTrends,
          lineVictimSpecies, lineVideo, llVideoAdd, rvImage, rvVideo, tvCancel, tvCode,
          tvCollectUser, tvCollectUserLabel, tvDistributionAreaLabel, tvDistributionType,
          tvDistributionTypeLabel, tvHabitat, tvHabitatLabel, tvImageHintLabel, tvImageLabel,
          tvNoxaSpeciesLabel, tvOk, tvOnsiteHandle, tvOnsiteHandleLabel, tvPlace, tvPlaceLabel,
          tvRefLabel, tvRemarkLabel, tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel, tvTime,
          tvTimeLabel, tvTrends, tvTrendsLabel, tvVictimSpecies, tvVictimSpeciesLabel,
          tvVideoLabel);
    }
    // Turns the id left by the failed lookup into its full resource name in package:type/entry
    // form, so a missing tvOk is reported with id/tvOk after its package prefix. getResourceName
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. Only the first missing id in lookup
    // order is named, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
