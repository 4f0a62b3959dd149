/*
 * Binds the views of the map_fragment_main layout to typed, non-null fields, among them a
 * MotionLayout, a ViewFlipper and the module's MainMap. Both inflate overloads funnel into bind.
 * bind checks every required id in order and wraps the bottom_sliding subtree in
 * MapBottomSlidingViewBinding, building the object only after that, so a returned binding never
 * holds a missing view. The first absent id ends binding with a NullPointerException naming it.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;
import com.dravivia.module_map.widget.MainMap;

public final class MapFragmentMainBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to ConstraintLayout, so this binding cannot be
   * built over a tree whose root has another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTrail;

  @NonNull
  public final LinearLayout basemap;

  /**
   * Binding over the bottom_sliding subtree, so its inner widgets are reached through that object
   * rather than a raw view.
   */
  @NonNull
  public final MapBottomSlidingViewBinding bottomSliding;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final ImageView btnTitleQrCode;

  @NonNull
  public final ImageView btnTitleRight;

  /**
   * Typed ConstraintLayout here, so the view found for ll_title must be of that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final MainMap map;

  @NonNull
  public final TextView mapDrawer;

  @NonNull
  public final TextView markerDrawer;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView teamDrawer;

  @NonNull
  public final TextView trackDrawer;

  @NonNull
  public final ViewFlipper trailFlipper;

  @NonNull
  public final TextView tvNetwork;

  /**
   * Private, so only bind constructs it. The argument order in bind must match this list, because
   * several TextView and ImageView parameters would accept each other if swapped.
   */
  private MapFragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addTrail,
      @NonNull LinearLayout basemap, @NonNull MapBottomSlidingViewBinding bottomSliding,
      @NonNull ImageView btnLocation, @NonNull ImageView btnTitleQrCode,
      @NonNull ImageView btnTitleRight, @NonNull ConstraintLayout llTitle,
      @NonNull TextView locationText, @NonNull MainMap map, @NonNull TextView mapDrawer,
      @NonNull TextView markerDrawer, @NonNull MotionLayout motionLayout,
      @NonNull TextView teamDrawer, @NonNull TextView trackDrawer, @NonNull ViewFlipper trailFlipper,
      @NonNull TextView tvNetwork) {
    this.rootView = rootView;
    this.addTrail = addTrail;
    this.basemap = basemap;
    this.bottomSliding = bottomSliding;
    this.btnLocation = btnLocation;
    this.btnTitleQrCode = btnTitleQrCode;
    this.btnTitleRight = btnTitleRight;
    this.llTitle = llTitle;
    this.locationText = locationText;
    this.map = map;
    this.mapDrawer = mapDrawer;
    this.markerDrawer = markerDrawer;
    this.motionLayout = motionLayout;
    this.teamDrawer = teamDrawer;
    this.trackDrawer = trackDrawer;
    this.trailFlipper = trailFlipper;
    this.tvNetwork = tvNetwork;
  }

  /**
   * Narrowed to ConstraintLayout, so callers can work with the root as that type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static MapFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the inflater returns the layout root rather than the parent. When
   * attachToParent is true, the root is added here and the parent must not be null.
   */
  @NonNull
  public static MapFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id, in listed order, that is absent below the root. For example, if
   * addTrail is missing, nothing after it, including the map, is searched.
   */
  @NonNull
  public static MapFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.addTrail;
      TextView addTrail = ViewBindings.findChildViewById(rootView, id);
      if (addTrail == null) {
        break missingId;
      }

      id = R.id.basemap;
      LinearLayout basemap = ViewBindings.findChildViewById(rootView, id);
      if (basemap == null) {
        break missingId;
      }

      // The found view is handed to MapBottomSlidingViewBinding.bind, whose result replaces the
      // raw view in the constructor call.
      id = R.id.bottom_sliding;
      View bottomSliding = ViewBindings.findChildViewById(rootView, id);
      if (bottomSliding == null) {
        break missingId;
      }
      MapBottomSlidingViewBinding bindingBottomSliding = MapBottomSlidingViewBinding.bind(bottomSliding);

      id = R.id.btn_location;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_title_qr_code;
      ImageView btnTitleQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleQrCode == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      ImageView btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.map;
      MainMap map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_drawer;
      TextView mapDrawer = ViewBindings.findChildViewById(rootView, id);
      if (mapDrawer == null) {
        break missingId;
      }

      id = R.id.marker_drawer;
      TextView markerDrawer = ViewBindings.findChildViewById(rootView, id);
      if (markerDrawer == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.team_drawer;
      TextView teamDrawer = ViewBindings.findChildViewById(rootView, id);
      if (teamDrawer == null) {
        break missingId;
      }

      id = R.id.track_drawer;
      TextView trackDrawer = ViewBindings.findChildViewById(rootView, id);
      if (trackDrawer == null) {
        break missingId;
      }

      id = R.id.trail_flipper;
      ViewFlipper trailFlipper = ViewBindings.findChildViewById(rootView, id);
      if (trailFlipper == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout.
      return new MapFragmentMainBinding((ConstraintLayout) rootView, addTrail, basemap,
          bindingBottomSliding, btnLocation, btnTitleQrCode, btnTitleRight, llTitle, locationText,
          map, mapDrawer, markerDrawer, motionLayout, teamDrawer, trackDrawer, trailFlipper,
          tvNetwork);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
