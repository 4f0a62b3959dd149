/*
 * Turns the work2_water_sample_collection_detail layout into one object with typed references to
 * its views. inflate builds the tree and passes its root to bind, which looks up the 17 required
 * children by id in a fixed order and throws a NullPointerException that names the first id it
 * cannot find. On success, the private constructor keeps the root as a NestedScrollView plus one
 * RecyclerView and 16 TextViews, and getRoot returns that root.
 */
package com.dravivia.module_work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_work2.R;

/**
 * View binding of the work2_water_sample_collection_detail layout: one field per view with an id that the screen uses.
 */
public final class Work2WaterSampleCollectionDetailBinding implements ViewBinding {
  /**
   * The object that bind received, cast to NestedScrollView; only getRoot exposes it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDepth;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOdor;

  @NonNull
  public final TextView tvPH;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSuspended;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWaterType;

  /**
   * Private and called only from bind after all 17 lookups have succeeded, so no field is ever
   * null.
   */
  private Work2WaterSampleCollectionDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvImage,
      @NonNull TextView tvColor,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateUser,
      @NonNull TextView tvDel,
      @NonNull TextView tvDepth,
      @NonNull TextView tvEdit,
      @NonNull TextView tvOdor,
      @NonNull TextView tvPH,
      @NonNull TextView tvPlace,
      @NonNull TextView tvRef,
      @NonNull TextView tvRemark,
      @NonNull TextView tvSpeed,
      @NonNull TextView tvSuspended,
      @NonNull TextView tvTemperature,
      @NonNull TextView tvTime,
      @NonNull TextView tvWaterType) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvColor = tvColor;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
    this.tvDel = tvDel;
    this.tvDepth = tvDepth;
    this.tvEdit = tvEdit;
    this.tvOdor = tvOdor;
    this.tvPH = tvPH;
    this.tvPlace = tvPlace;
    this.tvRef = tvRef;
    this.tvRemark = tvRemark;
    this.tvSpeed = tvSpeed;
    this.tvSuspended = tvSuspended;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWaterType = tvWaterType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2WaterSampleCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2WaterSampleCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's root rather than parent;
    // attaching is done separately just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.work2_water_sample_collection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2WaterSampleCollectionDetailBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the throw after the block can name the one that was
    // missing.
    int id;
    // Any break leaves this block, skips the return and reaches the throw.
    missingId: {
      id = R.id.rvImage;
      // Searches the children of rootView and their descendants; null means no view has this id.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreateUser;
      TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvDepth;
      TextView tvDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvDepth == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvOdor;
      TextView tvOdor = ViewBindings.findChildViewById(rootView, id);
      if (tvOdor == null) {
        break missingId;
      }

      // Order matters only for the report: with tvPH and tvTime both missing, the message names
      // tvPH, the earlier lookup.
      id = R.id.tvPH;
      TextView tvPH = ViewBindings.findChildViewById(rootView, id);
      if (tvPH == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvRef;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSuspended;
      TextView tvSuspended = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspended == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWaterType;
      TextView tvWaterType = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterType == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView passes every lookup yet fails this cast with a
      // ClassCastException.
      return new Work2WaterSampleCollectionDetailBinding((NestedScrollView) rootView, rvImage, tvColor, tvCreateTime, tvCreateUser, tvDel, tvDepth, tvEdit, tvOdor, tvPH, tvPlace, tvRef, tvRemark, tvSpeed, tvSuspended, tvTemperature, tvTime, tvWaterType);
    }
    // getResourceName yields package:id/entry, for example com.dravivia.module_work2:id/tvPH, and
    // that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
