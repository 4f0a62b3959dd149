/*
 * Binds the views of the work2_fishing_survey_place_list_item layout, a ConstraintLayout row, into
 * final typed fields so list code can reach its text views, corner image, divider, guideline and
 * inner container without repeated lookups. Instances come from the inflate overloads, which
 * inflate the layout and pass its root to bind, or from calling bind on an existing row view. bind
 * resolves each child by id in a fixed order, then either returns a complete binding or throws and
 * names the first absent id.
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
 * Every view field is final and set once by the private constructor, so a binding stays tied to
 * one row view. Pointing the fields at a different view means calling bind again to get a new
 * instance.
 */
public final class Work2FishingSurveyPlaceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  /**
   * The field name is the camel-case form of the resource id iv_top_right. The other ids in this
   * layout already match their field names.
   */
  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final View line;

  /**
   * A ConstraintLayout nested inside the root. Views placed inside it are still found by bind,
   * because each lookup searches below the root's children, not only among the direct children.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvAuthCount;

  @NonNull
  public final TextView tvAuthCountLabel;

  @NonNull
  public final TextView tvFishSurveyType;

  @NonNull
  public final TextView tvFishSurveyTypeLabel;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvMapGridLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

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
   * Takes every child already resolved and neither checks nor looks anything up. It stays private
   * so that bind's null checks run before any instance exists.
   */
  private Work2FishingSurveyPlaceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull ConstraintLayout top, @NonNull TextView tvAddTime, @NonNull TextView tvAuthCount,
      @NonNull TextView tvAuthCountLabel, @NonNull TextView tvFishSurveyType,
      @NonNull TextView tvFishSurveyTypeLabel, @NonNull TextView tvGrid,
      @NonNull TextView tvMapGridLabel, @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel,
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
    this.tvAuthCount = tvAuthCount;
    this.tvAuthCountLabel = tvAuthCountLabel;
    this.tvFishSurveyType = tvFishSurveyType;
    this.tvFishSurveyTypeLabel = tvFishSurveyTypeLabel;
    this.tvGrid = tvGrid;
    this.tvMapGridLabel = tvMapGridLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvRecordUser = tvRecordUser;
    this.tvRecordUserLabel = tvRecordUserLabel;
    this.tvSpecimenCount = tvSpecimenCount;
    this.tvSpecimenCountLabel = tvSpecimenCountLabel;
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

  /**
   * Inflates with no parent, so the row's layout_width and layout_height are not applied against a
   * parent, and the root is attached to nothing when this returns.
   */
  @NonNull
  public static Work2FishingSurveyPlaceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the parent generates LayoutParams for the row
   * while inflate still returns the row root. When the parent is a RecyclerView, attachToParent
   * must be false, because RecyclerView adds item views itself.
   */
  @NonNull
  public static Work2FishingSurveyPlaceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work2_fishing_survey_place_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2FishingSurveyPlaceListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this block and skips the return below, leaving id set to the id
    // that failed. Example: if tvTitle is missing, guide through tvSpecimenCountLabel are found
    // first, tvTitle breaks out, and tvTrackName onward are never looked up.
    missingId: {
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
      // Resolved by the same generic lookup, so a non-ConstraintLayout under id top fails here
      // with ClassCastException.
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvAuthCount;
      TextView tvAuthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCount == null) {
        break missingId;
      }

      id = R.id.tvAuthCountLabel;
      TextView tvAuthCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCountLabel == null) {
        break missingId;
      }

      id = R.id.tvFishSurveyType;
      TextView tvFishSurveyType = ViewBindings.findChildViewById(rootView, id);
      if (tvFishSurveyType == null) {
        break missingId;
      }

      id = R.id.tvFishSurveyTypeLabel;
      TextView tvFishSurveyTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFishSurveyTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvGrid;
      TextView tvGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvGrid == null) {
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

      // Reached only when every child was found. The cast requires rootView to be a
      // ConstraintLayout; any other root class throws ClassCastException here.
      return new Work2FishingSurveyPlaceListItemBinding((ConstraintLayout) rootView, guide,
          ivTopRight, line, top, tvAddTime, tvAuthCount, tvAuthCountLabel, tvFishSurveyType,
          tvFishSurveyTypeLabel, tvGrid, tvMapGridLabel, tvPlace, tvPlaceLabel, tvRecordUser,
          tvRecordUserLabel, tvSpecimenCount, tvSpecimenCountLabel, tvTitle, tvTrackName,
          tvTrackNameLabel, tvUploadState);
    }
    // The message carries the resource name of the first missing id, for example one ending in
    // id/tvTitle in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
