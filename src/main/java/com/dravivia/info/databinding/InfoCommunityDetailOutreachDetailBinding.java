/*
 * Wraps an inflated info_community_detail_outreach_detail layout and keeps typed references to its
 * eighteen required child views, so callers do not repeat id lookups. Callers get an instance from
 * inflate, which builds the view tree and hands its root to bind, or they call bind directly on a
 * root they already inflated. bind resolves each required child by id in a fixed order and passes
 * them all to the private constructor, so a constructed instance never holds a null view. If any
 * child is absent, binding ends with a NullPointerException that names the missing id.
 */
package com.dravivia.info.databinding;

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

import com.dravivia.info.R;
import com.youth.banner.Banner;

public final class InfoCommunityDetailOutreachDetailBinding implements ViewBinding {
  /**
   * Root of the layout, typed as NestedScrollView because bind casts the root it is given to that
   * type; a root of any other type makes bind throw ClassCastException before the constructor
   * runs.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline guideLine;

  /**
   * bind assigns its lookup result to this type, so the view under R.id.ivBanner must be a Banner
   * or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final Banner ivBanner;

  @NonNull
  public final ImageView ivNoImage;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommunityCampaignDuration;

  @NonNull
  public final TextView tvCommunityCampaignDurationLabel;

  @NonNull
  public final TextView tvCommunityCampaignRecord;

  @NonNull
  public final TextView tvCommunityCampaignRecordLabel;

  @NonNull
  public final TextView tvCommunityCampaignTime;

  @NonNull
  public final TextView tvCommunityCampaignTimeLabel;

  @NonNull
  public final TextView tvCommunityCampaignUserCount;

  @NonNull
  public final TextView tvCommunityCampaignUserCountLabel;

  @NonNull
  public final TextView tvCommunityCampaignWorkUser;

  @NonNull
  public final TextView tvCommunityCampaignWorkUserLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  /**
   * Declared as a plain View, so a view of any type carrying this id satisfies bind.
   */
  @NonNull
  public final View viewBottomDivider;

  /**
   * Private, so only bind creates instances, and only after it has checked that every argument is
   * non-null; the constructor itself only stores the references.
   */
  private InfoCommunityDetailOutreachDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideLine, @NonNull Banner ivBanner, @NonNull ImageView ivNoImage,
      @NonNull RecyclerView rvType, @NonNull TextView tvCancel,
      @NonNull TextView tvCommunityCampaignDuration,
      @NonNull TextView tvCommunityCampaignDurationLabel,
      @NonNull TextView tvCommunityCampaignRecord,
      @NonNull TextView tvCommunityCampaignRecordLabel,
      @NonNull TextView tvCommunityCampaignTime,
      @NonNull TextView tvCommunityCampaignTimeLabel,
      @NonNull TextView tvCommunityCampaignUserCount,
      @NonNull TextView tvCommunityCampaignUserCountLabel,
      @NonNull TextView tvCommunityCampaignWorkUser,
      @NonNull TextView tvCommunityCampaignWorkUserLabel, @NonNull TextView tvName,
      @NonNull TextView tvOk, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivBanner = ivBanner;
    this.ivNoImage = ivNoImage;
    this.rvType = rvType;
    this.tvCancel = tvCancel;
    this.tvCommunityCampaignDuration = tvCommunityCampaignDuration;
    this.tvCommunityCampaignDurationLabel = tvCommunityCampaignDurationLabel;
    this.tvCommunityCampaignRecord = tvCommunityCampaignRecord;
    this.tvCommunityCampaignRecordLabel = tvCommunityCampaignRecordLabel;
    this.tvCommunityCampaignTime = tvCommunityCampaignTime;
    this.tvCommunityCampaignTimeLabel = tvCommunityCampaignTimeLabel;
    this.tvCommunityCampaignUserCount = tvCommunityCampaignUserCount;
    this.tvCommunityCampaignUserCountLabel = tvCommunityCampaignUserCountLabel;
    this.tvCommunityCampaignWorkUser = tvCommunityCampaignWorkUser;
    this.tvCommunityCampaignWorkUserLabel = tvCommunityCampaignWorkUserLabel;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root instance on every call; this is the view a caller adds to a container
    // or sets as content.
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailOutreachDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes and leaves the view
    // unattached; callers that have a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailOutreachDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built from it; with attachToRoot false,
    // LayoutInflater returns the layout's own root instead of parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.info_community_detail_outreach_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailOutreachDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The labeled block has one normal exit, the return at its end; each failed lookup breaks out
    // with id still holding the failing id, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in field order, so if guideLine and tvOk are both missing, only guideLine is
      // reported.
      id = R.id.guideLine;
      // ViewBindings.findChildViewById searches the views below rootView and returns null rather
      // than throwing when nothing has the id.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivNoImage;
      ImageView ivNoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoImage == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommunityCampaignDuration;
      TextView tvCommunityCampaignDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCampaignDuration == null) {
        break missingId;
      }

      id = R.id.tvCommunityCampaignDurationLabel;
      TextView tvCommunityCampaignDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCampaignDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvCommunityCampaignRecord;
      TextView tvCommunityCampaignRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCampaignRecord == null) {
        break missingId;
      }

      id = R.id.tvCommunityCampaignRecordLabel;
      TextView tvCommunityCampaignRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCampaignRecordLabel == null) {
        break missingId;
      }

      id = R.id.tvCommunityCampaignTime;
      TextView tvCommunityCampaignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCampaignTime == null) {
        break missingId;
      }

      id = R.id.tvCommunityCampaignTimeLabel;
      TextView tvCommunityCampaignTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCampaignTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvCommunityCampaignUserCount;
      TextView tvCommunityCampaignUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCampaignUserCount == null) {
        break missingId;
      }

      id = R.id.tvCommunityCampaignUserCountLabel;
      TextView tvCommunityCampaignUserCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCampaignUserCountLabel == null) {
        break missingId;
      }

      id = R.id.tvCommunityCampaignWorkUser;
      TextView tvCommunityCampaignWorkUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCampaignWorkUser == null) {
        break missingId;
      }

      id = R.id.tvCommunityCampaignWorkUserLabel;
      TextView tvCommunityCampaignWorkUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCampaignWorkUserLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. Arguments must follow the constructor's
      // parameter order; most are TextViews, so swapping two would still compile but would bind
      // the wrong views.
      return new InfoCommunityDetailOutreachDetailBinding((NestedScrollView) rootView, guideLine,
          ivBanner, ivNoImage, rvType, tvCancel, tvCommunityCampaignDuration,
          tvCommunityCampaignDurationLabel, tvCommunityCampaignRecord,
          tvCommunityCampaignRecordLabel, tvCommunityCampaignTime,
          tvCommunityCampaignTimeLabel, tvCommunityCampaignUserCount,
          tvCommunityCampaignUserCountLabel, tvCommunityCampaignWorkUser,
          tvCommunityCampaignWorkUserLabel, tvName, tvOk, viewBottomDivider);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry; for
    // example, if tvOk is missing, the message ends with package:id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name resolved above, so the error points at the exact id
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
