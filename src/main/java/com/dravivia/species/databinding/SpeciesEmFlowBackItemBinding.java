/*
 * Binds the species_em_flow_back_item layout, rooted in a ConstraintLayout, to typed references
 * for its child views, including two LineView instances and a ShapeableImageView. The root is
 * reachable twice: through getRoot, backed by the private field root, and through the public field
 * rootView. Both hold the same object. bind resolves the children in a fixed order, casts the root
 * partway through, and only then builds the instance.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.widget.LineView;
import com.dravivia.species.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SpeciesEmFlowBackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Named with a capital B, matching R.id.BottomHLine exactly. The lower-case topHLine below is a
   * separate id.
   */
  @NonNull
  public final LineView BottomHLine;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ShapeableImageView ivUserIcon;

  /**
   * Not looked up by id. bind fills it by casting the root itself, so it is the same object
   * getRoot returns, and code can use either.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCopy;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final LineView topHLine;

  @NonNull
  public final TextView tvCopyTo;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private. The first and fifth parameters receive the same object from bind, so root and
   * rootView never differ in a binding built here.
   */
  private SpeciesEmFlowBackItemBinding(@NonNull ConstraintLayout root,
      @NonNull LineView BottomHLine, @NonNull ImageView ivFlag,
      @NonNull ShapeableImageView ivUserIcon, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCopy, @NonNull RecyclerView rvFile, @NonNull RecyclerView rvImage,
      @NonNull LineView topHLine, @NonNull TextView tvCopyTo, @NonNull TextView tvFile,
      @NonNull TextView tvNodeName, @NonNull TextView tvRemark, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.root = root;
    this.BottomHLine = BottomHLine;
    this.ivFlag = ivFlag;
    this.ivUserIcon = ivUserIcon;
    this.rootView = rootView;
    this.rvCopy = rvCopy;
    this.rvFile = rvFile;
    this.rvImage = rvImage;
    this.topHLine = topHLine;
    this.tvCopyTo = tvCopyTo;
    this.tvFile = tvFile;
    this.tvNodeName = tvNodeName;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpeciesEmFlowBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesEmFlowBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is this layout's root rather than the
    // parent. The parent, if any, only shapes the root's LayoutParams, and addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.species_em_flow_back_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesEmFlowBackItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If ivFlag is missing, id holds R.id.ivFlag when the block exits. If BottomHLine, ivFlag
      // and ivUserIcon all resolve, the root is cast before any further lookup.
      id = R.id.BottomHLine;
      LineView BottomHLine = ViewBindings.findChildViewById(rootView, id);
      if (BottomHLine == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      ShapeableImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      // The cast sits after three lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only once BottomHLine, ivFlag and ivUserIcon have been found; if one of
      // those is missing, it is reported first as a missing view.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.rvCopy;
      RecyclerView rvCopy = ViewBindings.findChildViewById(rootView, id);
      if (rvCopy == null) {
        break missingId;
      }

      id = R.id.rvFile;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.topHLine;
      LineView topHLine = ViewBindings.findChildViewById(rootView, id);
      if (topHLine == null) {
        break missingId;
      }

      id = R.id.tvCopyTo;
      TextView tvCopyTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTo == null) {
        break missingId;
      }

      id = R.id.tvFile;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tvNodeName;
      TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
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

      // rootView is cast a second time here for the root parameter. It is the same object as
      // rootView2, which fills the public rootView field.
      return new SpeciesEmFlowBackItemBinding((ConstraintLayout) rootView, BottomHLine, ivFlag,
          ivUserIcon, rootView2, rvCopy, rvFile, rvImage, topHLine, tvCopyTo, tvFile, tvNodeName,
          tvRemark, tvTime, tvUserName);
    }
    // The message carries the resource name of the first id that failed. With all views present
    // except tvUserName, it names tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
