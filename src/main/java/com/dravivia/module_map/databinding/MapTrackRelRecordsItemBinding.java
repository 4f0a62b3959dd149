/*
 * Binds the children of the map_track_rel_records_item layout to typed final fields, so callers
 * reach each child without repeated lookups. Either inflate overload builds the view tree from the
 * layout resource and passes its root to bind. bind looks up every required child by id in a fixed
 * order and calls the private constructor only after all of them are found. A single missing child
 * aborts binding with a NullPointerException naming that id. An instance therefore exists only
 * when all seventeen children were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

/**
 *  记录 item 布局
 */
public final class MapTrackRelRecordsItemBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same view that bind received, cast to ConstraintLayout, and
   * it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is final, assigned once in the constructor, and never null,
   * because bind refuses to construct without it.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivTopRight;

  /**
   * Typed as a plain View, so a caller needs a cast to use any widget-specific method on it.
   */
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores the references and does no lookups itself.
   */
  private MapTrackRelRecordsItemBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same root on every call. When inflate was called without attaching, this is the
   * view the caller must add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout params declared on the root in the layout are not applied, and
   * the root is not attached anywhere.
   */
  @NonNull
  public static MapTrackRelRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's LayoutParams, even though
   * inflation itself never attaches. attachToParent then decides whether the root is appended
   * after parent's existing children.
   */
  @NonNull
  public static MapTrackRelRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. This makes it return the layout root rather
    // than parent, which is the view bind has to receive.
    View root = inflater.inflate(R.layout.map_track_rel_records_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as that tree holds every id looked up
   * below. The root must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static MapTrackRelRecordsItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss leaves id naming the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. The block's only
    // normal exit is the return, so reaching the code after the block always means a view was
    // missing.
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

      // Reached only when all seventeen lookups returned non-null. The constructor arguments must
      // stay in the same order as its parameter list.
      return new MapTrackRelRecordsItemBinding((ConstraintLayout) rootView, guide, ivTopRight, line,
          top, tvAddTime, tvPlace, tvPlaceLabel, tvRecordUser, tvRecordUserLabel, tvRef,
          tvRefLabel, tvSmallSiteName, tvSmallSiteNameLabel, tvTitle, tvTrackName, tvTrackNameLabel,
          tvUploadState);
    }
    // Resolves the failing int id to its full resource name. For example, if tvPlace is absent,
    // the lookups for guide through tvAddTime succeed, id holds R.id.tvPlace at the break, and the
    // name resolved here ends in id/tvPlace.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the missing one never run, so only the first absent id in the order above is
    // reported. A caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
