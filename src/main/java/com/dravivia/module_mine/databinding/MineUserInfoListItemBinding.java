/*
 * Binds the views of R.layout.mine_user_info_list_item, whose root must be a ConstraintLayout, to
 * public final fields. inflate builds the tree and hands it to bind, which finds each child by ID
 * and only then calls the private constructor, so every field of an instance is set. A missing
 * child ends in a NullPointerException naming its resource.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_mine.R;

public final class MineUserInfoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDept;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final View lineMobile;

  @NonNull
  public final View lineName;

  /**
   * llDel and llEdit are held as plain LinearLayouts; this class attaches no listeners to them,
   * leaving that to the caller.
   */
  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPost;

  private MineUserInfoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDept, @NonNull ImageView ivMobile, @NonNull ImageView ivRole,
      @NonNull View lineMobile, @NonNull View lineName, @NonNull LinearLayout llDel,
      @NonNull LinearLayout llEdit, @NonNull TextView tvDept, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.ivDept = ivDept;
    this.ivMobile = ivMobile;
    this.ivRole = ivRole;
    this.lineMobile = lineMobile;
    this.lineName = lineName;
    this.llDel = llDel;
    this.llEdit = llEdit;
    this.tvDept = tvDept;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root LayoutParams from that parent while
   * leaving it detached; attachToParent true requires a non-null parent, because addView is called
   * on it directly.
   */
  @NonNull
  public static MineUserInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_user_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUserInfoListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in field order from ivDept to tvPost, and id is updated before each, so the
    // first absent view in that order is reported: with llDel and tvName both missing, the message
    // names llDel.
    missingId: {
      id = R.id.ivDept;
      ImageView ivDept = ViewBindings.findChildViewById(rootView, id);
      if (ivDept == null) {
        break missingId;
      }

      id = R.id.ivMobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.ivRole;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.lineMobile;
      View lineMobile = ViewBindings.findChildViewById(rootView, id);
      if (lineMobile == null) {
        break missingId;
      }

      id = R.id.lineName;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.llDel;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tvDept;
      TextView tvDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // of another type.
      return new MineUserInfoListItemBinding((ConstraintLayout) rootView, ivDept, ivMobile, ivRole,
          lineMobile, lineName, llDel, llEdit, tvDept, tvMobile, tvName, tvPost);
    }
    // The numeric id is turned into its readable resource name only here, so the message shows
    // which entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
