/*
 * Builds and holds typed references to the views of the base_year_view layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated root to bind. Both paths end in bind, which looks up nine child views
 * by id and stores them in final public fields. The binding keeps no other state, and each field
 * points at a view inside the same root.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Exposes the root through getRoot and each required child view as a final field that is set once
 * in the private constructor.
 */
public final class BaseYearViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView monthAdd;

  public final TextView monthMinus;

  public final RecyclerView rv;

  public final LinearLayoutCompat topCenterView;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvYear;

  public final ImageView yearAdd;

  public final ImageView yearMinus;

  private BaseYearViewBinding(ConstraintLayout rootView, TextView monthAdd,
      TextView monthMinus, RecyclerView rv,
      LinearLayoutCompat topCenterView, TextView tvCancel, TextView tvOk,
      TextView tvYear, ImageView yearAdd, ImageView yearMinus) {
    this.rootView = rootView;
    this.monthAdd = monthAdd;
    this.monthMinus = monthMinus;
    this.rv = rv;
    this.topCenterView = topCenterView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvYear = tvYear;
    this.yearAdd = yearAdd;
    this.yearMinus = yearMinus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params derived from a parent and is not
   * attached anywhere.
   */
  public static BaseYearViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseYearViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root.
    // Attaching is always left false here and done by hand on the next line. If attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.base_year_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. A ClassCastException follows instead
   * if rootView is not a ConstraintLayout or a found view has another type.
   */
  public static BaseYearViewBinding bind(View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      // Lookups search the views below rootView in this fixed order. For example, if monthAdd and
      // monthMinus are found but rv is not, id still holds R.id.rv at the break, and the message
      // names rv.
      id = R.id.monthAdd;
      TextView monthAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthAdd == null) {
        break missingId;
      }

      id = R.id.monthMinus;
      TextView monthMinus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthMinus == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topCenterView;
      LinearLayoutCompat topCenterView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (topCenterView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.yearAdd;
      ImageView yearAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (yearAdd == null) {
        break missingId;
      }

      id = R.id.yearMinus;
      ImageView yearMinus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (yearMinus == null) {
        break missingId;
      }

      return new BaseYearViewBinding((ConstraintLayout) rootView, monthAdd, monthMinus, rv,
          topCenterView, tvCancel, tvOk, tvYear, yearAdd, yearMinus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
