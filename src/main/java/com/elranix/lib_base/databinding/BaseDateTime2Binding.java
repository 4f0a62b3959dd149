/*
 * Wraps the base_date_time2 layout in a binding that keeps typed references to its LinearLayout
 * root and six WheelView children. The inflate overloads build the view tree and hand it to bind.
 * bind looks each wheel up by id and builds the binding only when all six are found; otherwise it
 * throws with the name of the first absent id. All fields are final and set once in the private
 * constructor, so the references do not change after binding.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;
import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseDateTime2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind takes it from rootView by a cast instead of a child lookup, so
   * no id check guards it.
   */
  @NonNull
  public final LinearLayout dateView2;

  @NonNull
  public final WheelView day2;

  @NonNull
  public final WheelView hour2;

  @NonNull
  public final WheelView min2;

  @NonNull
  public final WheelView month2;

  @NonNull
  public final WheelView second2;

  @NonNull
  public final WheelView year2;

  private BaseDateTime2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateView2,
      @NonNull WheelView day2, @NonNull WheelView hour2, @NonNull WheelView min2,
      @NonNull WheelView month2, @NonNull WheelView second2, @NonNull WheelView year2) {
    this.rootView = rootView;
    this.dateView2 = dateView2;
    this.day2 = day2;
    this.hour2 = hour2;
    this.min2 = min2;
    this.month2 = month2;
    this.second2 = second2;
    this.year2 = year2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDateTime2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDateTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.base_date_time2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDateTime2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      LinearLayout dateView2 = (LinearLayout) rootView;

      // Each lookup stores its id first, so when a break leaves the block, id names the missing
      // view; with day2 found but hour2 absent, the exception names hour2 and the later wheels are
      // never searched.
      id = R.id.day2;
      WheelView day2 = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.hour2;
      WheelView hour2 = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (hour2 == null) {
        break missingId;
      }

      id = R.id.min2;
      WheelView min2 = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (min2 == null) {
        break missingId;
      }

      id = R.id.month2;
      WheelView month2 = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (month2 == null) {
        break missingId;
      }

      id = R.id.second2;
      WheelView second2 = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (second2 == null) {
        break missingId;
      }

      id = R.id.year2;
      WheelView year2 = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (year2 == null) {
        break missingId;
      }

      return new BaseDateTime2Binding((LinearLayout) rootView, dateView2, day2, hour2, min2,
          month2, second2, year2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
