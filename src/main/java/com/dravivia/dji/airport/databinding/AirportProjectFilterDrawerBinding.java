/*
 * Inflates or wraps the airport_project_filter_drawer layout and keeps its ConstraintLayout root
 * plus a final reference to each child it finds by id, among them ivDate and tvDate, which the
 * flight-plan binding does not have. Both inflate overloads funnel into bind. bind resolves the
 * children in a fixed order and either calls the private constructor or throws with the resource
 * name of the first missing id. A returned instance therefore has no null fields.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AirportProjectFilterDrawerBinding implements ViewBinding {
  /**
   * Exposed only via getRoot. bind's cast to ConstraintLayout throws ClassCastException if the
   * layout root is another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivRelTask;

  /**
   * line1 and line4 are the only line views here, and because they are typed as View, bind does
   * not cast them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line4;

  /**
   * Found through R.id.tv_confirm. tvReset likewise uses R.id.tv_reset, unlike the camel-case ids
   * of the other fields.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateLabel;

  private AirportProjectFilterDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDate, @NonNull ImageView ivRelTask,
      @NonNull View line1, @NonNull View line4, @NonNull TextView tvConfirm,
      @NonNull TextView tvDate, @NonNull TextView tvDateLabel, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvReset, @NonNull TextView tvState, @NonNull TextView tvStateLabel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDate = ivDate;
    this.ivRelTask = ivRelTask;
    this.line1 = line1;
    this.line4 = line4;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvFilterTitle = tvFilterTitle;
    this.tvReset = tvReset;
    this.tvState = tvState;
    this.tvStateLabel = tvStateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout attributes produce no LayoutParams until
   * it is added to a container.
   */
  @NonNull
  public static AirportProjectFilterDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirportProjectFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than parent.
    // parent is passed only to shape the LayoutParams.
    View root = inflater.inflate(R.layout.airport_project_filter_drawer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirportProjectFilterDrawerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Any break jumps to the throw after this block, and id then still holds the last id looked
    // up.
    missingId: {
      id = R.id.ivClose;
      // A view under this id that is not an ImageView makes the cast throw ClassCastException
      // rather than break.
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Example: with ivClose present and ivDate absent, the block breaks here and the message
      // names ivDate, whatever else is missing later.
      id = R.id.ivDate;
      ImageView ivDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivRelTask;
      ImageView ivRelTask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRelTask == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStateLabel;
      TextView tvStateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStateLabel == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null.
      return new AirportProjectFilterDrawerBinding((ConstraintLayout) rootView, ivClose, ivDate,
          ivRelTask, line1, line4, tvConfirm, tvDate, tvDateLabel, tvFilterTitle, tvReset, tvState,
          tvStateLabel);
    }
    // The resource name has the form package:id/entry, for example ending in id/ivDate for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
