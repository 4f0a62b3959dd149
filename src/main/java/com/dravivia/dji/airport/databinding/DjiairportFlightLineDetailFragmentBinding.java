/*
 * Binds the flight-line detail layout, a ConstraintLayout holding an AirportMap and five
 * TextViews, to typed fields. inflate builds the tree from the layout resource and hands its root
 * to bind. bind finds the six views by ID in field order and constructs the binding only when all
 * of them exist; otherwise it throws an exception naming the first missing ID.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;
import com.dravivia.module_dji_airport.view.AirportMap;

/**
 * View binding for the {@code djiairport_flight_line_detail_fragment} layout: a flight line on the map with its name, device, type and update time.
 */
public final class DjiairportFlightLineDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mapView is an AirportMap; like the text fields, it is non-null on any binding that bind
   * returned.
   */
  @NonNull
  public final AirportMap mapView;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLineType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Only bind calls this constructor; it stores the views without checking them again.
   */
  private DjiairportFlightLineDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AirportMap mapView, @NonNull TextView tvDeviceType, @NonNull TextView tvDownload,
      @NonNull TextView tvLineType, @NonNull TextView tvName, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.tvDeviceType = tvDeviceType;
    this.tvDownload = tvDownload;
    this.tvLineType = tvLineType;
    this.tvName = tvName;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportFlightLineDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportFlightLineDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching by hand below keeps the layout root, not the
    // parent, as the view passed to bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.djiairport_flight_line_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportFlightLineDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block, leaving id set to the missing view's
    // ID for the message.
    missingId: {
      // mapView is checked first, so a layout missing both it and a text view reports mapView.
      id = R.id.mapView;
      AirportMap mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvLineType;
      TextView tvLineType = ViewBindings.findChildViewById(rootView, id);
      if (tvLineType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DjiairportFlightLineDetailFragmentBinding((ConstraintLayout) rootView, mapView,
          tvDeviceType, tvDownload, tvLineType, tvName, tvUpdateTime);
    }
    // Resolves the numeric ID to its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
