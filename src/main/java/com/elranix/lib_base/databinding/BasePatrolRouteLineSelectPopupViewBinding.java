/*
 * Binds the base_patrol_route_line_select_popup_view layout. bind looks up fourteen required
 * descendants of a ConstraintLayout root, among them two RecyclerViews, a Material TabLayout and
 * three plain View fields, and stores them in public final fields. Both inflate overloads route
 * through bind, so a constructed binding has every field non-null. Any absent ID stops the lookup
 * chain and surfaces as an exception naming that ID.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;
import com.google.android.material.tabs.TabLayout;

public final class BasePatrolRouteLineSelectPopupViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this ID; the same holds for
   * rvBarLine and rvLine.
   */
  public final View allSelectLine;

  public final ImageView boxCheck;

  public final TextView btnOk;

  public final FrameLayout flClose;

  public final LinearLayoutCompat llAllSelect;

  public final LinearLayoutCompat llBottomView;

  public final RecyclerView rv;

  public final RecyclerView rvBar;

  public final View rvBarLine;

  public final View rvLine;

  /**
   * TabLayout comes from the Material components library, so the layout must use that class for
   * tab or the assignment from findChildViewById fails with ClassCastException.
   */
  public final TabLayout tab;

  public final TextView tvAllSelect;

  public final TextView tvSelectCount;

  public final TextView tvTitle;

  private BasePatrolRouteLineSelectPopupViewBinding(ConstraintLayout rootView, View allSelectLine,
      ImageView boxCheck, TextView btnOk, FrameLayout flClose, LinearLayoutCompat llAllSelect,
      LinearLayoutCompat llBottomView, RecyclerView rv, RecyclerView rvBar, View rvBarLine,
      View rvLine, TabLayout tab, TextView tvAllSelect, TextView tvSelectCount, TextView tvTitle) {
    this.rootView = rootView;
    this.allSelectLine = allSelectLine;
    this.boxCheck = boxCheck;
    this.btnOk = btnOk;
    this.flClose = flClose;
    this.llAllSelect = llAllSelect;
    this.llBottomView = llBottomView;
    this.rv = rv;
    this.rvBar = rvBar;
    this.rvBarLine = rvBarLine;
    this.rvLine = rvLine;
    this.tab = tab;
    this.tvAllSelect = tvAllSelect;
    this.tvSelectCount = tvSelectCount;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BasePatrolRouteLineSelectPopupViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView only when asked. attachToParent true with a
   * null parent throws before bind runs.
   */
  public static BasePatrolRouteLineSelectPopupViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_patrol_route_line_select_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BasePatrolRouteLineSelectPopupViewBinding bind(View rootView) {
    int id;
    // Fourteen lookups run in field order with id reassigned before each. If the first twelve
    // succeed but tvSelectCount is absent, the break leaves id = R.id.tvSelectCount and tvTitle is
    // never searched. Adding a view means adding a step here, a field, and a constructor parameter
    // in matching order.
    missingId: {
      id = R.id.allSelectLine;
      View allSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (allSelectLine == null) {
        break missingId;
      }

      id = R.id.boxCheck;
      ImageView boxCheck = ViewBindings.findChildViewById(rootView, id);
      if (boxCheck == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.llAllSelect;
      LinearLayoutCompat llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayoutCompat llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvBar;
      RecyclerView rvBar = ViewBindings.findChildViewById(rootView, id);
      if (rvBar == null) {
        break missingId;
      }

      id = R.id.rvBarLine;
      View rvBarLine = ViewBindings.findChildViewById(rootView, id);
      if (rvBarLine == null) {
        break missingId;
      }

      id = R.id.rvLine;
      View rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvAllSelect;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The root cast is the last check and
      // throws ClassCastException if the layout root changes type.
      return new BasePatrolRouteLineSelectPopupViewBinding((ConstraintLayout) rootView,
          allSelectLine, boxCheck, btnOk, flClose, llAllSelect, llBottomView, rv, rvBar, rvBarLine,
          rvLine, tab, tvAllSelect, tvSelectCount, tvTitle);
    }
    // getResourceName yields the ID's full resource name, so the message identifies which of the
    // fourteen views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
