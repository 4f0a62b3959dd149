/*
 * Binds the info_community_detail_ambitus_item layout, whose root is a ConstraintLayout holding
 * four TextViews and one plain View. Both inflate overloads create the tree and pass it to bind.
 * bind checks the five ids in order and either builds the binding or throws a NullPointerException
 * naming the first missing one.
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

public final class InfoCommunityDetailAmbitusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView richTextView;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and callers must cast it
   * themselves to use type-specific methods.
   */
  @NonNull
  public final View tvTypeLabelIcon;

  private InfoCommunityDetailAmbitusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView richTextView, @NonNull TextView tvLoc, @NonNull TextView tvName,
      @NonNull TextView tvTypeLabel, @NonNull View tvTypeLabelIcon) {
    this.rootView = rootView;
    this.richTextView = richTextView;
    this.tvLoc = tvLoc;
    this.tvName = tvName;
    this.tvTypeLabel = tvTypeLabel;
    this.tvTypeLabelIcon = tvTypeLabelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailAmbitusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailAmbitusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the returned view is the layout root;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.info_community_detail_ambitus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailAmbitusItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in id.
    int id;
    // Example: if richTextView and tvLoc are found but tvName is missing, id is R.id.tvName at the
    // break and tvTypeLabel is never searched.
    missingId: {
      id = R.id.richTextView;
      TextView richTextView = ViewBindings.findChildViewById(rootView, id);
      if (richTextView == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // All five child lookups have succeeded by this point; the cast still requires the root
      // itself to be a ConstraintLayout.
      return new InfoCommunityDetailAmbitusItemBinding((ConstraintLayout) rootView, richTextView,
          tvLoc, tvName, tvTypeLabel, tvTypeLabelIcon);
    }
    // Turns the id left by the break into its resource name for the message, so the error names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
