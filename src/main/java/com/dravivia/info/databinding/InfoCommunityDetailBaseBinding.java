/*
 * Binds the info_community_detail_base layout: a NestedScrollView holding a Banner from
 * com.youth.banner, a plain View, a RecyclerView and two TextViews. bind looks these up in the
 * order ivBanner, line, rv, tvLocParent, tvName. It throws a NullPointerException naming the first
 * one not found. The inflate overloads only create the tree and delegate to bind.
 */
package com.dravivia.info.databinding;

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

import com.dravivia.info.R;
import com.youth.banner.Banner;

public final class InfoCommunityDetailBaseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the library Banner class, so the layout must place that class or a subclass under
   * ivBanner for the assignment in bind to succeed.
   */
  @NonNull
  public final Banner ivBanner;

  /**
   * A plain View, so any view class under this id passes bind.
   */
  @NonNull
  public final View line;

  /**
   * Nothing in this class configures rv; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLocParent;

  @NonNull
  public final TextView tvName;

  private InfoCommunityDetailBaseBinding(@NonNull NestedScrollView rootView,
      @NonNull Banner ivBanner, @NonNull View line, @NonNull RecyclerView rv,
      @NonNull TextView tvLocParent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.line = line;
    this.rv = rv;
    this.tvLocParent = tvLocParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_community_detail_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a missing view throws with root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailBaseBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in id.
    int id;
    // The order of the blocks decides which id is reported. With ivBanner present and line
    // missing, the message names line, and rv, tvLocParent and tvName are not searched.
    missingId: {
      id = R.id.ivBanner;
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvLocParent;
      TextView tvLocParent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocParent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Ids such as rv and tvName also appear in other bindings, but each lookup searches only
      // under this rootView, so the same id in other layouts does not interfere.
      return new InfoCommunityDetailBaseBinding((NestedScrollView) rootView, ivBanner, line, rv,
          tvLocParent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
