/*
 * Holds typed references to the 56 child views of one FrameLayout-rooted layout, so a screen can
 * reach each widget without calling findViewById itself. The two inflate methods build the view
 * tree from R.layout.drm_invasive_species_record_add_fragment and pass its root to bind. bind
 * looks up every id in a fixed order and builds the instance only when all of them are found;
 * otherwise it throws with the name of the first id it could not find. Once built, the object does
 * not change: every field is final and set exactly once, in the private constructor.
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
 * Instances are made only through bind, directly or through inflate, because the constructor is
 * private. Keep one instance per inflated tree: the fields point at views inside that tree, and a
 * second inflate produces a new tree with new views.
 */
public final class DrmInvasiveSpeciesRecordAddFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot. bind casts it to
   * FrameLayout, so a layout whose root element is some other type cannot be bound here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowSpecies;

  @NonNull
  public final EditText etDistributionArea;

  /**
   * Declared with the library type EditTextLen rather than EditText. Code that reads this field
   * therefore works against that type, and the XML element with this id must be of that class for
   * the cast in bind to succeed.
   */
  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final EditText etSpeciesDes;

  @NonNull
  public final FloatingActionButton fabutton;

  /**
   * Guideline fields are layout helpers, yet bind still requires each one. Removing a guideline
   * from the XML while this field remains makes bind throw.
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
   * Bound from R.id.lineDistribution_area. The field name differs from the XML id, so renaming one
   * does not rename the other.
   */
  @NonNull
  public final View lineDistributionArea;

  /**
   * Bound from R.id.lineDistribution_type, with the same difference between field name and id as
   * the field above.
   */
  @NonNull
  public final View lineDistributionType;

  @NonNull
  public final View lineHabitat2;

  @NonNull
  public final View lineIdentifySpecies;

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
  public final View lineVideo;

  @NonNull
  public final LinearLayoutCompat llVideoAdd;

  /**
   * Only the reference is held here. Nothing in this class sets an adapter or layout manager, and
   * a RecyclerView lays out no items until the caller attaches them. The same holds for rvVideo.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvCancel;

  /**
   * Despite the tv prefix, this field holds a CodeGroupView, not a TextView. It is typed, cast and
   * used as that class.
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
  public final TextView tvIdentifySpecies;

  @NonNull
  public final TextView tvIdentifySpeciesLabel;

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
  public final TextView tvVideoLabel;

  /**
   * The parameters are positional, and many share the type View or TextView. Passing them in a
   * different order from the call in bind still compiles, but silently binds the wrong views to
   * fields. Keep this list and that call in step.
   */
  private DrmInvasiveSpeciesRecordAddFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowSpecies, @NonNull EditText etDistributionArea,
      @NonNull EditTextLen etRemark, @NonNull EditText etSpeciesDes,
      @NonNull FloatingActionButton fabutton, @NonNull Guideline guideline,
      @NonNull Guideline guideline70, @NonNull Guideline guidelineHalf,
      @NonNull ImageView iconAiSpecies, @NonNull View lineCollectUser,
      @NonNull View lineDistributionArea, @NonNull View lineDistributionType,
      @NonNull View lineHabitat2, @NonNull View lineIdentifySpecies, @NonNull View lineImage,
      @NonNull View lineOnsiteHandle, @NonNull View linePlace, @NonNull View lineRef,
      @NonNull View lineRemark, @NonNull View lineSpecies, @NonNull View lineSpeciesDes,
      @NonNull View lineSpeciesName, @NonNull View lineTime, @NonNull View lineTrends,
      @NonNull View lineVideo, @NonNull LinearLayoutCompat llVideoAdd,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvVideo, @NonNull TextView tvCancel,
      @NonNull CodeGroupView tvCode, @NonNull TextView tvCollectUser,
      @NonNull TextView tvCollectUserLabel, @NonNull TextView tvDistributionAreaLabel,
      @NonNull TextView tvDistributionType, @NonNull TextView tvDistributionTypeLabel,
      @NonNull TextView tvHabitat, @NonNull TextView tvHabitatLabel,
      @NonNull TextView tvIdentifySpecies, @NonNull TextView tvIdentifySpeciesLabel,
      @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel, @NonNull TextView tvOk,
      @NonNull TextView tvOnsiteHandle, @NonNull TextView tvOnsiteHandleLabel,
      @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel, @NonNull TextView tvRefLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSpeciesDesLabel,
      @NonNull TextView tvSpeciesName, @NonNull TextView tvSpeciesNameLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvTrends,
      @NonNull TextView tvTrendsLabel, @NonNull TextView tvVideoLabel) {
    // Plain assignments with no checks of their own. Non-nullness is guaranteed by the lookups in
    // bind, which is the only caller.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.etDistributionArea = etDistributionArea;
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
    this.lineHabitat2 = lineHabitat2;
    this.lineIdentifySpecies = lineIdentifySpecies;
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
    this.tvIdentifySpecies = tvIdentifySpecies;
    this.tvIdentifySpeciesLabel = tvIdentifySpeciesLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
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
    this.tvVideoLabel = tvVideoLabel;
  }

  /**
   * Returns the same FrameLayout that bind received, that is, the root that inflate created. Hosts
   * attach or return this object as their content view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and attachToParent false. Because LayoutInflater is given
   * no parent, the layout_ attributes on the XML root are not turned into LayoutParams. The caller
   * must add the root to a container that supplies its own LayoutParams.
   */
  @NonNull
  public static DrmInvasiveSpeciesRecordAddFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it. When parent is given but attachToParent is false, parent only supplies LayoutParams for
   * the root, and the root is left unattached.
   */
  @NonNull
  public static DrmInvasiveSpeciesRecordAddFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater would otherwise return parent instead of
    // the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.drm_invasive_species_record_add_fragment, parent, false);
    // Attaching happens only after inflation, so the root is added exactly once. This happens
    // before bind runs, so a missing id throws after the root is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All ids are checked in bind, so every entry path shares the same failure behaviour.
    return bind(root);
  }

  /**
   * Works for any view whose tree was inflated from this layout, not only one that came from
   * inflate. Calling it on a root from another layout either throws the missing-id exception or
   * fails the FrameLayout cast.
   */
  @NonNull
  public static DrmInvasiveSpeciesRecordAddFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labeled block, not a loop: each break missingId jumps past the return to the exception
    // code at the end. The String variable also named missingId after the block does not clash,
    // because Java keeps labels and variable names in separate namespaces.
    missingId: {
      // id is assigned before each lookup so that, when a lookup fails and breaks, it still holds
      // the id that failed. Example: if rvVideo is absent, id ends as R.id.rvVideo, and none of
      // the lookups after it run.
      id = R.id.arrowSpecies;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself. Its generic result is cast at this assignment, so a view that has this id but a
      // different class throws ClassCastException here, not the missing-view exception.
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      if (arrowSpecies == null) {
        break missingId;
      }

      id = R.id.etDistributionArea;
      EditText etDistributionArea = ViewBindings.findChildViewById(rootView, id);
      if (etDistributionArea == null) {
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

      // From here the same four-step pattern repeats for every id, in the order of the constructor
      // parameters: set id, look up, test for null, break.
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

      // Looks up the underscore-named id lineDistribution_area, not lineDistributionArea.
      id = R.id.lineDistribution_area;
      View lineDistributionArea = ViewBindings.findChildViewById(rootView, id);
      if (lineDistributionArea == null) {
        break missingId;
      }

      // Likewise uses the underscore-named id lineDistribution_type.
      id = R.id.lineDistribution_type;
      View lineDistributionType = ViewBindings.findChildViewById(rootView, id);
      if (lineDistributionType == null) {
        break missingId;
      }

      id = R.id.lineHabitat2;
      View lineHabitat2 = ViewBindings.findChildViewById(rootView, id);
      if (lineHabitat2 == null) {
        break missingId;
      }

      id = R.id.lineIdentifySpecies;
      View lineIdentifySpecies = ViewBindings.findChildViewById(rootView, id);
      if (lineIdentifySpecies == null) {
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

      id = R.id.lineVideo;
      View lineVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineVideo == null) {
        break missingId;
      }

      // Typed as the AppCompat LinearLayoutCompat, so the XML element with this id must be that
      // class or a subclass of it.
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

      // The lookup result is cast to CodeGroupView, so the element behind R.id.tvCode must be that
      // class, whatever its id prefix suggests.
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

      // This is the last required lookup. Falling through it means all 56 views were found.
      id = R.id.tvVideoLabel;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a FrameLayout; any other root type throws
      // ClassCastException here. The argument order must match the constructor exactly, and every
      // value passed here has been null-checked above.
      return new DrmInvasiveSpeciesRecordAddFragmentBinding((FrameLayout) rootView, arrowSpecies,
          etDistributionArea, etRemark, etSpeciesDes, fabutton, guideline, guideline70,
          guidelineHalf, iconAiSpecies, lineCollectUser, lineDistributionArea, lineDistributionType,
          lineHabitat2, lineIdentifySpecies, lineImage, lineOnsiteHandle, linePlace, lineRef,
          lineRemark, lineSpecies, lineSpeciesDes, lineSpeciesName, lineTime, lineTrends, lineVideo,
          llVideoAdd, rvImage, rvVideo, tvCancel, tvCode, tvCollectUser, tvCollectUserLabel,
          tvDistributionAreaLabel, tvDistributionType, tvDistributionTypeLabel, tvHabitat,
          tvHabitatLabel, tvIdentifySpecies, tvIdentifySpeciesLabel, tvImageHintLabel, tvImageLabel,
          tvOk, tvOnsiteHandle, tvOnsiteHandleLabel, tvPlace, tvPlaceLabel, tvRefLabel,
          tvRemarkLabel, tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel, tvTime, tvTimeLabel,
          tvTrends, tvTrendsLabel, tvVideoLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, of
    // the form package:id/entry. Example: a missing tvOk yields a name ending in id/tvOk, which
    // makes the error readable without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a return of null, so callers never get a partly bound object.
    // The message names only the first missing id, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
