/*
 * Binds the floating live-video layout to typed view fields and refuses to build unless every one
 * of its twenty-two required views exists. Callers either use inflate, which creates the view tree
 * from the layout resource and passes its root on, or call bind on a tree they already have. bind
 * looks up each view by ID in field order and passes them all to the private constructor, which
 * only stores them. On the first missing ID the labeled block is left and a NullPointerException
 * names that ID, so a binding object, once returned, has no null fields.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;
import com.dravivia.module_dji_airport.view.AirportMultiLiveVideoPlayer;

/**
 * View binding for the {@code djiairport_air_video_float_view2} layout: the floating window with the airport and drone live players, each under its own title bar.
 */
public final class DjiairportAirVideoFloatView2Binding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The airport and drone players share one class and are told apart only by their IDs, so
   * swapping the IDs in the layout would swap these two fields.
   */
  @NonNull
  public final AirportMultiLiveVideoPlayer airportPlayer;

  @NonNull
  public final AirportMultiLiveVideoPlayer dronePlayer;

  /**
   * Each frame is bound separately from its player, and bind needs both the frame and the player
   * of each side.
   */
  @NonNull
  public final FrameLayout flAirportPlayer;

  @NonNull
  public final FrameLayout flDronePlayer;

  /**
   * The airport and drone icon sets mirror each other except in naming: the airport full-screen
   * icon is ivAirportPlayerFull, while the drone one is ivDroneFull.
   */
  @NonNull
  public final ImageView ivAirportClose;

  @NonNull
  public final ImageView ivAirportPlayerFull;

  @NonNull
  public final ImageView ivAirportRefresh;

  @NonNull
  public final ImageView ivAirportResolution;

  @NonNull
  public final ImageView ivAirportSwitch;

  @NonNull
  public final ImageView ivDroneClose;

  @NonNull
  public final ImageView ivDroneFull;

  @NonNull
  public final ImageView ivDroneRefresh;

  @NonNull
  public final ImageView ivDroneResolution;

  @NonNull
  public final ImageView ivDroneSwitch;

  @NonNull
  public final LinearLayout llAirportTop;

  @NonNull
  public final LinearLayout llDroneTop;

  @NonNull
  public final TextView tvAirportTitle;

  @NonNull
  public final TextView tvAirportVideoLive;

  /**
   * tvControlAuth and tvVirtualCabin have no airport or drone counterpart in this binding.
   */
  @NonNull
  public final TextView tvControlAuth;

  @NonNull
  public final TextView tvDroneTitle;

  @NonNull
  public final TextView tvDroneVideoLive;

  @NonNull
  public final TextView tvVirtualCabin;

  /**
   * Private, so bind is the only way to get an instance; parameters come in field order and are
   * stored as given, with no second null check.
   */
  private DjiairportAirVideoFloatView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AirportMultiLiveVideoPlayer airportPlayer,
      @NonNull AirportMultiLiveVideoPlayer dronePlayer, @NonNull FrameLayout flAirportPlayer,
      @NonNull FrameLayout flDronePlayer, @NonNull ImageView ivAirportClose,
      @NonNull ImageView ivAirportPlayerFull, @NonNull ImageView ivAirportRefresh,
      @NonNull ImageView ivAirportResolution, @NonNull ImageView ivAirportSwitch,
      @NonNull ImageView ivDroneClose, @NonNull ImageView ivDroneFull,
      @NonNull ImageView ivDroneRefresh, @NonNull ImageView ivDroneResolution,
      @NonNull ImageView ivDroneSwitch, @NonNull LinearLayout llAirportTop,
      @NonNull LinearLayout llDroneTop, @NonNull TextView tvAirportTitle,
      @NonNull TextView tvAirportVideoLive, @NonNull TextView tvControlAuth, @NonNull TextView tvDroneTitle,
      @NonNull TextView tvDroneVideoLive, @NonNull TextView tvVirtualCabin) {
    this.rootView = rootView;
    this.airportPlayer = airportPlayer;
    this.dronePlayer = dronePlayer;
    this.flAirportPlayer = flAirportPlayer;
    this.flDronePlayer = flDronePlayer;
    this.ivAirportClose = ivAirportClose;
    this.ivAirportPlayerFull = ivAirportPlayerFull;
    this.ivAirportRefresh = ivAirportRefresh;
    this.ivAirportResolution = ivAirportResolution;
    this.ivAirportSwitch = ivAirportSwitch;
    this.ivDroneClose = ivDroneClose;
    this.ivDroneFull = ivDroneFull;
    this.ivDroneRefresh = ivDroneRefresh;
    this.ivDroneResolution = ivDroneResolution;
    this.ivDroneSwitch = ivDroneSwitch;
    this.llAirportTop = llAirportTop;
    this.llDroneTop = llDroneTop;
    this.tvAirportTitle = tvAirportTitle;
    this.tvAirportVideoLive = tvAirportVideoLive;
    this.tvControlAuth = tvControlAuth;
    this.tvDroneTitle = tvDroneTitle;
    this.tvDroneVideoLive = tvDroneVideoLive;
    this.tvVirtualCabin = tvVirtualCabin;
  }

  /**
   * Returns the root of the inflated layout, the view a caller adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater builds no LayoutParams from the root's layout
   * attributes; whoever adds the root later supplies them.
   */
  @NonNull
  public static DjiairportAirVideoFloatView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportAirVideoFloatView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater would
    // return the parent rather than the layout root; the parent here only supplies LayoutParams,
    // and the root is added by hand below so that bind receives the layout's own root.
    View root = inflater.inflate(R.layout.djiairport_air_video_float_view2, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportAirVideoFloatView2Binding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds exactly the ID whose view was not
    // found.
    int id;
    // A labeled block: any failed lookup jumps past the return to the error code below, and only a
    // run in which every lookup succeeds returns a binding.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing view is ever
      // reported. For example, if dronePlayer and tvVirtualCabin are both absent, the second
      // lookup fails and the message names dronePlayer.
      id = R.id.airportPlayer;
      // findChildViewById yields null when no view under rootView carries the ID; its generic
      // result is cast to the declared type, so a view of another class with this ID throws
      // ClassCastException here instead.
      AirportMultiLiveVideoPlayer airportPlayer = ViewBindings.findChildViewById(rootView, id);
      if (airportPlayer == null) {
        break missingId;
      }

      id = R.id.dronePlayer;
      AirportMultiLiveVideoPlayer dronePlayer = ViewBindings.findChildViewById(rootView, id);
      if (dronePlayer == null) {
        break missingId;
      }

      id = R.id.flAirportPlayer;
      FrameLayout flAirportPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flAirportPlayer == null) {
        break missingId;
      }

      id = R.id.flDronePlayer;
      FrameLayout flDronePlayer = ViewBindings.findChildViewById(rootView, id);
      if (flDronePlayer == null) {
        break missingId;
      }

      id = R.id.ivAirportClose;
      ImageView ivAirportClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAirportClose == null) {
        break missingId;
      }

      id = R.id.ivAirportPlayerFull;
      ImageView ivAirportPlayerFull = ViewBindings.findChildViewById(rootView, id);
      if (ivAirportPlayerFull == null) {
        break missingId;
      }

      id = R.id.ivAirportRefresh;
      ImageView ivAirportRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivAirportRefresh == null) {
        break missingId;
      }

      id = R.id.ivAirportResolution;
      ImageView ivAirportResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivAirportResolution == null) {
        break missingId;
      }

      id = R.id.ivAirportSwitch;
      ImageView ivAirportSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAirportSwitch == null) {
        break missingId;
      }

      id = R.id.ivDroneClose;
      ImageView ivDroneClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDroneClose == null) {
        break missingId;
      }

      id = R.id.ivDroneFull;
      ImageView ivDroneFull = ViewBindings.findChildViewById(rootView, id);
      if (ivDroneFull == null) {
        break missingId;
      }

      id = R.id.ivDroneRefresh;
      ImageView ivDroneRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivDroneRefresh == null) {
        break missingId;
      }

      id = R.id.ivDroneResolution;
      ImageView ivDroneResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivDroneResolution == null) {
        break missingId;
      }

      id = R.id.ivDroneSwitch;
      ImageView ivDroneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDroneSwitch == null) {
        break missingId;
      }

      id = R.id.llAirportTop;
      LinearLayout llAirportTop = ViewBindings.findChildViewById(rootView, id);
      if (llAirportTop == null) {
        break missingId;
      }

      id = R.id.llDroneTop;
      LinearLayout llDroneTop = ViewBindings.findChildViewById(rootView, id);
      if (llDroneTop == null) {
        break missingId;
      }

      id = R.id.tvAirportTitle;
      TextView tvAirportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportTitle == null) {
        break missingId;
      }

      id = R.id.tvAirportVideoLive;
      TextView tvAirportVideoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportVideoLive == null) {
        break missingId;
      }

      id = R.id.tvControlAuth;
      TextView tvControlAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvControlAuth == null) {
        break missingId;
      }

      id = R.id.tvDroneTitle;
      TextView tvDroneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDroneTitle == null) {
        break missingId;
      }

      id = R.id.tvDroneVideoLive;
      TextView tvDroneVideoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvDroneVideoLive == null) {
        break missingId;
      }

      // This is the twenty-second and last check; passing it means every required view was found.
      id = R.id.tvVirtualCabin;
      TextView tvVirtualCabin = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualCabin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a tree with another root type
      // fails here with ClassCastException even when all views exist.
      return new DjiairportAirVideoFloatView2Binding((ConstraintLayout) rootView, airportPlayer,
          dronePlayer, flAirportPlayer, flDronePlayer, ivAirportClose, ivAirportPlayerFull,
          ivAirportRefresh, ivAirportResolution, ivAirportSwitch, ivDroneClose, ivDroneFull,
          ivDroneRefresh, ivDroneResolution, ivDroneSwitch, llAirportTop, llDroneTop,
          tvAirportTitle, tvAirportVideoLive, tvControlAuth, tvDroneTitle, tvDroneVideoLive, tvVirtualCabin);
    }
    // getResourceName gives the full package:id/entry form of the ID, so the message shows which
    // view the layout lacks, such as a name ending in id/tvVirtualCabin.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so that a layout without a required view fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
