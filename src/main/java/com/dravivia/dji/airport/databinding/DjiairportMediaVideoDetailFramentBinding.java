/*
 * Binds the video detail layout to typed fields: a player view of the module's own class, a
 * FrameLayout, and twenty text views named in value and Label pairs. inflate inflates the layout
 * and passes the root to bind. bind first casts the root, then looks up twenty-two children by id
 * in a fixed order. It either builds the instance through the private constructor or throws naming
 * the first id it failed to find. The root is held twice: as the private rootView returned by
 * getRoot, and as the public clVideo field.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;
import com.dravivia.module_dji_airport.view.AirportMediaMultiLiveVideoPlayer;

public final class DjiairportMediaVideoDetailFramentBinding implements ViewBinding {
  /**
   * Same object as clVideo; both come from the single rootView that bind receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field. Changes made through clVideo
   * and through getRoot therefore affect one view.
   */
  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * Typed as AirportMediaMultiLiveVideoPlayer, so the layout must declare that class at this id.
   * The unchecked generic result of the lookup is cast on assignment, and another class there
   * fails with ClassCastException.
   */
  @NonNull
  public final AirportMediaMultiLiveVideoPlayer gSYVideoPlayer;

  /**
   * Its resource id is list_item_container_video, in snake case, unlike most ids in this layout;
   * renaming either side must keep the lookup in bind in step.
   */
  @NonNull
  public final FrameLayout listItemContainerVideo;

  /**
   * Each value text view has a matching Label field. Both members of every pair are required, so a
   * layout that lacks either one fails in bind.
   */
  @NonNull
  public final TextView tvVideoCreateTime;

  @NonNull
  public final TextView tvVideoCreateTimeLabel;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoDurationLabel;

  @NonNull
  public final TextView tvVideoFlight;

  @NonNull
  public final TextView tvVideoFlightLabel;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoNameLabel;

  @NonNull
  public final TextView tvVideoPixel;

  @NonNull
  public final TextView tvVideoPixelLabel;

  @NonNull
  public final TextView tvVideoShootDevice;

  @NonNull
  public final TextView tvVideoShootDeviceLabel;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final TextView tvVideoSizeLabel;

  @NonNull
  public final TextView tvVideoSource;

  @NonNull
  public final TextView tvVideoSourceLabel;

  @NonNull
  public final TextView tvVideoTag;

  @NonNull
  public final TextView tvVideoTagLabel;

  @NonNull
  public final TextView tvVideoTask;

  @NonNull
  public final TextView tvVideoTaskLabel;

  /**
   * bind passes the same object for rootView and clVideo. Keeping them as separate parameters lets
   * getRoot and the public field both hold it.
   */
  private DjiairportMediaVideoDetailFramentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideo, @NonNull AirportMediaMultiLiveVideoPlayer gSYVideoPlayer,
      @NonNull FrameLayout listItemContainerVideo, @NonNull TextView tvVideoCreateTime,
      @NonNull TextView tvVideoCreateTimeLabel, @NonNull TextView tvVideoDuration,
      @NonNull TextView tvVideoDurationLabel, @NonNull TextView tvVideoFlight,
      @NonNull TextView tvVideoFlightLabel, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoNameLabel, @NonNull TextView tvVideoPixel,
      @NonNull TextView tvVideoPixelLabel, @NonNull TextView tvVideoShootDevice,
      @NonNull TextView tvVideoShootDeviceLabel, @NonNull TextView tvVideoSize,
      @NonNull TextView tvVideoSizeLabel, @NonNull TextView tvVideoSource,
      @NonNull TextView tvVideoSourceLabel, @NonNull TextView tvVideoTag,
      @NonNull TextView tvVideoTagLabel, @NonNull TextView tvVideoTask,
      @NonNull TextView tvVideoTaskLabel) {
    this.rootView = rootView;
    this.clVideo = clVideo;
    this.gSYVideoPlayer = gSYVideoPlayer;
    this.listItemContainerVideo = listItemContainerVideo;
    this.tvVideoCreateTime = tvVideoCreateTime;
    this.tvVideoCreateTimeLabel = tvVideoCreateTimeLabel;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoDurationLabel = tvVideoDurationLabel;
    this.tvVideoFlight = tvVideoFlight;
    this.tvVideoFlightLabel = tvVideoFlightLabel;
    this.tvVideoName = tvVideoName;
    this.tvVideoNameLabel = tvVideoNameLabel;
    this.tvVideoPixel = tvVideoPixel;
    this.tvVideoPixelLabel = tvVideoPixelLabel;
    this.tvVideoShootDevice = tvVideoShootDevice;
    this.tvVideoShootDeviceLabel = tvVideoShootDeviceLabel;
    this.tvVideoSize = tvVideoSize;
    this.tvVideoSizeLabel = tvVideoSizeLabel;
    this.tvVideoSource = tvVideoSource;
    this.tvVideoSourceLabel = tvVideoSourceLabel;
    this.tvVideoTag = tvVideoTag;
    this.tvVideoTagLabel = tvVideoTagLabel;
    this.tvVideoTask = tvVideoTask;
    this.tvVideoTaskLabel = tvVideoTaskLabel;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, the same reference as clVideo.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params; the
   * caller must attach it.
   */
  @NonNull
  public static DjiairportMediaVideoDetailFramentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportMediaVideoDetailFramentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here; the parent only shapes the root's layout params, and attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.djiairport_media_video_detail_frament, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Unlike the other bindings here, the cast happens before
   * any lookup, so a root of another class throws ClassCastException even when every child id is
   * present.
   */
  @NonNull
  public static DjiairportMediaVideoDetailFramentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block to the error path, with id holding the resource
    // that failed. If tvVideoDuration and tvVideoTag are both missing, only tvVideoDuration is
    // reported, because it is checked first.
    missingId: {
      // Later lookups still use the uncast rootView. Both references point to the same view.
      ConstraintLayout clVideo = (ConstraintLayout) rootView;

      id = R.id.gSYVideoPlayer;
      AirportMediaMultiLiveVideoPlayer gSYVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gSYVideoPlayer == null) {
        break missingId;
      }

      // This lookup and all that follow run only if the player was found. A layout without
      // gSYVideoPlayer reports that id even when other views are also missing.
      id = R.id.list_item_container_video;
      FrameLayout listItemContainerVideo = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainerVideo == null) {
        break missingId;
      }

      // From here the checks go in value-then-Label order for each pair. A missing value view is
      // reported before its label, whichever of them is absent.
      id = R.id.tvVideoCreateTime;
      TextView tvVideoCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCreateTime == null) {
        break missingId;
      }

      id = R.id.tvVideoCreateTimeLabel;
      TextView tvVideoCreateTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCreateTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoDurationLabel;
      TextView tvVideoDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoFlight;
      TextView tvVideoFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFlight == null) {
        break missingId;
      }

      id = R.id.tvVideoFlightLabel;
      TextView tvVideoFlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFlightLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tvVideoNameLabel;
      TextView tvVideoNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNameLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoPixel;
      TextView tvVideoPixel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPixel == null) {
        break missingId;
      }

      id = R.id.tvVideoPixelLabel;
      TextView tvVideoPixelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPixelLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoShootDevice;
      TextView tvVideoShootDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoShootDevice == null) {
        break missingId;
      }

      id = R.id.tvVideoShootDeviceLabel;
      TextView tvVideoShootDeviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoShootDeviceLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoSize;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = R.id.tvVideoSizeLabel;
      TextView tvVideoSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSizeLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoSource;
      TextView tvVideoSource = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSource == null) {
        break missingId;
      }

      id = R.id.tvVideoSourceLabel;
      TextView tvVideoSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSourceLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoTag;
      TextView tvVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTag == null) {
        break missingId;
      }

      id = R.id.tvVideoTagLabel;
      TextView tvVideoTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoTask;
      TextView tvVideoTask = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTask == null) {
        break missingId;
      }

      id = R.id.tvVideoTaskLabel;
      TextView tvVideoTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTaskLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views. The root is cast a second time
      // here, and that cast cannot fail because the first one already succeeded.
      return new DjiairportMediaVideoDetailFramentBinding((ConstraintLayout) rootView, clVideo,
          gSYVideoPlayer, listItemContainerVideo, tvVideoCreateTime, tvVideoCreateTimeLabel,
          tvVideoDuration, tvVideoDurationLabel, tvVideoFlight, tvVideoFlightLabel, tvVideoName,
          tvVideoNameLabel, tvVideoPixel, tvVideoPixelLabel, tvVideoShootDevice,
          tvVideoShootDeviceLabel, tvVideoSize, tvVideoSizeLabel, tvVideoSource, tvVideoSourceLabel,
          tvVideoTag, tvVideoTagLabel, tvVideoTask, tvVideoTaskLabel);
    }
    // getResourceName returns the package:type/entry form, such as <package>:id/tvVideoTaskLabel,
    // and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
