/*
 * Binds the species_em_flow_comment_item layout to typed fields: a ConstraintLayout root, two
 * LineView rules, a flag image, a user avatar, three RecyclerViews and six TextViews. Callers
 * either call inflate, which builds the view tree from the layout and passes it to bind, or call
 * bind directly on a tree they already hold. bind looks up each child by id in a fixed order and
 * throws at the first one it cannot find, so a returned binding never holds a null field. All
 * fields are final, and the binding keeps no other state.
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

public final class SpeciesEmFlowCommentItemBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout object as the public rootView field, because bind passes the
   * cast root into both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LineView BottomHLine;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ShapeableImageView ivUserIcon;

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
  public final TextView tvComment;

  @NonNull
  public final TextView tvCopyTo;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, after every argument has been found and
   * null-checked.
   */
  private SpeciesEmFlowCommentItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LineView BottomHLine, @NonNull ImageView ivFlag,
      @NonNull ShapeableImageView ivUserIcon, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCopy, @NonNull RecyclerView rvFile, @NonNull RecyclerView rvImage,
      @NonNull LineView topHLine, @NonNull TextView tvComment, @NonNull TextView tvCopyTo,
      @NonNull TextView tvFile, @NonNull TextView tvNodeName, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView_ = rootView_;
    this.BottomHLine = BottomHLine;
    this.ivFlag = ivFlag;
    this.ivUserIcon = ivUserIcon;
    this.rootView = rootView;
    this.rvCopy = rvCopy;
    this.rvFile = rvFile;
    this.rvImage = rvImage;
    this.topHLine = topHLine;
    this.tvComment = tvComment;
    this.tvCopyTo = tvCopyTo;
    this.tvFile = tvFile;
    this.tvNodeName = tvNodeName;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's own
   * layout_ attributes are not applied and the view stays detached.
   */
  @NonNull
  public static SpeciesEmFlowCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesEmFlowCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view, and the add happens in the next step. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.species_em_flow_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesEmFlowCommentItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves this block and its id is reported below.
    int id;
    // Each step sets id before its search, so id always names the view that was last looked for.
    // Example: if only tvTime is absent, every lookup up to tvNodeName succeeds, id holds
    // R.id.tvTime, and the exception below names tvTime.
    missingId: {
      id = R.id.BottomHLine;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null when no match is found. A match of another class fails at this
      // assignment with a ClassCastException rather than a null.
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

      // The root is cast rather than looked up because the child search never matches the root. A
      // root that is not a ConstraintLayout throws a ClassCastException here, but only after the
      // first three lookups have passed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      // The same root goes in twice: once as the private field behind getRoot and once as the
      // public rootView field.
      return new SpeciesEmFlowCommentItemBinding((ConstraintLayout) rootView, BottomHLine, ivFlag,
          ivUserIcon, rootView_, rvCopy, rvFile, rvImage, topHLine, tvComment, tvCopyTo, tvFile,
          tvNodeName, tvTime, tvUserName);
    }
    // getResourceName turns the int id into its full name in the form package:id/entry, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
