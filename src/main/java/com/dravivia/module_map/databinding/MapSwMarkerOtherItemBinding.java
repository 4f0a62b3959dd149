/*
 * Binds one row layout holding a divider view, a SwitchButtonISO and a text label, and exposes
 * them as typed fields. Callers either call inflate, which always ends in bind, or pass an already
 * inflated row to bind; bind checks all three children and fails at once with the missing ID's
 * resource name.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.widget.SwitchButtonISO;
import com.dravivia.module_map.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapSwMarkerOtherItemBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final View line;

  public final SwitchButtonISO swMapLabel;

  public final TextView tvName;

  /**
   * Private, so every instance comes from bind, which only gets here after all three children were
   * found non-null.
   */
  private MapSwMarkerOtherItemBinding(ConstraintLayout rootView, View line,
      SwitchButtonISO swMapLabel, TextView tvName) {
    this.rootView = rootView;
    this.line = line;
    this.swMapLabel = swMapLabel;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MapSwMarkerOtherItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * row by hand when asked; bind receives the row itself either way.
   */
  public static MapSwMarkerOtherItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_sw_marker_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapSwMarkerOtherItemBinding bind(View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.swMapLabel;
      SwitchButtonISO swMapLabel = (SwitchButtonISO) ViewBindings.findChildViewById(rootView, id);
      if (swMapLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MapSwMarkerOtherItemBinding((ConstraintLayout) rootView, line, swMapLabel, tvName);
    }
    // Reached only through a break, so id still holds the first lookup that failed; e.g. if line
    // is found but swMapLabel is not, the message names swMapLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
