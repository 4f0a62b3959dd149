/*
 * Inflates or wraps the empty_layout view tree and exposes its FrameLayout root and three required
 * children as final fields. Both inflate overloads pass the new tree to bind. bind looks up every
 * child by id once, so callers read the fields instead of searching the tree again. Because the
 * constructor is private, an instance only comes from bind, and bind fills every field with a
 * non-null view.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAddRecordContent;

  @NonNull
  public final TextView tvDesc;

  private EmptyLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flEmpty,
      @NonNull ImageView ivImg, @NonNull TextView tvAddRecordContent, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.ivImg = ivImg;
    this.tvAddRecordContent = tvAddRecordContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater builds no layout params from a container for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately, so the inflated view, not the parent, reaches bind. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup. A root that is not a FrameLayout therefore fails
    // with ClassCastException rather than with the missing-id error.
    FrameLayout flEmpty = (FrameLayout) rootView;
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvAddRecordContent;
      TextView tvAddRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecordContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new EmptyLayoutBinding(flEmpty, flEmpty, ivImg,
          tvAddRecordContent, tvDesc);
    }
    // For example, if iv_img is found but tvAddRecordContent is not, id still holds
    // R.id.tvAddRecordContent at the break, so that entry is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
