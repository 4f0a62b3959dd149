/*
 * Binds the weather block info item, a ConstraintLayout root holding ten TextViews. The views form
 * three value/hint/label triples, for airport wind speed, precipitation and weather wind speed,
 * plus a name view. inflate produces the root view and passes it to bind. bind fetches each
 * TextView by id in alphabetical order and builds the binding only when all are present. Callers
 * then set text through the public fields, and getRoot returns the root for insertion into a list
 * or parent.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportProjectWeatherBlockInfoItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The three fields per measure share a prefix. For example, tvAirportWindSpeed,
   * tvAirportWindSpeedHint and tvAirportWindSpeedLabel together describe one reading.
   */
  public final TextView tvAirportWindSpeed;

  public final TextView tvAirportWindSpeedHint;

  public final TextView tvAirportWindSpeedLabel;

  public final TextView tvName;

  public final TextView tvPrecipitation;

  public final TextView tvPrecipitationHint;

  public final TextView tvPrecipitationLabel;

  public final TextView tvWeatherWindSpeed;

  public final TextView tvWeatherWindSpeedHint;

  public final TextView tvWeatherWindSpeedLabel;

  /**
   * The constructor takes the ten TextViews in the same alphabetical order bind finds them, so
   * swapping two arguments in that call would silently wire the wrong views.
   */
  private DjiairportProjectWeatherBlockInfoItemBinding(ConstraintLayout rootView,
      TextView tvAirportWindSpeed, TextView tvAirportWindSpeedHint,
      TextView tvAirportWindSpeedLabel, TextView tvName,
      TextView tvPrecipitation, TextView tvPrecipitationHint,
      TextView tvPrecipitationLabel, TextView tvWeatherWindSpeed,
      TextView tvWeatherWindSpeedHint, TextView tvWeatherWindSpeedLabel) {
    this.rootView = rootView;
    this.tvAirportWindSpeed = tvAirportWindSpeed;
    this.tvAirportWindSpeedHint = tvAirportWindSpeedHint;
    this.tvAirportWindSpeedLabel = tvAirportWindSpeedLabel;
    this.tvName = tvName;
    this.tvPrecipitation = tvPrecipitation;
    this.tvPrecipitationHint = tvPrecipitationHint;
    this.tvPrecipitationLabel = tvPrecipitationLabel;
    this.tvWeatherWindSpeed = tvWeatherWindSpeed;
    this.tvWeatherWindSpeedHint = tvWeatherWindSpeedHint;
    this.tvWeatherWindSpeedLabel = tvWeatherWindSpeedLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DjiairportProjectWeatherBlockInfoItemBinding inflate(
      LayoutInflater inflater) {
    // A convenience overload for callers with no container. Without a parent, the root's layout
    // width and height from the layout file are not applied when inflating.
    return inflate(inflater, null, false);
  }

  public static DjiairportProjectWeatherBlockInfoItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always this layout's root. When
    // attachToParent is true, addView does the attaching, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.djiairport_project_weather_block_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DjiairportProjectWeatherBlockInfoItemBinding bind(View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tvAirportWindSpeed;
      TextView tvAirportWindSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAirportWindSpeed == null) {
        break missingId;
      }

      id = R.id.tvAirportWindSpeedHint;
      TextView tvAirportWindSpeedHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAirportWindSpeedHint == null) {
        break missingId;
      }

      id = R.id.tvAirportWindSpeedLabel;
      TextView tvAirportWindSpeedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAirportWindSpeedLabel == null) {
        break missingId;
      }

      // The name view is checked fourth, so if it and any precipitation or weather wind view are
      // both missing, the error names tvName.
      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrecipitation;
      TextView tvPrecipitation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitation == null) {
        break missingId;
      }

      id = R.id.tvPrecipitationHint;
      TextView tvPrecipitationHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitationHint == null) {
        break missingId;
      }

      id = R.id.tvPrecipitationLabel;
      TextView tvPrecipitationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitationLabel == null) {
        break missingId;
      }

      id = R.id.tvWeatherWindSpeed;
      TextView tvWeatherWindSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherWindSpeed == null) {
        break missingId;
      }

      id = R.id.tvWeatherWindSpeedHint;
      TextView tvWeatherWindSpeedHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherWindSpeedHint == null) {
        break missingId;
      }

      id = R.id.tvWeatherWindSpeedLabel;
      TextView tvWeatherWindSpeedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherWindSpeedLabel == null) {
        break missingId;
      }

      // This runs only after all ten lookups succeed. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException rather than the missing-view exception.
      return new DjiairportProjectWeatherBlockInfoItemBinding((ConstraintLayout) rootView,
          tvAirportWindSpeed, tvAirportWindSpeedHint, tvAirportWindSpeedLabel, tvName,
          tvPrecipitation, tvPrecipitationHint, tvPrecipitationLabel, tvWeatherWindSpeed,
          tvWeatherWindSpeedHint, tvWeatherWindSpeedLabel);
    }
    // Reached by any break. id holds the failed lookup, so the message names exactly one id, the
    // earliest one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
