/*
 * Binds the layout base_date_time1 to final fields. Its LinearLayout root holds six WheelView
 * children. inflate builds the tree and calls bind. bind takes the root itself as dateView1, then
 * resolves day1, hour1, min1, month1, second1 and year1 in that order. It builds the binding
 * through the private constructor, or throws a NullPointerException naming the first absent id.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.elranix.lib_base.R;

public final class BaseDateTime1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both, so dateView1 and
   * getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout dateView1;

  @NonNull
  public final WheelView day1;

  @NonNull
  public final WheelView hour1;

  @NonNull
  public final WheelView min1;

  @NonNull
  public final WheelView month1;

  @NonNull
  public final WheelView second1;

  @NonNull
  public final WheelView year1;

  private BaseDateTime1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateView1,
      @NonNull WheelView day1, @NonNull WheelView hour1, @NonNull WheelView min1,
      @NonNull WheelView month1, @NonNull WheelView second1, @NonNull WheelView year1) {
    this.rootView = rootView;
    this.dateView1 = dateView1;
    this.day1 = day1;
    this.hour1 = hour1;
    this.min1 = min1;
    this.month1 = month1;
    this.second1 = second1;
    this.year1 = year1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDateTime1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDateTime1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned; parent, if given, only shapes
    // LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_date_time1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDateTime1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // Taken from the root rather than looked up by id, since findChildViewById searches only
      // below rootView. The cast runs before any lookup, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-id error.
      LinearLayout dateView1 = (LinearLayout) rootView;
      id = R.id.day1;
      WheelView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.hour1;
      WheelView hour1 = ViewBindings.findChildViewById(rootView, id);
      if (hour1 == null) {
        break missingId;
      }

      id = R.id.min1;
      WheelView min1 = ViewBindings.findChildViewById(rootView, id);
      if (min1 == null) {
        break missingId;
      }

      id = R.id.month1;
      WheelView month1 = ViewBindings.findChildViewById(rootView, id);
      if (month1 == null) {
        break missingId;
      }

      id = R.id.second1;
      WheelView second1 = ViewBindings.findChildViewById(rootView, id);
      if (second1 == null) {
        break missingId;
      }

      id = R.id.year1;
      WheelView year1 = ViewBindings.findChildViewById(rootView, id);
      if (year1 == null) {
        break missingId;
      }

      return new BaseDateTime1Binding(dateView1, dateView1, day1, hour1, min1, month1, second1,
          year1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
