/*
 * Gives typed access to the views of the map_fast_enter_all_fragment layout: its root
 * ConstraintLayout, an image view, a RecyclerView and three text views. Both inflate methods build
 * the view tree and hand its root to bind, which can also be called on an existing view. bind
 * finds each required child by id, then either returns a holder with every field set or throws for
 * the first id it could not find.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.module_map.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor leaves bind as the only factory, so every public field holds a view
 * already found under the root.
 */
public final class MapFastEnterAllFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvMapBtmFastEnterAllMain;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvManager;

  @NonNull
  public final AppCompatTextView tvSave;

  private MapFastEnterAllFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvMapBtmFastEnterAllMain,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvManager,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvMapBtmFastEnterAllMain = rvMapBtmFastEnterAllMain;
    this.tvCancel = tvCancel;
    this.tvManager = tvManager;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFastEnterAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFastEnterAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that next, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.map_fast_enter_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFastEnterAllFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // If both iv_back and tv_save are absent, the error names iv_back, since the checks stop at
      // the first miss.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_map_btm_fast_enter_all_main;
      RecyclerView rvMapBtmFastEnterAllMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMapBtmFastEnterAllMain == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      AppCompatTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new MapFastEnterAllFragmentBinding((ConstraintLayout) rootView, ivBack,
          rvMapBtmFastEnterAllMain, tvCancel, tvManager, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
