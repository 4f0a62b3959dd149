/*
 * Gives typed access to the six views of the base_fragment_input_location layout: an altitude
 * field, two InputLocationView widgets for latitude and longitude, a copy icon and two text views.
 * inflate creates the tree from the layout and passes the root to bind. bind finds each view by id
 * under that root and stops with the name of the first id it cannot find. Nothing is cached, so
 * each call to bind makes a new binding for the given tree.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elranix.lib_base.R;
import com.elranix.lib_base.widget.InputLocationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseFragmentInputLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAltitude;

  @NonNull
  public final InputLocationView ilvLat;

  @NonNull
  public final InputLocationView ilvLng;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvResult;

  private BaseFragmentInputLocationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAltitude, @NonNull InputLocationView ilvLat,
      @NonNull InputLocationView ilvLng, @NonNull ImageView ivCopy, @NonNull TextView tvDesc,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.etAltitude = etAltitude;
    this.ilvLat = ilvLat;
    this.ilvLng = ilvLng;
    this.ivCopy = ivCopy;
    this.tvDesc = tvDesc;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentInputLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentInputLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while adding the
    // view stays under the caller's control below.
    View root = inflater.inflate(R.layout.base_fragment_input_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentInputLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path.
    // Lookups run in declaration order, so if both ilv_lat and tv_result are missing the message
    // names ilv_lat.
    missingId: {
      id = R.id.et_altitude;
      EditText etAltitude = ViewBindings.findChildViewById(rootView, id);
      if (etAltitude == null) {
        break missingId;
      }

      id = R.id.ilv_lat;
      InputLocationView ilvLat = ViewBindings.findChildViewById(rootView, id);
      if (ilvLat == null) {
        break missingId;
      }

      id = R.id.ilv_lng;
      InputLocationView ilvLng = ViewBindings.findChildViewById(rootView, id);
      if (ilvLng == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree whose root is another type throws
      // ClassCastException here even though all six children were found.
      return new BaseFragmentInputLocationBinding((LinearLayout) rootView, etAltitude, ilvLat,
          ilvLng, ivCopy, tvDesc, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
