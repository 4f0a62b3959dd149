/*
 * Wraps the map_item_raster layout, whose ConstraintLayout root holds eight required children:
 * cancel and pause ImageButtons, a download ImageView, a nested ConstraintLayout cl_download, a
 * detail ImageView, a NumberProgressBar, a Switch and a title TextView. inflate creates the view
 * tree and passes the root to bind, which looks up the eight ids one after another and builds the
 * binding only after all are found. A single missing id aborts the whole bind with a
 * NullPointerException, so callers never receive a partly filled instance.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.NumberProgressBar;
import com.dravivia.module_map.R;

public final class MapItemRasterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton btnCancel;

  /**
   * Typed as ImageView, unlike btn_cancel and btn_pause, so only ImageView methods are available
   * on it without a cast.
   */
  public final ImageView btnDownload;

  public final ImageButton btnPause;

  public final ConstraintLayout clDownload;

  public final ImageView imgDetail;

  public final NumberProgressBar progress;

  public final Switch rasterSwitch;

  public final TextView title;

  private MapItemRasterBinding(ConstraintLayout rootView, ImageButton btnCancel,
      ImageView btnDownload, ImageButton btnPause, ConstraintLayout clDownload,
      ImageView imgDetail, NumberProgressBar progress, Switch rasterSwitch, TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.btnPause = btnPause;
    this.clDownload = clDownload;
    this.imgDetail = imgDetail;
    this.progress = progress;
    this.rasterSwitch = rasterSwitch;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MapItemRasterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapItemRasterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_item_raster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapItemRasterBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The eight checks run in field order; with cl_download and progress both absent, the break
    // comes at cl_download and progress is never searched for.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      ImageButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.cl_download;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.img_detail;
      ImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDetail == null) {
        break missingId;
      }

      id = R.id.progress;
      NumberProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.raster_switch;
      Switch rasterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rasterSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the same class as clDownload, so getRoot and
      // clDownload return the same type but different views.
      return new MapItemRasterBinding((ConstraintLayout) rootView, btnCancel, btnDownload, btnPause,
          clDownload, imgDetail, progress, rasterSwitch, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
