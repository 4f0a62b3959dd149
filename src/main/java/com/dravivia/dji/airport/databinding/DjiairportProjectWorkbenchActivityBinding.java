/*
 * Holds typed references to the views of the project workbench activity layout, whose root is a
 * MotionLayout. Both inflate overloads build the layout from
 * R.layout.djiairport_project_workbench_activity and then call bind. bind looks up each required
 * child by id, wraps the bottomMenu child in its own nested binding, and passes everything to the
 * private constructor. bind either returns a fully populated instance or throws, so no public
 * field is ever null once an instance exists. Callers install getRoot() as their view and then
 * read the fields directly.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.dji.airport.R;
import com.dravivia.module_dji_airport.view.AirportMap;
import com.dravivia.module_dji_airport.view.AirportMultiLiveVideoPlayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances cannot be changed. Every field is final and set only in the private constructor, and
 * only bind calls that constructor, after all lookups have succeeded.
 */
public final class DjiairportProjectWorkbenchActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). bind casts the view it receives to MotionLayout,
   * so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Nested binding for the bottom menu section. Its child lookups run inside this class's bind, so
   * a view missing from that section makes the nested bind throw, naming the section's own child
   * id.
   */
  @NonNull
  public final DjiairportWorkbenchFloatBottomMenuBinding bottomMenu;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flAirVideoParent;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final FrameLayout flScreenFullPlayer;

  @NonNull
  public final View holderView;

  @NonNull
  public final ImageView ivExitPlayerFull;

  @NonNull
  public final ImageView ivFullScreenRefresh;

  @NonNull
  public final ImageView ivFullScreenResolution;

  @NonNull
  public final ImageView ivMbsDataUploadClose;

  @NonNull
  public final ImageView ivMbsDataUploadState;

  @NonNull
  public final LinearLayoutCompat llFullPlayerTop;

  @NonNull
  public final LinearLayoutCompat llMbsDataUploadState;

  /**
   * The lookup casts to AirportMap, so the view with id mapView must be that class or a subclass
   * of it.
   */
  @NonNull
  public final AirportMap mapView;

  @NonNull
  public final RecyclerView rvAir;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final AppCompatTextView toolbarTittle;

  @NonNull
  public final TextView tvMbsDataUploadState;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Cast the same way as mapView: the view with id videoFullPlayer must be an
   * AirportMultiLiveVideoPlayer.
   */
  @NonNull
  public final AirportMultiLiveVideoPlayer videoFullPlayer;

  /**
   * Stores each argument unchanged in the field of the same name. The parameters follow the same
   * order as the lookups in bind.
   */
  private DjiairportProjectWorkbenchActivityBinding(@NonNull MotionLayout rootView,
      @NonNull DjiairportWorkbenchFloatBottomMenuBinding bottomMenu, @NonNull FrameLayout fl,
      @NonNull FrameLayout flAirVideoParent, @NonNull FrameLayout flMenu,
      @NonNull FrameLayout flScreenFullPlayer, @NonNull View holderView,
      @NonNull ImageView ivExitPlayerFull, @NonNull ImageView ivFullScreenRefresh,
      @NonNull ImageView ivFullScreenResolution, @NonNull ImageView ivMbsDataUploadClose,
      @NonNull ImageView ivMbsDataUploadState, @NonNull LinearLayoutCompat llFullPlayerTop,
      @NonNull LinearLayoutCompat llMbsDataUploadState, @NonNull AirportMap mapView,
      @NonNull RecyclerView rvAir, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView toolbarBack, @NonNull View toolbarShadow,
      @NonNull AppCompatTextView toolbarTittle, @NonNull TextView tvMbsDataUploadState,
      @NonNull TextView tvVideoName, @NonNull AirportMultiLiveVideoPlayer videoFullPlayer) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.fl = fl;
    this.flAirVideoParent = flAirVideoParent;
    this.flMenu = flMenu;
    this.flScreenFullPlayer = flScreenFullPlayer;
    this.holderView = holderView;
    this.ivExitPlayerFull = ivExitPlayerFull;
    this.ivFullScreenRefresh = ivFullScreenRefresh;
    this.ivFullScreenResolution = ivFullScreenResolution;
    this.ivMbsDataUploadClose = ivMbsDataUploadClose;
    this.ivMbsDataUploadState = ivMbsDataUploadState;
    this.llFullPlayerTop = llFullPlayerTop;
    this.llMbsDataUploadState = llMbsDataUploadState;
    this.mapView = mapView;
    this.rvAir = rvAir;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarShadow = toolbarShadow;
    this.toolbarTittle = toolbarTittle;
    this.tvMbsDataUploadState = tvMbsDataUploadState;
    this.tvVideoName = tvVideoName;
    this.videoFullPlayer = videoFullPlayer;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the same MotionLayout object that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static DjiairportProjectWorkbenchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot() to
    // the screen itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because that branch calls addView on it.
   */
  @NonNull
  public static DjiairportProjectWorkbenchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With false, LayoutInflater uses parent only to
    // build the root's layout params and returns the layout root itself. With true it would return
    // parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.djiairport_project_workbench_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout root, whether or not it was attached above.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Lookups run in field order and stop at the first id
   * that is not found.
   */
  @NonNull
  public static DjiairportProjectWorkbenchActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception below.
    int id;
    // Each null check breaks out of this labeled block and skips the return. Control then falls to
    // the exception, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.bottomMenu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before any later lookup here. A view
      // missing inside the bottom menu is therefore reported ahead of one missing from the rest of
      // this layout.
      DjiairportWorkbenchFloatBottomMenuBinding bottomMenuBinding = DjiairportWorkbenchFloatBottomMenuBinding.bind(bottomMenu);

      id = R.id.fl;
      // The cast relies on the layout. A view whose class does not match the declared type raises
      // ClassCastException, not the missing-view exception below.
      FrameLayout fl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.flAirVideoParent;
      FrameLayout flAirVideoParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAirVideoParent == null) {
        break missingId;
      }

      id = R.id.flMenu;
      FrameLayout flMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.flScreenFullPlayer;
      FrameLayout flScreenFullPlayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flScreenFullPlayer == null) {
        break missingId;
      }

      id = R.id.holderView;
      // Kept as a plain View, so any view class with this id is accepted; only its presence is
      // checked.
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.ivExitPlayerFull;
      ImageView ivExitPlayerFull = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExitPlayerFull == null) {
        break missingId;
      }

      id = R.id.ivFullScreenRefresh;
      ImageView ivFullScreenRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenRefresh == null) {
        break missingId;
      }

      id = R.id.ivFullScreenResolution;
      ImageView ivFullScreenResolution = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenResolution == null) {
        break missingId;
      }

      id = R.id.ivMbsDataUploadClose;
      ImageView ivMbsDataUploadClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMbsDataUploadClose == null) {
        break missingId;
      }

      id = R.id.ivMbsDataUploadState;
      ImageView ivMbsDataUploadState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMbsDataUploadState == null) {
        break missingId;
      }

      id = R.id.llFullPlayerTop;
      LinearLayoutCompat llFullPlayerTop = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llFullPlayerTop == null) {
        break missingId;
      }

      id = R.id.llMbsDataUploadState;
      LinearLayoutCompat llMbsDataUploadState = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llMbsDataUploadState == null) {
        break missingId;
      }

      id = R.id.mapView;
      AirportMap mapView = (AirportMap) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rvAir;
      RecyclerView rvAir = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAir == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      AppCompatImageView toolbarBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarShadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.toolbarTittle;
      AppCompatTextView toolbarTittle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTittle == null) {
        break missingId;
      }

      id = R.id.tvMbsDataUploadState;
      TextView tvMbsDataUploadState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMbsDataUploadState == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.videoFullPlayer;
      AirportMultiLiveVideoPlayer videoFullPlayer = (AirportMultiLiveVideoPlayer) ViewBindings.findChildViewById(rootView, id);
      if (videoFullPlayer == null) {
        break missingId;
      }

      // Reached only when all 22 lookups have succeeded. The cast of the root to MotionLayout
      // happens here, after every child check.
      return new DjiairportProjectWorkbenchActivityBinding((MotionLayout) rootView, bottomMenuBinding,
          fl, flAirVideoParent, flMenu, flScreenFullPlayer, holderView, ivExitPlayerFull,
          ivFullScreenRefresh, ivFullScreenResolution, ivMbsDataUploadClose, ivMbsDataUploadState,
          llFullPlayerTop, llMbsDataUploadState, mapView, rvAir, toolbar, toolbarBack, toolbarShadow,
          toolbarTittle, tvMbsDataUploadState, tvVideoName, videoFullPlayer);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // videoFullPlayer is absent, the message ends with a name of the form
    // package:id/videoFullPlayer.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout's mismatch surfaces at bind time, not later when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
