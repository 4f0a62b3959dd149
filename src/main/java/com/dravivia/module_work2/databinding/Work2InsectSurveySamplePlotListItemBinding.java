/*
 * Binds the sample-plot list item layout to typed view references. inflate builds the view tree
 * from R.layout.work2_insect_survey_sample_plot_list_item and passes its root to bind. bind looks
 * up each of 21 child views by id and hands them all to the private constructor. Callers can also
 * call bind directly on a view tree they already hold. Every field is final and set once, so an
 * instance is either fully populated or bind throws before one exists.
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

import com.dravivia.module_work2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each instance ties one inflated row to its child views. The fields are public and final, so
 * callers can change what those views show but can never point a field at a different view.
 */
public final class Work2InsectSurveySamplePlotListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivTopRight;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * A second ConstraintLayout nested below the root, found by id like the other children and
   * distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvInsectSurveyType;

  @NonNull
  public final TextView tvInsectSurveyTypeLabel;

  @NonNull
  public final TextView tvMapGridLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final TextView tvRecordCountLabel;

  @NonNull
  public final TextView tvRecordUser;

  @NonNull
  public final TextView tvRecordUserLabel;

  @NonNull
  public final TextView tvSpecimenCount;

  @NonNull
  public final TextView tvSpecimenCountLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrackName;

  @NonNull
  public final TextView tvTrackNameLabel;

  @NonNull
  public final TextView tvUploadState;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every argument for null
   * first; that check is what backs the NonNull annotations on the fields.
   */
  private Work2InsectSurveySamplePlotListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull ConstraintLayout top, @NonNull TextView tvAddTime, @NonNull TextView tvGrid,
      @NonNull TextView tvInsectSurveyType, @NonNull TextView tvInsectSurveyTypeLabel,
      @NonNull TextView tvMapGridLabel, @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel,
      @NonNull TextView tvRecordCount, @NonNull TextView tvRecordCountLabel,
      @NonNull TextView tvRecordUser, @NonNull TextView tvRecordUserLabel,
      @NonNull TextView tvSpecimenCount, @NonNull TextView tvSpecimenCountLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvTrackName,
      @NonNull TextView tvTrackNameLabel, @NonNull TextView tvUploadState) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.top = top;
    this.tvAddTime = tvAddTime;
    this.tvGrid = tvGrid;
    this.tvInsectSurveyType = tvInsectSurveyType;
    this.tvInsectSurveyTypeLabel = tvInsectSurveyTypeLabel;
    this.tvMapGridLabel = tvMapGridLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRecordCount = tvRecordCount;
    this.tvRecordCountLabel = tvRecordCountLabel;
    this.tvRecordUser = tvRecordUser;
    this.tvRecordUserLabel = tvRecordUserLabel;
    this.tvSpecimenCount = tvSpecimenCount;
    this.tvSpecimenCountLabel = tvSpecimenCountLabel;
    this.tvTitle = tvTitle;
    this.tvTrackName = tvTrackName;
    this.tvTrackNameLabel = tvTrackNameLabel;
    this.tvUploadState = tvUploadState;
  }

  /**
   * Returns the row's ConstraintLayout root so a caller such as a list adapter can hand the whole
   * row to a parent or holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the root tag have no
   * parent to resolve against; use the three-argument form with the eventual parent to keep them.
   */
  @NonNull
  public static Work2InsectSurveySamplePlotListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2InsectSurveySamplePlotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row's own root rather than the parent,
    // which is the view bind needs. The parent still supplies layout params, and attachment is
    // done by hand below.
    View root = inflater.inflate(R.layout.work2_insect_survey_sample_plot_list_item, parent, false);
    // Passing true with a null parent reaches addView on null and throws, so this flag needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2InsectSurveySamplePlotListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error path below with its id.
    int id;
    missingId: {
      // The lookups run in this fixed order and id is reassigned before each one, so at a break it
      // holds the first missing view's id. For example, if guide and ivTopRight are found but line
      // is absent, id equals R.id.line when control leaves the block.
      id = R.id.guide;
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

      id = R.id.tvGrid;
      TextView tvGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvGrid == null) {
        break missingId;
      }

      id = R.id.tvInsectSurveyType;
      TextView tvInsectSurveyType = ViewBindings.findChildViewById(rootView, id);
      if (tvInsectSurveyType == null) {
        break missingId;
      }

      id = R.id.tvInsectSurveyTypeLabel;
      TextView tvInsectSurveyTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInsectSurveyTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvMapGridLabel;
      TextView tvMapGridLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMapGridLabel == null) {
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

      id = R.id.tvRecordCount;
      TextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCount == null) {
        break missingId;
      }

      id = R.id.tvRecordCountLabel;
      TextView tvRecordCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCountLabel == null) {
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

      id = R.id.tvSpecimenCount;
      TextView tvSpecimenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenCount == null) {
        break missingId;
      }

      id = R.id.tvSpecimenCountLabel;
      TextView tvSpecimenCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimenCountLabel == null) {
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

      // Reached only when all 21 lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout; any other root type fails here with ClassCastException instead of the
      // missing-view message.
      return new Work2InsectSurveySamplePlotListItemBinding((ConstraintLayout) rootView, guide,
          ivTopRight, line, top, tvAddTime, tvGrid, tvInsectSurveyType, tvInsectSurveyTypeLabel,
          tvMapGridLabel, tvPlace, tvPlaceLabel, tvRecordCount, tvRecordCountLabel, tvRecordUser,
          tvRecordUserLabel, tvSpecimenCount, tvSpecimenCountLabel, tvTitle, tvTrackName,
          tvTrackNameLabel, tvUploadState);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so the
    // exception message is readable. bind therefore never returns null: it either returns a
    // complete binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
