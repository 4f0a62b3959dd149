/*
 * Binds the views of the base_month_view layout. It inflates the layout, looks up nine required
 * child views by ID, and keeps them in public final fields next to the ConstraintLayout root. Both
 * inflate overloads end in bind, so a binding object exists only once every child has been found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseMonthViewBinding implements ViewBinding {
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

  private BaseMonthViewBinding(ConstraintLayout rootView, TextView monthAdd, TextView monthMinus,
      RecyclerView rv, LinearLayoutCompat topCenterView, TextView tvCancel, TextView tvOk,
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
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static BaseMonthViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseMonthViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so the parent only supplies
    // layout params here. When attachToParent is true the parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.base_month_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose descendants carry all nine IDs.
   * findChildViewById searches below rootView only, so the root's own ID never matches.
   */
  public static BaseMonthViewBinding bind(View rootView) {
    int id;
    // Each lookup assigns id before searching, so on a break id holds the first missing view. For
    // example, if monthAdd and monthMinus are found but rv is not, the block exits with id =
    // R.id.rv and the later lookups are never tried.
    missingId: {
      id = R.id.monthAdd;
      TextView monthAdd = ViewBindings.findChildViewById(rootView, id);
      if (monthAdd == null) {
        break missingId;
      }

      id = R.id.monthMinus;
      TextView monthMinus = ViewBindings.findChildViewById(rootView, id);
      if (monthMinus == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topCenterView;
      LinearLayoutCompat topCenterView = ViewBindings.findChildViewById(rootView, id);
      if (topCenterView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.yearAdd;
      ImageView yearAdd = ViewBindings.findChildViewById(rootView, id);
      if (yearAdd == null) {
        break missingId;
      }

      id = R.id.yearMinus;
      ImageView yearMinus = ViewBindings.findChildViewById(rootView, id);
      if (yearMinus == null) {
        break missingId;
      }

      return new BaseMonthViewBinding((ConstraintLayout) rootView, monthAdd, monthMinus, rv,
          topCenterView, tvCancel, tvOk, tvYear, yearAdd, yearMinus);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the error message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
