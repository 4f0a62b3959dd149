/*
 * Holds typed references to the thirteen views of the base_image_preview2 layout: a toolbar with
 * its back icon, title, two right-hand texts and shadow, a status bar view, a ViewPager2, a
 * RecyclerView, share controls and an included watermark text layout. inflate creates the tree,
 * and bind resolves each view by id under the root in a fixed order, stopping at the first one it
 * cannot find. The included layout is not stored as a raw view. Its root is wrapped by
 * BaseWaterTextViewBinding.bind, so callers reach it through the waterTextIncludeView binding,
 * while the root itself is cast to LinearLayoutCompat.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseImagePreview2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so the lookup accepts any view that carries the status_bar_view id.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarRightText;

  @NonNull
  public final AppCompatTextView toolbarRightText2;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final AppCompatTextView toolbarTittle;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ViewPager2 viewPager22;

  /**
   * A nested binding for the included layout rather than a view, built in bind from the view found
   * under the waterTextIncludeView id.
   */
  @NonNull
  public final BaseWaterTextViewBinding waterTextIncludeView;

  private BaseImagePreview2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivShare, @NonNull LinearLayoutCompat llShare,
      @NonNull RecyclerView recyclerView, @NonNull View statusBarView, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView toolbarBack, @NonNull AppCompatTextView toolbarRightText,
      @NonNull AppCompatTextView toolbarRightText2, @NonNull View toolbarShadow,
      @NonNull AppCompatTextView toolbarTittle, @NonNull TextView tvShare,
      @NonNull ViewPager2 viewPager22, @NonNull BaseWaterTextViewBinding waterTextIncludeView) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.llShare = llShare;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarRightText = toolbarRightText;
    this.toolbarRightText2 = toolbarRightText2;
    this.toolbarShadow = toolbarShadow;
    this.toolbarTittle = toolbarTittle;
    this.tvShare = tvShare;
    this.viewPager22 = viewPager22;
    this.waterTextIncludeView = waterTextIncludeView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseImagePreview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseImagePreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent when one is given, while adding it to parent
    // waits for the attachToParent check.
    View root = inflater.inflate(R.layout.base_image_preview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseImagePreview2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run top to bottom, so the error names the first absent view in this order; with both
    // toolbar and tvShare missing, the message names toolbar.
    missingId: {
      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_right_text;
      AppCompatTextView toolbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightText == null) {
        break missingId;
      }

      id = R.id.toolbar_right_text2;
      AppCompatTextView toolbarRightText2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightText2 == null) {
        break missingId;
      }

      id = R.id.toolbarShadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.toolbarTittle;
      AppCompatTextView toolbarTittle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTittle == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.viewPager22;
      ViewPager2 viewPager22 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager22 == null) {
        break missingId;
      }

      id = R.id.waterTextIncludeView;
      // Found as a plain View first so the missing-id check can run before the nested binding is
      // built.
      View waterTextIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (waterTextIncludeView == null) {
        break missingId;
      }
      // Anything thrown inside BaseWaterTextViewBinding.bind leaves this method from here, after
      // all twelve earlier lookups succeeded, and does not pass through the missingId message
      // below.
      BaseWaterTextViewBinding binding_waterTextIncludeView = BaseWaterTextViewBinding.bind(waterTextIncludeView);

      // The root is cast to LinearLayoutCompat, the type getRoot declares; a different root type
      // throws ClassCastException here.
      return new BaseImagePreview2Binding((LinearLayoutCompat) rootView, ivShare, llShare,
          recyclerView, statusBarView, toolbar, toolbarBack, toolbarRightText, toolbarRightText2,
          toolbarShadow, toolbarTittle, tvShare, viewPager22, binding_waterTextIncludeView);
    }
    // getResourceName maps the numeric id back to its resource name, so the message shows the id's
    // name with its package rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
