/*
 * Wraps an inflated detail layout whose root is a NestedScrollView and exposes one Guideline, one
 * RecyclerView and twenty TextViews as final fields. Callers come in through either inflate
 * overload, which inflates the layout resource and hands the inflated root to bind, or they call
 * bind directly on a root they already hold. bind looks up every child by id in a fixed order,
 * stops at the first one that is absent and throws a NullPointerException naming it. Only when all
 * twenty-two are found does it call the private constructor, so a binding instance never holds a
 * null view.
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

import com.dravivia.module_work2.R;

public final class Work2SoilCollectionDetailBinding implements ViewBinding {
  /**
   * The view that bind received, cast to NestedScrollView. getRoot hands back this same instance
   * on every call, and each public field below was found among its descendants.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is set once by the constructor and is non-null, because bind constructs only
   * after every lookup has succeeded. Callers can read the fields directly without a null check.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeLabel;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvCreateUserLabel;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvImageLabel;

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
  public final TextView tvSoilType;

  @NonNull
  public final TextView tvSoilTypeLabel;

  @NonNull
  public final TextView tvThickness;

  @NonNull
  public final TextView tvThicknessLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor just stores each argument in its field and does no checking of its own.
   */
  private Work2SoilCollectionDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideline, @NonNull RecyclerView rvImage,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeLabel,
      @NonNull TextView tvCreateUser, @NonNull TextView tvCreateUserLabel, @NonNull TextView tvDel,
      @NonNull TextView tvDetail, @NonNull TextView tvEdit, @NonNull TextView tvImageLabel,
      @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel, @NonNull TextView tvRef,
      @NonNull TextView tvRefLabel, @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSoilType, @NonNull TextView tvSoilTypeLabel,
      @NonNull TextView tvThickness, @NonNull TextView tvThicknessLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.rvImage = rvImage;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvCreateUser = tvCreateUser;
    this.tvCreateUserLabel = tvCreateUserLabel;
    this.tvDel = tvDel;
    this.tvDetail = tvDetail;
    this.tvEdit = tvEdit;
    this.tvImageLabel = tvImageLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRef = tvRef;
    this.tvRefLabel = tvRefLabel;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSoilType = tvSoilType;
    this.tvSoilTypeLabel = tvSoilTypeLabel;
    this.tvThickness = tvThickness;
    this.tvThicknessLabel = tvThicknessLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2SoilCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_* attributes are dropped until the caller adds the root to a container with params of
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2SoilCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit it, but attaching is
    // always false here. With attachToParent true, LayoutInflater.inflate would return the parent
    // instead of the layout's root, so adding is done by hand below to keep bind receiving the
    // real root.
    View root = inflater.inflate(R.layout.work2_soil_collection_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2SoilCollectionDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still set to the view
    // that was missing. Only the first absent view in this order is reported; for example, if both
    // tvDel and tvEdit were absent, only tvDel's name would appear in the message.
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches the views below rootView, and its generic result is cast to the
      // declared type at this assignment. A view with this id but of another class therefore fails
      // with ClassCastException here instead of producing null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rvImage;
      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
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

      id = R.id.tvImageLabel;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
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

      id = R.id.tvThickness;
      TextView tvThickness = ViewBindings.findChildViewById(rootView, id);
      if (tvThickness == null) {
        break missingId;
      }

      id = R.id.tvThicknessLabel;
      TextView tvThicknessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThicknessLabel == null) {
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

      // Reached only after all twenty-two lookups have succeeded. The cast throws
      // ClassCastException if bind was handed a view that is not a NestedScrollView.
      return new Work2SoilCollectionDetailBinding((NestedScrollView) rootView, guideline,
          rvImage, tvCreateTime, tvCreateTimeLabel, tvCreateUser, tvCreateUserLabel, tvDel,
          tvDetail, tvEdit, tvImageLabel, tvPlace, tvPlaceLabel, tvRef, tvRefLabel, tvRemark,
          tvRemarkLabel, tvSoilType, tvSoilTypeLabel, tvThickness, tvThicknessLabel, tvTime,
          tvTimeLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the id as it appears in the layout instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so the layout must contain every id looked up above for
    // bind to succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
