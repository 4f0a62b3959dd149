/*
 * Inflates or wraps the public_service_pre_book_approve_person_item layout and holds typed
 * references to thirteen of its views along with the root ConstraintLayout. Either inflate
 * overload produces the root and hands it to bind, which checks each id in turn and builds the
 * object only when all are present. A missing id ends bind with a NullPointerException naming that
 * id. References are final and never change after construction.
 */
package com.dravivia.public_service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.public_service.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublicServicePreBookApprovePersonItemBinding implements ViewBinding {
  /**
   * A Guideline is found and bound by id like the other views, so it must exist in the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * Root of the inflated tree, held as a ConstraintLayout because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reached only from bind after all thirteen lookups succeed. Positional TextView arguments must
   * line up with the field order, since the compiler cannot catch a swap between two of them.
   */
  private PublicServicePreBookApprovePersonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivFlag, @NonNull View line,
      @NonNull TextView tvApprove, @NonNull TextView tvContentTitle, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvMobile, @NonNull TextView tvMobileLabel,
      @NonNull TextView tvName, @NonNull TextView tvNameLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivFlag = ivFlag;
    this.line = line;
    this.tvApprove = tvApprove;
    this.tvContentTitle = tvContentTitle;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvMobile = tvMobile;
    this.tvMobileLabel = tvMobileLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root stored at construction.
    return rootView;
  }

  @NonNull
  public static PublicServicePreBookApprovePersonItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicServicePreBookApprovePersonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here. Attaching is done below and only on
    // request.
    View root = inflater.inflate(R.layout.public_service_pre_book_approve_person_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after inflation and any attach, on the same root view.
    return bind(root);
  }

  @NonNull
  public static PublicServicePreBookApprovePersonItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks to the throw after the block. The return inside runs only when every
    // view was found.
    missingId: {
      // id always holds the id being looked up, so a break leaves it pointing at the first absent
      // view.
      id = R.id.guideline;
      // The generic lookup is cast to Guideline on assignment, so a non-Guideline view with this
      // id throws ClassCastException instead of returning null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvApprove;
      TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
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

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvMobileLabel;
      TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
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

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new PublicServicePreBookApprovePersonItemBinding((ConstraintLayout) rootView, guideline, ivFlag,
          line, tvApprove, tvContentTitle, tvDate, tvDateLabel, tvMobile, tvMobileLabel, tvName,
          tvNameLabel, tvTime, tvTimeLabel);
    }
    // The numeric id is resolved to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
