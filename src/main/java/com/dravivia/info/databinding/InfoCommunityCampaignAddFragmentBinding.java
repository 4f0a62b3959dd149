/*
 * Holds typed references to the views of the info_community_campaign_add_fragment layout, whose
 * root is a NestedScrollView. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up each child by id in a fixed order and hands all of them to the
 * private constructor. If any lookup returns null, bind throws a NullPointerException naming the
 * first missing id, so an instance exists only when every view was found. The object keeps no
 * state beyond these final references, and getRoot returns the same root view that bind received.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.EditTextLen;
import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.info.R;

/**
 * The class is final and its constructor is private, so callers outside it can only get an
 * instance through bind or the inflate overloads that call it.
 */
public final class InfoCommunityCampaignAddFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is final and assigned once in the constructor. Because bind checks
   * each lookup for null before building the object, none of these fields is null in a built
   * instance.
   */
  @NonNull
  public final EditText etCampaign;

  /**
   * bind assigns the generic lookup result to this declared type, so a view of another class under
   * this id fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final NumberEditText etCampaignDuration;

  /**
   * Typed as the lib_base EditTextLen, so the layout must place that class or a subclass under
   * etCampaignRecord for bind to succeed.
   */
  @NonNull
  public final EditTextLen etCampaignRecord;

  @NonNull
  public final NumberEditText etCampaignUserCount;

  /**
   * bind requires this id like any other, so removing the guideline from the layout makes bind
   * throw even though callers may never touch it.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivCampaignTime;

  @NonNull
  public final ImageView ivCampaignType;

  @NonNull
  public final ImageView ivWorkUser;

  /**
   * The line fields are typed as plain View, so bind accepts any view class under these ids
   * without a cast failure.
   */
  @NonNull
  public final View lineCampaignDuration;

  @NonNull
  public final View lineCampaignImage;

  @NonNull
  public final View lineCampaignRecord;

  @NonNull
  public final View lineCampaignTime;

  @NonNull
  public final View lineCampaignType;

  @NonNull
  public final View lineCampaignUserCount;

  @NonNull
  public final View lineName;

  @NonNull
  public final View lineWorkUser;

  /**
   * Typed as RelativeLayout, so the layout must use that class or a subclass under this id.
   */
  @NonNull
  public final RelativeLayout llImage;

  /**
   * Only the view reference is held here; nothing in this class sets an adapter or layout manager,
   * so callers must do that after bind.
   */
  @NonNull
  public final RecyclerView rvCampaignImage;

  @NonNull
  public final TextView tvCampaignDurationLabel;

  @NonNull
  public final TextView tvCampaignImageLabel;

  @NonNull
  public final TextView tvCampaignNameLabel;

  @NonNull
  public final TextView tvCampaignRecordLabel;

  @NonNull
  public final TextView tvCampaignTime;

  @NonNull
  public final TextView tvCampaignTimeLabel;

  @NonNull
  public final TextView tvCampaignType;

  @NonNull
  public final TextView tvCampaignTypeLabel;

  @NonNull
  public final TextView tvCampaignUserCountLabel;

  /**
   * tvCancel and tvOk are bound as plain TextViews like the labels, and this class attaches no
   * listeners to them.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImageHintLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvWorkUser;

  @NonNull
  public final TextView tvWorkUserLabel;

  /**
   * Parameters follow the same order as the argument list in bind's final call. Adding or
   * reordering a view means changing both places together, or views land in the wrong fields where
   * their types match.
   */
  private InfoCommunityCampaignAddFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etCampaign, @NonNull NumberEditText etCampaignDuration,
      @NonNull EditTextLen etCampaignRecord, @NonNull NumberEditText etCampaignUserCount,
      @NonNull Guideline guideLine, @NonNull ImageView ivCampaignTime,
      @NonNull ImageView ivCampaignType, @NonNull ImageView ivWorkUser,
      @NonNull View lineCampaignDuration, @NonNull View lineCampaignImage,
      @NonNull View lineCampaignRecord, @NonNull View lineCampaignTime,
      @NonNull View lineCampaignType, @NonNull View lineCampaignUserCount, @NonNull View lineName,
      @NonNull View lineWorkUser, @NonNull RelativeLayout llImage,
      @NonNull RecyclerView rvCampaignImage, @NonNull TextView tvCampaignDurationLabel,
      @NonNull TextView tvCampaignImageLabel, @NonNull TextView tvCampaignNameLabel,
      @NonNull TextView tvCampaignRecordLabel, @NonNull TextView tvCampaignTime,
      @NonNull TextView tvCampaignTimeLabel, @NonNull TextView tvCampaignType,
      @NonNull TextView tvCampaignTypeLabel, @NonNull TextView tvCampaignUserCountLabel,
      @NonNull TextView tvCancel, @NonNull TextView tvImageHintLabel, @NonNull TextView tvOk,
      @NonNull TextView tvWorkUser, @NonNull TextView tvWorkUserLabel) {
    // These are plain assignments with no checks; the non-null guarantee comes from bind, not from
    // this constructor.
    this.rootView = rootView;
    this.etCampaign = etCampaign;
    this.etCampaignDuration = etCampaignDuration;
    this.etCampaignRecord = etCampaignRecord;
    this.etCampaignUserCount = etCampaignUserCount;
    this.guideLine = guideLine;
    this.ivCampaignTime = ivCampaignTime;
    this.ivCampaignType = ivCampaignType;
    this.ivWorkUser = ivWorkUser;
    this.lineCampaignDuration = lineCampaignDuration;
    this.lineCampaignImage = lineCampaignImage;
    this.lineCampaignRecord = lineCampaignRecord;
    this.lineCampaignTime = lineCampaignTime;
    this.lineCampaignType = lineCampaignType;
    this.lineCampaignUserCount = lineCampaignUserCount;
    this.lineName = lineName;
    this.lineWorkUser = lineWorkUser;
    this.llImage = llImage;
    this.rvCampaignImage = rvCampaignImage;
    this.tvCampaignDurationLabel = tvCampaignDurationLabel;
    this.tvCampaignImageLabel = tvCampaignImageLabel;
    this.tvCampaignNameLabel = tvCampaignNameLabel;
    this.tvCampaignRecordLabel = tvCampaignRecordLabel;
    this.tvCampaignTime = tvCampaignTime;
    this.tvCampaignTimeLabel = tvCampaignTimeLabel;
    this.tvCampaignType = tvCampaignType;
    this.tvCampaignTypeLabel = tvCampaignTypeLabel;
    this.tvCampaignUserCountLabel = tvCampaignUserCountLabel;
    this.tvCancel = tvCancel;
    this.tvImageHintLabel = tvImageHintLabel;
    this.tvOk = tvOk;
    this.tvWorkUser = tvWorkUser;
    this.tvWorkUserLabel = tvWorkUserLabel;
  }

  /**
   * Returns the same object bind received, already cast to NestedScrollView there.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and attachToParent false, so the root gets no parent-derived layout params
   * and is not attached; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static InfoCommunityCampaignAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static InfoCommunityCampaignAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout root rather than the
    // parent. A non-null parent still supplies layout params, and attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.info_community_campaign_add_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with root already
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere from this layout. The final cast requires it to be a
   * NestedScrollView, and that cast runs only after all lookups succeed.
   */
  @NonNull
  public static InfoCommunityCampaignAddFragmentBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in id.
    int id;
    // Each step sets id before its lookup, so at a break the value names exactly the failing view.
    // Views listed after a missing one are never looked up.
    missingId: {
      id = R.id.etCampaign;
      // findChildViewById searches the children of rootView, not rootView itself, and the
      // assignment casts the generic result to EditText.
      EditText etCampaign = ViewBindings.findChildViewById(rootView, id);
      if (etCampaign == null) {
        break missingId;
      }

      // Example: if etCampaign is found but this lookup returns null, id holds
      // R.id.etCampaignDuration at the break and the message ends in id/etCampaignDuration.
      id = R.id.etCampaignDuration;
      NumberEditText etCampaignDuration = ViewBindings.findChildViewById(rootView, id);
      if (etCampaignDuration == null) {
        break missingId;
      }

      id = R.id.etCampaignRecord;
      EditTextLen etCampaignRecord = ViewBindings.findChildViewById(rootView, id);
      if (etCampaignRecord == null) {
        break missingId;
      }

      id = R.id.etCampaignUserCount;
      NumberEditText etCampaignUserCount = ViewBindings.findChildViewById(rootView, id);
      if (etCampaignUserCount == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivCampaignTime;
      ImageView ivCampaignTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignTime == null) {
        break missingId;
      }

      id = R.id.ivCampaignType;
      ImageView ivCampaignType = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignType == null) {
        break missingId;
      }

      id = R.id.ivWorkUser;
      ImageView ivWorkUser = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkUser == null) {
        break missingId;
      }

      id = R.id.lineCampaignDuration;
      View lineCampaignDuration = ViewBindings.findChildViewById(rootView, id);
      if (lineCampaignDuration == null) {
        break missingId;
      }

      id = R.id.lineCampaignImage;
      View lineCampaignImage = ViewBindings.findChildViewById(rootView, id);
      if (lineCampaignImage == null) {
        break missingId;
      }

      id = R.id.lineCampaignRecord;
      View lineCampaignRecord = ViewBindings.findChildViewById(rootView, id);
      if (lineCampaignRecord == null) {
        break missingId;
      }

      id = R.id.lineCampaignTime;
      View lineCampaignTime = ViewBindings.findChildViewById(rootView, id);
      if (lineCampaignTime == null) {
        break missingId;
      }

      id = R.id.lineCampaignType;
      View lineCampaignType = ViewBindings.findChildViewById(rootView, id);
      if (lineCampaignType == null) {
        break missingId;
      }

      id = R.id.lineCampaignUserCount;
      View lineCampaignUserCount = ViewBindings.findChildViewById(rootView, id);
      if (lineCampaignUserCount == null) {
        break missingId;
      }

      id = R.id.lineName;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.lineWorkUser;
      View lineWorkUser = ViewBindings.findChildViewById(rootView, id);
      if (lineWorkUser == null) {
        break missingId;
      }

      id = R.id.llImage;
      RelativeLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.rvCampaignImage;
      RecyclerView rvCampaignImage = ViewBindings.findChildViewById(rootView, id);
      if (rvCampaignImage == null) {
        break missingId;
      }

      id = R.id.tvCampaignDurationLabel;
      TextView tvCampaignDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvCampaignImageLabel;
      TextView tvCampaignImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignImageLabel == null) {
        break missingId;
      }

      id = R.id.tvCampaignNameLabel;
      TextView tvCampaignNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignNameLabel == null) {
        break missingId;
      }

      id = R.id.tvCampaignRecordLabel;
      TextView tvCampaignRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignRecordLabel == null) {
        break missingId;
      }

      id = R.id.tvCampaignTime;
      TextView tvCampaignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTime == null) {
        break missingId;
      }

      id = R.id.tvCampaignTimeLabel;
      TextView tvCampaignTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvCampaignType;
      TextView tvCampaignType = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignType == null) {
        break missingId;
      }

      id = R.id.tvCampaignTypeLabel;
      TextView tvCampaignTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvCampaignUserCountLabel;
      TextView tvCampaignUserCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignUserCountLabel == null) {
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

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvWorkUser;
      TextView tvWorkUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkUser == null) {
        break missingId;
      }

      id = R.id.tvWorkUserLabel;
      TextView tvWorkUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkUserLabel == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The cast of rootView throws
      // ClassCastException if the root is not a NestedScrollView.
      return new InfoCommunityCampaignAddFragmentBinding((NestedScrollView) rootView, etCampaign,
          etCampaignDuration, etCampaignRecord, etCampaignUserCount, guideLine, ivCampaignTime,
          ivCampaignType, ivWorkUser, lineCampaignDuration, lineCampaignImage, lineCampaignRecord,
          lineCampaignTime, lineCampaignType, lineCampaignUserCount, lineName, lineWorkUser,
          llImage, rvCampaignImage, tvCampaignDurationLabel, tvCampaignImageLabel,
          tvCampaignNameLabel, tvCampaignRecordLabel, tvCampaignTime, tvCampaignTimeLabel,
          tvCampaignType, tvCampaignTypeLabel, tvCampaignUserCountLabel, tvCancel, tvImageHintLabel,
          tvOk, tvWorkUser, tvWorkUserLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form; for example, it ends in id/tvOk when tvOk was the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause, and a mismatch between layout and
    // binding fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
