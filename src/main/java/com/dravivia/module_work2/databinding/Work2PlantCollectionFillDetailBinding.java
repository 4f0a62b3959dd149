/*
 * Holds typed references to every child of the plant collection fill-in layout so callers can
 * reach its fields, buttons, labels and image list without their own findViewById calls. The
 * inflate overloads expand the layout and pass the root to bind, and bind is the only path that
 * creates an instance. bind resolves each child by id and builds the object only after all of them
 * are found. If any lookup fails it throws before any instance exists, so a constructed binding
 * never holds a null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.EditTextLen;
import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.module_work2.R;
import com.dravivia.work2.ui.view.CodeGroupView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class Work2PlantCollectionFillDetailBinding implements ViewBinding {
  /**
   * Root of the layout, typed as NestedScrollView because bind casts the root to that class; it is
   * private and reached only through getRoot, while the children are public final fields.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowSpecies;

  /**
   * Declared as the library's NumberEditText rather than a plain EditText, so the view under this
   * id must be of that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NumberEditText etCollectedCount;

  /**
   * Both this field and etRemark use the library's EditTextLen type, so the layout must place that
   * class under both ids for bind to succeed.
   */
  @NonNull
  public final EditTextLen etLivingEnvironment;

  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final EditText etSampleLineCode;

  @NonNull
  public final EditText etSmallPlaceName;

  @NonNull
  public final EditText etSpeciesDes;

  @NonNull
  public final FloatingActionButton fabutton;

  /**
   * Guideline views are ConstraintLayout anchors; they are held here like any other child, and
   * bind requires them to exist even though they draw nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineSpeciesName;

  @NonNull
  public final ImageView iconAiSpecies;

  /**
   * All the line* fields are typed only as View, so a caller can use View members on them and
   * nothing narrower without a cast.
   */
  @NonNull
  public final View lineHabitatType;

  @NonNull
  public final View lineLifeStyle;

  @NonNull
  public final View lineLivingEnvironment;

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
  public final View lineTime;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so the caller must
   * attach both before items appear.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCollectedCountLabel;

  @NonNull
  public final TextView tvHabitatType;

  @NonNull
  public final TextView tvHabitatTypeLabel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvLifeStyle;

  @NonNull
  public final TextView tvLifeStyleLabel;

  @NonNull
  public final TextView tvLivingEnvironmentLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvPlantType;

  @NonNull
  public final TextView tvPlantTypeLabel;

  /**
   * Despite its prefix this field is a CodeGroupView, not a TextView, so callers work through that
   * class's own methods.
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
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * Private, so bind is the only way to build an instance; it just stores each argument in the
   * field of the same name, and bind passes every one non-null.
   */
  private Work2PlantCollectionFillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowSpecies, @NonNull NumberEditText etCollectedCount,
      @NonNull EditTextLen etLivingEnvironment, @NonNull EditTextLen etRemark,
      @NonNull EditText etSampleLineCode, @NonNull EditText etSmallPlaceName,
      @NonNull EditText etSpeciesDes, @NonNull FloatingActionButton fabutton,
      @NonNull Guideline guideline, @NonNull Guideline guidelineSpeciesName,
      @NonNull ImageView iconAiSpecies, @NonNull View lineHabitatType, @NonNull View lineLifeStyle,
      @NonNull View lineLivingEnvironment, @NonNull View linePlace, @NonNull View lineRef,
      @NonNull View lineRemark, @NonNull View lineSampleLineCode, @NonNull View lineSmallPlaceName,
      @NonNull View lineSpeciesDes, @NonNull View lineSpeciesName, @NonNull View lineTime,
      @NonNull RecyclerView rvImage, @NonNull TextView tvCancel,
      @NonNull TextView tvCollectedCountLabel, @NonNull TextView tvHabitatType,
      @NonNull TextView tvHabitatTypeLabel, @NonNull TextView tvImageHintLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvLifeStyle,
      @NonNull TextView tvLifeStyleLabel, @NonNull TextView tvLivingEnvironmentLabel,
      @NonNull TextView tvOk, @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel,
      @NonNull TextView tvPlantType, @NonNull TextView tvPlantTypeLabel,
      @NonNull CodeGroupView tvRef, @NonNull TextView tvRefLabel, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSampleLineCodeLabel, @NonNull TextView tvSmallPlaceNameLabel,
      @NonNull TextView tvSpeciesDesLabel, @NonNull TextView tvSpeciesName,
      @NonNull TextView tvSpeciesNameLabel, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.arrowSpecies = arrowSpecies;
    this.etCollectedCount = etCollectedCount;
    this.etLivingEnvironment = etLivingEnvironment;
    this.etRemark = etRemark;
    this.etSampleLineCode = etSampleLineCode;
    this.etSmallPlaceName = etSmallPlaceName;
    this.etSpeciesDes = etSpeciesDes;
    this.fabutton = fabutton;
    this.guideline = guideline;
    this.guidelineSpeciesName = guidelineSpeciesName;
    this.iconAiSpecies = iconAiSpecies;
    this.lineHabitatType = lineHabitatType;
    this.lineLifeStyle = lineLifeStyle;
    this.lineLivingEnvironment = lineLivingEnvironment;
    this.linePlace = linePlace;
    this.lineRef = lineRef;
    this.lineRemark = lineRemark;
    this.lineSampleLineCode = lineSampleLineCode;
    this.lineSmallPlaceName = lineSmallPlaceName;
    this.lineSpeciesDes = lineSpeciesDes;
    this.lineSpeciesName = lineSpeciesName;
    this.lineTime = lineTime;
    this.rvImage = rvImage;
    this.tvCancel = tvCancel;
    this.tvCollectedCountLabel = tvCollectedCountLabel;
    this.tvHabitatType = tvHabitatType;
    this.tvHabitatTypeLabel = tvHabitatTypeLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvLifeStyle = tvLifeStyle;
    this.tvLifeStyleLabel = tvLifeStyleLabel;
    this.tvLivingEnvironmentLabel = tvLivingEnvironmentLabel;
    this.tvOk = tvOk;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvPlantType = tvPlantType;
    this.tvPlantTypeLabel = tvPlantTypeLabel;
    this.tvRef = tvRef;
    this.tvRefLabel = tvRefLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSampleLineCodeLabel = tvSampleLineCodeLabel;
    this.tvSmallPlaceNameLabel = tvSmallPlaceNameLabel;
    this.tvSpeciesDesLabel = tvSpeciesDesLabel;
    this.tvSpeciesName = tvSpeciesName;
    this.tvSpeciesNameLabel = tvSpeciesNameLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  /**
   * Returns the same root on every call; this is the view to hand to an Activity's setContentView
   * or to return from a Fragment's onCreateView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_* attributes on the root
   * element, and the result is not attached anywhere.
   */
  @NonNull
  public static Work2PlantCollectionFillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2PlantCollectionFillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type,
    // while false keeps it detached so attachment is handled explicitly below.
    View root = inflater.inflate(R.layout.work2_plant_collection_fill_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, not only one produced by inflate; the root must be
   * a NestedScrollView, or the cast at the end fails after every lookup has passed.
   */
  @NonNull
  public static Work2PlantCollectionFillDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // Each break jumps past the return to the code after this block, with id still holding the id
    // that failed; for example, if etRemark is missing, id equals R.id.etRemark there and the
    // message names that view.
    missingId: {
      // The lookup order decides only which id is reported when several views are missing; the
      // first absent one in this sequence wins and the later ones are never checked.
      id = R.id.arrowSpecies;
      ImageView arrowSpecies = ViewBindings.findChildViewById(rootView, id);
      if (arrowSpecies == null) {
        break missingId;
      }

      id = R.id.etCollectedCount;
      NumberEditText etCollectedCount = ViewBindings.findChildViewById(rootView, id);
      if (etCollectedCount == null) {
        break missingId;
      }

      id = R.id.etLivingEnvironment;
      EditTextLen etLivingEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (etLivingEnvironment == null) {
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

      // fabutton must be a Material FloatingActionButton; a different class under this id gives a
      // ClassCastException at this assignment rather than the missing-view message.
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

      id = R.id.lineHabitatType;
      View lineHabitatType = ViewBindings.findChildViewById(rootView, id);
      if (lineHabitatType == null) {
        break missingId;
      }

      id = R.id.lineLifeStyle;
      View lineLifeStyle = ViewBindings.findChildViewById(rootView, id);
      if (lineLifeStyle == null) {
        break missingId;
      }

      id = R.id.lineLivingEnvironment;
      View lineLivingEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (lineLivingEnvironment == null) {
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

      id = R.id.lineTime;
      View lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      // rvImage is required like every other child: a layout variant without it makes bind throw
      // even if the caller never uses the image list.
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

      id = R.id.tvCollectedCountLabel;
      TextView tvCollectedCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectedCountLabel == null) {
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

      id = R.id.tvLifeStyle;
      TextView tvLifeStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeStyle == null) {
        break missingId;
      }

      id = R.id.tvLifeStyleLabel;
      TextView tvLifeStyleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeStyleLabel == null) {
        break missingId;
      }

      id = R.id.tvLivingEnvironmentLabel;
      TextView tvLivingEnvironmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingEnvironmentLabel == null) {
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

      id = R.id.tvPlantType;
      TextView tvPlantType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantType == null) {
        break missingId;
      }

      id = R.id.tvPlantTypeLabel;
      TextView tvPlantTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantTypeLabel == null) {
        break missingId;
      }

      // The generic lookup is cast to CodeGroupView on assignment, so a plain TextView under this
      // id fails here with a ClassCastException.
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

      // Reached only when all 47 lookups returned non-null. Arguments must follow the
      // constructor's parameter order exactly; swapping two of the same type, such as two
      // TextViews, still compiles but wires each field to the wrong view.
      return new Work2PlantCollectionFillDetailBinding((NestedScrollView) rootView, arrowSpecies,
          etCollectedCount, etLivingEnvironment, etRemark, etSampleLineCode, etSmallPlaceName,
          etSpeciesDes, fabutton, guideline, guidelineSpeciesName, iconAiSpecies, lineHabitatType,
          lineLifeStyle, lineLivingEnvironment, linePlace, lineRef, lineRemark, lineSampleLineCode,
          lineSmallPlaceName, lineSpeciesDes, lineSpeciesName, lineTime, rvImage, tvCancel,
          tvCollectedCountLabel, tvHabitatType, tvHabitatTypeLabel, tvImageHintLabel, tvImageLabel,
          tvLifeStyle, tvLifeStyleLabel, tvLivingEnvironmentLabel, tvOk, tvPlace, tvPlaceLabel,
          tvPlantType, tvPlantTypeLabel, tvRef, tvRefLabel, tvRemarkLabel, tvSampleLineCodeLabel,
          tvSmallPlaceNameLabel, tvSpeciesDesLabel, tvSpeciesName, tvSpeciesNameLabel, tvTime,
          tvTimeLabel);
    }
    // getResourceName turns the failed id into its "package:type/entry" name, so the message reads
    // like "...:id/tvTime" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException from bind instead of as a null field
    // found later, and no partially filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
