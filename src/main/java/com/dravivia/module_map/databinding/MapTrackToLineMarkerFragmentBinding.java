/*
 * Binds the children of the map_track_to_line_marker_fragment layout to typed fields, including a
 * MainMap and a BubbleSeekBar from outside the platform widgets. The inflate overloads build the
 * tree from the layout resource and pass its root to bind. bind looks up thirteen children in a
 * fixed order and stops at the first one missing. It then throws a NullPointerException with that
 * id's resource name. When every lookup succeeds, the private constructor stores the references in
 * final non-null fields.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.bubbleseekBar.BubbleSeekBar;
import com.dravivia.module_map.R;
import com.dravivia.module_map.widget.MainMap;

/**
 *  轨迹地图标点
 */
public final class MapTrackToLineMarkerFragmentBinding implements ViewBinding {
  /**
   * Same view bind received, cast to ConstraintLayout. Callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView add;

  /**
   * Typed as the BubbleSeekBar widget from the base library. The view in the layout must be that
   * class or a subclass, because the lookup result is assigned to this type.
   */
  @NonNull
  public final BubbleSeekBar bubbleSeekBar;

  @NonNull
  public final TextView delete;

  /**
   * Despite the name, it is typed LinearLayoutCompat, so the layout must declare a compatible view
   * under flBottomMenu.
   */
  @NonNull
  public final LinearLayoutCompat flBottomMenu;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llLatlngContainer;

  /**
   * Typed as the module's own MainMap widget. All map behaviour comes from that class, and this
   * binding only holds the reference.
   */
  @NonNull
  public final MainMap map;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView saveMarker;

  @NonNull
  public final TextView tvAddMarkInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPointReducer;

  /**
   * Private, and invoked only by bind after all thirteen lookups returned non-null views.
   */
  private MapTrackToLineMarkerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView add, @NonNull BubbleSeekBar bubbleSeekBar, @NonNull TextView delete,
      @NonNull LinearLayoutCompat flBottomMenu, @NonNull ImageView img,
      @NonNull LinearLayout llControl, @NonNull LinearLayout llLatlngContainer,
      @NonNull MainMap map, @NonNull TextView save, @NonNull TextView saveMarker,
      @NonNull TextView tvAddMarkInfo, @NonNull TextView tvInfo, @NonNull TextView tvPointReducer) {
    this.rootView = rootView;
    this.add = add;
    this.bubbleSeekBar = bubbleSeekBar;
    this.delete = delete;
    this.flBottomMenu = flBottomMenu;
    this.img = img;
    this.llControl = llControl;
    this.llLatlngContainer = llLatlngContainer;
    this.map = map;
    this.save = save;
    this.saveMarker = saveMarker;
    this.tvAddMarkInfo = tvAddMarkInfo;
    this.tvInfo = tvInfo;
    this.tvPointReducer = tvPointReducer;
  }

  /**
   * Returns the single root every call. This is the view to attach when inflate was used without a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's declared layout params are not applied and nothing is
   * attached.
   */
  @NonNull
  public static MapTrackToLineMarkerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when non-null, provides the root's LayoutParams. attachToParent alone decides whether
   * the root is added to parent afterwards.
   */
  @NonNull
  public static MapTrackToLineMarkerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.map_track_to_line_marker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after attaching, so a missing child throws with the root already in parent.
    return bind(root);
  }

  /**
   * Works for any tree holding the thirteen ids below. The root must be a ConstraintLayout, or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static MapTrackToLineMarkerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss leaves id naming the missing view.
    int id;
    // A failed lookup breaks out of this block to the error path. Normal completion is only
    // through the return, so falling past the block always means a missing view.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bubbleSeekBar;
      BubbleSeekBar bubbleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSeekBar == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.flBottomMenu;
      LinearLayoutCompat flBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (flBottomMenu == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The resource ids mix snake_case (ll_control, ll_latlng_container, save_marker,
      // tv_add_mark_info, tv_info) with camelCase fields. A rename in the layout must be matched
      // in these constants.
      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_latlng_container;
      LinearLayout llLatlngContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLatlngContainer == null) {
        break missingId;
      }

      id = R.id.map;
      MainMap map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_marker;
      TextView saveMarker = ViewBindings.findChildViewById(rootView, id);
      if (saveMarker == null) {
        break missingId;
      }

      id = R.id.tv_add_mark_info;
      TextView tvAddMarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMarkInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPointReducer;
      TextView tvPointReducer = ViewBindings.findChildViewById(rootView, id);
      if (tvPointReducer == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found. The arguments follow the constructor's
      // parameter order.
      return new MapTrackToLineMarkerFragmentBinding((ConstraintLayout) rootView, add, bubbleSeekBar,
          delete, flBottomMenu, img, llControl, llLatlngContainer, map, save, saveMarker,
          tvAddMarkInfo, tvInfo, tvPointReducer);
    }
    // Resolves the failing id to its name. For example, if the map view is absent, the seven
    // lookups before it succeed, id is R.id.map, and the name resolved here ends in id/map.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failure never run, so the message names only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
