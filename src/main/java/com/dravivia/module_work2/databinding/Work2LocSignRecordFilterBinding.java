/*
 * Holds typed references to the views of a filter layout whose root is a NestedScrollView. inflate
 * builds the view tree, and bind collects thirty child views by id into final fields. Those fields
 * are the only handles callers get. A NestedScrollView takes a single direct child, so every view
 * here is found below that child rather than directly under the root. The views split into image
 * views, plain separator-style Views, a Guideline and text views. bind checks them in a fixed
 * order and gives up at the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

public final class Work2LocSignRecordFilterBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which returns it as a NestedScrollView so scroll methods
   * are available without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Guideline draws nothing itself. It only serves as a reference point for ConstraintLayout
   * constraints inside the scrolled content.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The seven ImageView fields from here through ivType are typed as ImageView. A layout change
   * that swaps any of them for another view class makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEventType;

  @NonNull
  public final ImageView ivRecordUser;

  @NonNull
  public final ImageView ivReviewState;

  @NonNull
  public final ImageView ivSignSite;

  @NonNull
  public final ImageView ivType;

  /**
   * line1 through line6 are held as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  /**
   * The field is camel-cased, but bind looks it up by the id tv_confirm. Renaming either side must
   * keep the two matched.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvEventTypeLabel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvRecordUser;

  @NonNull
  public final TextView tvRecordUserLabel;

  /**
   * Like tvConfirm, this field is bound from an underscored id, tv_reset.
   */
  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvReviewState;

  @NonNull
  public final TextView tvReviewStateLabel;

  @NonNull
  public final TextView tvSignSite;

  @NonNull
  public final TextView tvSignSiteLabel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Private, so every instance comes from bind, after each of the thirty arguments has been
   * checked against null. The parameter order mirrors the field order and the lookup order in
   * bind.
   */
  private Work2LocSignRecordFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivClose, @NonNull ImageView ivDate,
      @NonNull ImageView ivEventType, @NonNull ImageView ivRecordUser,
      @NonNull ImageView ivReviewState, @NonNull ImageView ivSignSite, @NonNull ImageView ivType,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull TextView tvConfirm,
      @NonNull TextView tvDate, @NonNull TextView tvDateLabel, @NonNull TextView tvEventType,
      @NonNull TextView tvEventTypeLabel, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvRecordUser, @NonNull TextView tvRecordUserLabel,
      @NonNull TextView tvReset, @NonNull TextView tvReviewState,
      @NonNull TextView tvReviewStateLabel, @NonNull TextView tvSignSite,
      @NonNull TextView tvSignSiteLabel, @NonNull TextView tvType,
      @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivDate = ivDate;
    this.ivEventType = ivEventType;
    this.ivRecordUser = ivRecordUser;
    this.ivReviewState = ivReviewState;
    this.ivSignSite = ivSignSite;
    this.ivType = ivType;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvEventType = tvEventType;
    this.tvEventTypeLabel = tvEventTypeLabel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvRecordUser = tvRecordUser;
    this.tvRecordUserLabel = tvRecordUserLabel;
    this.tvReset = tvReset;
    this.tvReviewState = tvReviewState;
    this.tvReviewStateLabel = tvReviewStateLabel;
    this.tvSignSite = tvSignSite;
    this.tvSignSiteLabel = tvSignSiteLabel;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  /**
   * Overrides the ViewBinding getter with a narrower return type. Code holding only a ViewBinding
   * reference still sees a View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2LocSignRecordFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2LocSignRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches manually below, so the method returns the inflated
    // root itself and never the parent.
    View root = inflater.inflate(R.layout.work2_loc_sign_record_filter, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2LocSignRecordFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Lookups run in the same order as the fields. The first miss skips the rest, so at most one
    // missing id is ever reported per call.
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches only beneath rootView, never rootView itself. The typed
      // assignment throws ClassCastException if the found view has another class.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivEventType;
      ImageView ivEventType = ViewBindings.findChildViewById(rootView, id);
      if (ivEventType == null) {
        break missingId;
      }

      id = R.id.ivRecordUser;
      ImageView ivRecordUser = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordUser == null) {
        break missingId;
      }

      id = R.id.ivReviewState;
      ImageView ivReviewState = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewState == null) {
        break missingId;
      }

      id = R.id.ivSignSite;
      ImageView ivSignSite = ViewBindings.findChildViewById(rootView, id);
      if (ivSignSite == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      // The id is R.id.tv_confirm, not R.id.tvConfirm. The field name and the resource name differ
      // only here and at tv_reset.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tvEventType;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tvEventTypeLabel;
      TextView tvEventTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvRecordUser;
      TextView tvRecordUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordUser == null) {
        break missingId;
      }

      id = R.id.tvRecordUserLabel;
      TextView tvRecordUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordUserLabel == null) {
        break missingId;
      }

      // Looked up by the underscored id tv_reset, unlike the camel-cased ids around it.
      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvReviewState;
      TextView tvReviewState = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewState == null) {
        break missingId;
      }

      id = R.id.tvReviewStateLabel;
      TextView tvReviewStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStateLabel == null) {
        break missingId;
      }

      id = R.id.tvSignSite;
      TextView tvSignSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSignSite == null) {
        break missingId;
      }

      id = R.id.tvSignSiteLabel;
      TextView tvSignSiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignSiteLabel == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new Work2LocSignRecordFilterBinding((NestedScrollView) rootView, guideline, ivClose,
          ivDate, ivEventType, ivRecordUser, ivReviewState, ivSignSite, ivType, line1, line2,
          line3, line4, line5, line6, tvConfirm, tvDate, tvDateLabel, tvEventType,
          tvEventTypeLabel, tvFilterTitle, tvRecordUser, tvRecordUserLabel, tvReset,
          tvReviewState, tvReviewStateLabel, tvSignSite, tvSignSiteLabel, tvType, tvTypeLabel);
    }
    // id still holds the id that failed. For example, if ivDate is absent, ivClose and guideline
    // have been found and the remaining twenty-seven lookups are skipped, so the message names
    // ivDate. getResourceName throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
