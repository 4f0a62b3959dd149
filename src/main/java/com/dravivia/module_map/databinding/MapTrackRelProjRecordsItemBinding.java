/*
 * Binds the map_track_rel_proj_records_item layout, rooted at a ConstraintLayout, to seventeen
 * public final view fields. These are the same fields as MapTrackRelDrmRecordsItemBinding plus
 * tvSmallSiteName and tvSmallSiteNameLabel. Either inflate overload creates the view tree and
 * forwards it to bind. bind resolves all seventeen ids in a fixed order and throws at the first
 * absent one, so the private constructor never sees a null. The instance keeps only these
 * references, and getRoot returns the root that bind was given.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.module_map.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapTrackRelProjRecordsItemBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as ConstraintLayout because bind casts to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A positioning helper that draws nothing. It is still a required id, so bind throws if the
   * layout drops it.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final View line;

  /**
   * A ConstraintLayout nested in the root. Its children are found in the same lookups, since the
   * search descends into nested groups.
   */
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

  /**
   * Field present here but not in MapTrackRelDrmRecordsItemBinding. A layout without it fails bind
   * at this id.
   */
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
   * Private so that bind, having checked all seventeen views, is the only way to create an
   * instance.
   */
  private MapTrackRelProjRecordsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull ConstraintLayout top, @NonNull TextView tvAddTime, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceLabel, @NonNull TextView tvRecordUser,
      @NonNull TextView tvRecordUserLabel, @NonNull TextView tvRef, @NonNull TextView tvRefLabel,
      @NonNull TextView tvSmallSiteName, @NonNull TextView tvSmallSiteNameLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvTrackName, @NonNull TextView tvTrackNameLabel,
      @NonNull TextView tvUploadState) {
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

  /**
   * The null parent means the root's layout_ attributes are not turned into layout params until
   * the view is placed in a container.
   */
  @NonNull
  public static MapTrackRelProjRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTrackRelProjRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent so the root's layout params fit that parent, without attaching.
    // Attaching is done separately so that bind always gets the layout root.
    View root = inflater.inflate(R.layout.map_track_rel_proj_records_item, parent, false);
    // Requires parent to be non-null when true; a null parent here makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTrackRelProjRecordsItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can report which view was missing.
    int id;
    // Any null lookup breaks out here. The only other exit is the return at the end of the block.
    missingId: {
      id = R.id.guide;
      // findChildViewById looks only below rootView. Views sharing an id resolve to the first in
      // tree order.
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

      // Checked after tvRefLabel and before tvTitle, so when both are absent the error names this
      // id.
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

      // Reached only with all seventeen views non-null. A root that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      return new MapTrackRelProjRecordsItemBinding((ConstraintLayout) rootView, guide, ivTopRight,
          line, top, tvAddTime, tvPlace, tvPlaceLabel, tvRecordUser, tvRecordUserLabel, tvRef,
          tvRefLabel, tvSmallSiteName, tvSmallSiteNameLabel, tvTitle, tvTrackName,
          tvTrackNameLabel, tvUploadState);
    }
    // Example: if tvSmallSiteNameLabel is absent, twelve lookups succeed first, leaving id at
    // R.id.tvSmallSiteNameLabel. The message is then "Missing required view with ID:
    // <package>:id/tvSmallSiteNameLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
