/*
 * Binds the views of the workbench floating bottom menu layout to typed fields, so callers reach
 * them without repeated lookups. Either inflate overload creates the view tree and hands its root
 * to bind. bind finds each of the ten required children beneath that root. If any is absent it
 * throws a NullPointerException naming the first one; otherwise it builds a binding whose final
 * fields stay tied to that one tree. The root must be a LinearLayoutCompat, and it is exposed both
 * through getRoot and as llBottomMenu.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportWorkbenchFloatBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flAirLine;

  @NonNull
  public final FrameLayout flAirPlan;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final FrameLayout flLabel;

  @NonNull
  public final FrameLayout flWorkbench;

  @NonNull
  public final ImageView ivAirLine;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivWorkBench;

  /**
   * Holds the very same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayoutCompat llBottomMenu;

  private DjiairportWorkbenchFloatBottomMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flAirLine, @NonNull FrameLayout flAirPlan, @NonNull FrameLayout flImage,
      @NonNull FrameLayout flLabel, @NonNull FrameLayout flWorkbench, @NonNull ImageView ivAirLine,
      @NonNull ImageView ivImage, @NonNull ImageView ivLabel, @NonNull ImageView ivPlan,
      @NonNull ImageView ivWorkBench, @NonNull LinearLayoutCompat llBottomMenu) {
    this.rootView = rootView;
    this.flAirLine = flAirLine;
    this.flAirPlan = flAirPlan;
    this.flImage = flImage;
    this.flLabel = flLabel;
    this.flWorkbench = flWorkbench;
    this.ivAirLine = ivAirLine;
    this.ivImage = ivImage;
    this.ivLabel = ivLabel;
    this.ivPlan = ivPlan;
    this.ivWorkBench = ivWorkBench;
    this.llBottomMenu = llBottomMenu;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportWorkbenchFloatBottomMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportWorkbenchFloatBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout parameters; attaching is then done by hand, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.djiairport_workbench_float_bottom_menu, parent, false);
    // With attachToParent true the parent must be non-null, since it is used directly to add the
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportWorkbenchFloatBottomMenuBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one leaves the block
    // and is reported by name below.
    int id;
    // Lookups run in field order and id keeps the value of the lookup that failed. For example, if
    // flImage and ivLabel are both absent, the search stops at flImage and only flImage is
    // reported.
    missingId: {
      id = R.id.flAirLine;
      FrameLayout flAirLine = ViewBindings.findChildViewById(rootView, id);
      if (flAirLine == null) {
        break missingId;
      }

      id = R.id.flAirPlan;
      FrameLayout flAirPlan = ViewBindings.findChildViewById(rootView, id);
      if (flAirPlan == null) {
        break missingId;
      }

      id = R.id.flImage;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.flLabel;
      FrameLayout flLabel = ViewBindings.findChildViewById(rootView, id);
      if (flLabel == null) {
        break missingId;
      }

      id = R.id.flWorkbench;
      FrameLayout flWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (flWorkbench == null) {
        break missingId;
      }

      id = R.id.ivAirLine;
      ImageView ivAirLine = ViewBindings.findChildViewById(rootView, id);
      if (ivAirLine == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivPlan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.ivWorkBench;
      ImageView ivWorkBench = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkBench == null) {
        break missingId;
      }

      // No lookup is needed for this field, because the root itself serves as the menu container.
      LinearLayoutCompat llBottomMenu = (LinearLayoutCompat) rootView;

      // The cast throws ClassCastException if the bound view is not a LinearLayoutCompat, even
      // when every child was found.
      return new DjiairportWorkbenchFloatBottomMenuBinding((LinearLayoutCompat) rootView, flAirLine,
          flAirPlan, flImage, flLabel, flWorkbench, ivAirLine, ivImage, ivLabel, ivPlan, ivWorkBench,
          llBottomMenu);
    }
    // Resolves the failing id to its resource name, of the form package:id/entry, so the message
    // points at the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
