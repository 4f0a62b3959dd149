/*
 * Wraps the download-map popup layout. inflate turns the layout resource into views. bind finds
 * the twelve child views by id, and the private constructor stores them in public final fields
 * next to the root. Callers use inflate, or bind when they already hold the inflated view, and
 * then work with the fields directly, so every field is non-null once an instance exists. A
 * missing child stops construction with a NullPointerException naming its id, and a child of the
 * wrong type fails its cast, so the layout and this class must change together.
 */
package com.dravivia.mbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivia.mbs.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MbsMapDownloadMapPopBinding implements ViewBinding {
  /**
   * Root of the popup, kept private and reached through getRoot, so callers show or add the whole
   * popup as one view.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivVersionLogo;

  public final LinearLayoutCompat llProgress;

  public final LinearProgressIndicator progressHorizontal;

  public final Slider rangeSlider;

  public final AppCompatButton tvCancel;

  public final AppCompatButton tvConfirm;

  public final TextView tvDownloadDes;

  public final TextView tvProgress;

  public final TextView tvTitle;

  public final TextView tvUpdateDes;

  public final TextView tvZoom;

  /**
   * Private, so every instance comes from bind, which has already checked each view; it only
   * stores references and does no lookup.
   */
  private MbsMapDownloadMapPopBinding(ConstraintLayout rootView, ImageView ivClose,
      ImageView ivVersionLogo, LinearLayoutCompat llProgress,
      LinearProgressIndicator progressHorizontal, Slider rangeSlider,
      AppCompatButton tvCancel, AppCompatButton tvConfirm,
      TextView tvDownloadDes, TextView tvProgress, TextView tvTitle,
      TextView tvUpdateDes, TextView tvZoom) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVersionLogo = ivVersionLogo;
    this.llProgress = llProgress;
    this.progressHorizontal = progressHorizontal;
    this.rangeSlider = rangeSlider;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDownloadDes = tvDownloadDes;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvUpdateDes = tvUpdateDes;
    this.tvZoom = tvZoom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MbsMapDownloadMapPopBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is attached
    // nowhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static MbsMapDownloadMapPopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params here;
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mbs_map_download_map_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the view already added to the
    // parent.
    return bind(root);
  }

  public static MbsMapDownloadMapPopBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and each stops the block on null; with iv_close present but
    // iv_version_logo absent, id still holds R.id.iv_version_logo when the block is left, so that
    // id is reported.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches below rootView, not rootView itself; the cast throws
      // ClassCastException if the view with this id is not an ImageView.
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_version_logo;
      ImageView ivVersionLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVersionLogo == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayoutCompat llProgress = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      LinearProgressIndicator progressHorizontal = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.range_slider;
      Slider rangeSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatButton tvCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatButton tvConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDownloadDes;
      TextView tvDownloadDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadDes == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateDes;
      TextView tvUpdateDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDes == null) {
        break missingId;
      }

      id = R.id.tv_zoom;
      TextView tvZoom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZoom == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new MbsMapDownloadMapPopBinding((ConstraintLayout) rootView, ivClose, ivVersionLogo,
          llProgress, progressHorizontal, rangeSlider, tvCancel, tvConfirm, tvDownloadDes,
          tvProgress, tvTitle, tvUpdateDes, tvZoom);
    }
    // getResourceName gives the full name in package:id/name form, so the message points at the
    // exact id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
