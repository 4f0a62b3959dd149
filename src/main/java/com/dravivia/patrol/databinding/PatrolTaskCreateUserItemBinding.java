/*
 * Gives typed, final access to the views of the patrol_task_create_user_item layout, whose root is
 * a LinearLayoutCompat. Both inflate overloads end in bind, and bind builds an instance only after
 * every required child id is found. Otherwise it throws, naming the first missing id, so callers
 * never receive a partly filled binding.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dravivia.patrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatrolTaskCreateUserItemBinding implements ViewBinding {
  /**
   * Top view of the item layout, cast in bind to LinearLayoutCompat and returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every public view field here, it is set once by the constructor and is non-null because
   * bind rejects missing views first.
   */
  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final LinearLayoutCompat llPatrolArea;

  @NonNull
  public final LinearLayoutCompat llPatrolDates;

  @NonNull
  public final LinearLayoutCompat llPatrolShift;

  @NonNull
  public final LinearLayoutCompat llPatrolUser;

  @NonNull
  public final TextView tvPatrolArea;

  @NonNull
  public final TextView tvPatrolDate;

  @NonNull
  public final TextView tvPatrolShift;

  @NonNull
  public final TextView tvPatrolUser;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all eleven lookups have succeeded, so it does no checks of its
   * own.
   */
  private PatrolTaskCreateUserItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flAdd, @NonNull FrameLayout flDel,
      @NonNull LinearLayoutCompat llPatrolArea, @NonNull LinearLayoutCompat llPatrolDates,
      @NonNull LinearLayoutCompat llPatrolShift, @NonNull LinearLayoutCompat llPatrolUser,
      @NonNull TextView tvPatrolArea, @NonNull TextView tvPatrolDate,
      @NonNull TextView tvPatrolShift, @NonNull TextView tvPatrolUser, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.flDel = flDel;
    this.llPatrolArea = llPatrolArea;
    this.llPatrolDates = llPatrolDates;
    this.llPatrolShift = llPatrolShift;
    this.llPatrolUser = llPatrolUser;
    this.tvPatrolArea = tvPatrolArea;
    this.tvPatrolDate = tvPatrolDate;
    this.tvPatrolShift = tvPatrolShift;
    this.tvPatrolUser = tvPatrolUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_* attributes are not resolved, and the caller is responsible
   * for attaching the returned view.
   */
  @NonNull
  public static PatrolTaskCreateUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolTaskCreateUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params; attaching happens below and only
    // on request.
    View root = inflater.inflate(R.layout.patrol_task_create_user_item, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolTaskCreateUserItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // A break jumps past the constructor to the throw at the end, and id keeps the id of the
    // lookup that came back null.
    missingId: {
      id = R.id.flAdd;
      FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.flDel;
      FrameLayout flDel = ViewBindings.findChildViewById(rootView, id);
      if (flDel == null) {
        break missingId;
      }

      id = R.id.llPatrolArea;
      LinearLayoutCompat llPatrolArea = ViewBindings.findChildViewById(rootView, id);
      if (llPatrolArea == null) {
        break missingId;
      }

      id = R.id.llPatrolDates;
      LinearLayoutCompat llPatrolDates = ViewBindings.findChildViewById(rootView, id);
      if (llPatrolDates == null) {
        break missingId;
      }

      id = R.id.llPatrolShift;
      LinearLayoutCompat llPatrolShift = ViewBindings.findChildViewById(rootView, id);
      if (llPatrolShift == null) {
        break missingId;
      }

      id = R.id.llPatrolUser;
      LinearLayoutCompat llPatrolUser = ViewBindings.findChildViewById(rootView, id);
      if (llPatrolUser == null) {
        break missingId;
      }

      id = R.id.tvPatrolArea;
      TextView tvPatrolArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolArea == null) {
        break missingId;
      }

      id = R.id.tvPatrolDate;
      TextView tvPatrolDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolDate == null) {
        break missingId;
      }

      id = R.id.tvPatrolShift;
      TextView tvPatrolShift = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolShift == null) {
        break missingId;
      }

      id = R.id.tvPatrolUser;
      TextView tvPatrolUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolUser == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws a ClassCastException even when
      // all children were found.
      return new PatrolTaskCreateUserItemBinding((LinearLayoutCompat) rootView, flAdd, flDel,
          llPatrolArea, llPatrolDates, llPatrolShift, llPatrolUser, tvPatrolArea, tvPatrolDate,
          tvPatrolShift, tvPatrolUser, tvTitle);
    }
    // For example, if flDel is missing, flAdd has already been found, id holds R.id.flDel, and the
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
