/*
 * Binds the species_shorthand_item layout, whose root is a LinearLayoutCompat, to typed fields.
 * inflate builds the tree, and bind finds nine required children beneath the root. The root
 * appears twice: as the private rootView_ returned by getRoot, and as the public field rootView.
 * Both are set from the same cast root in bind, so they always reference the same object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.species.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SpeciesShorthandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final FrameLayout flIv;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivSyncFlag;

  /**
   * Same instance as rootView_. It is exposed publicly, so callers can reach the root through a
   * field as well as through getRoot.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSyncFlag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private SpeciesShorthandItemBinding(@NonNull LinearLayoutCompat rootView_,
      @NonNull FrameLayout flIv, @NonNull ShapeableImageView iv, @NonNull ImageView ivFlag,
      @NonNull ImageView ivSyncFlag, @NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvAuth, @NonNull TextView tvName, @NonNull TextView tvSyncFlag,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView_ = rootView_;
    this.flIv = flIv;
    this.iv = iv;
    this.ivFlag = ivFlag;
    this.ivSyncFlag = ivSyncFlag;
    this.rootView = rootView;
    this.tvAuth = tvAuth;
    this.tvName = tvName;
    this.tvSyncFlag = tvSyncFlag;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  @NonNull
  public static SpeciesShorthandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesShorthandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.species_shorthand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, with the root cast placed after ivSyncFlag. A tree missing ivFlag
   * therefore reports that id without ever casting, while a complete tree whose root is not a
   * LinearLayoutCompat throws ClassCastException before tvAuth is searched.
   */
  @NonNull
  public static SpeciesShorthandItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.flIv;
      FrameLayout flIv = ViewBindings.findChildViewById(rootView, id);
      if (flIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // The resource ids iv_sync_flag and tv_sync_flag are snake case, while their fields are
      // camel case. The id, not the field name, is what appears in the missing-view message.
      id = R.id.iv_sync_flag;
      ImageView ivSyncFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncFlag == null) {
        break missingId;
      }

      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.tvAuth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sync_flag;
      TextView tvSyncFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncFlag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // root is passed twice, filling both rootView_ and rootView.
      return new SpeciesShorthandItemBinding(root, flIv, iv, ivFlag, ivSyncFlag, root, tvAuth,
          tvName, tvSyncFlag, tvTime, tvUserName);
    }
    // Reached only through break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
