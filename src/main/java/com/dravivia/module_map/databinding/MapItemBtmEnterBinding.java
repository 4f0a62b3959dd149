/*
 * Gives typed access to a layout with a ConstraintLayout root, two ImageViews and one TextView.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing root
 * straight to bind, and both routes end in bind. bind resolves iv_edit, then
 * iv_map_item_btm_enter, then tv_map_item_btm_enter, and stops at the first one missing.
 */
package com.dravivia.module_map.databinding;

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

import com.dravivia.module_map.R;

public final class MapItemBtmEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMapItemBtmEnter;

  @NonNull
  public final TextView tvMapItemBtmEnter;

  private MapItemBtmEnterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivMapItemBtmEnter, @NonNull TextView tvMapItemBtmEnter) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivMapItemBtmEnter = ivMapItemBtmEnter;
    this.tvMapItemBtmEnter = tvMapItemBtmEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapItemBtmEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemBtmEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params at this step. The view joins the parent
    // below only when attachToParent is true, and bind then runs on the new root either way.
    View root = inflater.inflate(R.layout.map_item_btm_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemBtmEnterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_map_item_btm_enter;
      ImageView ivMapItemBtmEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivMapItemBtmEnter == null) {
        break missingId;
      }

      id = R.id.tv_map_item_btm_enter;
      TextView tvMapItemBtmEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvMapItemBtmEnter == null) {
        break missingId;
      }

      return new MapItemBtmEnterBinding((ConstraintLayout) rootView, ivEdit, ivMapItemBtmEnter,
          tvMapItemBtmEnter);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable. The throw means bind never returns a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
