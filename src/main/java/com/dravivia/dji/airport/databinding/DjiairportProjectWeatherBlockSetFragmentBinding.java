/*
 * Binds the weather block settings screen, a NestedScrollView root. It holds two switch rows with
 * labels and dividers, plus a RecyclerView. The inflate overloads create the root and hand it to
 * bind, which requires all seven children in order and throws on the first one missing. The
 * binding only exposes the views, so enabling the switches or filling the list is up to the
 * caller.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportProjectWeatherBlockSetFragmentBinding implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * Both divider fields are plain View, so any widget type may sit under these ids without a cast.
   */
  public final View lineAirportWeatherSet;

  public final View lineWeatherSet;

  /**
   * The list is exposed without an adapter or layout manager, so the caller must set both before
   * it shows any items.
   */
  public final RecyclerView rv;

  public final Switch swAirportWeatherSet;

  public final Switch swWeatherSet;

  public final TextView tvAirportWeatherSetLabel;

  public final TextView tvWeatherSetLabel;

  private DjiairportProjectWeatherBlockSetFragmentBinding(NestedScrollView rootView,
      View lineAirportWeatherSet, View lineWeatherSet, RecyclerView rv,
      Switch swAirportWeatherSet, Switch swWeatherSet,
      TextView tvAirportWeatherSetLabel, TextView tvWeatherSetLabel) {
    this.rootView = rootView;
    this.lineAirportWeatherSet = lineAirportWeatherSet;
    this.lineWeatherSet = lineWeatherSet;
    this.rv = rv;
    this.swAirportWeatherSet = swAirportWeatherSet;
    this.swWeatherSet = swWeatherSet;
    this.tvAirportWeatherSetLabel = tvAirportWeatherSetLabel;
    this.tvWeatherSetLabel = tvWeatherSetLabel;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static DjiairportProjectWeatherBlockSetFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DjiairportProjectWeatherBlockSetFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind always receives this layout's root. The parent
    // is used for attaching only when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.djiairport_project_weather_block_set_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DjiairportProjectWeatherBlockSetFragmentBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // The lookup order sets which id is reported. With both lineWeatherSet and rv absent, the
      // second check fails first and names lineWeatherSet.
      id = R.id.lineAirportWeatherSet;
      View lineAirportWeatherSet = ViewBindings.findChildViewById(rootView, id);
      if (lineAirportWeatherSet == null) {
        break missingId;
      }

      id = R.id.lineWeatherSet;
      View lineWeatherSet = ViewBindings.findChildViewById(rootView, id);
      if (lineWeatherSet == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swAirportWeatherSet;
      Switch swAirportWeatherSet = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (swAirportWeatherSet == null) {
        break missingId;
      }

      id = R.id.swWeatherSet;
      Switch swWeatherSet = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (swWeatherSet == null) {
        break missingId;
      }

      id = R.id.tvAirportWeatherSetLabel;
      TextView tvAirportWeatherSetLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAirportWeatherSetLabel == null) {
        break missingId;
      }

      id = R.id.tvWeatherSetLabel;
      TextView tvWeatherSetLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherSetLabel == null) {
        break missingId;
      }

      // The root is cast only after every child exists. A layout with a different top-level type
      // fails here with ClassCastException.
      return new DjiairportProjectWeatherBlockSetFragmentBinding((NestedScrollView) rootView,
          lineAirportWeatherSet, lineWeatherSet, rv, swAirportWeatherSet, swWeatherSet,
          tvAirportWeatherSetLabel, tvWeatherSetLabel);
    }
    // getResourceName turns the failed id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
