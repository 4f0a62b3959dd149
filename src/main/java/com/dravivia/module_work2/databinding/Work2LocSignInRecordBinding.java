/*
 * Binds the work2_loc_sign_in_record layout, whose root is a NestedScrollView, to typed references
 * for the 28 child views it requires. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up every child ID in a fixed order. It then either builds the binding through the
 * private constructor or throws on the first ID it cannot find, so a returned binding always holds
 * all 28 fields non-null.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dravivia.module_work2.R;

/**
 * Instances come only from bind, because the constructor is private, and they hold nothing but
 * final view references, so a binding never changes after it is built.
 */
public final class Work2LocSignInRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed through getRoot so callers get it already
   * typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the project's EditTextLen, so if the layout puts a different class under this ID,
   * bind fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EditTextLen etRemark;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, yet bind still
   * requires it to be present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivPatch;

  @NonNull
  public final ImageView ivSign;

  /**
   * The line* fields are typed as plain View, so only the base View API is available on them
   * without a cast.
   */
  @NonNull
  public final View lineImage;

  @NonNull
  public final View lineLoc;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final View lineSignEventType;

  @NonNull
  public final View lineSignType;

  @NonNull
  public final View lineTime;

  /**
   * rvImage and rvSw come back without adapters or layout managers, since nothing here sets them,
   * so the user of the binding must attach both before either list shows content.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvSw;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvLocLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPatch;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignDot;

  @NonNull
  public final TextView tvSignDotLabel;

  @NonNull
  public final TextView tvSignEventType;

  @NonNull
  public final TextView tvSignEventTypeLabel;

  @NonNull
  public final TextView tvSignInTypeLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  private Work2LocSignInRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull EditTextLen etRemark, @NonNull Guideline guideline, @NonNull ImageView ivPatch,
      @NonNull ImageView ivSign, @NonNull View lineImage, @NonNull View lineLoc,
      @NonNull View lineRemark, @NonNull View lineSignEventType, @NonNull View lineSignType,
      @NonNull View lineTime, @NonNull RecyclerView rvImage, @NonNull RecyclerView rvSw,
      @NonNull TextView tvCancel, @NonNull TextView tvImageHintLabel, @NonNull TextView tvImageLabel,
      @NonNull TextView tvLoc, @NonNull TextView tvLocLabel, @NonNull TextView tvOk,
      @NonNull TextView tvPatch, @NonNull TextView tvRemarkLabel, @NonNull TextView tvSign,
      @NonNull TextView tvSignDot, @NonNull TextView tvSignDotLabel,
      @NonNull TextView tvSignEventType, @NonNull TextView tvSignEventTypeLabel,
      @NonNull TextView tvSignInTypeLabel, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.guideline = guideline;
    this.ivPatch = ivPatch;
    this.ivSign = ivSign;
    this.lineImage = lineImage;
    this.lineLoc = lineLoc;
    this.lineRemark = lineRemark;
    this.lineSignEventType = lineSignEventType;
    this.lineSignType = lineSignType;
    this.lineTime = lineTime;
    this.rvImage = rvImage;
    this.rvSw = rvSw;
    this.tvCancel = tvCancel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvLoc = tvLoc;
    this.tvLocLabel = tvLocLabel;
    this.tvOk = tvOk;
    this.tvPatch = tvPatch;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSign = tvSign;
    this.tvSignDot = tvSignDot;
    this.tvSignDotLabel = tvSignDotLabel;
    this.tvSignEventType = tvSignEventType;
    this.tvSignEventTypeLabel = tvSignEventTypeLabel;
    this.tvSignInTypeLabel = tvSignInTypeLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so call sites that need NestedScrollView
   * methods need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and must be added somewhere by the caller.
   */
  @NonNull
  public static Work2LocSignInRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static Work2LocSignInRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root. Inflating with true would return parent instead, and bind would
    // then receive the wrong view.
    View root = inflater.inflate(R.layout.work2_loc_sign_in_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required ID makes bind throw here, right after inflation, so a
    // broken layout surfaces at the first inflate.
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated, so it works without either inflate overload as long
   * as the tree came from this layout.
   */
  @NonNull
  public static Work2LocSignInRecordBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its ID can be reported.
    int id;
    // Each step stores the ID in id before its lookup, so when a break leaves the block, id still
    // names the view that was not found. Lookups run in field order: if tvLoc and tvTime were both
    // missing, tvLoc would be reported and tvTime never checked.
    missingId: {
      id = R.id.etRemark;
      EditTextLen etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivPatch;
      ImageView ivPatch = ViewBindings.findChildViewById(rootView, id);
      if (ivPatch == null) {
        break missingId;
      }

      id = R.id.ivSign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.lineImage;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.lineLoc;
      View lineLoc = ViewBindings.findChildViewById(rootView, id);
      if (lineLoc == null) {
        break missingId;
      }

      id = R.id.lineRemark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.lineSignEventType;
      View lineSignEventType = ViewBindings.findChildViewById(rootView, id);
      if (lineSignEventType == null) {
        break missingId;
      }

      id = R.id.lineSignType;
      View lineSignType = ViewBindings.findChildViewById(rootView, id);
      if (lineSignType == null) {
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

      id = R.id.rvSw;
      RecyclerView rvSw = ViewBindings.findChildViewById(rootView, id);
      if (rvSw == null) {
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

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPatch;
      TextView tvPatch = ViewBindings.findChildViewById(rootView, id);
      if (tvPatch == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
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

      id = R.id.tvSignInTypeLabel;
      TextView tvSignInTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInTypeLabel == null) {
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

      // The cast assumes this layout's root is a NestedScrollView; any other root type fails here
      // with a ClassCastException even after every child was found.
      return new Work2LocSignInRecordBinding((NestedScrollView) rootView, etRemark, guideline,
          ivPatch, ivSign, lineImage, lineLoc, lineRemark, lineSignEventType, lineSignType, lineTime,
          rvImage, rvSw, tvCancel, tvImageHintLabel, tvImageLabel, tvLoc, tvLocLabel, tvOk, tvPatch,
          tvRemarkLabel, tvSign, tvSignDot, tvSignDotLabel, tvSignEventType, tvSignEventTypeLabel,
          tvSignInTypeLabel, tvTime, tvTimeLabel);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the ID
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller of inflate or bind ever receives a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
