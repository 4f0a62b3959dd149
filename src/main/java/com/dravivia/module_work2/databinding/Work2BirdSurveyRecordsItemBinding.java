/*
 * Wraps the bird survey records item layout in an object that holds typed references to its views,
 * so callers reach them as fields instead of repeated id lookups. Either inflate overload builds
 * the view tree from the layout and hands it to bind, or a caller can pass an already inflated
 * view straight to bind. bind looks up each required child by id, in a fixed order, and builds the
 * object only when all of them are found. Otherwise it throws, naming the first id that was not
 * found.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * Instances are immutable once built, and getRoot returns the same view that bind received.
 */
public final class Work2BirdSurveyRecordsItemBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it only through getRoot, which
   * returns the tree root rather than any child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null, because the constructor is only reached after
   * bind has found every one of them.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvRecordUser;

  @NonNull
  public final TextView tvRecordUserLabel;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRefLabel;

  @NonNull
  public final TextView tvSmallSiteName;

  @NonNull
  public final TextView tvSmallSiteNameLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrackName;

  @NonNull
  public final TextView tvTrackNameLabel;

  @NonNull
  public final TextView tvUploadState;

  /**
   * Private, so bind is the only way to get an instance; it passes the views in the same order as
   * the fields.
   */
  private Work2BirdSurveyRecordsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull ConstraintLayout top, @NonNull TextView tvAddTime, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull TextView tvRecordUser,
      @NonNull TextView tvRecordUserLabel, @NonNull TextView tvRef, @NonNull TextView tvRefLabel,
      @NonNull TextView tvSmallSiteName, @NonNull TextView tvSmallSiteNameLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvTrackName,
      @NonNull TextView tvTrackNameLabel, @NonNull TextView tvUploadState) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.top = top;
    this.tvAddTime = tvAddTime;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRecordUser = tvRecordUser;
    this.tvRecordUserLabel = tvRecordUserLabel;
    this.tvRef = tvRef;
    this.tvRefLabel = tvRefLabel;
    this.tvSmallSiteName = tvSmallSiteName;
    this.tvSmallSiteNameLabel = tvSmallSiteNameLabel;
    this.tvTitle = tvTitle;
    this.tvTrackName = tvTrackName;
    this.tvTrackNameLabel = tvTrackNameLabel;
    this.tvUploadState = tvUploadState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2BirdSurveyRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2BirdSurveyRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root from
    // the parent's type, while still returning the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.work2_bird_survey_records_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2BirdSurveyRecordsItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by its resource name.
    int id;
    // The success path returns from inside this labeled block, so the code after it runs only when
    // a break reports a missing view.
    missingId: {
      id = R.id.guide;
      // findChildViewById searches below rootView, so a view whose id sits on rootView itself
      // would not be found here.
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPlaceLabel;
      TextView tvPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceLabel == null) {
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

      id = R.id.tvRef;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvRefLabel;
      TextView tvRefLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefLabel == null) {
        break missingId;
      }

      id = R.id.tvSmallSiteName;
      TextView tvSmallSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallSiteName == null) {
        break missingId;
      }

      id = R.id.tvSmallSiteNameLabel;
      TextView tvSmallSiteNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallSiteNameLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrackName;
      TextView tvTrackName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackName == null) {
        break missingId;
      }

      id = R.id.tvTrackNameLabel;
      TextView tvTrackNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackNameLabel == null) {
        break missingId;
      }

      id = R.id.tvUploadState;
      TextView tvUploadState = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadState == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even when all the children are present.
      return new Work2BirdSurveyRecordsItemBinding((ConstraintLayout) rootView, guide, ivTopRight,
          line, top, tvAddTime, tvPlace, tvPlaceLabel, tvRecordUser, tvRecordUserLabel, tvRef,
          tvRefLabel, tvSmallSiteName, tvSmallSiteNameLabel, tvTitle, tvTrackName, tvTrackNameLabel,
          tvUploadState);
    }
    // For example, if only tvUploadState is absent, id still holds R.id.tvUploadState and the
    // message ends with its full resource name, such as "<package>:id/tvUploadState".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
