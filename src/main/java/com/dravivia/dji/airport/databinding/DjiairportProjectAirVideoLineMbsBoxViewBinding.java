/*
 * Binds the small box panel that the screen layout includes, with its switch area, close and type
 * icons and text fields for name, network, state, disk space and file count. It works like the
 * outer binding: inflate or take a root, check each child by id, then fill final fields through a
 * private constructor. The outer bind calls this bind on its included view, so a missing box child
 * ends the outer binding with this class's exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;

/**
 * Holds one reference per required view of the box layout, all non-null and fixed at construction.
 */
public final class DjiairportProjectAirVideoLineMbsBoxViewBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * Not looked up by id; it is the root itself, so it equals getRoot().
   */
  @NonNull public final FrameLayout boxView;

  @NonNull public final ConstraintLayout clBoxView;

  @NonNull public final FrameLayout flBoxSwitchView;

  @NonNull public final ImageView ivBoxClose;

  @NonNull public final ImageView ivBoxType;

  @NonNull public final TextView tvBoxDiskSpace;

  @NonNull public final TextView tvBoxFileCount;

  @NonNull public final TextView tvBoxName;

  @NonNull public final TextView tvBoxNet;

  @NonNull public final TextView tvBoxState;

  @NonNull public final TextView tvBoxStateLabel;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private DjiairportProjectAirVideoLineMbsBoxViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout boxView, @NonNull ConstraintLayout clBoxView,
      @NonNull FrameLayout flBoxSwitchView, @NonNull ImageView ivBoxClose,
      @NonNull ImageView ivBoxType, @NonNull TextView tvBoxDiskSpace,
      @NonNull TextView tvBoxFileCount, @NonNull TextView tvBoxName, @NonNull TextView tvBoxNet,
      @NonNull TextView tvBoxState, @NonNull TextView tvBoxStateLabel) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.clBoxView = clBoxView;
    this.flBoxSwitchView = flBoxSwitchView;
    this.ivBoxClose = ivBoxClose;
    this.ivBoxType = ivBoxType;
    this.tvBoxDiskSpace = tvBoxDiskSpace;
    this.tvBoxFileCount = tvBoxFileCount;
    this.tvBoxName = tvBoxName;
    this.tvBoxNet = tvBoxNet;
    this.tvBoxState = tvBoxState;
    this.tvBoxStateLabel = tvBoxStateLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportProjectAirVideoLineMbsBoxViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, adds the root to parent only when asked, then binds;
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static DjiairportProjectAirVideoLineMbsBoxViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the new root rather than parent.
    View root = inflater.inflate(R.layout.djiairport_project_air_video_line_mbs_box_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportProjectAirVideoLineMbsBoxViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before any
      // missing view can be reported.
      FrameLayout boxView = (FrameLayout) rootView;

      // Lookups search only below the root; the first missing id, in the order below, is the one
      // reported.
      id = R.id.clBoxView;
      ConstraintLayout clBoxView = ViewBindings.findChildViewById(rootView, id);
      if (clBoxView == null) {
        break missingId;
      }

      id = R.id.flBoxSwitchView;
      FrameLayout flBoxSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (flBoxSwitchView == null) {
        break missingId;
      }

      id = R.id.ivBoxClose;
      ImageView ivBoxClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxClose == null) {
        break missingId;
      }

      id = R.id.ivBoxType;
      ImageView ivBoxType = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxType == null) {
        break missingId;
      }

      id = R.id.tvBoxDiskSpace;
      TextView tvBoxDiskSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxDiskSpace == null) {
        break missingId;
      }

      id = R.id.tvBoxFileCount;
      TextView tvBoxFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxFileCount == null) {
        break missingId;
      }

      id = R.id.tvBoxName;
      TextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tvBoxNet;
      TextView tvBoxNet = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxNet == null) {
        break missingId;
      }

      id = R.id.tvBoxState;
      TextView tvBoxState = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxState == null) {
        break missingId;
      }

      id = R.id.tvBoxStateLabel;
      TextView tvBoxStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxStateLabel == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as boxView, both referring to the same
      // FrameLayout.
      return new DjiairportProjectAirVideoLineMbsBoxViewBinding((FrameLayout) rootView, boxView,
          clBoxView, flBoxSwitchView, ivBoxClose, ivBoxType, tvBoxDiskSpace, tvBoxFileCount,
          tvBoxName, tvBoxNet, tvBoxState, tvBoxStateLabel);
    }
    // id holds the lookup that failed, which getResourceName turns into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
