/*
 * Wraps one inflated screen layout whose root is a DrawerLayout, giving typed, non-null references
 * to its video players, map, toolbar, status texts and control icons. Callers either inflate the
 * layout through an inflate overload or hand an existing root to bind. Either way bind looks up
 * every required child, builds the nested box binding for the included sub-layout, and passes
 * everything to the private constructor. A missing child stops the lookups and ends in a
 * NullPointerException naming that view's resource id, so an instance exists only when every field
 * could be filled.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;

/**
 * Holds one view reference per required id of the layout, all final and fixed at construction;
 * each object stays tied to the single view tree it was bound from.
 */
public final class DjiairportProjectAirVideoLineActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as the public
   * drawerLayout field, because bind casts the root view for both.
   */
  @NonNull private final androidx.drawerlayout.widget.DrawerLayout rootView;

  @NonNull public final com.dravivia.module_dji_airport.view.AirportMultiLiveVideoPlayer airportPlayer;

  @NonNull public final android.widget.ImageView btnDroneRecordCamera;

  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clVideoPlayer;

  /**
   * Never found by id: bind takes it as the root view itself, so it always equals getRoot().
   */
  @NonNull public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull public final com.dravivia.module_dji_airport.view.AirportMultiLiveVideoPlayer dronePlayer;

  @NonNull public final android.widget.FrameLayout flPlayer;

  @NonNull public final com.dravivia.module_dji_airport.view.FlightStatePanelView flightStatePanelView;

  @NonNull public final android.widget.ImageView ivAirportPlayerHide;

  @NonNull public final android.widget.ImageView ivAirportPlayerShow;

  @NonNull public final android.widget.ImageView ivAirportRefresh;

  @NonNull public final android.widget.ImageView ivAirportResolution;

  @NonNull public final android.widget.ImageView ivDroneRefresh;

  @NonNull public final android.widget.ImageView ivDroneResolution;

  @NonNull public final androidx.appcompat.widget.LinearLayoutCompat llAirportPlayerTop;

  @NonNull public final androidx.appcompat.widget.LinearLayoutCompat llBarLeft;

  @NonNull public final androidx.appcompat.widget.LinearLayoutCompat llBarRight;

  @NonNull public final androidx.appcompat.widget.LinearLayoutCompat llDronePlayerTop;

  @NonNull public final com.dravivia.module_dji_airport.view.AirportMap mapView;

  /**
   * Holds a binding object rather than a view; the included view itself is reached through its
   * getRoot().
   */
  @NonNull public final DjiairportProjectAirVideoLineMbsBoxViewBinding mbsBoxViewInclude;

  @NonNull public final android.widget.ProgressBar recycleProgressbar;

  @NonNull public final com.dravivia.module_dji_airport.view.TaskCreateFlightView rightDrawerMenu;

  @NonNull public final android.widget.ImageView swAirportCameraPosition;

  @NonNull public final android.widget.ImageView swDroneCameraType;

  @NonNull public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull public final androidx.appcompat.widget.AppCompatImageView toolbarBack;

  @NonNull public final androidx.appcompat.widget.AppCompatTextView toolbarTittle;

  @NonNull public final android.widget.TextView tvAirportName;

  @NonNull public final android.widget.TextView tvAirportState;

  @NonNull public final android.widget.TextView tvCameraType;

  @NonNull public final com.luck.picture.lib.widget.MarqueeTextView tvControlAuth;

  @NonNull public final android.widget.TextView tvDataRecyclerProgress;

  @NonNull public final android.widget.TextView tvDroneName;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * already passed its null check.
   */
  private DjiairportProjectAirVideoLineActivityBinding(
      @NonNull androidx.drawerlayout.widget.DrawerLayout rootView,
      @NonNull com.dravivia.module_dji_airport.view.AirportMultiLiveVideoPlayer airportPlayer,
      @NonNull android.widget.ImageView btnDroneRecordCamera,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout clVideoPlayer,
      @NonNull androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      @NonNull com.dravivia.module_dji_airport.view.AirportMultiLiveVideoPlayer dronePlayer,
      @NonNull android.widget.FrameLayout flPlayer,
      @NonNull com.dravivia.module_dji_airport.view.FlightStatePanelView flightStatePanelView,
      @NonNull android.widget.ImageView ivAirportPlayerHide,
      @NonNull android.widget.ImageView ivAirportPlayerShow,
      @NonNull android.widget.ImageView ivAirportRefresh,
      @NonNull android.widget.ImageView ivAirportResolution,
      @NonNull android.widget.ImageView ivDroneRefresh,
      @NonNull android.widget.ImageView ivDroneResolution,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat llAirportPlayerTop,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat llBarLeft,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat llBarRight,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat llDronePlayerTop,
      @NonNull com.dravivia.module_dji_airport.view.AirportMap mapView,
      @NonNull DjiairportProjectAirVideoLineMbsBoxViewBinding mbsBoxViewInclude,
      @NonNull android.widget.ProgressBar recycleProgressbar,
      @NonNull com.dravivia.module_dji_airport.view.TaskCreateFlightView rightDrawerMenu,
      @NonNull android.widget.ImageView swAirportCameraPosition,
      @NonNull android.widget.ImageView swDroneCameraType, @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull androidx.appcompat.widget.AppCompatImageView toolbarBack,
      @NonNull androidx.appcompat.widget.AppCompatTextView toolbarTittle,
      @NonNull android.widget.TextView tvAirportName, @NonNull android.widget.TextView tvAirportState,
      @NonNull android.widget.TextView tvCameraType,
      @NonNull com.luck.picture.lib.widget.MarqueeTextView tvControlAuth,
      @NonNull android.widget.TextView tvDataRecyclerProgress,
      @NonNull android.widget.TextView tvDroneName) {
    this.rootView = rootView;
    this.airportPlayer = airportPlayer;
    this.btnDroneRecordCamera = btnDroneRecordCamera;
    this.clVideoPlayer = clVideoPlayer;
    this.drawerLayout = drawerLayout;
    this.dronePlayer = dronePlayer;
    this.flPlayer = flPlayer;
    this.flightStatePanelView = flightStatePanelView;
    this.ivAirportPlayerHide = ivAirportPlayerHide;
    this.ivAirportPlayerShow = ivAirportPlayerShow;
    this.ivAirportRefresh = ivAirportRefresh;
    this.ivAirportResolution = ivAirportResolution;
    this.ivDroneRefresh = ivDroneRefresh;
    this.ivDroneResolution = ivDroneResolution;
    this.llAirportPlayerTop = llAirportPlayerTop;
    this.llBarLeft = llBarLeft;
    this.llBarRight = llBarRight;
    this.llDronePlayerTop = llDronePlayerTop;
    this.mapView = mapView;
    this.mbsBoxViewInclude = mbsBoxViewInclude;
    this.recycleProgressbar = recycleProgressbar;
    this.rightDrawerMenu = rightDrawerMenu;
    this.swAirportCameraPosition = swAirportCameraPosition;
    this.swDroneCameraType = swDroneCameraType;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTittle = toolbarTittle;
    this.tvAirportName = tvAirportName;
    this.tvAirportState = tvAirportState;
    this.tvCameraType = tvCameraType;
    this.tvControlAuth = tvControlAuth;
    this.tvDataRecyclerProgress = tvDataRecyclerProgress;
    this.tvDroneName = tvDroneName;
  }

  @Override
  @NonNull
  public androidx.drawerlayout.widget.DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static DjiairportProjectAirVideoLineActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; a missing view surfaces here
   * as the NullPointerException thrown by bind.
   */
  @NonNull
  public static DjiairportProjectAirVideoLineActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false: with true, LayoutInflater returns the parent
    // instead of the new root, and bind would then search the wrong tree; parent is still passed
    // so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.djiairport_project_air_video_line_activity, parent, false);
    // Attaching is done by hand after inflation; calling with attachToParent true and a null
    // parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent at this point if requested, so a failure in bind leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static DjiairportProjectAirVideoLineActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the id that was being looked up.
    missingId: {
      // Lookups run in the order below, and only the first missing view is reported; for example,
      // if both btnDroneRecordCamera and tvDroneName are absent, the message names
      // btnDroneRecordCamera and tvDroneName is never checked.
      id = R.id.airportPlayer;
      // ViewBindings.findChildViewById searches only the root's children and their descendants,
      // never the root itself, which is why the root-level fields are obtained by casting instead.
      com.dravivia.module_dji_airport.view.AirportMultiLiveVideoPlayer airportPlayer = ViewBindings.findChildViewById(rootView, id);
      if (airportPlayer == null) {
        break missingId;
      }

      id = R.id.btnDroneRecordCamera;
      android.widget.ImageView btnDroneRecordCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnDroneRecordCamera == null) {
        break missingId;
      }

      id = R.id.clVideoPlayer;
      androidx.constraintlayout.widget.ConstraintLayout clVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clVideoPlayer == null) {
        break missingId;
      }

      // The root is cast here rather than looked up; a root that is not a DrawerLayout throws
      // ClassCastException, but only after the first three lookups succeed, so a missing
      // airportPlayer is reported first.
      androidx.drawerlayout.widget.DrawerLayout drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) rootView;

      id = R.id.dronePlayer;
      com.dravivia.module_dji_airport.view.AirportMultiLiveVideoPlayer dronePlayer = ViewBindings.findChildViewById(rootView, id);
      if (dronePlayer == null) {
        break missingId;
      }

      id = R.id.flPlayer;
      android.widget.FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.flightStatePanelView;
      com.dravivia.module_dji_airport.view.FlightStatePanelView flightStatePanelView = ViewBindings.findChildViewById(rootView, id);
      if (flightStatePanelView == null) {
        break missingId;
      }

      id = R.id.ivAirportPlayerHide;
      android.widget.ImageView ivAirportPlayerHide = ViewBindings.findChildViewById(rootView, id);
      if (ivAirportPlayerHide == null) {
        break missingId;
      }

      id = R.id.ivAirportPlayerShow;
      android.widget.ImageView ivAirportPlayerShow = ViewBindings.findChildViewById(rootView, id);
      if (ivAirportPlayerShow == null) {
        break missingId;
      }

      id = R.id.ivAirportRefresh;
      android.widget.ImageView ivAirportRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivAirportRefresh == null) {
        break missingId;
      }

      id = R.id.ivAirportResolution;
      android.widget.ImageView ivAirportResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivAirportResolution == null) {
        break missingId;
      }

      id = R.id.ivDroneRefresh;
      android.widget.ImageView ivDroneRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivDroneRefresh == null) {
        break missingId;
      }

      id = R.id.ivDroneResolution;
      android.widget.ImageView ivDroneResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivDroneResolution == null) {
        break missingId;
      }

      id = R.id.llAirportPlayerTop;
      androidx.appcompat.widget.LinearLayoutCompat llAirportPlayerTop = ViewBindings.findChildViewById(rootView, id);
      if (llAirportPlayerTop == null) {
        break missingId;
      }

      id = R.id.llBarLeft;
      androidx.appcompat.widget.LinearLayoutCompat llBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBarLeft == null) {
        break missingId;
      }

      id = R.id.llBarRight;
      androidx.appcompat.widget.LinearLayoutCompat llBarRight = ViewBindings.findChildViewById(rootView, id);
      if (llBarRight == null) {
        break missingId;
      }

      id = R.id.llDronePlayerTop;
      androidx.appcompat.widget.LinearLayoutCompat llDronePlayerTop = ViewBindings.findChildViewById(rootView, id);
      if (llDronePlayerTop == null) {
        break missingId;
      }

      id = R.id.mapView;
      com.dravivia.module_dji_airport.view.AirportMap mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mbsBoxViewInclude;
      // Found as a plain View, because its concrete type is checked by the nested binding's own
      // bind.
      View mbsBoxViewInclude = ViewBindings.findChildViewById(rootView, id);
      if (mbsBoxViewInclude == null) {
        break missingId;
      }
      // The nested bind does its own lookups; if one of its views is missing, its
      // NullPointerException escapes from here directly, naming the nested id instead of breaking
      // out of this block.
      DjiairportProjectAirVideoLineMbsBoxViewBinding binding_mbsBoxViewInclude = DjiairportProjectAirVideoLineMbsBoxViewBinding.bind(mbsBoxViewInclude);

      id = R.id.recycleProgressbar;
      android.widget.ProgressBar recycleProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (recycleProgressbar == null) {
        break missingId;
      }

      id = R.id.rightDrawerMenu;
      com.dravivia.module_dji_airport.view.TaskCreateFlightView rightDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerMenu == null) {
        break missingId;
      }

      id = R.id.swAirportCameraPosition;
      android.widget.ImageView swAirportCameraPosition = ViewBindings.findChildViewById(rootView, id);
      if (swAirportCameraPosition == null) {
        break missingId;
      }

      id = R.id.swDroneCameraType;
      android.widget.ImageView swDroneCameraType = ViewBindings.findChildViewById(rootView, id);
      if (swDroneCameraType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      androidx.appcompat.widget.AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarTittle;
      androidx.appcompat.widget.AppCompatTextView toolbarTittle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTittle == null) {
        break missingId;
      }

      id = R.id.tvAirportName;
      android.widget.TextView tvAirportName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportName == null) {
        break missingId;
      }

      id = R.id.tvAirportState;
      android.widget.TextView tvAirportState = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportState == null) {
        break missingId;
      }

      id = R.id.tvCameraType;
      android.widget.TextView tvCameraType = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraType == null) {
        break missingId;
      }

      id = R.id.tvControlAuth;
      com.luck.picture.lib.widget.MarqueeTextView tvControlAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvControlAuth == null) {
        break missingId;
      }

      id = R.id.tvDataRecyclerProgress;
      android.widget.TextView tvDataRecyclerProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRecyclerProgress == null) {
        break missingId;
      }

      id = R.id.tvDroneName;
      android.widget.TextView tvDroneName = ViewBindings.findChildViewById(rootView, id);
      if (tvDroneName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout, since both refer to
      // the same DrawerLayout.
      return new DjiairportProjectAirVideoLineActivityBinding((androidx.drawerlayout.widget.DrawerLayout) rootView,
          airportPlayer, btnDroneRecordCamera, clVideoPlayer, drawerLayout, dronePlayer, flPlayer,
          flightStatePanelView, ivAirportPlayerHide, ivAirportPlayerShow, ivAirportRefresh,
          ivAirportResolution, ivDroneRefresh, ivDroneResolution, llAirportPlayerTop, llBarLeft,
          llBarRight, llDronePlayerTop, mapView, binding_mbsBoxViewInclude, recycleProgressbar,
          rightDrawerMenu, swAirportCameraPosition, swDroneCameraType, toolbar, toolbarBack,
          toolbarTittle, tvAirportName, tvAirportState, tvCameraType, tvControlAuth,
          tvDataRecyclerProgress, tvDroneName);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/entry
    // string, for example ending in id/tvDroneName when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used as the failure signal, so callers that expect a complete
    // layout should not catch it and carry on with a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
