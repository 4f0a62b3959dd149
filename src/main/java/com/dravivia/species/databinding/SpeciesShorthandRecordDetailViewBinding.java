/*
 * Binds the species_shorthand_record_detail_view layout to an object whose public final fields
 * hold thirty child views, with a LinearLayoutCompat as the root. Control runs one way: the
 * one-argument inflate delegates to the three-argument inflate, which inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each child by resource
 * id and calls the private constructor only when all of them are found. The class keeps no mutable
 * state, so an instance is just a fixed set of references into one inflated view tree.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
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

/**
 * Final and built only through bind, because the constructor is private. Implementing ViewBinding
 * lets generic code reach the top view through getRoot.
 */
public final class SpeciesShorthandRecordDetailViewBinding implements ViewBinding {
   @NonNull
   private final LinearLayoutCompat rootView;

   @NonNull
   public final ConstraintLayout clLoc;

   @NonNull
   public final ConstraintLayout clRecordIden;

   @NonNull
   public final ConstraintLayout clTop;

   @NonNull
   public final FrameLayout flTop;

   @NonNull
   public final Guideline guide;

   @NonNull
   public final Guideline guideIden;

   @NonNull
   public final AppCompatImageView ivEditExtInfo;

   @NonNull
   public final AppCompatImageView ivPlaceEdit;

   @NonNull
   public final AppCompatImageView ivPlaceFlag;

   @NonNull
   public final AppCompatImageView ivTimeEdit;

   @NonNull
   public final LinearLayoutCompat llBottomView;

   @NonNull
   public final ConstraintLayout recordExtInfoView;

   @NonNull
   public final RecyclerView rv;

   @NonNull
   public final RecyclerView rvHeader;

   @NonNull
   public final Switch swIden;

   @NonNull
   public final TextView tvApplyIden;

   @NonNull
   public final TextView tvBasic;

   @NonNull
   public final TextView tvCancel;

   @NonNull
   public final TextView tvExtInfoHead;

   @NonNull
   public final TextView tvExtInfoHeadLabel;

   @NonNull
   public final TextView tvIdenFlag;

   @NonNull
   public final TextView tvIdenLabel;

   @NonNull
   public final TextView tvIdenResult;

   @NonNull
   public final TextView tvOk;

   @NonNull
   public final TextView tvPlace;

   @NonNull
   public final TextView tvPlaceLabel;

   @NonNull
   public final TextView tvRecordInfo;

   @NonNull
   public final TextView tvRecordType;

   @NonNull
   public final TextView tvTime;

   @NonNull
   public final TextView tvTimeLabel;

   /**
    * The parameter order must match both the field assignments and the argument list in bind.
    * Adding or removing a view means changing all three in step, or values land in the wrong
    * fields.
    */
   private SpeciesShorthandRecordDetailViewBinding(@NonNull final LinearLayoutCompat rootView,
       @NonNull final ConstraintLayout clLoc, @NonNull final ConstraintLayout clRecordIden,
       @NonNull final ConstraintLayout clTop, @NonNull final FrameLayout flTop,
       @NonNull final Guideline guide, @NonNull final Guideline guideIden,
       @NonNull final AppCompatImageView ivEditExtInfo, @NonNull final AppCompatImageView ivPlaceEdit,
       @NonNull final AppCompatImageView ivPlaceFlag, @NonNull final AppCompatImageView ivTimeEdit,
       @NonNull final LinearLayoutCompat llBottomView,
       @NonNull final ConstraintLayout recordExtInfoView, @NonNull final RecyclerView rv,
       @NonNull final RecyclerView rvHeader, @NonNull final Switch swIden,
       @NonNull final TextView tvApplyIden, @NonNull final TextView tvBasic,
       @NonNull final TextView tvCancel, @NonNull final TextView tvExtInfoHead,
       @NonNull final TextView tvExtInfoHeadLabel, @NonNull final TextView tvIdenFlag,
       @NonNull final TextView tvIdenLabel, @NonNull final TextView tvIdenResult,
       @NonNull final TextView tvOk, @NonNull final TextView tvPlace,
       @NonNull final TextView tvPlaceLabel, @NonNull final TextView tvRecordInfo,
       @NonNull final TextView tvRecordType, @NonNull final TextView tvTime,
       @NonNull final TextView tvTimeLabel) {
    this.rootView = rootView;
    this.clLoc = clLoc;
    this.clRecordIden = clRecordIden;
    this.clTop = clTop;
    this.flTop = flTop;
    this.guide = guide;
    this.guideIden = guideIden;
    this.ivEditExtInfo = ivEditExtInfo;
    this.ivPlaceEdit = ivPlaceEdit;
    this.ivPlaceFlag = ivPlaceFlag;
    this.ivTimeEdit = ivTimeEdit;
    this.llBottomView = llBottomView;
    this.recordExtInfoView = recordExtInfoView;
    this.rv = rv;
    this.rvHeader = rvHeader;
    this.swIden = swIden;
    this.tvApplyIden = tvApplyIden;
    this.tvBasic = tvBasic;
    this.tvCancel = tvCancel;
    this.tvExtInfoHead = tvExtInfoHead;
    this.tvExtInfoHeadLabel = tvExtInfoHeadLabel;
    this.tvIdenFlag = tvIdenFlag;
    this.tvIdenLabel = tvIdenLabel;
    this.tvIdenResult = tvIdenResult;
    this.tvOk = tvOk;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRecordInfo = tvRecordInfo;
    this.tvRecordType = tvRecordType;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesShorthandRecordDetailViewBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container from which to build layout params. The
    // root's layout_ attributes are therefore not applied until the caller adds it somewhere.
    return SpeciesShorthandRecordDetailViewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesShorthandRecordDetailViewBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. attachToRoot is false so
    // that inflate returns the layout's own root instead of the parent, which is what bind
    // expects, since it casts the view to LinearLayoutCompat.
    final View root = inflater.inflate(R.layout.species_shorthand_record_detail_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return SpeciesShorthandRecordDetailViewBinding.bind(root);
  }

  @NonNull
  public static SpeciesShorthandRecordDetailViewBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, after a break, it still names the view that
      // failed. For example, if only tvOk is absent, the twenty-three lookups before it succeed
      // and id ends as R.id.tvOk.
      id = R.id.clLoc;
      // findChildViewById returns null when no view under rootView has this id. The target type is
      // inferred from the variable, so a view that has the id but a different class fails with
      // ClassCastException at this assignment rather than yielding null.
      final ConstraintLayout clLoc = ViewBindings.findChildViewById(rootView, id);
      if (clLoc == null) {
        break missingId;
      }

      id = R.id.clRecordIden;
      final ConstraintLayout clRecordIden = ViewBindings.findChildViewById(rootView, id);
      if (clRecordIden == null) {
        break missingId;
      }

      id = R.id.clTop;
      final ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.flTop;
      final FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.guide;
      final Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guideIden;
      final Guideline guideIden = ViewBindings.findChildViewById(rootView, id);
      if (guideIden == null) {
        break missingId;
      }

      id = R.id.ivEditExtInfo;
      final AppCompatImageView ivEditExtInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEditExtInfo == null) {
        break missingId;
      }

