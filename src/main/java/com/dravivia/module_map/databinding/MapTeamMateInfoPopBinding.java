/*
 * Binds an info popup layout with four image views and five text views and exposes them as typed
 * fields. Callers either inflate it, optionally into a parent, or bind an existing tree, and both
 * paths meet in bind. bind looks up the nine children in field order and either builds the binding
 * or throws with the first missing ID's resource name.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.module_map.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapTeamMateInfoPopBinding implements ViewBinding {

  /**
   * Held as ConstraintLayout and returned by getRoot, so callers get the outer container without
   * casting.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivAvatar;

  public final ImageView ivBg;

  public final ImageView ivIconDistance;

  public final ImageView ivIconLocation;

  public final TextView tvDistance;

  public final TextView tvLastLocation;

  public final TextView tvLastTime;

  public final TextView tvName;

  public final TextView tvPhone;

  /**
   * Private; bind is the only caller and calls it only after every view was found, so no public
   * field is null.
   */
  private MapTeamMateInfoPopBinding(ConstraintLayout rootView, ImageView ivAvatar, ImageView ivBg,
      ImageView ivIconDistance, ImageView ivIconLocation, TextView tvDistance,
      TextView tvLastLocation, TextView tvLastTime, TextView tvName, TextView tvPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivIconDistance = ivIconDistance;
    this.ivIconLocation = ivIconLocation;
    this.tvDistance = tvDistance;
    this.tvLastLocation = tvLastLocation;
    this.tvLastTime = tvLastTime;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching.
   */
  public static MapTeamMateInfoPopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, so the value passed to bind is the layout's own root; when
   * attachToParent is true, the view is added to parent afterwards.
   */
  public static MapTeamMateInfoPopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_team_mate_info_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapTeamMateInfoPopBinding bind(View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    // All IDs in this layout use underscores, e.g. iv_avatar, while the fields are camel case. The
    // break leaves id on the failing constant, so a layout missing tv_last_time but holding the
    // six views checked before it reports tv_last_time.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon_distance;
      ImageView ivIconDistance = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconDistance == null) {
        break missingId;
      }

      id = R.id.iv_icon_location;
      ImageView ivIconLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconLocation == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_last_location;
      TextView tvLastLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastLocation == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the outer element is of
      // another type.
      return new MapTeamMateInfoPopBinding((ConstraintLayout) rootView, ivAvatar, ivBg,
          ivIconDistance, ivIconLocation, tvDistance, tvLastLocation, tvLastTime, tvName, tvPhone);
    }
    // Only reached after a break; the exception is a NullPointerException carrying the full
    // resource name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
