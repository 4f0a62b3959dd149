/*
 * Keeps typed references to the six required children of the info_community_item layout under a
 * ConstraintLayout root. inflate creates the tree and calls bind, or callers pass an inflated root
 * to bind themselves. bind finds each child by id in a fixed order and hands them to the private
 * constructor, so all fields are non-null. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.info.R;

public final class InfoCommunityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View line;

  /**
   * A ConstraintLayout nested inside the root; bind requires the view with this id to be a
   * ConstraintLayout, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llCenter;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind calls it only after all six lookups returned non-null views.
   */
  private InfoCommunityItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull View line, @NonNull ConstraintLayout llCenter,
      @NonNull TextView tvDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.line = line;
    this.llCenter = llCenter;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root rather than parent; attaching is
    // done manually below.
    View root = inflater.inflate(R.layout.info_community_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A break means a lookup failed and id names it; the only normal exit is the return.
    missingId: {
      // If ivArrow and tvName are both missing, ivArrow is reported, because it is checked first.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llCenter;
      ConstraintLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other type throws
      // ClassCastException.
      return new InfoCommunityItemBinding((ConstraintLayout) rootView, ivArrow, ivIcon, line,
          llCenter, tvDetail, tvName);
    }
    // For example, a missing tvDetail yields a message ending in package:id/tvDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
