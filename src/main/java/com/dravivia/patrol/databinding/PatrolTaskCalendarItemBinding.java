/*
 * Gives typed access to the twelve child views of an inflated patrol_task_calendar_item layout
 * under a ConstraintLayout root. The inflate overloads create the tree and pass its root to bind.
 * bind checks the ids in a fixed order: four edge views, a LinearLayoutCompat container, six
 * TextViews and a background view. It builds the binding through the private constructor only when
 * all twelve are found, and otherwise throws a NullPointerException naming the first absent id.
 * Fields are final, so each instance keeps the views it was built with.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.patrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatrolTaskCalendarItemBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts its argument to ConstraintLayout after the child
   * checks pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomLine, leftLine, rightLine, topLine and viewBg are all plain View fields, because bind
   * looks them up without a cast, so any view class with these ids fits.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View leftLine;

  /**
   * Typed as the appcompat LinearLayoutCompat. bind casts the found view to it, so a plain
   * LinearLayout with this id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final View rightLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvAfternoon;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayShift;

  @NonNull
  public final TextView tvFullDay;

  @NonNull
  public final TextView tvMorning;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances exist only through bind, after every argument has been checked non-null.
   */
  private PatrolTaskCalendarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull View leftLine, @NonNull LinearLayoutCompat llContent,
      @NonNull View rightLine, @NonNull View topLine, @NonNull TextView tvAfternoon,
      @NonNull TextView tvDay, @NonNull TextView tvDayShift, @NonNull TextView tvFullDay,
      @NonNull TextView tvMorning, @NonNull TextView tvNight, @NonNull View viewBg) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.leftLine = leftLine;
    this.llContent = llContent;
    this.rightLine = rightLine;
    this.topLine = topLine;
    this.tvAfternoon = tvAfternoon;
    this.tvDay = tvDay;
    this.tvDayShift = tvDayShift;
    this.tvFullDay = tvFullDay;
    this.tvMorning = tvMorning;
    this.tvNight = tvNight;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolTaskCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolTaskCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here. attachToRoot is false, so inflate returns the layout
    // root itself rather than parent.
    View root = inflater.inflate(R.layout.patrol_task_calendar_item, parent, false);
    // Attaching is done here instead. It requires a non-null parent whenever attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolTaskCalendarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup. When a lookup fails, id still holds the id being
      // searched, which the message after the block relies on.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.llContent;
      // A view with this id of the wrong class throws ClassCastException here, before any null
      // check.
      LinearLayoutCompat llContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvAfternoon;
      TextView tvAfternoon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAfternoon == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayShift;
      TextView tvDayShift = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayShift == null) {
        break missingId;
      }

      id = R.id.tvFullDay;
      TextView tvFullDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullDay == null) {
        break missingId;
      }

      id = R.id.tvMorning;
      TextView tvMorning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMorning == null) {
        break missingId;
      }

      id = R.id.tvNight;
      TextView tvNight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast is the final check and
      // throws ClassCastException for a non-ConstraintLayout root.
      return new PatrolTaskCalendarItemBinding((ConstraintLayout) rootView, bottomLine, leftLine,
          llContent, rightLine, topLine, tvAfternoon, tvDay, tvDayShift, tvFullDay, tvMorning,
          tvNight, viewBg);
    }
    // For example, if tvNight is the first absent view, id holds R.id.tvNight and the message ends
    // with its resource name in package:id/tvNight form. An id the resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
