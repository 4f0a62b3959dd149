/*
 * Holds typed references to the views of the airport_drone_flight_state_panel layout, so callers
 * can reach them without doing their own lookups. Either inflate method builds the view tree and
 * passes its root to bind. A caller can also pass a root it inflated elsewhere straight to bind.
 * bind looks up each required child id in a fixed order and calls the private constructor only
 * when every lookup has found a view; the constructor then stores each view in a public final
 * field. If any id is absent, bind returns nothing and throws with the resource name of the first
 * absent id; getRoot hands back the LinearLayout the tree was bound from.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot without knowing this
 * concrete layout class.
 */
public final class AirportDroneFlightStatePanelBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, whose LinearLayout
   * return type it fixes.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and non-null once construction ends, because bind calls the
   * constructor only after every lookup has returned a view, so callers need no null checks.
   */
  @NonNull
  public final FrameLayout flFlightSet;

  @NonNull
  public final FrameLayout flFlightTaskPause;

  @NonNull
  public final FrameLayout flFlightTaskRecovery;

  @NonNull
  public final FrameLayout flReturnHome;

  @NonNull
  public final FrameLayout flReturnHomeCancel;

  @NonNull
  public final ImageView iv4GQuality;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCompassArrow;

  @NonNull
  public final ImageView ivCompassScale;

  @NonNull
  public final ImageView ivHomeDistance;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivLinkQuality;

  @NonNull
  public final ImageView ivRTK;

  @NonNull
  public final ImageView ivWindSpeed;

  /**
   * Declared as plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View lineRight;

  @NonNull
  public final LinearLayoutCompat llOneKeyFlight;

  @NonNull
  public final LinearLayoutCompat llRight;

  @NonNull
  public final TextView tv4G;

  @NonNull
  public final TextView tvAGL;

  @NonNull
  public final TextView tvALT;

  @NonNull
  public final TextView tvALTLabel;

  @NonNull
  public final TextView tvALTUnitLabel;

  @NonNull
  public final TextView tvASLLabel;

  @NonNull
  public final TextView tvAttitudePitch;

  @NonNull
  public final TextView tvAttitudeRoll;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCompassValue;

  @NonNull
  public final TextView tvFlightSet;

  @NonNull
  public final TextView tvFlightTaskPause;

  @NonNull
  public final TextView tvFlightTaskRecovery;

  @NonNull
  public final TextView tvHomeDistance;

  @NonNull
  public final TextView tvHorizontalSpeed;

  @NonNull
  public final TextView tvHorizontalSpeedLabel;

  @NonNull
  public final TextView tvRTK;

  @NonNull
  public final TextView tvRTKLabel;

  @NonNull
  public final TextView tvReturnHome;

  @NonNull
  public final TextView tvReturnHomeCancel;

  @NonNull
  public final TextView tvVS;

  @NonNull
  public final TextView tvVSLabel;

  @NonNull
  public final TextView tvWindSpeed;

  /**
   * Private so that bind is the only way to build an instance. Many parameters share a type, so
   * their order must stay in step with the argument list bind passes; a swap would still compile
   * but would wire the wrong view to a field.
   */
  private AirportDroneFlightStatePanelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFlightSet, @NonNull FrameLayout flFlightTaskPause,
      @NonNull FrameLayout flFlightTaskRecovery, @NonNull FrameLayout flReturnHome,
      @NonNull FrameLayout flReturnHomeCancel, @NonNull ImageView iv4GQuality,
      @NonNull ImageView ivBattery, @NonNull ImageView ivCompassArrow,
      @NonNull ImageView ivCompassScale, @NonNull ImageView ivHomeDistance,
      @NonNull ImageView ivLink, @NonNull ImageView ivLinkQuality, @NonNull ImageView ivRTK,
      @NonNull ImageView ivWindSpeed, @NonNull View lineRight,
      @NonNull LinearLayoutCompat llOneKeyFlight, @NonNull LinearLayoutCompat llRight,
      @NonNull TextView tv4G, @NonNull TextView tvAGL, @NonNull TextView tvALT,
      @NonNull TextView tvALTLabel, @NonNull TextView tvALTUnitLabel,
      @NonNull TextView tvASLLabel, @NonNull TextView tvAttitudePitch,
      @NonNull TextView tvAttitudeRoll, @NonNull TextView tvBattery,
      @NonNull TextView tvCompassValue, @NonNull TextView tvFlightSet,
      @NonNull TextView tvFlightTaskPause, @NonNull TextView tvFlightTaskRecovery,
      @NonNull TextView tvHomeDistance, @NonNull TextView tvHorizontalSpeed,
      @NonNull TextView tvHorizontalSpeedLabel, @NonNull TextView tvRTK,
      @NonNull TextView tvRTKLabel, @NonNull TextView tvReturnHome,
      @NonNull TextView tvReturnHomeCancel, @NonNull TextView tvVS, @NonNull TextView tvVSLabel,
      @NonNull TextView tvWindSpeed) {
    this.rootView = rootView;
    this.flFlightSet = flFlightSet;
    this.flFlightTaskPause = flFlightTaskPause;
    this.flFlightTaskRecovery = flFlightTaskRecovery;
    this.flReturnHome = flReturnHome;
    this.flReturnHomeCancel = flReturnHomeCancel;
    this.iv4GQuality = iv4GQuality;
    this.ivBattery = ivBattery;
    this.ivCompassArrow = ivCompassArrow;
    this.ivCompassScale = ivCompassScale;
    this.ivHomeDistance = ivHomeDistance;
    this.ivLink = ivLink;
    this.ivLinkQuality = ivLinkQuality;
    this.ivRTK = ivRTK;
    this.ivWindSpeed = ivWindSpeed;
    this.lineRight = lineRight;
    this.llOneKeyFlight = llOneKeyFlight;
    this.llRight = llRight;
    this.tv4G = tv4G;
    this.tvAGL = tvAGL;
    this.tvALT = tvALT;
    this.tvALTLabel = tvALTLabel;
    this.tvALTUnitLabel = tvALTUnitLabel;
    this.tvASLLabel = tvASLLabel;
    this.tvAttitudePitch = tvAttitudePitch;
    this.tvAttitudeRoll = tvAttitudeRoll;
    this.tvBattery = tvBattery;
    this.tvCompassValue = tvCompassValue;
    this.tvFlightSet = tvFlightSet;
    this.tvFlightTaskPause = tvFlightTaskPause;
    this.tvFlightTaskRecovery = tvFlightTaskRecovery;
    this.tvHomeDistance = tvHomeDistance;
    this.tvHorizontalSpeed = tvHorizontalSpeed;
    this.tvHorizontalSpeedLabel = tvHorizontalSpeedLabel;
    this.tvRTK = tvRTK;
    this.tvRTKLabel = tvRTKLabel;
    this.tvReturnHome = tvReturnHome;
    this.tvReturnHomeCancel = tvReturnHomeCancel;
    this.tvVS = tvVS;
    this.tvVSLabel = tvVSLabel;
    this.tvWindSpeed = tvWindSpeed;
  }

  /**
   * Returns the stored root each time rather than building or looking up a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and stays detached, for a
   * caller that adds it to a hierarchy itself.
   */
  @NonNull
  public static AirportDroneFlightStatePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirportDroneFlightStatePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing attachment lets the inflater derive the root's layout params
    // from parent without adding it; the explicit addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.airport_drone_flight_state_panel, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // one-argument inflate always passes false and so never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if bind throws, a root added to parent above stays
    // added.
    return bind(root);
  }

  /**
   * Accepts a root inflated by other code. That root must be a LinearLayout, or the cast before
   * the constructor throws ClassCastException after all the lookups have already succeeded.
   */
  @NonNull
  public static AirportDroneFlightStatePanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because the lookups stop at the first break, only one id is ever reported. For example, with
    // both tvALT and tvVS absent, the message names tvALT and tvVS is never searched.
    missingId: {
      // Lookups follow the field declaration order. Reordering them changes which id is reported
      // when several views are absent, but not the result when all are present.
      id = R.id.flFlightSet;
      // Each typed assignment casts the found view, so a view of the wrong class under one of
      // these ids fails with ClassCastException instead of taking the missing-id path.
      FrameLayout flFlightSet = ViewBindings.findChildViewById(rootView, id);
      if (flFlightSet == null) {
        break missingId;
      }

      id = R.id.flFlightTaskPause;
      FrameLayout flFlightTaskPause = ViewBindings.findChildViewById(rootView, id);
      if (flFlightTaskPause == null) {
        break missingId;
      }

      id = R.id.flFlightTaskRecovery;
      FrameLayout flFlightTaskRecovery = ViewBindings.findChildViewById(rootView, id);
      if (flFlightTaskRecovery == null) {
        break missingId;
      }

      id = R.id.flReturnHome;
      FrameLayout flReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (flReturnHome == null) {
        break missingId;
      }

      id = R.id.flReturnHomeCancel;
      FrameLayout flReturnHomeCancel = ViewBindings.findChildViewById(rootView, id);
      if (flReturnHomeCancel == null) {
        break missingId;
      }

      id = R.id.iv4GQuality;
      ImageView iv4GQuality = ViewBindings.findChildViewById(rootView, id);
      if (iv4GQuality == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivCompassArrow;
      ImageView ivCompassArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassArrow == null) {
        break missingId;
      }

      id = R.id.ivCompassScale;
      ImageView ivCompassScale = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassScale == null) {
        break missingId;
      }

      id = R.id.ivHomeDistance;
      ImageView ivHomeDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDistance == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ivLinkQuality;
      ImageView ivLinkQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkQuality == null) {
        break missingId;
      }

      id = R.id.ivRTK;
      ImageView ivRTK = ViewBindings.findChildViewById(rootView, id);
      if (ivRTK == null) {
        break missingId;
      }

      id = R.id.ivWindSpeed;
      ImageView ivWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivWindSpeed == null) {
        break missingId;
      }

      id = R.id.lineRight;
      // As a plain View, this lookup accepts a widget of any class carrying this id.
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.llOneKeyFlight;
      // Typed as the AppCompat LinearLayoutCompat, so the layout must use that class under this
      // id, not a framework LinearLayout.
      LinearLayoutCompat llOneKeyFlight = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyFlight == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayoutCompat llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv4G;
      TextView tv4G = ViewBindings.findChildViewById(rootView, id);
      if (tv4G == null) {
        break missingId;
      }

      id = R.id.tvAGL;
      TextView tvAGL = ViewBindings.findChildViewById(rootView, id);
      if (tvAGL == null) {
        break missingId;
      }

      id = R.id.tvALT;
      TextView tvALT = ViewBindings.findChildViewById(rootView, id);
      if (tvALT == null) {
        break missingId;
      }

      id = R.id.tvALTLabel;
      TextView tvALTLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvALTLabel == null) {
        break missingId;
      }

      id = R.id.tvALTUnitLabel;
      TextView tvALTUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvALTUnitLabel == null) {
        break missingId;
      }

      id = R.id.tvASLLabel;
      TextView tvASLLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvASLLabel == null) {
        break missingId;
      }

      id = R.id.tvAttitudePitch;
      TextView tvAttitudePitch = ViewBindings.findChildViewById(rootView, id);
      if (tvAttitudePitch == null) {
        break missingId;
      }

      id = R.id.tvAttitudeRoll;
      TextView tvAttitudeRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvAttitudeRoll == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvCompassValue;
      TextView tvCompassValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompassValue == null) {
        break missingId;
      }

      id = R.id.tvFlightSet;
      TextView tvFlightSet = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightSet == null) {
        break missingId;
      }

      id = R.id.tvFlightTaskPause;
      TextView tvFlightTaskPause = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightTaskPause == null) {
        break missingId;
      }

      id = R.id.tvFlightTaskRecovery;
      TextView tvFlightTaskRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightTaskRecovery == null) {
        break missingId;
      }

      id = R.id.tvHomeDistance;
      TextView tvHomeDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDistance == null) {
        break missingId;
      }

      id = R.id.tvHorizontalSpeed;
      TextView tvHorizontalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalSpeed == null) {
        break missingId;
      }

      id = R.id.tvHorizontalSpeedLabel;
      TextView tvHorizontalSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvRTK;
      TextView tvRTK = ViewBindings.findChildViewById(rootView, id);
      if (tvRTK == null) {
        break missingId;
      }

      id = R.id.tvRTKLabel;
      TextView tvRTKLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRTKLabel == null) {
        break missingId;
      }

      id = R.id.tvReturnHome;
      TextView tvReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHome == null) {
        break missingId;
      }

      id = R.id.tvReturnHomeCancel;
      TextView tvReturnHomeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHomeCancel == null) {
        break missingId;
      }

      id = R.id.tvVS;
      TextView tvVS = ViewBindings.findChildViewById(rootView, id);
      if (tvVS == null) {
        break missingId;
      }

      id = R.id.tvVSLabel;
      TextView tvVSLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVSLabel == null) {
        break missingId;
      }

      id = R.id.tvWindSpeed;
      TextView tvWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvWindSpeed == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument here is a found
      // view.
      return new AirportDroneFlightStatePanelBinding((LinearLayout) rootView, flFlightSet,
          flFlightTaskPause, flFlightTaskRecovery, flReturnHome, flReturnHomeCancel, iv4GQuality,
          ivBattery, ivCompassArrow, ivCompassScale, ivHomeDistance, ivLink, ivLinkQuality, ivRTK,
          ivWindSpeed, lineRight, llOneKeyFlight, llRight, tv4G, tvAGL, tvALT, tvALTLabel,
          tvALTUnitLabel, tvASLLabel, tvAttitudePitch, tvAttitudeRoll, tvBattery, tvCompassValue,
          tvFlightSet, tvFlightTaskPause, tvFlightTaskRecovery, tvHomeDistance, tvHorizontalSpeed,
          tvHorizontalSpeedLabel, tvRTK, tvRTKLabel, tvReturnHome, tvReturnHomeCancel, tvVS,
          tvVSLabel, tvWindSpeed);
    }
    // Runs only after a break, with id still holding the id of the failed step. getResourceName
    // turns that int into its package:type/entry name, for example one ending in :id/tvVS, so the
    // message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a layout that
    // lacks a required view; no binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
