/*
 * Binds one media list item: a ConstraintLayout root with a play icon, a FrameLayout container and
 * two TextViews. inflate creates the layout and can attach it to a parent before handing it to
 * bind. bind looks up the four children in a fixed order. It builds the binding only when all four
 * are found, and otherwise throws a NullPointerException naming the first id that was not found.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.info.R;

public final class InfoCommunityDetailMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  /**
   * The field name is camelCase while the layout id is list_item_container; the lookup below uses
   * that id.
   */
  @NonNull
  public final FrameLayout listItemContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  private InfoCommunityDetailMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull FrameLayout listItemContainer, @NonNull TextView tvName,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.listItemContainer = listItemContainer;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself, which bind needs. The optional
    // addView afterwards assumes a non-null parent.
    View root = inflater.inflate(R.layout.info_community_detail_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailMediaItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivPlay, list_item_container, tvName, tvRemark. id is reassigned
    // before each one, so the break leaves the failing id in place. For example, if only tvRemark
    // is absent, the first three lookups succeed and the exception names tvRemark.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.list_item_container;
      // findChildViewById is generic, so the FrameLayout type comes from this declaration; a
      // different class with this id would fail with a ClassCastException.
      FrameLayout listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // All four children are present at this point. A root that is not a ConstraintLayout still
      // fails at this cast.
      return new InfoCommunityDetailMediaItemBinding((ConstraintLayout) rootView, ivPlay,
          listItemContainer, tvName, tvRemark);
    }
    // The numeric id is resolved to its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
