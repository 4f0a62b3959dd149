/*
 * Holds the views of the map_fragment_kml_import layout: its root LinearLayout, a nested
 * LinearLayout, a RecyclerView and three TextViews. The two inflate methods create the tree,
 * optionally add it to a parent, and delegate to bind. bind resolves the five children in a fixed
 * order, then either returns a holder with all of them set or throws NullPointerException naming
 * the first id not found.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.module_map.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Because bind is the sole caller of the private constructor, a holder never carries a null view.
 */
public final class MapFragmentKmlImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtmContainerCancelOk;

  @NonNull
  public final RecyclerView rvKmlImport;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSettingType;

  @NonNull
  public final TextView tvSubmit;

  private MapFragmentKmlImportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBtmContainerCancelOk, @NonNull RecyclerView rvKmlImport,
      @NonNull TextView tvCancel, @NonNull TextView tvSettingType, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.llBtmContainerCancelOk = llBtmContainerCancelOk;
    this.rvKmlImport = rvKmlImport;
    this.tvCancel = tvCancel;
    this.tvSettingType = tvSettingType;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentKmlImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentKmlImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fragment_kml_import, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent has to be non-null then; the inflater
      // itself never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentKmlImportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The first lookup to fail sets id for the message; for example, a layout lacking only
      // tv_submit passes four checks and reports tv_submit.
      id = R.id.ll_btm_container_cancel_ok;
      LinearLayout llBtmContainerCancelOk = ViewBindings.findChildViewById(rootView, id);
      if (llBtmContainerCancelOk == null) {
        break missingId;
      }

      id = R.id.rv_kml_import;
      RecyclerView rvKmlImport = ViewBindings.findChildViewById(rootView, id);
      if (rvKmlImport == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_setting_type;
      TextView tvSettingType = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new MapFragmentKmlImportBinding((LinearLayout) rootView, llBtmContainerCancelOk,
          rvKmlImport, tvCancel, tvSettingType, tvSubmit);
    }
    // The numeric id is converted to its resource name so the exception text identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
