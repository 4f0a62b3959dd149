/*
 * Binds the patrol_shift_des_item layout, a LinearLayout root with two looked-up children. bind
 * either returns a binding holding both views or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.dravivia.patrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravivia.patrol.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatrolShiftDesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, since bind casts nothing for this id.
   */
  @NonNull
  public final View ivColor;

  @NonNull
  public final TextView tvName;

  private PatrolShiftDesItemBinding(@NonNull LinearLayout rootView, @NonNull View ivColor,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolShiftDesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolShiftDesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. attachToParent controls a manual addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.patrol_shift_des_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolShiftDesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivColor;
      View ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new PatrolShiftDesItemBinding((LinearLayout) rootView, ivColor, tvName);
    }
    // Builds the message from the resource name of whichever id was being searched when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
