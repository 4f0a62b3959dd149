/*
 * Holds typed references to the views of the info_species_col_detail_distribution layout, whose
 * root is a ConstraintLayout. The views include a CommonMap, the FrameLayout flMap, two inner
 * ConstraintLayouts, an EmptyRecyclerView with an included empty layout wrapped as
 * EmptyLayoutBinding, an ImageView and seven TextViews. Both inflate paths end in bind, which
 * resolves the views in field order. bind builds the binding only when all of them are present;
 * otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.databinding.EmptyLayoutBinding;
import com.elranix.lib_base.widget.EmptyRecyclerView;
import com.elranix.lib_base.widget.map.CommonMap;
import com.dravivia.species.R;

/**
 * This class only looks views up; text, visibility and listeners on these views are all set by
 * callers through the public fields.
 */
public final class InfoSpeciesColDetailDistributionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRv;

  @NonNull
  public final CommonMap commonMap;

  /**
   * A nested binding for the included layout; it is the same type as in the description layout but
   * a separate instance for each inflated root.
   */
  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivSwitchIcon;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final EmptyRecyclerView rv;

  @NonNull
  public final TextView tvDataSource;

  @NonNull
  public final TextView tvDataSourceLabel;

  /**
   * tvMode1 through tvMode4 are four separate fields rather than an array, so code that treats
   * them as a set has to name each one.
   */
  @NonNull
  public final TextView tvMode1;

  @NonNull
  public final TextView tvMode2;

  @NonNull
  public final TextView tvMode3;

  @NonNull
  public final TextView tvMode4;

  @NonNull
  public final TextView tvSwitch;

  private InfoSpeciesColDetailDistributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRv, @NonNull CommonMap commonMap,
      @NonNull EmptyLayoutBinding emptyView, @NonNull FrameLayout flMap,
      @NonNull ImageView ivSwitchIcon, @NonNull ConstraintLayout llTop,
      @NonNull EmptyRecyclerView rv, @NonNull TextView tvDataSource,
      @NonNull TextView tvDataSourceLabel, @NonNull TextView tvMode1, @NonNull TextView tvMode2,
      @NonNull TextView tvMode3, @NonNull TextView tvMode4, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.clRv = clRv;
    this.commonMap = commonMap;
    this.emptyView = emptyView;
    this.flMap = flMap;
    this.ivSwitchIcon = ivSwitchIcon;
    this.llTop = llTop;
    this.rv = rv;
    this.tvDataSource = tvDataSource;
    this.tvDataSourceLabel = tvDataSourceLabel;
    this.tvMode1 = tvMode1;
    this.tvMode2 = tvMode2;
    this.tvMode3 = tvMode3;
    this.tvMode4 = tvMode4;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoSpeciesColDetailDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoSpeciesColDetailDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; the view is added by hand below,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.info_species_col_detail_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoSpeciesColDetailDistributionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID, which is reported below.
    int id;
    missingId: {
      // clRv is the first lookup, so when the layout lacks several IDs, clRv is named before the
      // others.
      id = R.id.clRv;
      ConstraintLayout clRv = ViewBindings.findChildViewById(rootView, id);
      if (clRv == null) {
        break missingId;
      }

      id = R.id.commonMap;
      // Cast to CommonMap at this assignment: a view with this ID but of another class fails with
      // a ClassCastException, not the missing-view error.
      CommonMap commonMap = ViewBindings.findChildViewById(rootView, id);
      if (commonMap == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Bound right after its own lookup, before flMap and the remaining views are searched, so
      // any exception from EmptyLayoutBinding.bind comes ahead of later missing IDs.
      EmptyLayoutBinding binding_emptyView = EmptyLayoutBinding.bind(emptyView);

      id = R.id.flMap;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.ivSwitchIcon;
      ImageView ivSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchIcon == null) {
        break missingId;
      }

      id = R.id.llTop;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv;
      // The same ID name appears in the description layout, but each bind searches only under its
      // own rootView, so the two never clash.
      EmptyRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvDataSource;
      TextView tvDataSource = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSource == null) {
        break missingId;
      }

      id = R.id.tvDataSourceLabel;
      TextView tvDataSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSourceLabel == null) {
        break missingId;
      }

      id = R.id.tvMode1;
      TextView tvMode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMode1 == null) {
        break missingId;
      }

      id = R.id.tvMode2;
      TextView tvMode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMode2 == null) {
        break missingId;
      }

      id = R.id.tvMode3;
      TextView tvMode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMode3 == null) {
        break missingId;
      }

      id = R.id.tvMode4;
      TextView tvMode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMode4 == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The argument order mirrors the constructor; tvMode1 to tvMode4 share a type, so swapping
      // two would compile and store the wrong view in each field.
      return new InfoSpeciesColDetailDistributionBinding((ConstraintLayout) rootView, clRv,
          commonMap, binding_emptyView, flMap, ivSwitchIcon, llTop, rv, tvDataSource,
          tvDataSourceLabel, tvMode1, tvMode2, tvMode3, tvMode4, tvSwitch);
    }
    // The name is resolved through the resources of rootView, and this line runs only when the
    // block above was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
