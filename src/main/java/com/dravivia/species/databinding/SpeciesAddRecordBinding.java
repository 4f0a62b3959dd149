/*
 * Wraps the views of the species_add_record layout in typed final fields, using the same
 * inflate-then-bind flow as SpeciesAddHeadRecordBinding over a larger set of children, among them
 * record_ext_info_view and the start, end, grid and ext-info text views. Both inflate overloads
 * inflate without attaching, optionally add the root to the parent, and hand it to bind. bind
 * resolves each required child in a fixed order and throws NullPointerException naming the first
 * absent one. Otherwise it passes all of them to the private constructor, so callers can rely on
 * every field being non-null. The root must be a FrameLayout.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.dravivia.species.R;

public final class SpeciesAddRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the public fields it is the view given to bind itself, so it is
   * never looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final, assigned once in the constructor and tied to one inflated tree;
   * none can be swapped for a view from another inflation.
   */
  @NonNull
  public final ConstraintLayout clSubmitResult;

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
  public final ImageView ivSubmitResult;

  @NonNull
  public final AppCompatImageView ivTimeEdit;

  @NonNull
  public final View line;

  @NonNull
  public final View lineExtInfo;

  @NonNull
  public final LinearLayoutCompat llViewContent;

  /**
   * The only field whose layout id is spelled differently from its name: it is filled from
   * R.id.record_ext_info_view, so searching the layout for recordExtInfoView finds nothing.
   */
  @NonNull
  public final ConstraintLayout recordExtInfoView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvEndPointLabel;

  @NonNull
  public final TextView tvExtInfoHead;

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
  public final TextView tvRecordType;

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
   * Private, so bind is the sole way to construct one; it stores the references unchecked and
   * relies on bind having rejected nulls.
   */
  private SpeciesAddRecordBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSubmitResult, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flTop, @NonNull Guideline guide, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView ivEditExtInfo, @NonNull AppCompatImageView ivPlaceEdit,
      @NonNull ImageView ivSubmitResult, @NonNull AppCompatImageView ivTimeEdit, @NonNull View line,
      @NonNull View lineExtInfo, @NonNull LinearLayoutCompat llViewContent,
      @NonNull ConstraintLayout recordExtInfoView, @NonNull RecyclerView rv, @NonNull TextView tvAgain,
      @NonNull TextView tvBack, @NonNull TextView tvCancel, @NonNull TextView tvEndPoint,
      @NonNull TextView tvEndPointLabel, @NonNull TextView tvExtInfoHead, @NonNull TextView tvGrid,
      @NonNull TextView tvGridLabel, @NonNull TextView tvOk, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull TextView tvRecordType, @NonNull TextView tvStartAddress,
      @NonNull TextView tvStartAddressLabel, @NonNull TextView tvStartPoint,
      @NonNull TextView tvStartPointLabel, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.clSubmitResult = clSubmitResult;
    this.clTop = clTop;
    this.flTop = flTop;
    this.guide = guide;
    this.guideline1 = guideline1;
    this.ivEditExtInfo = ivEditExtInfo;
    this.ivPlaceEdit = ivPlaceEdit;
    this.ivSubmitResult = ivSubmitResult;
    this.ivTimeEdit = ivTimeEdit;
    this.line = line;
    this.lineExtInfo = lineExtInfo;
    this.llViewContent = llViewContent;
    this.recordExtInfoView = recordExtInfoView;
    this.rv = rv;
    this.tvAgain = tvAgain;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvEndPoint = tvEndPoint;
    this.tvEndPointLabel = tvEndPointLabel;
    this.tvExtInfoHead = tvExtInfoHead;
    this.tvGrid = tvGrid;
    this.tvGridLabel = tvGridLabel;
    this.tvOk = tvOk;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRecordType = tvRecordType;
    this.tvStartAddress = tvStartAddress;
    this.tvStartAddressLabel = tvStartAddressLabel;
    this.tvStartPoint = tvStartPoint;
    this.tvStartPointLabel = tvStartPointLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  /**
   * Returns the FrameLayout that bind cast, so callers get the concrete root type without a cast
   * of their own.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach: the root's layout_ attributes are then not turned
   * into LayoutParams, and the caller places the view itself.
   */
  @NonNull
  public static SpeciesAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not the parent, while a
    // non-null parent still supplies LayoutParams matching its type.
    View root = inflater.inflate(R.layout.species_add_record, parent, false);
    // Attachment is done here by hand, before bind runs; a true attachToParent requires a non-null
    // parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one from the inflate methods here, as
   * long as it is a FrameLayout for the cast at the return.
   */
  @NonNull
  public static SpeciesAddRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed check leaves this labeled block by break with id still set to the id just tried,
    // which the code after the block turns into a name; only when all checks pass does the return
    // inside the block run.
    missingId: {
      id = R.id.clSubmitResult;
      // The generic result is cast to the declared type at this assignment, so a view with the
      // right id but a different class throws ClassCastException rather than leaving the block.
      ConstraintLayout clSubmitResult = ViewBindings.findChildViewById(rootView, id);
      if (clSubmitResult == null) {
        break missingId;
      }

      id = R.id.clTop;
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

      id = R.id.ivSubmitResult;
      ImageView ivSubmitResult = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitResult == null) {
        break missingId;
      }

      id = R.id.ivTimeEdit;
      AppCompatImageView ivTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeEdit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineExtInfo;
      View lineExtInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineExtInfo == null) {
        break missingId;
      }

      id = R.id.llViewContent;
      LinearLayoutCompat llViewContent = ViewBindings.findChildViewById(rootView, id);
      if (llViewContent == null) {
        break missingId;
      }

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

      id = R.id.tvAgain;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Checks follow the field order, so when several views are absent only the earliest is
      // reported: with tvCancel and tvTimeLabel both gone, this break fires and the message names
      // tvCancel.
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

      id = R.id.tvRecordType;
      TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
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

      // Last check; passing it means every lookup above returned a view, and control falls through
      // to the constructor call.
      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // The arguments are positional and long runs share a type, such as the trailing run of
      // TextViews, so a misordered pair would compile and bind the wrong views; the leading cast
      // throws ClassCastException for a root that is not a FrameLayout.
      return new SpeciesAddRecordBinding((FrameLayout) rootView, clSubmitResult, clTop, flTop,
          guide, guideline1, ivEditExtInfo, ivPlaceEdit, ivSubmitResult, ivTimeEdit, line,
          lineExtInfo, llViewContent, recordExtInfoView, rv, tvAgain, tvBack, tvCancel, tvEndPoint,
          tvEndPointLabel, tvExtInfoHead, tvGrid, tvGridLabel, tvOk, tvPlace, tvPlaceLabel,
          tvRecordType, tvStartAddress, tvStartAddressLabel, tvStartPoint, tvStartPointLabel,
          tvTime, tvTimeLabel);
    }
    // The id left by the last failed check becomes a full name in package:id/entry form, for
    // example one ending in id/tvGrid when tvGrid is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
