/*
 * Gives typed access to the twenty-one child views of a layout whose root is a LinearLayoutCompat,
 * holding each one in a public final field. The two inflate factories inflate the layout resource
 * and hand its root to bind, and bind can also be called directly on a root that is already
 * inflated. bind looks up each child in a fixed order. It builds the object only when every lookup
 * succeeds; otherwise it throws, naming the first missing view. The root is kept private and
 * returned through getRoot.
 */
package com.dravivia.facility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.facility.R;

public final class WorkFacilityDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to LinearLayoutCompat, so a root of any
   * other type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivDescArrow;

  @NonNull
  public final AppCompatImageView ivPlaceFlag;

  /**
   * Only bound here; nothing in this class sets an adapter or layout manager on it, so the code
   * holding the binding must supply them.
   */
  @NonNull
  public final RecyclerView rvLog;

  /**
   * Bound as a ConstraintLayout, so the view with id top in this layout must be one; the
   * add-screen binding looks up the same id as a plain View, which accepts any type.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Private so every instance comes through bind, which passes each view only after its lookup
   * returned non-null.
   */
  private WorkFacilityDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull Guideline guide,
      @NonNull ImageView ivDescArrow, @NonNull AppCompatImageView ivPlaceFlag,
      @NonNull RecyclerView rvLog, @NonNull ConstraintLayout top, @NonNull TextView tvBasic,
      @NonNull TextView tvBtn, @NonNull TextView tvCode, @NonNull TextView tvCodeLabel,
      @NonNull TextView tvDate, @NonNull TextView tvDateLabel, @NonNull TextView tvDel,
      @NonNull TextView tvDesc, @NonNull TextView tvEdit, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationLabel, @NonNull TextView tvLog, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvType, @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivDescArrow = ivDescArrow;
    this.ivPlaceFlag = ivPlaceFlag;
    this.rvLog = rvLog;
    this.top = top;
    this.tvBasic = tvBasic;
    this.tvBtn = tvBtn;
    this.tvCode = tvCode;
    this.tvCodeLabel = tvCodeLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvDel = tvDel;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
    this.tvLocation = tvLocation;
    this.tvLocationLabel = tvLocationLabel;
    this.tvLog = tvLog;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  /**
   * Narrows the return type to LinearLayoutCompat, the root type this binding requires.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no container to apply to and
   * the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static WorkFacilityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFacilityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false makes the inflater create layout params for the root from
    // parent without adding it; the explicit addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.work_facility_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a bind failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static WorkFacilityDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The id is written before each search, so a break carries the failing view's id; lookups stop
    // at the first miss, e.g. if ivPlaceFlag is absent, guide and ivDescArrow are found, the
    // message names ivPlaceFlag and the eighteen later views are skipped.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ivDescArrow;
      ImageView ivDescArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDescArrow == null) {
        break missingId;
      }

      id = R.id.ivPlaceFlag;
      AppCompatImageView ivPlaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceFlag == null) {
        break missingId;
      }

      id = R.id.rvLog;
      RecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvBasic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      // This id uses an underscore style, unlike its neighbours; it must match the layout's id
      // exactly, or the lookup fails and bind throws.
      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationLabel;
      TextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tvLog;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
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

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return non-null; the constructor arguments
      // follow the field order, not the lookup order.
      return new WorkFacilityDetailBinding((LinearLayoutCompat) rootView, guide, ivDescArrow,
          ivPlaceFlag, rvLog, top, tvBasic, tvBtn, tvCode, tvCodeLabel, tvDate, tvDateLabel, tvDel,
          tvDesc, tvEdit, tvLocation, tvLocationLabel, tvLog, tvRemark, tvRemarkLabel, tvType,
          tvTypeLabel);
    }
    // Builds the message from the full resource name of the first missing id; getResourceName
    // throws Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that guard bind must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
