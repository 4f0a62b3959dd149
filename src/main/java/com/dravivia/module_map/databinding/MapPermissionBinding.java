/*
 * Binds the map_permission layout, whose top view is a NestedScrollView, and exposes its four
 * LinearLayouts and fifteen TextViews as public final fields for a screen that shows titles,
 * descriptions and status texts. inflate creates the view tree and passes its top view to bind.
 * bind finds each of the nineteen children in turn and builds the object only when all are
 * present. Otherwise it throws with the resource name of the first one absent. No state is shared
 * apart from the stored view references, which never change after construction.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_map.R;

public final class MapPermissionBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the supplied root to that class; getRoot is the only
   * way to reach it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llFloatWindowSetTitle;

  @NonNull
  public final LinearLayout llIgnorePowerTitle;

  @NonNull
  public final LinearLayout llLocationTitle;

  @NonNull
  public final LinearLayout llNotifyTitle;

  @NonNull
  public final TextView tvBatteryStatus;

  @NonNull
  public final TextView tvBgLocationDes;

  @NonNull
  public final TextView tvBgLocationTitle;

  @NonNull
  public final TextView tvFloatWindowDes;

  @NonNull
  public final TextView tvFloatWindowStatus;

  @NonNull
  public final TextView tvFloatWindowTitle;

  @NonNull
  public final TextView tvIgnorePowerDes;

  @NonNull
  public final TextView tvIgnorePowerTitle;

  @NonNull
  public final TextView tvLocationStatus;

  @NonNull
  public final TextView tvLowPowerDes;

  @NonNull
  public final TextView tvLowPowerTitle;

  @NonNull
  public final TextView tvNotifyDes;

  @NonNull
  public final TextView tvNotifyStatus;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Only bind calls this, after confirming each view exists, so none of the fields can be null.
   */
  private MapPermissionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llFloatWindowSetTitle, @NonNull LinearLayout llIgnorePowerTitle,
      @NonNull LinearLayout llLocationTitle, @NonNull LinearLayout llNotifyTitle,
      @NonNull TextView tvBatteryStatus, @NonNull TextView tvBgLocationDes,
      @NonNull TextView tvBgLocationTitle, @NonNull TextView tvFloatWindowDes,
      @NonNull TextView tvFloatWindowStatus, @NonNull TextView tvFloatWindowTitle,
      @NonNull TextView tvIgnorePowerDes, @NonNull TextView tvIgnorePowerTitle,
      @NonNull TextView tvLocationStatus, @NonNull TextView tvLowPowerDes,
      @NonNull TextView tvLowPowerTitle, @NonNull TextView tvNotifyDes,
      @NonNull TextView tvNotifyStatus, @NonNull TextView tvNotifyTitle, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.llFloatWindowSetTitle = llFloatWindowSetTitle;
    this.llIgnorePowerTitle = llIgnorePowerTitle;
    this.llLocationTitle = llLocationTitle;
    this.llNotifyTitle = llNotifyTitle;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvBgLocationDes = tvBgLocationDes;
    this.tvBgLocationTitle = tvBgLocationTitle;
    this.tvFloatWindowDes = tvFloatWindowDes;
    this.tvFloatWindowStatus = tvFloatWindowStatus;
    this.tvFloatWindowTitle = tvFloatWindowTitle;
    this.tvIgnorePowerDes = tvIgnorePowerDes;
    this.tvIgnorePowerTitle = tvIgnorePowerTitle;
    this.tvLocationStatus = tvLocationStatus;
    this.tvLowPowerDes = tvLowPowerDes;
    this.tvLowPowerTitle = tvLowPowerTitle;
    this.tvNotifyDes = tvNotifyDes;
    this.tvNotifyStatus = tvNotifyStatus;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvTop = tvTop;
  }

  /**
   * The returned scroll view is the whole screen, so it is what a caller sets as content or adds
   * to a container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the result is detached until the
   * caller adds getRoot().
   */
  @NonNull
  public static MapPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced, so callers asking for attachment must
   * supply a parent.
   */
  @NonNull
  public static MapPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the value returned is the NestedScrollView itself
    // and not the parent.
    View root = inflater.inflate(R.layout.map_permission, parent, false);
    // Attachment happens here instead of inside the inflater, so bind still receives the inflated
    // top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException if a child ID is missing and with ClassCastException if
   * rootView is not a NestedScrollView.
   */
  @NonNull
  public static MapPermissionBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it identifies the view that was not
    // found.
    int id;
    // Labeled block used as a forward jump: any missing view breaks out to the code that builds
    // the error message.
    missingId: {
      id = R.id.llFloatWindowSetTitle;
      // Looks only among the descendants of rootView, so an ID placed on the root itself would not
      // be found.
      LinearLayout llFloatWindowSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFloatWindowSetTitle == null) {
        break missingId;
      }

      id = R.id.llIgnorePowerTitle;
      LinearLayout llIgnorePowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (llIgnorePowerTitle == null) {
        break missingId;
      }

      id = R.id.llLocationTitle;
      LinearLayout llLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLocationTitle == null) {
        break missingId;
      }

      id = R.id.llNotifyTitle;
      LinearLayout llNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tvBatteryStatus;
      TextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tvBgLocationDes;
      TextView tvBgLocationDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBgLocationDes == null) {
        break missingId;
      }

      id = R.id.tvBgLocationTitle;
      TextView tvBgLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBgLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvFloatWindowDes;
      TextView tvFloatWindowDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindowDes == null) {
        break missingId;
      }

      id = R.id.tvFloatWindowStatus;
      TextView tvFloatWindowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindowStatus == null) {
        break missingId;
      }

      id = R.id.tvFloatWindowTitle;
      TextView tvFloatWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindowTitle == null) {
        break missingId;
      }

      id = R.id.tvIgnorePowerDes;
      TextView tvIgnorePowerDes = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnorePowerDes == null) {
        break missingId;
      }

      id = R.id.tvIgnorePowerTitle;
      TextView tvIgnorePowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnorePowerTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationStatus;
      TextView tvLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationStatus == null) {
        break missingId;
      }

      id = R.id.tvLowPowerDes;
      TextView tvLowPowerDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPowerDes == null) {
        break missingId;
      }

      id = R.id.tvLowPowerTitle;
      TextView tvLowPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPowerTitle == null) {
        break missingId;
      }

      id = R.id.tvNotifyDes;
      TextView tvNotifyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyDes == null) {
        break missingId;
      }

      id = R.id.tvNotifyStatus;
      TextView tvNotifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyStatus == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      // tvTop is the last lookup, so a missing view earlier in the list is reported before this
      // one is ever checked.
      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, which follows the lookup
      // order above.
      return new MapPermissionBinding((NestedScrollView) rootView, llFloatWindowSetTitle,
          llIgnorePowerTitle, llLocationTitle, llNotifyTitle, tvBatteryStatus, tvBgLocationDes,
          tvBgLocationTitle, tvFloatWindowDes, tvFloatWindowStatus, tvFloatWindowTitle,
          tvIgnorePowerDes, tvIgnorePowerTitle, tvLocationStatus, tvLowPowerDes, tvLowPowerTitle,
          tvNotifyDes, tvNotifyStatus, tvNotifyTitle, tvTop);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing tvNotifyStatus is
    // reported under its entry name tvNotifyStatus rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
