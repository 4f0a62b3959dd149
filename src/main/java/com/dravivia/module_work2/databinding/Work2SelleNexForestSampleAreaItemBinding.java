/*
 * Wraps the R.layout.work2_vege_survey_forest_sample_area_item layout and exposes ten required
 * child views as final public fields under a ConstraintLayout root: a Guideline, a plain View and
 * eight TextViews. inflate builds the tree and delegates to bind. bind looks up each id under the
 * root in a fixed order, then either constructs the binding with all ten views found or throws a
 * NullPointerException naming the first absent id. Because every field is resolved up front, code
 * using the binding can read any field without a null check.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

public final class Work2SelleNexForestSampleAreaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed even though a Guideline draws nothing; it must still exist in the layout, or bind
   * fails on it before reaching any later view.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final View line;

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

  private Work2SelleNexForestSampleAreaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull View line, @NonNull TextView tvRecordUser,
      @NonNull TextView tvRecordUserLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvTitle, @NonNull TextView tvTrackName,
      @NonNull TextView tvTrackNameLabel, @NonNull TextView tvUploadState) {
    this.rootView = rootView;
    this.guide = guide;
    this.line = line;
    this.tvRecordUser = tvRecordUser;
    this.tvRecordUserLabel = tvRecordUserLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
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
  public static Work2SelleNexForestSampleAreaItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params;
    // adding it to a list or other container is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2SelleNexForestSampleAreaItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item root itself rather than the
    // parent; parent, when given, only shapes the layout params. Passing attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.work2_vege_survey_forest_sample_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2SelleNexForestSampleAreaItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup survives the break and reaches
    // the error message. Order matters: with tvTime and tvTitle both missing, tvTime is named
    // because it is searched first.
    int id;
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new Work2SelleNexForestSampleAreaItemBinding((ConstraintLayout) rootView, guide, line,
          tvRecordUser, tvRecordUserLabel, tvTime, tvTimeLabel, tvTitle, tvTrackName,
          tvTrackNameLabel, tvUploadState);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The error
    // type is NullPointerException, so any caller that tolerates a mismatched layout must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
