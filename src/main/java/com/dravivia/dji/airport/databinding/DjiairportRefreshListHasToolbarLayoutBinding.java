/*
 * Gives typed access to a screen whose ConstraintLayout root holds back and filter icons, a title,
 * a SmartRefreshLayout with a RecyclerView, and an included add-button layout. The inflate
 * overloads build the tree, attach it to the parent when asked, and pass it to bind. bind resolves
 * the six children by id in a fixed order and stops at the first one absent with a
 * NullPointerException that names it. The included layout is wrapped in its own
 * BaseAddCircleViewBinding, so its inner views are reached through includeAdd rather than through
 * this class.
 */
package com.dravivia.dji.airport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.dji.airport.R;
import com.elranix.lib_base.databinding.BaseAddCircleViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for the {@code djiairport_refresh_list_has_toolbar_layout} layout: a toolbar over a pull-to-refresh list, with an add button.
 */
public final class DjiairportRefreshListHasToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the included view, not the included view itself, so the
   * include's own views are reached through this binding.
   */
  @NonNull
  public final BaseAddCircleViewBinding includeAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private DjiairportRefreshListHasToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseAddCircleViewBinding includeAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeAdd = includeAdd;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.refresh = refresh;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiairportRefreshListHasToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiairportRefreshListHasToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. The parent only
    // supplies layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.djiairport_refresh_list_has_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiairportRefreshListHasToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeAdd;
      View includeAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeAdd == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so a missing include stops bind before any of
      // the later lookups run.
      BaseAddCircleViewBinding binding_includeAdd = BaseAddCircleViewBinding.bind(includeAdd);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts a view of that type as its
      // argument.
      return new DjiairportRefreshListHasToolbarLayoutBinding((ConstraintLayout) rootView,
          binding_includeAdd, ivBack, ivFilter, refresh, rv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
