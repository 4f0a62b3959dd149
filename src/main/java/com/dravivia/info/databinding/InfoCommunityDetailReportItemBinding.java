/*
 * Holds typed references to the ten required children of the info_community_detail_report_item
 * layout under its LinearLayout root. inflate creates the view tree and calls bind; callers that
 * already have the inflated root can call bind directly. bind looks up each child in a fixed order
 * and passes them all to the private constructor, so an existing instance never holds a null
 * field. If a child is absent from the tree, binding stops with a NullPointerException naming its
 * id.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.info.R;

public final class InfoCommunityDetailReportItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivFlag;

  /**
   * A plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View line;

  /**
   * bind assigns the lookup to this type, so the view with id progressBar must be a ProgressBar or
   * a subclass, or ClassCastException is thrown.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRefCommunity;

  @NonNull
  public final TextView tvRefCommunityLabel;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearLabel;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private InfoCommunityDetailReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivFlag, @NonNull View line,
      @NonNull ProgressBar progressBar, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvRefCommunity, @NonNull TextView tvRefCommunityLabel,
      @NonNull TextView tvYear, @NonNull TextView tvYearLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivFlag = ivFlag;
    this.line = line;
    this.progressBar = progressBar;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvRefCommunity = tvRefCommunity;
    this.tvRefCommunityLabel = tvRefCommunityLabel;
    this.tvYear = tvYear;
    this.tvYearLabel = tvYearLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no params from a container;
    // the three-argument form avoids this when a container is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the item's own root rather than parent;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.info_community_detail_report_item, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailReportItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Every failed lookup leaves the block through the break with id holding the failing id;
    // success leaves only through the return.
    missingId: {
      // Checks follow field order, so if guideline and tvYearLabel are both missing, guideline is
      // the one reported.
      id = R.id.guideline;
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRefCommunity;
      TextView tvRefCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvRefCommunity == null) {
        break missingId;
      }

      id = R.id.tvRefCommunityLabel;
      TextView tvRefCommunityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefCommunityLabel == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tvYearLabel;
      TextView tvYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYearLabel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; six of them are TextViews, so swapping two
      // would compile but bind the wrong views.
      return new InfoCommunityDetailReportItemBinding((LinearLayout) rootView, guideline, ivFlag,
          line, progressBar, tvName, tvProgress, tvRefCommunity, tvRefCommunityLabel, tvYear,
          tvYearLabel);
    }
    // For example, if tvYear is missing, getResourceName gives package:id/tvYear, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
