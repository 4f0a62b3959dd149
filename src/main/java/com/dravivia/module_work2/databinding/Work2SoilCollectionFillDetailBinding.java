/*
 * Wraps the fill-in layout whose root is a NestedScrollView and exposes twenty-five required views
 * as final fields. These are an EditTextLen, a NumberEditText, two Guidelines, six plain Views, a
 * RecyclerView, a CodeGroupView and thirteen TextViews. Both inflate overloads end in bind, which
 * finds each view by id in a fixed order and throws a NullPointerException naming the first id
 * that is absent. The private constructor runs only after all lookups succeed, so every field of a
 * returned binding is non-null and of the declared class.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class Work2SoilCollectionFillDetailBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to NestedScrollView. getRoot returns this same instance
   * every time.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared with the widget class the layout uses rather than a plain EditText, so that class's
   * own methods can be called without a cast. bind checks the type once, at lookup.
   */
  @NonNull
  public final EditTextLen etRemark;

  @NonNull
  public final NumberEditText etTreeThickness;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineSoilType;

  /**
   * The line* fields are held as plain View, so bind only requires that each id exists, with no
   * class requirement beyond View.
   */
  @NonNull
  public final View lineImage;

  @NonNull
  public final View linePlace;

  @NonNull
  public final View lineRef;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSoilType;

  @NonNull
  public final View lineTime;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  /**
   * Held as a CodeGroupView, while the view under the same id name in the detail binding is a
   * TextView. Each binding's field type follows its own layout, so code that touches tvRef in both
   * bindings has to handle two different classes.
   */
  @NonNull
  public final CodeGroupView tvRef;

  @NonNull
  public final TextView tvRefLabel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSoilType;

  @NonNull
  public final TextView tvSoilTypeLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTreeThicknessLabel;

  /**
   * Private, so instances come only from bind after every argument has been found. The constructor
   * only assigns fields and performs no checks of its own.
   */
  private Work2SoilCollectionFillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull EditTextLen etRemark, @NonNull NumberEditText etTreeThickness,
      @NonNull Guideline guideline, @NonNull Guideline guidelineSoilType, @NonNull View lineImage,
      @NonNull View linePlace, @NonNull View lineRef, @NonNull View lineRemark,
      @NonNull View lineSoilType, @NonNull View lineTime, @NonNull RecyclerView rvImage,
      @NonNull TextView tvCancel, @NonNull TextView tvImageHintLabel,
      @NonNull TextView tvImageLabel, @NonNull TextView tvOk, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull CodeGroupView tvRef, @NonNull TextView tvRefLabel,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvSoilType,
      @NonNull TextView tvSoilTypeLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvTreeThicknessLabel) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etTreeThickness = etTreeThickness;
    this.guideline = guideline;
    this.guidelineSoilType = guidelineSoilType;
    this.lineImage = lineImage;
    this.linePlace = linePlace;
    this.lineRef = lineRef;
    this.lineRemark = lineRemark;
    this.lineSoilType = lineSoilType;
    this.lineTime = lineTime;
    this.rvImage = rvImage;
    this.tvCancel = tvCancel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvOk = tvOk;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRef = tvRef;
    this.tvRefLabel = tvRefLabel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSoilType = tvSoilType;
    this.tvSoilTypeLabel = tvSoilTypeLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTreeThicknessLabel = tvTreeThicknessLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2SoilCollectionFillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes get no
    // LayoutParams until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2SoilCollectionFillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false even when the caller asked for attaching.
    // An attached inflate would return the parent rather than this layout's root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.work2_soil_collection_fill_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2SoilCollectionFillDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. The
    // throw after the block therefore reports the first absent view in this order, for example
    // etRemark before etTreeThickness if both are absent.
    missingId: {
      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etTreeThickness;
      // The generic result of findChildViewById is cast to NumberEditText at this assignment. A
      // view with this id but another class throws ClassCastException instead of producing null.
      NumberEditText etTreeThickness = ViewBindings.findChildViewById(rootView, id);
      if (etTreeThickness == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineSoilType;
      Guideline guidelineSoilType = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSoilType == null) {
        break missingId;
      }

      id = R.id.lineImage;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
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

      id = R.id.lineSoilType;
      View lineSoilType = ViewBindings.findChildViewById(rootView, id);
      if (lineSoilType == null) {
        break missingId;
      }

      id = R.id.lineTime;
      View lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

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
      // Same cast rule as above: the view with this id must be a CodeGroupView, or the assignment
      // throws ClassCastException.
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

      id = R.id.tvSoilType;
      TextView tvSoilType = ViewBindings.findChildViewById(rootView, id);
      if (tvSoilType == null) {
        break missingId;
      }

      id = R.id.tvSoilTypeLabel;
      TextView tvSoilTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSoilTypeLabel == null) {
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

      id = R.id.tvTreeThicknessLabel;
      TextView tvTreeThicknessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeThicknessLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups have succeeded. The cast throws
      // ClassCastException if bind was given a root that is not a NestedScrollView.
      return new Work2SoilCollectionFillDetailBinding((NestedScrollView) rootView, etRemark,
          etTreeThickness, guideline, guidelineSoilType, lineImage, linePlace, lineRef,
          lineRemark, lineSoilType, lineTime, rvImage, tvCancel, tvImageHintLabel, tvImageLabel,
          tvOk, tvPlace, tvPlaceLabel, tvRef, tvRefLabel, tvRemarkLabel, tvSoilType,
          tvSoilTypeLabel, tvTime, tvTimeLabel, tvTreeThicknessLabel);
    }
    // Converts the failing numeric id to its package:type/entry name, so the exception message
    // matches the id used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view aborts the binding entirely, so no binding object exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
