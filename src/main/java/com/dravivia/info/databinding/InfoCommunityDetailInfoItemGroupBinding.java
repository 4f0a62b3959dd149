/*
 * Binds the group header variant of the info item: a ConstraintLayout root with a type label and
 * its icon, and no rich-text view. inflate creates and optionally attaches the layout, then
 * delegates to bind. bind checks that both children exist before building the binding, and throws
 * a NullPointerException naming the missing id if one does not.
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

public final class InfoCommunityDetailInfoItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTypeLabel;

  @NonNull
  public final View tvTypeLabelIcon;

  private InfoCommunityDetailInfoItemGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTypeLabel, @NonNull View tvTypeLabelIcon) {
    this.rootView = rootView;
    this.tvTypeLabel = tvTypeLabel;
    this.tvTypeLabelIcon = tvTypeLabelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCommunityDetailInfoItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCommunityDetailInfoItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the inflated root. The optional addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.info_community_detail_info_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCommunityDetailInfoItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // The label is checked before the icon. If both are absent, the error reports only
    // tvTypeLabel, because the break happens at the first failure.
    missingId: {
      id = R.id.tvTypeLabel;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvTypeLabelIcon;
      // The icon is declared as View, so its concrete class in the layout may change without
      // breaking this lookup.
      View tvTypeLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabelIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast instead of at a lookup.
      return new InfoCommunityDetailInfoItemGroupBinding((ConstraintLayout) rootView, tvTypeLabel,
          tvTypeLabelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
