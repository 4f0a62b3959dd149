/*
 * Binds the execute-time item layout, a LinearLayout root with two ImageViews and two TextViews,
 * all required. inflate builds the tree and delegates to bind, which resolves each child by ID in
 * a fixed order. bind constructs the instance only when all four exist; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportOneKeyFlightTaskCreateExecuteTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivStation;

  @NonNull
  public final TextView tvExecute;

  @NonNull
  public final TextView tvExecuteLabel;

  /**
   * Private, so bind is the only way to construct, after four non-null lookups.
   */
  private DjiairportOneKeyFlightTaskCreateExecuteTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivStation, @NonNull TextView tvExecute,
      @NonNull TextView tvExecuteLabel) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivStation = ivStation;
    this.tvExecute = tvExecute;
    this.tvExecuteLabel = tvExecuteLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportOneKeyFlightTaskCreateExecuteTimeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportOneKeyFlightTaskCreateExecuteTimeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies LayoutParams; attaching happens
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.djiairport_one_key_flight_task_create_execute_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportOneKeyFlightTaskCreateExecuteTimeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // If ivDel and tvExecute are both missing, the block leaves at ivDel first and the message
      // names only that ID.
      id = R.id.ivDel;
      ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivStation;
      ImageView ivStation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStation == null) {
        break missingId;
      }

      id = R.id.tvExecute;
      TextView tvExecute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExecute == null) {
        break missingId;
      }

      id = R.id.tvExecuteLabel;
      TextView tvExecuteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteLabel == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a bound view of another class throws ClassCastException
      // here rather than the missing-view exception.
      return new DjiairportOneKeyFlightTaskCreateExecuteTimeItemBinding((LinearLayout) rootView, ivDel,
          ivStation, tvExecute, tvExecuteLabel);
    }
    // getResourceName converts the last ID tried into its resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
