/*
 * Wraps the inflated species_record_detail_view layout and keeps final, non-null references to its
 * thirty-five child views plus its LinearLayoutCompat root, so callers never look views up again.
 * Callers start with one of the inflate overloads, which inflate the layout and pass the root to
 * bind, or they call bind directly on a view inflated elsewhere. bind resolves every child by ID
 * in a fixed order and builds the instance through the private constructor only when all are
 * found. Otherwise it throws, naming the first absent ID. Because every field is final, a binding
 * stays tied to the one view tree it was built from.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.dravivia.species.R;

public final class SpeciesRecordDetailViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming view to this type, so
   * the layout's root element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView ivEditExtInfo;

  @NonNull
  public final AppCompatImageView ivPlaceEdit;

  @NonNull
  public final AppCompatImageView ivPlaceFlag;

  @NonNull
  public final AppCompatImageView ivTimeEdit;

  @NonNull
  public final View lineExtInfo;

  @NonNull
  public final LinearLayoutCompat llBottomView;

  /**
   * The field name differs from its layout ID, record_ext_info_view, which is the name bind looks
   * up.
   */
  @NonNull
  public final ConstraintLayout recordExtInfoView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvEndPointLabel;

  @NonNull
  public final TextView tvExtInfoHead;

  @NonNull
  public final TextView tvExtInfoHeadLabel;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvGridLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvPlaceView;

  @NonNull
  public final TextView tvRecordInfo;

  @NonNull
  public final TextView tvRecordType;

  @NonNull
  public final TextView tvRelTask;

  @NonNull
  public final TextView tvRelTaskLabel;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartAddressLabel;

  @NonNull
  public final TextView tvStartPoint;

  @NonNull
  public final TextView tvStartPointLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor itself stores the references without checking them.
   */
  private SpeciesRecordDetailViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTop, @NonNull FrameLayout flTop, @NonNull Guideline guide,
      @NonNull Guideline guideline1, @NonNull AppCompatImageView ivEditExtInfo,
      @NonNull AppCompatImageView ivPlaceEdit, @NonNull AppCompatImageView ivPlaceFlag,
      @NonNull AppCompatImageView ivTimeEdit, @NonNull View lineExtInfo,
      @NonNull LinearLayoutCompat llBottomView, @NonNull ConstraintLayout recordExtInfoView,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvHeader, @NonNull TextView tvBasic,
      @NonNull TextView tvCancel, @NonNull TextView tvEndPoint, @NonNull TextView tvEndPointLabel,
      @NonNull TextView tvExtInfoHead, @NonNull TextView tvExtInfoHeadLabel,
      @NonNull TextView tvGrid, @NonNull TextView tvGridLabel, @NonNull TextView tvOk,
      @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel, @NonNull TextView tvPlaceView,
      @NonNull TextView tvRecordInfo, @NonNull TextView tvRecordType, @NonNull TextView tvRelTask,
      @NonNull TextView tvRelTaskLabel, @NonNull TextView tvStartAddress,
      @NonNull TextView tvStartAddressLabel, @NonNull TextView tvStartPoint,
      @NonNull TextView tvStartPointLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel) {
    // Assignments follow parameter order, and most parameters share the TextView type, so swapping
    // two arguments in the call from bind would still compile and bind the wrong views.
    this.rootView = rootView;
    this.clTop = clTop;
    this.flTop = flTop;
    this.guide = guide;
    this.guideline1 = guideline1;
    this.ivEditExtInfo = ivEditExtInfo;
    this.ivPlaceEdit = ivPlaceEdit;
    this.ivPlaceFlag = ivPlaceFlag;
    this.ivTimeEdit = ivTimeEdit;
    this.lineExtInfo = lineExtInfo;
    this.llBottomView = llBottomView;
    this.recordExtInfoView = recordExtInfoView;
    this.rv = rv;
    this.rvHeader = rvHeader;
    this.tvBasic = tvBasic;
    this.tvCancel = tvCancel;
    this.tvEndPoint = tvEndPoint;
    this.tvEndPointLabel = tvEndPointLabel;
    this.tvExtInfoHead = tvExtInfoHead;
    this.tvExtInfoHeadLabel = tvExtInfoHeadLabel;
    this.tvGrid = tvGrid;
    this.tvGridLabel = tvGridLabel;
    this.tvOk = tvOk;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvPlaceView = tvPlaceView;
    this.tvRecordInfo = tvRecordInfo;
    this.tvRecordType = tvRecordType;
    this.tvRelTask = tvRelTask;
    this.tvRelTaskLabel = tvRelTaskLabel;
    this.tvStartAddress = tvStartAddress;
    this.tvStartAddressLabel = tvStartAddressLabel;
    this.tvStartPoint = tvStartPoint;
    this.tvStartPointLabel = tvStartPointLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayoutCompat and returns the
   * same root that bind received.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static SpeciesRecordDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesRecordDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params suited to
    // parent without adding the view; any adding happens explicitly below.
    View root = inflater.inflate(R.layout.species_record_detail_view, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding wraps the same root whether or not it
    // was attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all required IDs, not only one inflated by this class; the
   * root itself must be a LinearLayoutCompat, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static SpeciesRecordDetailViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      // Lookups run in this order, which decides which ID is reported when several are missing:
      // with clTop and flTop present but both guide and tvOk absent, the exception names guide.
      id = R.id.clTop;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID; the result is cast to the variable's type, so a view with the right ID but a different
      // class throws ClassCastException instead of reaching the null check.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivEditExtInfo;
      AppCompatImageView ivEditExtInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEditExtInfo == null) {
        break missingId;
      }

      id = R.id.ivPlaceEdit;
      AppCompatImageView ivPlaceEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceEdit == null) {
        break missingId;
      }

      id = R.id.ivPlaceFlag;
      AppCompatImageView ivPlaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceFlag == null) {
        break missingId;
      }

      id = R.id.ivTimeEdit;
      AppCompatImageView ivTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeEdit == null) {
        break missingId;
      }

      id = R.id.lineExtInfo;
      View lineExtInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineExtInfo == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayoutCompat llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      // This lookup uses the snake_case ID record_ext_info_view, unlike the camelCase IDs around
      // it.
      id = R.id.record_ext_info_view;
      ConstraintLayout recordExtInfoView = ViewBindings.findChildViewById(rootView, id);
      if (recordExtInfoView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.tvBasic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEndPoint;
      TextView tvEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tvEndPointLabel;
      TextView tvEndPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPointLabel == null) {
        break missingId;
      }

      id = R.id.tvExtInfoHead;
      TextView tvExtInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (tvExtInfoHead == null) {
        break missingId;
      }

      id = R.id.tvExtInfoHeadLabel;
      TextView tvExtInfoHeadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExtInfoHeadLabel == null) {
        break missingId;
      }

      id = R.id.tvGrid;
      TextView tvGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvGrid == null) {
        break missingId;
      }

      id = R.id.tvGridLabel;
      TextView tvGridLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGridLabel == null) {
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

      id = R.id.tvPlaceView;
      TextView tvPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceView == null) {
        break missingId;
      }

      id = R.id.tvRecordInfo;
      TextView tvRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordInfo == null) {
        break missingId;
      }

      id = R.id.tvRecordType;
      TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      id = R.id.tvRelTask;
      TextView tvRelTask = ViewBindings.findChildViewById(rootView, id);
      if (tvRelTask == null) {
        break missingId;
      }

      id = R.id.tvRelTaskLabel;
      TextView tvRelTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRelTaskLabel == null) {
        break missingId;
      }

      id = R.id.tvStartAddress;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tvStartAddressLabel;
      TextView tvStartAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvStartPoint;
      TextView tvStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPoint == null) {
        break missingId;
      }

      id = R.id.tvStartPointLabel;
      TextView tvStartPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPointLabel == null) {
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

      // Reached only after all thirty-five lookups succeed, so every argument is non-null; the
      // root is cast rather than looked up because it is the view passed in.
      return new SpeciesRecordDetailViewBinding((LinearLayoutCompat) rootView, clTop, flTop, guide,
          guideline1, ivEditExtInfo, ivPlaceEdit, ivPlaceFlag, ivTimeEdit, lineExtInfo,
          llBottomView, recordExtInfoView, rv, rvHeader, tvBasic, tvCancel, tvEndPoint,
          tvEndPointLabel, tvExtInfoHead, tvExtInfoHeadLabel, tvGrid, tvGridLabel, tvOk, tvPlace,
          tvPlaceLabel, tvPlaceView, tvRecordInfo, tvRecordType, tvRelTask, tvRelTaskLabel,
          tvStartAddress, tvStartAddressLabel, tvStartPoint, tvStartPointLabel, tvTime, tvTimeLabel);
    }
    // Turns the int left in id by the last assignment into its full resource name, so the message
    // names the view; for example, if only tvTimeLabel is absent, it shows the resource name of
    // tvTimeLabel's ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding never exists with a null field, so a layout that lacks a view
    // is caught when bind runs rather than when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
