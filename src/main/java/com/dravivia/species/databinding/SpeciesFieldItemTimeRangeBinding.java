/*
 * Holds typed references to the nine text views of the species_field_item_time_range layout, under
 * a LinearLayout root. Both inflate overloads inflate that layout and pass the root to bind. bind
 * resolves each child by id, mostly snake_case ids mapped to camel-case fields, then calls the
 * private constructor. The fields are final and set once. If any child is absent, bind throws a
 * NullPointerException with that child's resource name.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpeciesFieldItemTimeRangeBinding implements ViewBinding {
  /**
   * Root of the layout, typed LinearLayout because bind casts to it; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTimeEdit;

  @NonNull
  public final TextView requiredTag;

  @NonNull
  public final TextView startTimeEdit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTitle;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so a binding is only made by bind after every one of the nine views was found;
   * arguments are copied into fields in the same order.
   */
  private SpeciesFieldItemTimeRangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endTimeEdit, @NonNull TextView requiredTag,
      @NonNull TextView startTimeEdit, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTitle, @NonNull TextView tvFieldName,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTitle,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.endTimeEdit = endTimeEdit;
    this.requiredTag = requiredTag;
    this.startTimeEdit = startTimeEdit;
    this.tvEndTime = tvEndTime;
    this.tvEndTitle = tvEndTitle;
    this.tvFieldName = tvFieldName;
    this.tvStartTime = tvStartTime;
    this.tvStartTitle = tvStartTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout attributes have nothing to become layout
   * params for, and nothing is attached.
   */
  @NonNull
  public static SpeciesFieldItemTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesFieldItemTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.species_field_item_time_range, parent, false);
    // Attaching is done here by hand, so callers passing true must also pass a non-null parent, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesFieldItemTimeRangeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so at a break it holds the failing one. If start_time_edit and
    // tv_tips were both absent, only start_time_edit is reported because it is checked first.
    missingId: {
      id = R.id.end_time_edit;
      TextView endTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (endTimeEdit == null) {
        break missingId;
      }

      id = R.id.required_tag;
      TextView requiredTag = ViewBindings.findChildViewById(rootView, id);
      if (requiredTag == null) {
        break missingId;
      }

      id = R.id.start_time_edit;
      TextView startTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (startTimeEdit == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_title;
      TextView tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tv_field_name;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_title;
      TextView tvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, after all nine lookups have
      // succeeded.
      return new SpeciesFieldItemTimeRangeBinding((LinearLayout) rootView, endTimeEdit,
          requiredTag, startTimeEdit, tvEndTime, tvEndTitle, tvFieldName, tvStartTime,
          tvStartTitle, tvTips);
    }
    // getResourceName turns the id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
