/*
 * Binds the microbase station item layout, a ConstraintLayout root holding six required children:
 * a NumberEditText from the lib_base widget package, two ImageViews, two LinearLayoutCompat
 * containers and a TextView. inflate produces the tree and passes it to bind. bind finds each
 * child by ID, casts it to its declared class and builds the instance. A missing child stops the
 * process with a NullPointerException naming its ID. The fields are final, so a binding keeps
 * referring to the views of the one tree it was built from.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.widget.NumberEditText;
import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportOneKeyFlightTaskCreateMicrobaseStationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as NumberEditText, so the layout must use that class or a subclass for the cast in
   * bind to succeed.
   */
  @NonNull
  public final NumberEditText etFlightPoint;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivStation;

  @NonNull
  public final LinearLayoutCompat llFlightPoint;

  @NonNull
  public final LinearLayoutCompat llSelectStation;

  @NonNull
  public final TextView tvStation;

  /**
   * Private; construction happens only in bind once all six children are found.
   */
  private DjiairportOneKeyFlightTaskCreateMicrobaseStationItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull NumberEditText etFlightPoint,
      @NonNull ImageView ivDel, @NonNull ImageView ivStation,
      @NonNull LinearLayoutCompat llFlightPoint, @NonNull LinearLayoutCompat llSelectStation,
      @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.etFlightPoint = etFlightPoint;
    this.ivDel = ivDel;
    this.ivStation = ivStation;
    this.llFlightPoint = llFlightPoint;
    this.llSelectStation = llSelectStation;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportOneKeyFlightTaskCreateMicrobaseStationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportOneKeyFlightTaskCreateMicrobaseStationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; attaching is done by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.djiairport_one_key_flight_task_create_microbase_station_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportOneKeyFlightTaskCreateMicrobaseStationItemBinding bind(
      @NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // etFlightPoint is checked first, so if it and tvStation are both absent only etFlightPoint
      // is reported, and tvStation shows up only after that one is restored.
      id = R.id.etFlightPoint;
      NumberEditText etFlightPoint = (NumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFlightPoint == null) {
        break missingId;
      }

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

      id = R.id.llFlightPoint;
      // Cast to LinearLayoutCompat, which does not extend LinearLayout, so a plain LinearLayout
      // with this ID passes the null check but fails the cast.
      LinearLayoutCompat llFlightPoint = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llFlightPoint == null) {
        break missingId;
      }

      id = R.id.llSelectStation;
      LinearLayoutCompat llSelectStation = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llSelectStation == null) {
        break missingId;
      }

      id = R.id.tvStation;
      TextView tvStation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      // The root is cast directly to ConstraintLayout; it is never looked up by ID.
      return new DjiairportOneKeyFlightTaskCreateMicrobaseStationItemBinding((ConstraintLayout) rootView,
          etFlightPoint, ivDel, ivStation, llFlightPoint, llSelectStation, tvStation);
    }
    // id still holds the ID whose lookup returned null, because every break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
