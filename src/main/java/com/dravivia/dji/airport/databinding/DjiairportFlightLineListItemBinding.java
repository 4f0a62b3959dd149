/*
 * Inflates the layout R.layout.djiairport_flight_line_list_item and holds its ConstraintLayout
 * root together with 9 child views. The views are a guideline, a divider-style View and seven
 * TextViews, set up as label and value pairs plus a title. Either inflate overload hands the new
 * tree to bind, which resolves every id before calling the private constructor. bind throws naming
 * the first id it could not find, so a binding never exists with a missing view. The same bind can
 * also be applied to a row view that already exists.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dravivia.dji.airport.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DjiairportFlightLineListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast to Guideline in bind; a view with this id of another class throws ClassCastException.
   */
  @NonNull
  public final Guideline guide;

  /**
   * Kept as a plain View, so bind applies no cast to it and any view class with this id is
   * accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvFlightDeviceType;

  @NonNull
  public final TextView tvFlightDeviceTypeLabel;

  @NonNull
  public final TextView tvFlightLineCreateTime;

  @NonNull
  public final TextView tvFlightLineCreateTimeLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvpFlightLineType;

  @NonNull
  public final TextView tvpFlightLineTypeLabel;

  /**
   * Only bind calls this, after checking each argument for null, so the NonNull markers on all
   * nine fields hold.
   */
  private DjiairportFlightLineListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide, @NonNull View line, @NonNull TextView tvFlightDeviceType,
      @NonNull TextView tvFlightDeviceTypeLabel, @NonNull TextView tvFlightLineCreateTime,
      @NonNull TextView tvFlightLineCreateTimeLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvpFlightLineType, @NonNull TextView tvpFlightLineTypeLabel) {
    this.rootView = rootView;
    this.guide = guide;
    this.line = line;
    this.tvFlightDeviceType = tvFlightDeviceType;
    this.tvFlightDeviceTypeLabel = tvFlightDeviceTypeLabel;
    this.tvFlightLineCreateTime = tvFlightLineCreateTime;
    this.tvFlightLineCreateTimeLabel = tvFlightLineCreateTimeLabel;
    this.tvTitle = tvTitle;
    this.tvpFlightLineType = tvpFlightLineType;
    this.tvpFlightLineTypeLabel = tvpFlightLineTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportFlightLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportFlightLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; with a non-null parent the root still gets
    // layout params built for that parent.
    View root = inflater.inflate(R.layout.djiairport_flight_line_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportFlightLineListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // Checks run in field order, guide first and tvpFlightLineTypeLabel last, and the first null
    // jumps past the return.
    missingId: {
      id = R.id.guide;
      Guideline guide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvFlightDeviceType;
      TextView tvFlightDeviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDeviceType == null) {
        break missingId;
      }

      id = R.id.tvFlightDeviceTypeLabel;
      TextView tvFlightDeviceTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDeviceTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvFlightLineCreateTime;
      TextView tvFlightLineCreateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLineCreateTime == null) {
        break missingId;
      }

      id = R.id.tvFlightLineCreateTimeLabel;
      TextView tvFlightLineCreateTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLineCreateTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvpFlightLineType;
      TextView tvpFlightLineType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvpFlightLineType == null) {
        break missingId;
      }

      id = R.id.tvpFlightLineTypeLabel;
      TextView tvpFlightLineTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvpFlightLineTypeLabel == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all child lookups, so a root of
      // the wrong type fails with ClassCastException only when every child was found.
      return new DjiairportFlightLineListItemBinding((ConstraintLayout) rootView, guide, line,
          tvFlightDeviceType, tvFlightDeviceTypeLabel, tvFlightLineCreateTime,
          tvFlightLineCreateTimeLabel, tvTitle, tvpFlightLineType, tvpFlightLineTypeLabel);
    }
    // Example: a row that has guide and line but lacks tvFlightDeviceType reports a resource name
    // ending in id/tvFlightDeviceType, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
