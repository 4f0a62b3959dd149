/*
 * Gives typed access to the views of an info item layout. The layout's root is a ConstraintLayout
 * holding a rich-text TextView, a type label and a label icon. inflate creates the layout and can
 * add it to a parent, then hands the result to bind. bind looks up each required child by id in a
 * fixed order, and either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.dravivia.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.info.R;

public final class InfoCommunityDetailInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView richTextView;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View tvTypeLabelIcon;

  private InfoCommunityDetailInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView richTextView, @NonNull TextView tvTypeLabel,
      @NonNull View tvTypeLabelIcon) {
    this.rootView = rootView;
    this.richTextView = richTextView;
    this.tvTypeLabel = tvTypeLabel;
    this.tvTypeLabelIcon = tvTypeLabelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params, but returns the
    // inflated root so bind receives the layout itself.
    View root = inflater.inflate(R.layout.info_community_detail_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to one shared error path. id always holds the id
    // last tried. For example, if richTextView is found but tvTypeLabel is not, id equals
    // R.id.tvTypeLabel at the break, and the message names that resource.
    missingId: {
      id = R.id.richTextView;
      TextView richTextView = ViewBindings.findChildViewById(rootView, id);
      if (richTextView == null) {
        break missingId;
      }

      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvTypeLabelIcon;
      View tvTypeLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabelIcon == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new InfoCommunityDetailInfoItemBinding((ConstraintLayout) rootView, richTextView,
          tvTypeLabel, tvTypeLabelIcon);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
