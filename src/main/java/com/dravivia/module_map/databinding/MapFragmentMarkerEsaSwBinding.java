/*
 * Binds the views of the map_fragment_marker_esa_sw layout to typed final fields so callers reach
 * its switches, text views and plain child views without doing their own lookups. Both inflate
 * overloads build the view tree and hand its root to bind. bind finds each required child by id in
 * a fixed order and passes them all to the private constructor. If an id is absent, bind stops at
 * the first one and throws instead of returning a partly filled object. An instance holds only
 * references into that one view tree and keeps no other state, and getRoot returns the top
 * ConstraintLayout.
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
 * Every public field is final and set once in the constructor, so an instance keeps pointing at
 * the same views for its whole life; after inflating the layout again, a caller needs a new
 * binding, because the old one still refers to the old views.
 */
public final class MapFragmentMarkerEsaSwBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same object that was passed to bind, already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility or elevation applies to
   * every view whose id it references in the layout XML, so toggling it can hide several views at
   * once.
   */
  @NonNull
  public final Group groupSignPoint;

  /**
   * line0 through line9, lineEsa and lineSignPoint are all typed as plain View, so only View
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
  public final View lineEsa;

  @NonNull
  public final View lineSignPoint;

  /**
   * Every sw field except swMapLabel is an android.widget.Switch, and its checked state goes
   * through the standard CompoundButton methods such as isChecked, setChecked and
   * setOnCheckedChangeListener.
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
  public final Switch swEsaMark;

  @NonNull
  public final Switch swGrid;

  /**
   * This is the only switch field not typed as android.widget.Switch, so code that handles the
   * switches as a set must treat this one by its own type.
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
   * Thirteen TextView fields follow, and bind requires every one of them to be present in the
   * layout, the same as for the switches and the plain views.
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
  public final TextView tvEsaLabel;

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
   * The constructor is private, so bind is the only way to build an instance, and every field has
   * therefore passed bind's null check. The argument order must match the call at the end of bind:
   * most parameters share a type, so two swapped arguments would still compile and would silently
   * bind the wrong view.
   */
  private MapFragmentMarkerEsaSwBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSignPoint, @NonNull View line0, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line8, @NonNull View line9,
      @NonNull View lineEsa, @NonNull View lineSignPoint, @NonNull Switch swBoundaryMark,
      @NonNull Switch swBreastplateMark, @NonNull Switch swCameraMark, @NonNull Switch swCommunity,
      @NonNull Switch swEsaMark, @NonNull Switch swGrid, @NonNull SwitchButtonISO swMapLabel,
      @NonNull Switch swMicroStationMark, @NonNull Switch swPatrolRoute, @NonNull Switch swSignPoint,
      @NonNull Switch swUserLoc, @NonNull Switch swVideoMonitorMark,
      @NonNull Switch swVoiceprintMark, @NonNull TextView tvBoundaryLabel,
      @NonNull TextView tvBreastplateLabel, @NonNull TextView tvCameraMarkLabel,
      @NonNull TextView tvCommunityLabel, @NonNull TextView tvEsaLabel,
      @NonNull TextView tvGridLabel, @NonNull TextView tvMapLabel,
      @NonNull TextView tvMicroStationLabel, @NonNull TextView tvPatrolRouteLabel,
      @NonNull TextView tvSignInLabel, @NonNull TextView tvUserLocLabel,
      @NonNull TextView tvVideoMonitorLabel, @NonNull TextView tvVoiceprintLabel) {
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
    this.lineEsa = lineEsa;
    this.lineSignPoint = lineSignPoint;
    this.swBoundaryMark = swBoundaryMark;
    this.swBreastplateMark = swBreastplateMark;
    this.swCameraMark = swCameraMark;
    this.swCommunity = swCommunity;
    this.swEsaMark = swEsaMark;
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
    this.tvEsaLabel = tvEsaLabel;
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
   * Returns the ConstraintLayout that bind cast from its argument, narrowing the View return type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root is left detached and its layout_* attributes are not
   * turned into LayoutParams, because LayoutInflater needs a parent for that; the caller adds
   * getRoot() to a container itself.
   */
  @NonNull
  public static MapFragmentMarkerEsaSwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build the root's LayoutParams from the XML
   * even though attaching is done separately. When attachToParent is true, parent must be
   * non-null, since addView is called on it directly. When attachToParent is false, parent may be
   * null.
   */
  @NonNull
  public static MapFragmentMarkerEsaSwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. With true it would return parent,
    // and bind would then run its lookups and its cast on parent instead.
    View root = inflater.inflate(R.layout.map_fragment_marker_esa_sw, parent, false);
    // Attaching after inflation means bind always receives the layout root, whether or not it was
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on the result of inflate. The
   * final cast requires rootView to be a ConstraintLayout; otherwise a ClassCastException is
   * thrown, but only after all lookups have succeeded.
   */
  @NonNull
  public static MapFragmentMarkerEsaSwBinding bind(@NonNull View rootView) {
    // Set before each lookup and not reset afterwards, so when a lookup breaks out of the block,
    // id still names the view that failed.
    int id;
    // break missingId skips the constructor call and lands on the error path after the block. A
    // run with no missing view never reaches that path, because the block ends with return.
    missingId: {
      id = R.id.groupSignPoint;
      // findChildViewById searches the views under rootView, not rootView itself. A null result
      // means the inflated tree has no view with this id, and bind stops here.
      Group groupSignPoint = ViewBindings.findChildViewById(rootView, id);
      if (groupSignPoint == null) {
        break missingId;
      }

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

      id = R.id.lineEsa;
      View lineEsa = ViewBindings.findChildViewById(rootView, id);
      if (lineEsa == null) {
        break missingId;
      }

      id = R.id.lineSignPoint;
      View lineSignPoint = ViewBindings.findChildViewById(rootView, id);
      if (lineSignPoint == null) {
        break missingId;
      }

      // Checks run in field order, so when several ids are absent the exception names only the
      // first. For example, if both swGrid and tvGridLabel are missing, the message names swGrid,
      // and tvGridLabel is reported only after swGrid is restored.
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

      id = R.id.swEsaMark;
      Switch swEsaMark = ViewBindings.findChildViewById(rootView, id);
      if (swEsaMark == null) {
        break missingId;
      }

      id = R.id.swGrid;
      Switch swGrid = ViewBindings.findChildViewById(rootView, id);
      if (swGrid == null) {
        break missingId;
      }

      id = R.id.swMapLabel;
      // The lookup result is cast to SwitchButtonISO on assignment, so a view of another class at
      // this id throws ClassCastException here instead of reaching the missing-view message.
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

      id = R.id.tvEsaLabel;
      TextView tvEsaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEsaLabel == null) {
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

      id = R.id.tvVoiceprintLabel;
      TextView tvVoiceprintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceprintLabel == null) {
        break missingId;
      }

      // Reached only after all 39 lookups returned non-null, so the NonNull annotations on the
      // fields hold for every instance that exists.
      return new MapFragmentMarkerEsaSwBinding((ConstraintLayout) rootView, groupSignPoint, line0,
          line1, line2, line3, line4, line5, line6, line7, line8, line9, lineEsa, lineSignPoint,
          swBoundaryMark, swBreastplateMark, swCameraMark, swCommunity, swEsaMark, swGrid, swMapLabel,
          swMicroStationMark, swPatrolRoute, swSignPoint, swUserLoc, swVideoMonitorMark,
          swVoiceprintMark, tvBoundaryLabel, tvBreastplateLabel, tvCameraMarkLabel, tvCommunityLabel,
          tvEsaLabel, tvGridLabel, tvMapLabel, tvMicroStationLabel, tvPatrolRouteLabel,
          tvSignInLabel, tvUserLocLabel, tvVideoMonitorLabel, tvVoiceprintLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, a
    // missing swGrid yields a message ending in :id/swGrid, which points straight at the layout
    // entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
