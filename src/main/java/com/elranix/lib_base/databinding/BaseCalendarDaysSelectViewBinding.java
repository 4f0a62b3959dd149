/*
 * Binds the layout base_calendar_days_select_view to final fields. Its LinearLayout root holds two
 * image views, a RecyclerView, two inner LinearLayouts and nine text views. Callers get an
 * instance either from inflate, which builds the tree and then calls bind, or from bind on a tree
 * that already exists; both paths end in the private constructor. Because bind checks every lookup
 * before constructing, each field is set once and is never null. A layout that matches only in
 * part makes bind throw a NullPointerException naming the first absent id, instead of returning a
 * half-filled binding.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseCalendarDaysSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreMonth;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvOk;

  /**
   * tvWeek1 to tvWeek7 are seven separate lookups, each with its own id, so dropping any one of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvWeek1;

  @NonNull
  public final TextView tvWeek2;

  @NonNull
  public final TextView tvWeek3;

  @NonNull
  public final TextView tvWeek4;

  @NonNull
  public final TextView tvWeek5;

  @NonNull
  public final TextView tvWeek6;

  @NonNull
  public final TextView tvWeek7;

  @NonNull
  public final TextView tvYearMonth;

  private BaseCalendarDaysSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreMonth, @NonNull LinearLayout llWeek,
      @NonNull RecyclerView rv, @NonNull LinearLayout topView, @NonNull TextView tvOk,
      @NonNull TextView tvWeek1, @NonNull TextView tvWeek2, @NonNull TextView tvWeek3,
      @NonNull TextView tvWeek4, @NonNull TextView tvWeek5, @NonNull TextView tvWeek6,
      @NonNull TextView tvWeek7, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreMonth = ivPreMonth;
    this.llWeek = llWeek;
    this.rv = rv;
    this.topView = topView;
    this.tvOk = tvOk;
    this.tvWeek1 = tvWeek1;
    this.tvWeek2 = tvWeek2;
    this.tvWeek3 = tvWeek3;
    this.tvWeek4 = tvWeek4;
    this.tvWeek5 = tvWeek5;
    this.tvWeek6 = tvWeek6;
    this.tvWeek7 = tvWeek7;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCalendarDaysSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams are built from the root's layout_ attributes, and
    // the tree comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCalendarDaysSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent; parent, when given, still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.base_calendar_days_select_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCalendarDaysSelectViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, so the
    // code after the block knows which view was absent. Lookups run in order from ivNextMonth to
    // tvYearMonth; if tvOk and tvWeek3 are both absent, only tvOk is reported.
    missingId: {
      id = R.id.ivNextMonth;
      // findChildViewById searches below rootView and skips rootView itself, so an id carried by
      // the root would not match here.
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivPreMonth;
      ImageView ivPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreMonth == null) {
        break missingId;
      }

      id = R.id.llWeek;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvWeek1;
      TextView tvWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek1 == null) {
        break missingId;
      }

      id = R.id.tvWeek2;
      TextView tvWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek2 == null) {
        break missingId;
      }

      id = R.id.tvWeek3;
      TextView tvWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek3 == null) {
        break missingId;
      }

      id = R.id.tvWeek4;
      TextView tvWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek4 == null) {
        break missingId;
      }

      id = R.id.tvWeek5;
      TextView tvWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek5 == null) {
        break missingId;
      }

      id = R.id.tvWeek6;
      TextView tvWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek6 == null) {
        break missingId;
      }

      id = R.id.tvWeek7;
      TextView tvWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek7 == null) {
        break missingId;
      }

      id = R.id.tvYearMonth;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The cast needs a LinearLayout as the layout's outermost element; any other type throws
      // ClassCastException, even after every lookup has succeeded.
      return new BaseCalendarDaysSelectViewBinding((LinearLayout) rootView, ivNextMonth, ivPreMonth,
          llWeek, rv, topView, tvOk, tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7,
          tvYearMonth);
    }
    // getResourceName gives the full package:id/name form, so the message names the exact missing
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
