/*
 * Wraps the base_item_txt_select_type_tile layout, whose FrameLayout root doubles as the
 * flContainer field, plus two required TextViews found by ID. Inflation ends in bind, which casts
 * the root and then looks up tv_text before tv_text_select. If either is absent it throws, naming
 * the first one missing.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseItemTxtSelectTypeTileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root that getRoot returns, not a separate child.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextSelect;

  private BaseItemTxtSelectTypeTileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TextView tvText, @NonNull TextView tvTextSelect) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvText = tvText;
    this.tvTextSelect = tvTextSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemTxtSelectTypeTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemTxtSelectTypeTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.base_item_txt_select_type_tile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemTxtSelectTypeTileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one not found leaves the block with its ID.
    int id;
    missingId: {
      // The root is used as flContainer without any lookup, so a root that is not a FrameLayout
      // throws ClassCastException here, before any ID is checked.
      FrameLayout flContainer = (FrameLayout) rootView;

      // If tv_text is missing, the message names tv_text even when tv_text_select is missing too.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_select;
      TextView tvTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSelect == null) {
        break missingId;
      }

      return new BaseItemTxtSelectTypeTileBinding((FrameLayout) rootView, flContainer, tvText,
          tvTextSelect);
    }
    // Only the two TextView lookups can bring control here, so id always holds one of their IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
