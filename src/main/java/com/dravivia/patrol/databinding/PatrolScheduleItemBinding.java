/*
 * Gives typed access to the six child views of an inflated patrol_schedule_item layout under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind resolves line4,
 * llContent and four TextViews by id, stops at the first absent one with a NullPointerException
 * naming it, and otherwise runs the private constructor, so a binding never holds a null view.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.patrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatrolScheduleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind does not cast it, so any view class with this id is accepted.
   */
  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPatrolLine;

  @NonNull
  public final TextView tvShift;

  @NonNull
  public final TextView tvUser;

  private PatrolScheduleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line4,
      @NonNull LinearLayout llContent, @NonNull TextView tvDate, @NonNull TextView tvPatrolLine,
      @NonNull TextView tvShift, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.line4 = line4;
    this.llContent = llContent;
    this.tvDate = tvDate;
    this.tvPatrolLine = tvPatrolLine;
    this.tvShift = tvShift;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root itself. parent still
    // supplies the LayoutParams.
    View root = inflater.inflate(R.layout.patrol_schedule_item, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolScheduleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in it for the message.
      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPatrolLine;
      TextView tvPatrolLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolLine == null) {
        break missingId;
      }

      id = R.id.tvShift;
      TextView tvShift = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShift == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PatrolScheduleItemBinding((ConstraintLayout) rootView, line4, llContent, tvDate,
          tvPatrolLine, tvShift, tvUser);
    }
    // The id becomes a package:type/entry resource name; an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
