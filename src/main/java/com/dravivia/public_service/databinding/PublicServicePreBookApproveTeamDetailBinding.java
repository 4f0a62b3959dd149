/*
 * Binds the public_service_pre_book_approve_team_detail layout to thirty-six typed child fields
 * plus its ConstraintLayout root. Both inflate overloads end in bind. bind looks up each required
 * id in a fixed order and stops at the first one not found, throwing with that id's resource name,
 * so a binding never exists with a view missing. Once built, the binding only holds references: it
 * sets no text, listeners or visibility, and leaves all of that to the code that reads its public
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.public_service.R;

public final class PublicServicePreBookApproveTeamDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers see the root as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are typed TextView, so a layout that uses Button for them still binds, since
   * Button extends TextView, but callers get only TextView methods without a cast.
   */
  @NonNull
  public final TextView btnLocation;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReject;

  /**
   * Guideline is a ConstraintLayout helper view; it is looked up and held like any other child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Typed as plain View, so the layout may use any widget under this id without changes here.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottomView;

  /**
   * Bound from the resource id ns_content, which is spelled differently from this field.
   */
  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAddrLabel;

  @NonNull
  public final TextView tvApplyInfo;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvExtInfo;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionLabel;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTeamLabel;

  @NonNull
  public final TextView tvTeamMobile;

  @NonNull
  public final TextView tvTeamMobileLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final TextView tvUserCountLabel;

  @NonNull
  public final TextView tvVisitNature;

  @NonNull
  public final TextView tvVisitNatureLabel;

  @NonNull
  public final TextView tvVisitReasons;

  @NonNull
  public final TextView tvVisitReasonsLabel;

  @NonNull
  public final TextView tvVisitUnit;

  @NonNull
  public final TextView tvVisitUnitLabel;

  private PublicServicePreBookApproveTeamDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLocation, @NonNull TextView btnOk, @NonNull TextView btnReject,
      @NonNull Guideline guideline, @NonNull ImageView ivFlag, @NonNull View line,
      @NonNull LinearLayout llBottomView, @NonNull NestedScrollView nsContent,
      @NonNull TextView tvAddr, @NonNull TextView tvAddrLabel, @NonNull TextView tvApplyInfo,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDate, @NonNull TextView tvDateLabel,
      @NonNull TextView tvExtInfo, @NonNull TextView tvMobile, @NonNull TextView tvMobileLabel,
      @NonNull TextView tvName, @NonNull TextView tvNameLabel, @NonNull TextView tvPosition,
      @NonNull TextView tvPositionLabel, @NonNull TextView tvRejectReason,
      @NonNull TextView tvTeam, @NonNull TextView tvTeamLabel, @NonNull TextView tvTeamMobile,
      @NonNull TextView tvTeamMobileLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvUserCount,
      @NonNull TextView tvUserCountLabel, @NonNull TextView tvVisitNature,
      @NonNull TextView tvVisitNatureLabel, @NonNull TextView tvVisitReasons,
      @NonNull TextView tvVisitReasonsLabel, @NonNull TextView tvVisitUnit,
      @NonNull TextView tvVisitUnitLabel) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnOk = btnOk;
    this.btnReject = btnReject;
    this.guideline = guideline;
    this.ivFlag = ivFlag;
    this.line = line;
    this.llBottomView = llBottomView;
    this.nsContent = nsContent;
    this.tvAddr = tvAddr;
    this.tvAddrLabel = tvAddrLabel;
    this.tvApplyInfo = tvApplyInfo;
    this.tvContentTitle = tvContentTitle;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvExtInfo = tvExtInfo;
    this.tvMobile = tvMobile;
    this.tvMobileLabel = tvMobileLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvPosition = tvPosition;
    this.tvPositionLabel = tvPositionLabel;
    this.tvRejectReason = tvRejectReason;
    this.tvTeam = tvTeam;
    this.tvTeamLabel = tvTeamLabel;
    this.tvTeamMobile = tvTeamMobile;
    this.tvTeamMobileLabel = tvTeamMobileLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvUserCount = tvUserCount;
    this.tvUserCountLabel = tvUserCountLabel;
    this.tvVisitNature = tvVisitNature;
    this.tvVisitNatureLabel = tvVisitNatureLabel;
    this.tvVisitReasons = tvVisitReasons;
    this.tvVisitReasonsLabel = tvVisitReasonsLabel;
    this.tvVisitUnit = tvVisitUnit;
    this.tvVisitUnitLabel = tvVisitUnitLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind, so it is the view to show or add to a container.
    return rootView;
  }

  @NonNull
  public static PublicServicePreBookApproveTeamDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not built for any container,
    // and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicServicePreBookApproveTeamDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach set to false, the root gets layout parameters suited to parent,
    // but inflate still returns the root rather than parent. addView then attaches it only when
    // asked. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.public_service_pre_book_approve_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicServicePreBookApproveTeamDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so at a break it names the view that was absent. With
    // thirty-six lookups, only the first gap in this order is reported, even if several views are
    // missing.
    missingId: {
      id = R.id.btnLocation;
      TextView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnOk;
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
      // The assignment casts to Guideline, so a view with this id but of another class fails here
      // with ClassCastException rather than reaching the null check.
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
      // Any View under this id passes the check, whatever its class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      // The resource id is ns_content while the field is nsContent; renaming the id in the layout
      // means changing this lookup as well.
      id = R.id.ns_content;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.tvAddr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tvAddrLabel;
      TextView tvAddrLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrLabel == null) {
        break missingId;
      }

      id = R.id.tvApplyInfo;
      TextView tvApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInfo == null) {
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

      id = R.id.tvExtInfo;
      TextView tvExtInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtInfo == null) {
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

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvPositionLabel;
      TextView tvPositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionLabel == null) {
        break missingId;
      }

      // Only presence is checked, not visibility, so a layout that keeps this view hidden still
      // binds; deleting it from the layout makes bind throw.
      id = R.id.tvRejectReason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamLabel;
      TextView tvTeamLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamLabel == null) {
        break missingId;
      }

      id = R.id.tvTeamMobile;
      TextView tvTeamMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMobile == null) {
        break missingId;
      }

      id = R.id.tvTeamMobileLabel;
      TextView tvTeamMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMobileLabel == null) {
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

      id = R.id.tvUserCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.tvUserCountLabel;
      TextView tvUserCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCountLabel == null) {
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

      id = R.id.tvVisitUnit;
      TextView tvVisitUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitUnit == null) {
        break missingId;
      }

      id = R.id.tvVisitUnitLabel;
      TextView tvVisitUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitUnitLabel == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups succeed. The cast then requires the inflated root
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new PublicServicePreBookApproveTeamDetailBinding((ConstraintLayout) rootView,
          btnLocation, btnOk, btnReject, guideline, ivFlag, line, llBottomView, nsContent, tvAddr,
          tvAddrLabel, tvApplyInfo, tvContentTitle, tvDate, tvDateLabel, tvExtInfo, tvMobile,
          tvMobileLabel, tvName, tvNameLabel, tvPosition, tvPositionLabel, tvRejectReason, tvTeam,
          tvTeamLabel, tvTeamMobile, tvTeamMobileLabel, tvTime, tvTimeLabel, tvUserCount,
          tvUserCountLabel, tvVisitNature, tvVisitNatureLabel, tvVisitReasons, tvVisitReasonsLabel,
          tvVisitUnit, tvVisitUnitLabel);
    }
    // If every view before tvTeam were present and tvTeam absent, id would still hold R.id.tvTeam
    // here, and the message would end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
