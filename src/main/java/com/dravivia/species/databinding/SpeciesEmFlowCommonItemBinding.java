/*
 * Binds the species_em_flow_common_item layout to typed fields: a ConstraintLayout root, two
 * LineView rules, a flag image, a user avatar, a plain mask View, one RecyclerView and four
 * TextViews, two of which are time fields. inflate builds the tree and passes it to bind, and bind
 * can also be called on a tree that already exists. bind checks each child in a fixed order and
 * throws at the first one it cannot find, so no field of a returned binding is null.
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

public final class SpeciesEmFlowCommonItemBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field, because both come from the one root passed
   * to bind.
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
  public final View maskView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final LineView topHLine;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private SpeciesEmFlowCommonItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LineView BottomHLine, @NonNull ImageView ivFlag,
      @NonNull ShapeableImageView ivUserIcon, @NonNull View maskView,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvUser, @NonNull LineView topHLine,
      @NonNull TextView tvNodeName, @NonNull TextView tvTime, @NonNull TextView tvTime2,
      @NonNull TextView tvUserName) {
    this.rootView_ = rootView_;
    this.BottomHLine = BottomHLine;
    this.ivFlag = ivFlag;
    this.ivUserIcon = ivUserIcon;
    this.maskView = maskView;
    this.rootView = rootView;
    this.rvUser = rvUser;
    this.topHLine = topHLine;
    this.tvNodeName = tvNodeName;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SpeciesEmFlowCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesEmFlowCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params match its type. Attaching is done by the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.species_em_flow_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesEmFlowCommonItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves this block and its id is reported below.
    int id;
    // Because id is set before each search, a break leaves id on the view that failed. Example: a
    // layout without tvTime2 gets through tvTime, exits with id equal to R.id.tvTime2, and the
    // exception reports it.
    missingId: {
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

      id = R.id.maskView;
      // Typed as plain View, so any view class with this id is accepted, while the typed lookups
      // fail with a ClassCastException when the class differs.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // Cast instead of searched, since the child search skips the root itself. A root of another
      // class throws a ClassCastException here, after the first four lookups.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.topHLine;
      LineView topHLine = ViewBindings.findChildViewById(rootView, id);
      if (topHLine == null) {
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

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Passes the root twice so that getRoot and the public rootView field refer to the same
      // view.
      return new SpeciesEmFlowCommonItemBinding((ConstraintLayout) rootView, BottomHLine, ivFlag,
          ivUserIcon, maskView, rootView_, rvUser, topHLine, tvNodeName, tvTime, tvTime2,
          tvUserName);
    }
    // Resolves the numeric id to its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
