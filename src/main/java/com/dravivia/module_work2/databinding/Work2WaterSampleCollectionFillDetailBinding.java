/*
 * Binds the views of one inflated form layout into typed, final fields, so callers reach each
 * input, label, divider and list without repeated id lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated view
 * straight to bind. bind looks up each required id in a fixed order beneath the given root and
 * builds the object only when every lookup succeeds. The first missing id stops it with an
 * exception that names that id. Once built, the object holds plain references and does no further
 * work.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Instances come only from bind, since the constructor is private, so every field here is non-null
 * because of the checks in bind, not because of the annotations alone.
 */
public final class Work2WaterSampleCollectionFillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is fixed by the cast in bind, so the
   * layout's top-level view has to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bind assigns each lookup to a local of the field's declared type. The view found at etColor
   * must therefore be an EditText, and the views at etDepth, etPh, etSpeed and etTemperature must
   * be NumberEditText. A different class there fails with a ClassCastException at that assignment
   * instead of coming back as null.
   */
  @NonNull
  public final EditText etColor;

  @NonNull
  public final NumberEditText etDepth;

  @NonNull
  public final EditText etOdor;

  @NonNull
  public final NumberEditText etPh;

  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final NumberEditText etSpeed;

  @NonNull
  public final EditText etSuspended;

  @NonNull
  public final NumberEditText etTemperature;

  /**
   * Guidelines are required like every other id here: removing one from the layout makes bind
   * throw even if no caller reads this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineSpeed;

  /**
   * The divider fields are typed as plain View, so any view class placed at these ids satisfies
   * bind; only their presence is checked.
   */
  @NonNull
  public final View lineColor;

  @NonNull
  public final View lineDepth;

  @NonNull
  public final View lineImage;

  @NonNull
  public final View lineOdor;

  @NonNull
  public final View linePh;

  @NonNull
  public final View linePlace;

  @NonNull
  public final View lineRef;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSpeed;

  @NonNull
  public final View lineSuspended;

  @NonNull
  public final View lineTemperature;

  @NonNull
  public final View lineTime;

  @NonNull
  public final View lineWaterType;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvColorLabel;

  @NonNull
  public final TextView tvDepthLabel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvOdorLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPhLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  /**
   * Unlike the other tv fields, this one is typed CodeGroupView, so the view at tvRef must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final CodeGroupView tvRef;

  @NonNull
  public final TextView tvRefLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSpeedLabel;

  @NonNull
  public final TextView tvSuspendedLabel;

  @NonNull
  public final TextView tvTemperatureLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvWaterType;

  @NonNull
  public final TextView tvWaterTypeLabel;

  /**
   * The constructor only stores references and is called with positional arguments from bind. Any
   * added or reordered view needs a matching field, parameter, assignment and argument in the same
   * position. Neighbouring parameters of the same type, such as the many TextView ones, would
   * still compile if swapped but would bind the wrong views.
   */
  private Work2WaterSampleCollectionFillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etColor, @NonNull NumberEditText etDepth, @NonNull EditText etOdor,
      @NonNull NumberEditText etPh, @NonNull EditTextLen etRemark,
      @NonNull NumberEditText etSpeed, @NonNull EditText etSuspended,
      @NonNull NumberEditText etTemperature, @NonNull Guideline guideline,
      @NonNull Guideline guidelineSpeed, @NonNull View lineColor, @NonNull View lineDepth,
      @NonNull View lineImage, @NonNull View lineOdor, @NonNull View linePh,
      @NonNull View linePlace, @NonNull View lineRef, @NonNull View lineRemark,
      @NonNull View lineSpeed, @NonNull View lineSuspended, @NonNull View lineTemperature,
      @NonNull View lineTime, @NonNull View lineWaterType, @NonNull RecyclerView rvImage,
      @NonNull TextView tvCancel, @NonNull TextView tvColorLabel, @NonNull TextView tvDepthLabel,
      @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel,
      @NonNull TextView tvOdorLabel, @NonNull TextView tvOk, @NonNull TextView tvPhLabel,
      @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel, @NonNull CodeGroupView tvRef,
      @NonNull TextView tvRefLabel, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSpeedLabel, @NonNull TextView tvSuspendedLabel,
      @NonNull TextView tvTemperatureLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvWaterType,
      @NonNull TextView tvWaterTypeLabel) {
    this.rootView = rootView;
    this.etColor = etColor;
    this.etDepth = etDepth;
    this.etOdor = etOdor;
    this.etPh = etPh;
    this.etRemark = etRemark;
    this.etSpeed = etSpeed;
    this.etSuspended = etSuspended;
    this.etTemperature = etTemperature;
    this.guideline = guideline;
    this.guidelineSpeed = guidelineSpeed;
    this.lineColor = lineColor;
    this.lineDepth = lineDepth;
    this.lineImage = lineImage;
    this.lineOdor = lineOdor;
    this.linePh = linePh;
    this.linePlace = linePlace;
    this.lineRef = lineRef;
    this.lineRemark = lineRemark;
    this.lineSpeed = lineSpeed;
    this.lineSuspended = lineSuspended;
    this.lineTemperature = lineTemperature;
    this.lineTime = lineTime;
    this.lineWaterType = lineWaterType;
    this.rvImage = rvImage;
    this.tvCancel = tvCancel;
    this.tvColorLabel = tvColorLabel;
    this.tvDepthLabel = tvDepthLabel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvOdorLabel = tvOdorLabel;
    this.tvOk = tvOk;
    this.tvPhLabel = tvPhLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRef = tvRef;
    this.tvRefLabel = tvRefLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvSuspendedLabel = tvSuspendedLabel;
    this.tvTemperatureLabel = tvTemperatureLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvWaterType = tvWaterType;
    this.tvWaterTypeLabel = tvWaterTypeLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent passed, the inflater has no container to build layout parameters from, so the
   * root's layout_ attributes are not turned into LayoutParams; use the three-argument form when a
   * container is known.
   */
  @NonNull
  public static Work2WaterSampleCollectionFillDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2WaterSampleCollectionFillDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters; attachToRoot stays false so inflate
    // returns the inflated root rather than the parent, which is the view bind has to search.
    View root = inflater.inflate(R.layout.work2_water_sample_collection_fill_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already contains these ids, such as one inflated elsewhere, and returns
   * a binding whose fields point into that same view tree; nothing is re-inflated.
   */
  @NonNull
  public static Work2WaterSampleCollectionFillDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the error path below; the return inside is reached only after all lookups
    // succeed.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. If both
      // etDepth and tvOk are absent, etDepth is checked first, so the exception names etDepth, and
      // tvOk's absence only shows once etDepth is restored.
      id = R.id.etColor;
      EditText etColor = ViewBindings.findChildViewById(rootView, id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.etDepth;
      NumberEditText etDepth = ViewBindings.findChildViewById(rootView, id);
      if (etDepth == null) {
        break missingId;
      }

      id = R.id.etOdor;
      EditText etOdor = ViewBindings.findChildViewById(rootView, id);
      if (etOdor == null) {
        break missingId;
      }

      id = R.id.etPh;
      NumberEditText etPh = ViewBindings.findChildViewById(rootView, id);
      if (etPh == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etSpeed;
      NumberEditText etSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etSpeed == null) {
        break missingId;
      }

      id = R.id.etSuspended;
      EditText etSuspended = ViewBindings.findChildViewById(rootView, id);
      if (etSuspended == null) {
        break missingId;
      }

      id = R.id.etTemperature;
      NumberEditText etTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etTemperature == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineSpeed;
      Guideline guidelineSpeed = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSpeed == null) {
        break missingId;
      }

      id = R.id.lineColor;
      View lineColor = ViewBindings.findChildViewById(rootView, id);
      if (lineColor == null) {
        break missingId;
      }

      id = R.id.lineDepth;
      View lineDepth = ViewBindings.findChildViewById(rootView, id);
      if (lineDepth == null) {
        break missingId;
      }

      id = R.id.lineImage;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.lineOdor;
      View lineOdor = ViewBindings.findChildViewById(rootView, id);
      if (lineOdor == null) {
        break missingId;
      }

      id = R.id.linePh;
      View linePh = ViewBindings.findChildViewById(rootView, id);
      if (linePh == null) {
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

      id = R.id.lineSpeed;
      View lineSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeed == null) {
        break missingId;
      }

      id = R.id.lineSuspended;
      View lineSuspended = ViewBindings.findChildViewById(rootView, id);
      if (lineSuspended == null) {
        break missingId;
      }

      id = R.id.lineTemperature;
      View lineTemperature = ViewBindings.findChildViewById(rootView, id);
      if (lineTemperature == null) {
        break missingId;
      }

      id = R.id.lineTime;
      View lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.lineWaterType;
      View lineWaterType = ViewBindings.findChildViewById(rootView, id);
      if (lineWaterType == null) {
        break missingId;
      }

      // Only the reference is stored; bind attaches no adapter or layout manager to this list.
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

      id = R.id.tvColorLabel;
      TextView tvColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvColorLabel == null) {
        break missingId;
      }

      id = R.id.tvDepthLabel;
      TextView tvDepthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepthLabel == null) {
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

      id = R.id.tvOdorLabel;
      TextView tvOdorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOdorLabel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPhLabel;
      TextView tvPhLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhLabel == null) {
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

      id = R.id.tvSpeedLabel;
      TextView tvSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvSuspendedLabel;
      TextView tvSuspendedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspendedLabel == null) {
        break missingId;
      }

      id = R.id.tvTemperatureLabel;
      TextView tvTemperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureLabel == null) {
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

      id = R.id.tvWaterType;
      TextView tvWaterType = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterType == null) {
        break missingId;
      }

      id = R.id.tvWaterTypeLabel;
      TextView tvWaterTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTypeLabel == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all lookups succeed. A layout whose root is
      // some other class passes every id check and then fails here with a ClassCastException.
      return new Work2WaterSampleCollectionFillDetailBinding((NestedScrollView) rootView, etColor,
          etDepth, etOdor, etPh, etRemark, etSpeed, etSuspended, etTemperature, guideline,
          guidelineSpeed, lineColor, lineDepth, lineImage, lineOdor, linePh, linePlace, lineRef,
          lineRemark, lineSpeed, lineSuspended, lineTemperature, lineTime, lineWaterType, rvImage,
          tvCancel, tvColorLabel, tvDepthLabel, tvImageHintLabel, tvImageLabel, tvOdorLabel, tvOk,
          tvPhLabel, tvPlace, tvPlaceLabel, tvRef, tvRefLabel, tvRemarkLabel, tvSpeedLabel,
          tvSuspendedLabel, tvTemperatureLabel, tvTime, tvTimeLabel, tvWaterType, tvWaterTypeLabel);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into a package:type/entry string, so a missing etDepth gives a message ending in
    // id/etDepth.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of inflate and
    // bind have no checked exception to handle, and the failure surfaces at binding time rather
    // than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
