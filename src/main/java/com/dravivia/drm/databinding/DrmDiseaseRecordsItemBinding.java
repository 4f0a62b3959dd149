/*
 * Binds the drm_disease_records_item layout to typed view fields. The inflate methods build the
 * view tree and pass its root to bind. bind looks up seventeen child views by id in a fixed order
 * and creates the binding only when every one is found. It throws as soon as one is missing. All
 * fields are final and set once in the private constructor, so an instance keeps pointing at the
 * same views for its whole life.
 */
package com.dravivia.drm.databinding;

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

import com.dravivia.drm.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class DrmDiseaseRecordsItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvRecordUser;

  @NonNull
  public final TextView tvRecordUserLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrackName;

  @NonNull
  public final TextView tvTrackNameLabel;

  @NonNull
  public final TextView tvUploadState;

  /**
   * Does no null checks of its own and relies on bind having already verified each view.
   */
  private DrmDiseaseRecordsItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
      @NonNull ImageView ivTopRight, @NonNull View line, @NonNull ConstraintLayout top,
      @NonNull TextView tvAddTime, @NonNull TextView tvCode, @NonNull TextView tvCodeLabel,
      @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel, @NonNull TextView tvRecordUser,
      @NonNull TextView tvRecordUserLabel, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvTrackName, @NonNull TextView tvTrackNameLabel,
      @NonNull TextView tvUploadState) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.top = top;
    this.tvAddTime = tvAddTime;
    this.tvCode = tvCode;
    this.tvCodeLabel = tvCodeLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRecordUser = tvRecordUser;
    this.tvRecordUserLabel = tvRecordUserLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitle = tvTitle;
    this.tvTrackName = tvTrackName;
    this.tvTrackNameLabel = tvTrackNameLabel;
    this.tvUploadState = tvUploadState;
  }

  /**
   * Returns the same root view that bind received, so callers can add it to a hierarchy or set it
   * as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any parent,
   * and the root is never attached.
   */
  @NonNull
  public static DrmDiseaseRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrmDiseaseRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the inflater returns
    // the layout root rather than the parent. The parent is still passed so the root gets matching
    // layout params.
    View root = inflater.inflate(R.layout.drm_disease_records_item, parent, false);
    // Calling with attachToParent true and a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout that contains every listed id. A root of another type
   * passes all the lookups and then fails with a ClassCastException at the constructor call.
   */
  @NonNull
  public static DrmDiseaseRecordsItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.guide;
      // findChildViewById searches the descendants of rootView. For example, if tvCode is absent,
      // the lookups for guide through tvAddTime succeed, id is set to R.id.tvCode, and the loop
      // breaks, so later views are never searched.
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

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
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

      // This line is reached only when every lookup returned a view. It is the only place where
      // rootView is cast.
      return new DrmDiseaseRecordsItemBinding((ConstraintLayout) rootView, guide, ivTopRight, line,
          top, tvAddTime, tvCode, tvCodeLabel, tvPlace, tvPlaceLabel, tvRecordUser,
          tvRecordUserLabel, tvTime, tvTimeLabel, tvTitle, tvTrackName, tvTrackNameLabel,
          tvUploadState);
    }
    // Turns the failing id into its full resource name so the exception message names the view
    // that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals an invalid layout rather than returning null, so callers never get a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
