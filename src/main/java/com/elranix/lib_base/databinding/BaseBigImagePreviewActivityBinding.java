/*
 * Binds base_big_image_preview_activity, a RelativeLayout root with a button, two FrameLayout
 * containers, two ImageViews, four TextViews and a HackyViewPager. The inflate overloads produce a
 * detached tree and hand it to bind, which looks up each child by id in a fixed order and stops at
 * the first one missing. The root appears twice in the binding: getRoot returns the private
 * rootView_ while the public rootView field exposes the same RelativeLayout.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.shinichi.library.view.HackyViewPager;

import com.elranix.lib_base.R;

/**
 * View binding for the {@code base_big_image_preview_activity} layout.
 */
public final class BaseBigImagePreviewActivityBinding implements ViewBinding {
  /**
   * Carries a trailing underscore because the public field rootView already uses that name; this
   * one backs getRoot.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final Button btnShowOrigin;

  @NonNull
  public final FrameLayout fmCenterProgressContainer;

  @NonNull
  public final FrameLayout fmImageShowOriginContainer;

  @NonNull
  public final ImageView imgCloseButton;

  @NonNull
  public final ImageView imgDownload;

  /**
   * Holds the same object as rootView_, since bind passes rootLayout for both parameters; it is
   * not looked up by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvMyindicator;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemark1;

  @NonNull
  public final HackyViewPager viewPager;

  private BaseBigImagePreviewActivityBinding(@NonNull RelativeLayout rootView_,
      @NonNull Button btnShowOrigin, @NonNull FrameLayout fmCenterProgressContainer,
      @NonNull FrameLayout fmImageShowOriginContainer, @NonNull ImageView imgCloseButton,
      @NonNull ImageView imgDownload, @NonNull RelativeLayout rootView,
      @NonNull TextView tvIndicator, @NonNull TextView tvMyindicator, @NonNull TextView tvRemark,
      @NonNull TextView tvRemark1, @NonNull HackyViewPager viewPager) {
    this.rootView_ = rootView_;
    this.btnShowOrigin = btnShowOrigin;
    this.fmCenterProgressContainer = fmCenterProgressContainer;
    this.fmImageShowOriginContainer = fmImageShowOriginContainer;
    this.imgCloseButton = imgCloseButton;
    this.imgDownload = imgDownload;
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
    this.tvMyindicator = tvMyindicator;
    this.tvRemark = tvRemark;
    this.tvRemark1 = tvRemark1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BaseBigImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBigImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_big_image_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBigImagePreviewActivityBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the exception after the labeled block can name
    // whichever view was missing.
    int id;
    missingId: {
      id = R.id.btn_show_origin;
      Button btnShowOrigin = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOrigin == null) {
        break missingId;
      }

      id = R.id.fm_center_progress_container;
      FrameLayout fmCenterProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmCenterProgressContainer == null) {
        break missingId;
      }

      id = R.id.fm_image_show_origin_container;
      FrameLayout fmImageShowOriginContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmImageShowOriginContainer == null) {
        break missingId;
      }

      id = R.id.imgCloseButton;
      ImageView imgCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseButton == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      // The root is cast midway through the lookups: a root that is not a RelativeLayout throws
      // ClassCastException here, before tv_indicator and the later ids are checked, while a
      // missing earlier child is still reported first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvMyindicator;
      TextView tvMyindicator = ViewBindings.findChildViewById(rootView, id);
      if (tvMyindicator == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemark1;
      TextView tvRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // HackyViewPager comes from an external library; the layout has to declare that class for
      // this assignment to succeed.
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootLayout fills both the rootView_ and rootView parameters, so the two fields are one
      // view; the other arguments follow the field declarations.
      return new BaseBigImagePreviewActivityBinding(rootLayout, btnShowOrigin,
          fmCenterProgressContainer, fmImageShowOriginContainer, imgCloseButton, imgDownload,
          rootLayout, tvIndicator, tvMyindicator, tvRemark, tvRemark1, viewPager);
    }
    // If viewPager is the only absent view, every earlier lookup succeeded and the message is
    // "Missing required view with ID: " followed by viewPager's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
