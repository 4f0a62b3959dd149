/*
 * Typed access to the base_image_preview layout: a ConstraintLayout with share controls, a
 * RecyclerView, a ViewPager2 and an included watermark text layout. inflate builds the tree, and
 * bind resolves six children by id in declaration order. The last one is wrapped with
 * BaseWaterTextViewBinding.bind so it is exposed as a nested binding. The first missing id ends
 * the lookups and is reported by name in a NullPointerException.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ViewPager2 viewPager22;

  /**
   * Holds the included layout's binding rather than the view found under that id.
   */
  @NonNull
  public final BaseWaterTextViewBinding waterTextIncludeView;

  private BaseImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShare,
      @NonNull LinearLayoutCompat llShare, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvShare, @NonNull ViewPager2 viewPager22,
      @NonNull BaseWaterTextViewBinding waterTextIncludeView) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.llShare = llShare;
    this.recyclerView = recyclerView;
    this.tvShare = tvShare;
    this.viewPager22 = viewPager22;
    this.waterTextIncludeView = waterTextIncludeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to it just when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.base_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseImagePreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // For example, if recyclerView is absent, the lookups for tvShare, viewPager22 and the include
    // never run, and id still holds R.id.recyclerView when control reaches the error path.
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
      View waterTextIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (waterTextIncludeView == null) {
        break missingId;
      }
      // Runs only after every direct lookup succeeded; anything it throws leaves this method
      // directly instead of through the message below.
      BaseWaterTextViewBinding binding_waterTextIncludeView = BaseWaterTextViewBinding.bind(waterTextIncludeView);

      // The root must be a ConstraintLayout for this cast to succeed; another root type throws
      // ClassCastException.
      return new BaseImagePreviewBinding((ConstraintLayout) rootView, ivShare, llShare, recyclerView,
          tvShare, viewPager22, binding_waterTextIncludeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
