/*
 * Binds the work2_loc_sign_in_record_detail layout, whose root is a NestedScrollView, to typed
 * references for the 27 child views it requires. Both inflate overloads inflate the layout and
 * hand the root to bind; bind can also be called directly on a root inflated elsewhere. bind
 * checks each ID in field order and constructs the binding only when all of them are found.
 * Otherwise it throws, naming the first missing ID, so every field of a returned binding is
 * non-null.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * Built only by bind through the private constructor; every field is final, so the references stay
 * fixed for the binding's lifetime.
 */
public final class Work2LocSignInRecordDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as NestedScrollView rather than the generic View
   * of the interface.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so one visibility
   * change on it affects all of them together. The Group draws nothing itself, but bind still
   * requires it.
   */
  @NonNull
  public final Group groupReview;

  /**
   * Used only for positioning within the ConstraintLayout; it is required by bind like every other
   * field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivReviewProgress;

  /**
   * lineReview and remarkLine are typed as plain View, so only base View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View lineReview;

  @NonNull
  public final View remarkLine;

  /**
   * rvImage, rvReview and rvSw are returned without adapters or layout managers, which the code
   * using the binding must supply.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvReview;

  @NonNull
  public final RecyclerView rvSw;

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
  public final TextView tvLoc;

  @NonNull
  public final TextView tvLocLabel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvReviewRecordLabel;

  @NonNull
  public final TextView tvSignDot;

  @NonNull
  public final TextView tvSignDotLabel;

  @NonNull
  public final TextView tvSignEventType;

  @NonNull
  public final TextView tvSignEventTypeLabel;

  @NonNull
  public final TextView tvSignType;

  @NonNull
  public final TextView tvSignTypeLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * Called only from bind after all 27 lookups succeeded, so no argument reaching here is null.
   */
  private Work2LocSignInRecordDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupReview, @NonNull Guideline guideline, @NonNull ImageView ivReviewProgress,
      @NonNull View lineReview, @NonNull View remarkLine, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvReview, @NonNull RecyclerView rvSw, @NonNull TextView tvCreateUser,
      @NonNull TextView tvCreateUserLabel, @NonNull TextView tvDel, @NonNull TextView tvDetail,
      @NonNull TextView tvEdit, @NonNull TextView tvImageLabel, @NonNull TextView tvLoc,
      @NonNull TextView tvLocLabel, @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvReviewRecordLabel, @NonNull TextView tvSignDot,
      @NonNull TextView tvSignDotLabel, @NonNull TextView tvSignEventType,
      @NonNull TextView tvSignEventTypeLabel, @NonNull TextView tvSignType,
      @NonNull TextView tvSignTypeLabel, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.groupReview = groupReview;
    this.guideline = guideline;
    this.ivReviewProgress = ivReviewProgress;
    this.lineReview = lineReview;
    this.remarkLine = remarkLine;
    this.rvImage = rvImage;
    this.rvReview = rvReview;
    this.rvSw = rvSw;
    this.tvCreateUser = tvCreateUser;
    this.tvCreateUserLabel = tvCreateUserLabel;
    this.tvDel = tvDel;
    this.tvDetail = tvDetail;
    this.tvEdit = tvEdit;
    this.tvImageLabel = tvImageLabel;
    this.tvLoc = tvLoc;
    this.tvLocLabel = tvLocLabel;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvReviewRecordLabel = tvReviewRecordLabel;
    this.tvSignDot = tvSignDot;
    this.tvSignDotLabel = tvSignDotLabel;
    this.tvSignEventType = tvSignEventType;
    this.tvSignEventTypeLabel = tvSignEventTypeLabel;
    this.tvSignType = tvSignType;
    this.tvSignTypeLabel = tvSignTypeLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  /**
   * Narrows the ViewBinding return type so callers can use NestedScrollView methods directly.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment; the caller must place
   * the returned root itself.
   */
  @NonNull
  public static Work2LocSignInRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static Work2LocSignInRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params derived from parent, yet still
    // returns the inflated root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.work2_loc_sign_in_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required ID absent from the layout makes bind throw here, so the failure shows at
    // inflation time.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, whether or not an inflate overload produced it.
   */
  @NonNull
  public static Work2LocSignInRecordDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its ID can be reported.
    int id;
    // id is updated before each lookup, so after a break it still holds the ID that failed. For
    // example, if groupReview is missing, the message names it and none of the later lookups run.
    missingId: {
      id = R.id.groupReview;
      Group groupReview = ViewBindings.findChildViewById(rootView, id);
      if (groupReview == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivReviewProgress;
      ImageView ivReviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewProgress == null) {
        break missingId;
      }

      id = R.id.lineReview;
      View lineReview = ViewBindings.findChildViewById(rootView, id);
      if (lineReview == null) {
        break missingId;
      }

      id = R.id.remarkLine;
      View remarkLine = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvReview;
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      id = R.id.rvSw;
      RecyclerView rvSw = ViewBindings.findChildViewById(rootView, id);
      if (rvSw == null) {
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

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvLocLabel;
      TextView tvLocLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocLabel == null) {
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

      id = R.id.tvReviewRecordLabel;
      TextView tvReviewRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewRecordLabel == null) {
        break missingId;
      }

      id = R.id.tvSignDot;
      TextView tvSignDot = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDot == null) {
        break missingId;
      }

      id = R.id.tvSignDotLabel;
      TextView tvSignDotLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDotLabel == null) {
        break missingId;
      }

      id = R.id.tvSignEventType;
      TextView tvSignEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvSignEventType == null) {
        break missingId;
      }

      id = R.id.tvSignEventTypeLabel;
      TextView tvSignEventTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignEventTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvSignType;
      TextView tvSignType = ViewBindings.findChildViewById(rootView, id);
      if (tvSignType == null) {
        break missingId;
      }

      id = R.id.tvSignTypeLabel;
      TextView tvSignTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTypeLabel == null) {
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

      // Casting the root assumes the layout's top element is a NestedScrollView; another root type
      // throws ClassCastException here.
      return new Work2LocSignInRecordDetailBinding((NestedScrollView) rootView, groupReview,
          guideline, ivReviewProgress, lineReview, remarkLine, rvImage, rvReview, rvSw,
          tvCreateUser, tvCreateUserLabel, tvDel, tvDetail, tvEdit, tvImageLabel, tvLoc, tvLocLabel,
          tvRemark, tvRemarkLabel, tvReviewRecordLabel, tvSignDot, tvSignDotLabel, tvSignEventType,
          tvSignEventTypeLabel, tvSignType, tvSignTypeLabel, tvTime, tvTimeLabel);
    }
    // Runs only after a break. The numeric ID is converted to its resource name for the message,
    // and that conversion itself throws Resources.NotFoundException for an ID without a name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from ever seeing a binding with some views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
