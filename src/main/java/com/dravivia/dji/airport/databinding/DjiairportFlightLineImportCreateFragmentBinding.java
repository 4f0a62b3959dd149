/*
 * Inflates the layout R.layout.djiairport_flight_line_import_create_fragment and exposes 13 of its
 * child views, plus its NestedScrollView root, as final fields. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and builds the object only when every
 * lookup succeeds. If any lookup fails, bind throws instead of returning a partly filled binding.
 * Callers then show the tree from getRoot() and reach the name input, labels and the cancel and OK
 * texts through the fields.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportFlightLineImportCreateFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it was given to NestedScrollView, so a layout
   * with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View bottomGray;

  @NonNull
  public final View bottomWhite;

  /**
   * Typed as EditText, the only editable view here; bind casts the found view to this type.
   */
  @NonNull
  public final EditText etLineName;

  @NonNull
  public final FrameLayout flAddKzm;

  @NonNull
  public final View lineFlightLine;

  @NonNull
  public final View lineName;

  @NonNull
  public final TextView tvAddKmz;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFlightLine;

  @NonNull
  public final TextView tvFlightLineHint;

  @NonNull
  public final TextView tvFlightLineLabel;

  @NonNull
  public final TextView tvLineNameLabel;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all 13
   * lookups returned non-null views.
   */
  private DjiairportFlightLineImportCreateFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull View bottomGray, @NonNull View bottomWhite, @NonNull EditText etLineName,
      @NonNull FrameLayout flAddKzm, @NonNull View lineFlightLine, @NonNull View lineName,
      @NonNull TextView tvAddKmz, @NonNull TextView tvCancel, @NonNull TextView tvFlightLine,
      @NonNull TextView tvFlightLineHint, @NonNull TextView tvFlightLineLabel,
      @NonNull TextView tvLineNameLabel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.bottomGray = bottomGray;
    this.bottomWhite = bottomWhite;
    this.etLineName = etLineName;
    this.flAddKzm = flAddKzm;
    this.lineFlightLine = lineFlightLine;
    this.lineName = lineName;
    this.tvAddKmz = tvAddKmz;
    this.tvCancel = tvCancel;
    this.tvFlightLine = tvFlightLine;
    this.tvFlightLineHint = tvFlightLineHint;
    this.tvFlightLineLabel = tvFlightLineLabel;
    this.tvLineNameLabel = tvLineNameLabel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportFlightLineImportCreateFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against, so
    // the root gets no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportFlightLineImportCreateFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for it, but false so the inflater does
    // not attach; attaching is left to the addView call below so it happens at most once.
    View root = inflater.inflate(R.layout.djiairport_flight_line_import_create_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportFlightLineImportCreateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // Lookups run top to bottom and stop at the first null, so the reported id is the earliest
    // missing one in this order, not necessarily the only one.
    missingId: {
      id = R.id.bottomGray;
      View bottomGray = ViewBindings.findChildViewById(rootView, id);
      if (bottomGray == null) {
        break missingId;
      }

      id = R.id.bottomWhite;
      View bottomWhite = ViewBindings.findChildViewById(rootView, id);
      if (bottomWhite == null) {
        break missingId;
      }

      id = R.id.etLineName;
      // A view found under this id but of another class makes the cast throw ClassCastException
      // rather than reach the missing-view path.
      EditText etLineName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLineName == null) {
        break missingId;
      }

      id = R.id.flAddKzm;
      FrameLayout flAddKzm = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAddKzm == null) {
        break missingId;
      }

      id = R.id.lineFlightLine;
      View lineFlightLine = ViewBindings.findChildViewById(rootView, id);
      if (lineFlightLine == null) {
        break missingId;
      }

      id = R.id.lineName;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.tvAddKmz;
      TextView tvAddKmz = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddKmz == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFlightLine;
      TextView tvFlightLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLine == null) {
        break missingId;
      }

      id = R.id.tvFlightLineHint;
      TextView tvFlightLineHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLineHint == null) {
        break missingId;
      }

      id = R.id.tvFlightLineLabel;
      TextView tvFlightLineLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLineLabel == null) {
        break missingId;
      }

      id = R.id.tvLineNameLabel;
      TextView tvLineNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLineNameLabel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all 13 views were found, so every field of the new object is non-null.
      return new DjiairportFlightLineImportCreateFragmentBinding((NestedScrollView) rootView,
          bottomGray, bottomWhite, etLineName, flAddKzm, lineFlightLine, lineName, tvAddKmz,
          tvCancel, tvFlightLine, tvFlightLineHint, tvFlightLineLabel, tvLineNameLabel, tvOk);
    }
    // Example: if bottomGray and bottomWhite are found but etLineName is not, id still holds
    // R.id.etLineName, and getResourceName turns it into a full name ending in id/etLineName,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
