/*
 * Gives typed access to the views of the map_fragment_marker_other layout, a ConstraintLayout
 * holding a sign-point Group, eleven divider Views, twelve toggles and twelve text labels. Callers
 * get an instance either from an inflate method, which inflates the layout and then binds it, or
 * from bind on a root they already have. bind resolves every child by id in a fixed order and
 * stops at the first one that is absent. It reports that one in a NullPointerException rather than
 * returning a partly filled object. Once built, an instance never changes, and every field refers
 * to a view inside the root returned by getRoot.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.SwitchButtonISO;
import com.dravivia.module_map.R;

/**
 * Holds thirty-six child references plus the root. The constructor is private, so a caller can
 * obtain an instance only from bind or an inflate method.
 */
public final class MapFragmentMarkerOtherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is ConstraintLayout rather than
   * View, so callers can use ConstraintLayout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility and elevation of the views it references by id.
   * Setting visibility here therefore shows or hides all of them together, while the layout file
   * decides which views those are.
   */
  @NonNull
  public final Group groupSignPoint;

  /**
   * The divider fields line0 to line9 and lineSignPoint are typed as plain View, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final View lineSignPoint;

  /**
   * The toggles from swBoundaryMark onward are android.widget.Switch, with swMapLabel as the one
   * exception. Their checked state and listeners are handled by whoever owns this binding.
   */
  @NonNull
  public final Switch swBoundaryMark;

  @NonNull
  public final Switch swBreastplateMark;

  @NonNull
  public final Switch swCameraMark;

  @NonNull
  public final Switch swCommunity;

  @NonNull
  public final Switch swGrid;

  /**
   * The only toggle typed as SwitchButtonISO rather than Switch. Code written for the other
   * toggles' Switch API may not apply to it unchanged.
   */
  @NonNull
  public final SwitchButtonISO swMapLabel;

  @NonNull
  public final Switch swMicroStationMark;

  @NonNull
  public final Switch swPatrolRoute;

  @NonNull
  public final Switch swSignPoint;

  @NonNull
  public final Switch swUserLoc;

  @NonNull
  public final Switch swVideoMonitorMark;

  @NonNull
  public final Switch swVoiceprintMark;

  /**
   * The label fields from tvBoundaryLabel onward are TextView. Their order in the constructor and
   * in bind matches the toggles, though nothing in the code links a label to its switch.
   */
  @NonNull
  public final TextView tvBoundaryLabel;

  @NonNull
  public final TextView tvBreastplateLabel;

  @NonNull
  public final TextView tvCameraMarkLabel;

  @NonNull
  public final TextView tvCommunityLabel;

  @NonNull
  public final TextView tvGridLabel;

  @NonNull
  public final TextView tvMapLabel;

  @NonNull
  public final TextView tvMicroStationLabel;

  @NonNull
  public final TextView tvPatrolRouteLabel;

  @NonNull
  public final TextView tvSignInLabel;

  @NonNull
  public final TextView tvUserLocLabel;

  @NonNull
  public final TextView tvVideoMonitorLabel;

  @NonNull
  public final TextView tvVoiceprintLabel;

  /**
   * Takes the views positionally in the same order bind finds them. Adding or removing a view
   * means changing the field, this parameter list, the assignments and the call in bind together,
   * or arguments land in the wrong fields.
   */
  private MapFragmentMarkerOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSignPoint, @NonNull View line0, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull View line7, @NonNull View line8, @NonNull View line9, @NonNull View lineSignPoint,
      @NonNull Switch swBoundaryMark, @NonNull Switch swBreastplateMark, @NonNull Switch swCameraMark,
      @NonNull Switch swCommunity, @NonNull Switch swGrid, @NonNull SwitchButtonISO swMapLabel,
      @NonNull Switch swMicroStationMark, @NonNull Switch swPatrolRoute, @NonNull Switch swSignPoint,
      @NonNull Switch swUserLoc, @NonNull Switch swVideoMonitorMark,
      @NonNull Switch swVoiceprintMark, @NonNull TextView tvBoundaryLabel,
      @NonNull TextView tvBreastplateLabel, @NonNull TextView tvCameraMarkLabel,
      @NonNull TextView tvCommunityLabel, @NonNull TextView tvGridLabel,
      @NonNull TextView tvMapLabel, @NonNull TextView tvMicroStationLabel,
      @NonNull TextView tvPatrolRouteLabel, @NonNull TextView tvSignInLabel,
      @NonNull TextView tvUserLocLabel, @NonNull TextView tvVideoMonitorLabel,
      @NonNull TextView tvVoiceprintLabel) {
    this.rootView = rootView;
    this.groupSignPoint = groupSignPoint;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.lineSignPoint = lineSignPoint;
    this.swBoundaryMark = swBoundaryMark;
    this.swBreastplateMark = swBreastplateMark;
    this.swCameraMark = swCameraMark;
    this.swCommunity = swCommunity;
    this.swGrid = swGrid;
    this.swMapLabel = swMapLabel;
    this.swMicroStationMark = swMicroStationMark;
    this.swPatrolRoute = swPatrolRoute;
    this.swSignPoint = swSignPoint;
    this.swUserLoc = swUserLoc;
    this.swVideoMonitorMark = swVideoMonitorMark;
    this.swVoiceprintMark = swVoiceprintMark;
    this.tvBoundaryLabel = tvBoundaryLabel;
    this.tvBreastplateLabel = tvBreastplateLabel;
    this.tvCameraMarkLabel = tvCameraMarkLabel;
    this.tvCommunityLabel = tvCommunityLabel;
    this.tvGridLabel = tvGridLabel;
    this.tvMapLabel = tvMapLabel;
    this.tvMicroStationLabel = tvMicroStationLabel;
    this.tvPatrolRouteLabel = tvPatrolRouteLabel;
    this.tvSignInLabel = tvSignInLabel;
    this.tvUserLocLabel = tvUserLocLabel;
    this.tvVideoMonitorLabel = tvVideoMonitorLabel;
    this.tvVoiceprintLabel = tvVoiceprintLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type. The value is the same view that was
   * passed to bind and cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The returned root has no parent
   * layout params until the caller adds it to a container.
   */
  @NonNull
  public static MapFragmentMarkerOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attachment, so the root comes back detached but with layout
   * params built from parent when one is given. Attachment, if asked for, happens through addView,
   * which needs a non-null parent.
   */
  @NonNull
  public static MapFragmentMarkerOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fragment_marker_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirty-six children one by one, assigning each id to the shared id variable
   * before its lookup. A null result breaks out of the labelled block. Only the first missing view
   * in this order is reported, even if several are absent.
   */
  @NonNull
  public static MapFragmentMarkerOtherBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.groupSignPoint;
      // The Group is looked up first, so a layout missing both groupSignPoint and a later view
      // reports groupSignPoint. The generic lookup casts to Group here, and a view of another
      // class with this id throws ClassCastException at this line.
      Group groupSignPoint = ViewBindings.findChildViewById(rootView, id);
      if (groupSignPoint == null) {
        break missingId;
      }

      // Example: if line0 through line4 exist but line5 is absent, id ends as R.id.line5. The
      // break skips the constructor, and the exception message carries line5's resource name.
      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.lineSignPoint;
      View lineSignPoint = ViewBindings.findChildViewById(rootView, id);
      if (lineSignPoint == null) {
        break missingId;
      }

      id = R.id.swBoundaryMark;
      Switch swBoundaryMark = ViewBindings.findChildViewById(rootView, id);
      if (swBoundaryMark == null) {
        break missingId;
      }

      id = R.id.swBreastplateMark;
      Switch swBreastplateMark = ViewBindings.findChildViewById(rootView, id);
      if (swBreastplateMark == null) {
        break missingId;
      }

      id = R.id.swCameraMark;
      Switch swCameraMark = ViewBindings.findChildViewById(rootView, id);
      if (swCameraMark == null) {
        break missingId;
      }

      id = R.id.swCommunity;
      Switch swCommunity = ViewBindings.findChildViewById(rootView, id);
      if (swCommunity == null) {
        break missingId;
      }

      id = R.id.swGrid;
      Switch swGrid = ViewBindings.findChildViewById(rootView, id);
      if (swGrid == null) {
        break missingId;
      }

      id = R.id.swMapLabel;
      // The generic return type is inferred as SwitchButtonISO from this declaration. A plain
      // Switch carrying this id would fail with ClassCastException rather than the missing-view
      // error.
      SwitchButtonISO swMapLabel = ViewBindings.findChildViewById(rootView, id);
      if (swMapLabel == null) {
        break missingId;
      }

      id = R.id.swMicroStationMark;
      Switch swMicroStationMark = ViewBindings.findChildViewById(rootView, id);
      if (swMicroStationMark == null) {
        break missingId;
      }

      id = R.id.swPatrolRoute;
      Switch swPatrolRoute = ViewBindings.findChildViewById(rootView, id);
      if (swPatrolRoute == null) {
        break missingId;
      }

      id = R.id.swSignPoint;
      Switch swSignPoint = ViewBindings.findChildViewById(rootView, id);
      if (swSignPoint == null) {
        break missingId;
      }

      id = R.id.swUserLoc;
      Switch swUserLoc = ViewBindings.findChildViewById(rootView, id);
      if (swUserLoc == null) {
        break missingId;
      }

      id = R.id.swVideoMonitorMark;
      Switch swVideoMonitorMark = ViewBindings.findChildViewById(rootView, id);
      if (swVideoMonitorMark == null) {
        break missingId;
      }

      id = R.id.swVoiceprintMark;
      Switch swVoiceprintMark = ViewBindings.findChildViewById(rootView, id);
      if (swVoiceprintMark == null) {
        break missingId;
      }

      id = R.id.tvBoundaryLabel;
      TextView tvBoundaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundaryLabel == null) {
        break missingId;
      }

      id = R.id.tvBreastplateLabel;
      TextView tvBreastplateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBreastplateLabel == null) {
        break missingId;
      }

      id = R.id.tvCameraMarkLabel;
      TextView tvCameraMarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraMarkLabel == null) {
        break missingId;
      }

      id = R.id.tvCommunityLabel;
      TextView tvCommunityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityLabel == null) {
        break missingId;
      }

      id = R.id.tvGridLabel;
      TextView tvGridLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGridLabel == null) {
        break missingId;
      }

      id = R.id.tvMapLabel;
      TextView tvMapLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLabel == null) {
        break missingId;
      }

      id = R.id.tvMicroStationLabel;
      TextView tvMicroStationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroStationLabel == null) {
        break missingId;
      }

      id = R.id.tvPatrolRouteLabel;
      TextView tvPatrolRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolRouteLabel == null) {
        break missingId;
      }

      id = R.id.tvSignInLabel;
      TextView tvSignInLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInLabel == null) {
        break missingId;
      }

      id = R.id.tvUserLocLabel;
      TextView tvUserLocLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoMonitorLabel;
      TextView tvVideoMonitorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMonitorLabel == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all thirty-six children were found and none of the
      // constructor's arguments is null.
      id = R.id.tvVoiceprintLabel;
      TextView tvVoiceprintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceprintLabel == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the view given to bind
      // is another type, even when every child was found.
      return new MapFragmentMarkerOtherBinding((ConstraintLayout) rootView, groupSignPoint, line0,
          line1, line2, line3, line4, line5, line6, line7, line8, line9, lineSignPoint,
          swBoundaryMark, swBreastplateMark, swCameraMark, swCommunity, swGrid, swMapLabel,
          swMicroStationMark, swPatrolRoute, swSignPoint, swUserLoc, swVideoMonitorMark,
          swVoiceprintMark, tvBoundaryLabel, tvBreastplateLabel, tvCameraMarkLabel, tvCommunityLabel,
          tvGridLabel, tvMapLabel, tvMicroStationLabel, tvPatrolRouteLabel, tvSignInLabel,
          tvUserLocLabel, tvVideoMonitorLabel, tvVoiceprintLabel);
    }
    // Reached only through a break, so id is the view that failed. getResourceName gives its
    // package:type/entry form and throws Resources.NotFoundException if these resources do not
    // define that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