      id = R.id.ivPlaceEdit;
      final AppCompatImageView ivPlaceEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceEdit == null) {
        break missingId;
      }

      id = R.id.ivPlaceFlag;
      final AppCompatImageView ivPlaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceFlag == null) {
        break missingId;
      }

      id = R.id.ivTimeEdit;
      final AppCompatImageView ivTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeEdit == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      final LinearLayoutCompat llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      // The lookup uses the resource name record_ext_info_view, while the field is
      // recordExtInfoView. Renaming one does not rename the other.
      id = R.id.record_ext_info_view;
      final ConstraintLayout recordExtInfoView = ViewBindings.findChildViewById(rootView, id);
      if (recordExtInfoView == null) {
        break missingId;
      }

      id = R.id.rv;
      final RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      final RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      // As with record_ext_info_view, the resource name sw_iden differs in form from the field
      // name swIden.
      id = R.id.sw_iden;
      final Switch swIden = ViewBindings.findChildViewById(rootView, id);
      if (swIden == null) {
        break missingId;
      }

      id = R.id.tvApplyIden;
      final TextView tvApplyIden = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyIden == null) {
        break missingId;
      }

      id = R.id.tvBasic;
      final TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      final TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvExtInfoHead;
      final TextView tvExtInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (tvExtInfoHead == null) {
        break missingId;
      }

      id = R.id.tvExtInfoHeadLabel;
      final TextView tvExtInfoHeadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExtInfoHeadLabel == null) {
        break missingId;
      }

      id = R.id.tvIdenFlag;
      final TextView tvIdenFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvIdenFlag == null) {
        break missingId;
      }

      id = R.id.tvIdenLabel;
      final TextView tvIdenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdenLabel == null) {
        break missingId;
      }

      id = R.id.tvIdenResult;
      final TextView tvIdenResult = ViewBindings.findChildViewById(rootView, id);
      if (tvIdenResult == null) {
        break missingId;
      }

      id = R.id.tvOk;
      final TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      final TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPlaceLabel;
      final TextView tvPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tvRecordInfo;
      final TextView tvRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordInfo == null) {
        break missingId;
      }

      id = R.id.tvRecordType;
      final TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      final TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      final TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null views, so every argument satisfies
      // the NonNull fields.
      return new SpeciesShorthandRecordDetailViewBinding((LinearLayoutCompat) rootView, clLoc,
          clRecordIden, clTop, flTop, guide, guideIden, ivEditExtInfo, ivPlaceEdit, ivPlaceFlag,
          ivTimeEdit, llBottomView, recordExtInfoView, rv, rvHeader, swIden, tvApplyIden, tvBasic,
          tvCancel, tvExtInfoHead, tvExtInfoHeadLabel, tvIdenFlag, tvIdenLabel, tvIdenResult, tvOk,
          tvPlace, tvPlaceLabel, tvRecordInfo, tvRecordType, tvTime, tvTimeLabel);
    }
    // getResourceName turns the failing id into a string of the form package:type/entry for the
    // message. It throws Resources.NotFoundException instead if the id is not a known resource.
    final String missingId = rootView.getResources().getResourceName(id);
    // A missing layout child is reported as NullPointerException, not as a null return. Callers
    // therefore never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
