/*
 * Binds the box section of a workbench device item: its ConstraintLayout root, a type frame and
 * icon, a divider and four text views. inflate builds the layout and passes it to bind, which
 * checks the seven children by id in field order and throws, naming the first one absent.
 * DjiairportProjectWorkbenchDeviceItemBinding calls bind on the view it finds under groupBox, so
 * this section must keep a ConstraintLayout root.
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

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportProjectWorkbenchDeviceItemBoxrecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout boxView;

  @NonNull
  public final FrameLayout flBoxType;

  @NonNull
  public final ImageView ivBoxType;

  @NonNull
  public final View lineDividerBox;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvBoxState;

  @NonNull
  public final TextView tvDiskSpace;

  @NonNull
  public final TextView tvFileCount;

  /**
   * Stores each argument as given. Only bind calls this, once every lookup has returned a view.
   */
  private DjiairportProjectWorkbenchDeviceItemBoxrecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxView, @NonNull FrameLayout flBoxType,
      @NonNull ImageView ivBoxType, @NonNull View lineDividerBox, @NonNull TextView tvBoxName,
      @NonNull TextView tvBoxState, @NonNull TextView tvDiskSpace, @NonNull TextView tvFileCount) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.flBoxType = flBoxType;
    this.ivBoxType = ivBoxType;
    this.lineDividerBox = lineDividerBox;
    this.tvBoxName = tvBoxName;
    this.tvBoxState = tvBoxState;
    this.tvDiskSpace = tvDiskSpace;
    this.tvFileCount = tvFileCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportProjectWorkbenchDeviceItemBoxrecycleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportProjectWorkbenchDeviceItemBoxrecycleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root and uses parent only for
    // layout params. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.djiairport_project_workbench_device_item_boxrecycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportProjectWorkbenchDeviceItemBoxrecycleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception below.
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // naming the view that was not found.
    missingId: {
      // This cast runs before any child lookup. A root of another class fails at once with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout boxView = (ConstraintLayout) rootView;

      id = R.id.flBoxType;
      FrameLayout flBoxType = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBoxType == null) {
        break missingId;
      }

      id = R.id.ivBoxType;
      ImageView ivBoxType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBoxType == null) {
        break missingId;
      }

      id = R.id.lineDividerBox;
      // Fetched as a plain View, so any view class with this id satisfies the check.
      View lineDividerBox = ViewBindings.findChildViewById(rootView, id);
      if (lineDividerBox == null) {
        break missingId;
      }

      id = R.id.tvBoxName;
      TextView tvBoxName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tvBoxState;
      TextView tvBoxState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBoxState == null) {
        break missingId;
      }

      id = R.id.tvDiskSpace;
      TextView tvDiskSpace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiskSpace == null) {
        break missingId;
      }

      id = R.id.tvFileCount;
      TextView tvFileCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileCount == null) {
        break missingId;
      }

      // Reached only when all seven children were found.
      return new DjiairportProjectWorkbenchDeviceItemBoxrecycleBinding((ConstraintLayout) rootView,
          boxView, flBoxType, ivBoxType, lineDividerBox, tvBoxName, tvBoxState, tvDiskSpace,
          tvFileCount);
    }
    // For example, a missing tvFileCount yields a message ending in a resource name of the form
    // package:id/tvFileCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
