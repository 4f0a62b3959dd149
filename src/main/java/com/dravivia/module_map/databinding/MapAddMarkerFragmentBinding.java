/*
 * Binds the views of the map_add_marker_fragment layout: a ConstraintLayout root holding a
 * MainMap, two LinearLayouts, an ImageView and six TextViews. Both inflate overloads end in bind,
 * which finds each child by id in a fixed order and passes all of them to the private constructor.
 * An instance therefore exists only once every view has been found. The first missing view stops
 * the lookup and raises a NullPointerException that names its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;
import com.dravivia.module_map.widget.MainMap;

public final class MapAddMarkerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llLatlngContainer;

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

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private MapAddMarkerFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
      @NonNull TextView delete, @NonNull ImageView img, @NonNull LinearLayout llControl,
      @NonNull LinearLayout llLatlngContainer, @NonNull MainMap map, @NonNull TextView save,
      @NonNull TextView saveMarker, @NonNull TextView tvAddMarkInfo, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.add = add;
    this.delete = delete;
    this.img = img;
    this.llControl = llControl;
    this.llLatlngContainer = llLatlngContainer;
    this.map = map;
    this.save = save;
    this.saveMarker = saveMarker;
    this.tvAddMarkInfo = tvAddMarkInfo;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and the caller must add it
   * to a container.
   */
  @NonNull
  public static MapAddMarkerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAddMarkerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return the parent
    // instead of the inflated root that bind needs; parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.map_add_marker_fragment, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAddMarkerFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view breaks out with its id.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, falling through to
    // the throw below; reaching the end of the block means all ten views were found.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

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

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new MapAddMarkerFragmentBinding((ConstraintLayout) rootView, add, delete, img,
          llControl, llLatlngContainer, map, save, saveMarker, tvAddMarkInfo, tvInfo);
    }
    // For example, if save is absent, id still holds R.id.save from its last assignment, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
