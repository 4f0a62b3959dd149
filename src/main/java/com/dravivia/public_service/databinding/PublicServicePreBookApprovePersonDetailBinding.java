/*
 * Inflates or wraps the public_service_pre_book_approve_person_detail layout and keeps typed
 * references to twenty-one of its views, among them a Guideline, a LinearLayout and a
 * NestedScrollView as well as TextViews and an ImageView. Control always runs inflate, then
 * optional attach, then bind, then the private constructor. bind stops at the first absent id and
 * throws with its resource name. All fields are final and set exactly once, and getRoot exposes
 * the root ConstraintLayout that the views were found in.
 */
package com.dravivia.public_service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.dravivia.public_service.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublicServicePreBookApprovePersonDetailBinding implements ViewBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReject;

  /**
   * Guideline is a view in the tree, so it is looked up by id and bound like the visible widgets.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottomView;

  /**
   * Bound to R.id.ns_content, not to an id spelled like the field.
   */
  @NonNull
  public final NestedScrollView nsContent;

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
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvVisitNature;

  @NonNull
  public final TextView tvVisitNatureLabel;

  @NonNull
  public final TextView tvVisitReasons;

  @NonNull
  public final TextView tvVisitReasonsLabel;

  /**
   * The top-level view of the inflated tree; every other field refers to a view found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bind calls this, once all twenty-one views are non-null. Most parameters are TextViews,
   * so their order must match the argument list in bind exactly or fields silently point at the
   * wrong views.
   */
  private PublicServicePreBookApprovePersonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOk, @NonNull TextView btnReject, @NonNull Guideline guideline,
      @NonNull ImageView ivFlag, @NonNull View line, @NonNull LinearLayout llBottomView,
      @NonNull NestedScrollView nsContent, @NonNull TextView tvContentTitle,
      @NonNull TextView tvDate, @NonNull TextView tvDateLabel, @NonNull TextView tvMobile,
      @NonNull TextView tvMobileLabel, @NonNull TextView tvName, @NonNull TextView tvNameLabel,
      @NonNull TextView tvRejectReason, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvVisitNature, @NonNull TextView tvVisitNatureLabel,
      @NonNull TextView tvVisitReasons, @NonNull TextView tvVisitReasonsLabel) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReject = btnReject;
    this.guideline = guideline;
    this.ivFlag = ivFlag;
    this.line = line;
    this.llBottomView = llBottomView;
    this.nsContent = nsContent;
    this.tvContentTitle = tvContentTitle;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvMobile = tvMobile;
    this.tvMobileLabel = tvMobileLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvRejectReason = tvRejectReason;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvVisitNature = tvVisitNature;
    this.tvVisitNatureLabel = tvVisitNatureLabel;
    this.tvVisitReasons = tvVisitReasons;
    this.tvVisitReasonsLabel = tvVisitReasonsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, not a new view.
    return rootView;
  }

  @NonNull
  public static PublicServicePreBookApprovePersonDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless inflation: the result is unattached and carries no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicServicePreBookApprovePersonDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to derive layout params
    // for the root. The attach step is done separately just below.
    View root = inflater.inflate(R.layout.public_service_pre_book_approve_person_detail, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static PublicServicePreBookApprovePersonDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Control leaves this block by break only when a lookup returns null. A full pass ends at the
    // return inside, so the throw below is reached only on a missing view.
    missingId: {
      // id tracks the lookup in progress, so after a break it names the view that was not found.
      id = R.id.btnOk;
      // findChildViewById searches inside rootView's subtree by id. Its generic result is cast to
      // the declared type on assignment, so a view with this id but another class throws
      // ClassCastException rather than breaking.
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Looked up like any other view. Removing the guideline from the layout makes bind fail even
      // though it draws nothing.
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

      id = R.id.llBottomView;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ns_content;
      // The id here is ns_content with an underscore; renaming it in the layout without updating
      // this line causes a break at this step.
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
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

      id = R.id.tvRejectReason;
      // tvRejectReason is required like every other field here, so a layout without it cannot be
      // bound at all.
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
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

      id = R.id.tvVisitNature;
      TextView tvVisitNature = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNature == null) {
        break missingId;
      }

      id = R.id.tvVisitNatureLabel;
      TextView tvVisitNatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNatureLabel == null) {
        break missingId;
      }

      id = R.id.tvVisitReasons;
      TextView tvVisitReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitReasons == null) {
        break missingId;
      }

      id = R.id.tvVisitReasonsLabel;
      TextView tvVisitReasonsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitReasonsLabel == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here.
      return new PublicServicePreBookApprovePersonDetailBinding((ConstraintLayout) rootView, btnOk,
          btnReject, guideline, ivFlag, line, llBottomView, nsContent, tvContentTitle, tvDate,
          tvDateLabel, tvMobile, tvMobileLabel, tvName, tvNameLabel, tvRejectReason, tvTime,
          tvTimeLabel, tvVisitNature, tvVisitNatureLabel, tvVisitReasons, tvVisitReasonsLabel);
    }
    // Converts the failing numeric id into its package:type/name string so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException with the resolved name appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
