/*
 * Binds the views of the work2_reptile_survey_record_fill_detail layout to typed, final fields, so
 * callers can reach them without doing their own ID lookups. A caller either inflates the layout
 * through one of the inflate methods, which both end in bind, or passes an already-inflated root
 * straight to bind. bind finds each required view under the root in a fixed order and, only when
 * all are present, calls the private constructor, which stores them. Otherwise it throws a
 * NullPointerException naming the first absent ID. The resulting object holds no other state, and
 * getRoot hands back the NestedScrollView that must sit at the top of the layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.AddSubEditText;
import com.elranix.lib_base.widget.EditTextLen;
import com.dravivia.module_work2.R;
import com.dravivia.work2.ui.view.CodeGroupView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Implements ViewBinding, whose only contract is getRoot; each call to bind or inflate builds a
 * new instance tied to one root view.
 */
public final class Work2ReptileSurveyRecordFillDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as NestedScrollView instead of
   * plain View, a covariant override of the ViewBinding method.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, it is final and assigned once in the constructor from a
   * non-null lookup result, so callers can use it without null checks for as long as they hold
   * this binding.
   */
  @NonNull
  public final ImageView arrowSpecies;

  /**
   * One of four count fields typed AddSubEditText from com.elranix.lib_base.widget; bind rejects
   * the root if no view carries this ID, and a view of some other class under this ID fails the
   * typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final AddSubEditText etAdultCount;

  @NonNull
  public final AddSubEditText etEggCount;

  @NonNull
  public final AddSubEditText etLarvaeCount;

  /**
   * Typed EditTextLen rather than plain EditText, so callers reach whatever that class adds
   * through this field without casting.
   */
  @NonNull
  public final EditTextLen etRemark;

  /**
   * etSampleLineCode, etSmallPlaceName and etSpeciesDes are typed as the platform EditText, so any
   * EditText subclass carrying the matching ID also passes the lookup.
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
   * FloatingActionButton comes from the Material Components library, so both the layout and this
   * binding depend on it being on the classpath.
   */
  @NonNull
  public final FloatingActionButton fabutton;

  /**
   * Guidelines only position other views inside a ConstraintLayout, yet both are still required:
   * removing one from the layout makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineSpeciesName;

  @NonNull
  public final ImageView iconAiSpecies;

  /**
   * The line-prefixed fields are typed as plain View, so the binding offers only the View API for
   * them and any view class with the matching ID satisfies the lookup.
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

  /**
   * Typed LinearLayoutCompat from AppCompat; a platform LinearLayout with this ID is not a
   * LinearLayoutCompat and would fail the typed assignment in bind.
   */
  @NonNull
  public final LinearLayoutCompat llAudioAdd;

  @NonNull
  public final LinearLayoutCompat llVideoAdd;

  /**
   * The three RecyclerView fields are bound as bare views; nothing here sets an adapter or layout
   * manager, so a caller must attach those before any items can appear.
   */
  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * The TextView-typed fields accept any TextView subclass, such as a Button or an EditText,
   * carrying the matching ID.
   */
  @NonNull
  public final TextView tvAdultCountLabel;

  @NonNull
  public final TextView tvAudioLabel;

  @NonNull
  public final TextView tvCancel;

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
   * Despite sharing the tv prefix with the TextView fields, this one is typed CodeGroupView from
   * com.dravivia.work2.ui.view, so only a view of that class or a subclass satisfies its lookup in
   * bind.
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
   * Private, so bind is the only way to build an instance; it receives views already checked for
   * presence and only assigns them, with no lookup or validation of its own. Parameter order
   * matches the argument list at the end of bind, and because many parameters share a type,
   * swapping two of the same type would still compile but wire the wrong view.
   */
  private Work2ReptileSurveyRecordFillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull AddSubEditText etAdultCount,
      @NonNull AddSubEditText etEggCount, @NonNull AddSubEditText etLarvaeCount,
      @NonNull EditTextLen etRemark, @NonNull EditText etSampleLineCode,
      @NonNull EditText etSmallPlaceName, @NonNull EditText etSpeciesDes,
      @NonNull AddSubEditText etSubadultCount, @NonNull FloatingActionButton fabutton,
      @NonNull Guideline guideline, @NonNull Guideline guidelineSpeciesName,
      @NonNull ImageView iconAiSpecies, @NonNull View lineAdultCount, @NonNull View lineAudio,
      @NonNull View lineEggCount, @NonNull View lineHabitatType, @NonNull View lineImage,
      @NonNull View lineLarvaeCount, @NonNull View linePlace, @NonNull View lineRef,
      @NonNull View lineRemark, @NonNull View lineSampleLineCode, @NonNull View lineSmallPlaceName,
      @NonNull View lineSpeciesDes, @NonNull View lineSpeciesName, @NonNull View lineSubadultCount,
      @NonNull View lineTime, @NonNull View lineVideo, @NonNull LinearLayoutCompat llAudioAdd,
      @NonNull LinearLayoutCompat llVideoAdd, @NonNull RecyclerView rvAudio,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvVideo, @NonNull TextView tvAdultCountLabel,
      @NonNull TextView tvAudioLabel, @NonNull TextView tvCancel, @NonNull TextView tvEggCountLabel,
      @NonNull TextView tvHabitatType, @NonNull TextView tvHabitatTypeLabel,
      @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel,
      @NonNull TextView tvLarvaeCountLabel, @NonNull TextView tvOk, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull CodeGroupView tvRef, @NonNull TextView tvRefLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSampleLineCodeLabel,
      @NonNull TextView tvSmallPlaceNameLabel, @NonNull TextView tvSpeciesDesLabel,
      @NonNull TextView tvSpeciesName, @NonNull TextView tvSpeciesNameLabel,
      @NonNull TextView tvSubadultCountLabel, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvVideoLabel) {
    // Only references are stored, so the binding and the view tree share the same objects and any
    // change made through a field shows in the displayed layout.
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.etAdultCount = etAdultCount;
    this.etEggCount = etEggCount;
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

  /**
   * Returns the root stored at construction without any lookup, so every call yields the same
   * object that bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no parent: passing null and false means the root gets no layout
   * parameters from a parent and stays detached for the caller to place.
   */
  @NonNull
  public static Work2ReptileSurveyRecordFillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it directly and a null parent throws a NullPointerException before bind runs.
   */
  @NonNull
  public static Work2ReptileSurveyRecordFillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when attachment is wanted. A non-null parent still
    // supplies layout parameters for the root, and the call returns the layout's own root rather
    // than the parent, which bind needs because it treats its argument as the root.
    View root = inflater.inflate(R.layout.work2_reptile_survey_record_fill_detail, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind then throws, the inflated root has already been
      // added to parent.
      parent.addView(root);
    }
    // All lookup work is left to bind, so objects from inflate and from a direct bind call are
    // built the same way.
    return bind(root);
  }

  /**
   * Takes a root the caller inflated by some other means; it must be the layout's NestedScrollView
   * itself, not a parent or a child of it.
   */
  @NonNull
  public static Work2ReptileSurveyRecordFillDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed check jump with break straight to the error code after
    // it; the block ends in a return, so reaching that code always means some lookup returned
    // null.
    missingId: {
      // Storing the ID before each lookup keeps id equal to the one just tried, which is what the
      // error reports after a break. Reordering these pairs changes which view gets named: if both
      // tvOk and tvTime were absent, tvOk is checked first, so the message names tvOk.
      id = R.id.arrowSpecies;
      // findChildViewById returns null when no view under rootView carries the ID; its generic
      // return type takes the type of this local, so any type mismatch surfaces at this
      // assignment.
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      if (arrowSpecies == null) {
        break missingId;
      }

      id = R.id.etAdultCount;
      AddSubEditText etAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (etAdultCount == null) {
        break missingId;
      }

      id = R.id.etEggCount;
      AddSubEditText etEggCount = ViewBindings.findChildViewById(rootView, id);
      if (etEggCount == null) {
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

      // Last of the 58 lookups; reaching the return below means every required view was found.
      id = R.id.tvVideoLabel;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only here, after all lookups, so a root of the wrong
      // class with every child present fails with a ClassCastException rather than the
      // missing-view error.
      return new Work2ReptileSurveyRecordFillDetailBinding((NestedScrollView) rootView,
          arrowSpecies, etAdultCount, etEggCount, etLarvaeCount, etRemark, etSampleLineCode,
          etSmallPlaceName, etSpeciesDes, etSubadultCount, fabutton, guideline,
          guidelineSpeciesName, iconAiSpecies, lineAdultCount, lineAudio, lineEggCount,
          lineHabitatType, lineImage, lineLarvaeCount, linePlace, lineRef, lineRemark,
          lineSampleLineCode, lineSmallPlaceName, lineSpeciesDes, lineSpeciesName, lineSubadultCount,
          lineTime, lineVideo, llAudioAdd, llVideoAdd, rvAudio, rvImage, rvVideo, tvAdultCountLabel,
          tvAudioLabel, tvCancel, tvEggCountLabel, tvHabitatType, tvHabitatTypeLabel,
          tvImageHintLabel, tvImageLabel, tvLarvaeCountLabel, tvOk, tvPlace, tvPlaceLabel, tvRef,
          tvRefLabel, tvRemarkLabel, tvSampleLineCodeLabel, tvSmallPlaceNameLabel,
          tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel, tvSubadultCountLabel, tvTime,
          tvTimeLabel, tvVideoLabel);
    }
    // Turns the numeric ID left by the failed step into its resource name of the form
    // package:id/entry; a missing tvOk, for example, yields a name ending in :id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; bind
    // itself has not changed the view tree at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
