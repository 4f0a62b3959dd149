/*
 * Inflates the layout R.layout.djiairport_flight_plan_create_fragment and binds its
 * NestedScrollView root and one child, a TaskCreateFlightView. inflate leads to bind, which builds
 * the object only if that child is found and throws otherwise.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.dravivia.dji.airport.R;
import com.dravivia.module_dji_airport.view.TaskCreateFlightView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportFlightPlanCreateFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The one bound child; it is non-null in every instance because bind returns only after finding
   * it.
   */
  @NonNull
  public final TaskCreateFlightView createTaskView;

  private DjiairportFlightPlanCreateFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TaskCreateFlightView createTaskView) {
    this.rootView = rootView;
    this.createTaskView = createTaskView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportFlightPlanCreateFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportFlightPlanCreateFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated unattached; the addView below attaches it only on request, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.djiairport_flight_plan_create_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportFlightPlanCreateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view, reported below.
    int id;
    missingId: {
      id = R.id.createTaskView;
      // Throws ClassCastException if the view under this id is not a TaskCreateFlightView.
      TaskCreateFlightView createTaskView = (TaskCreateFlightView) ViewBindings.findChildViewById(rootView, id);
      if (createTaskView == null) {
        break missingId;
      }

      return new DjiairportFlightPlanCreateFragmentBinding((NestedScrollView) rootView,
          createTaskView);
    }
    // With one lookup, reaching here always means createTaskView was absent, so the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
