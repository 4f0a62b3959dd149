/*
 * Wraps the item_btm_single_select tree: a LinearLayoutCompat root holding a required ImageView
 * and a required TextView. The inflate overloads produce the tree and hand it to bind. bind looks
 * up both children by id, in order, and either returns a binding or throws an exception naming the
 * first absent id.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class ItemBtmSingleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDesc;

  private ItemBtmSingleSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtmSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params. The caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtmSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. A manual addView then
    // keeps root as the inflated view; it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_btm_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtmSingleSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The ImageView comes first. A layout missing both iv_select and tv_desc reports iv_select.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast happens after both lookups. A root of another type passes the child checks and
      // then fails with ClassCastException.
      return new ItemBtmSingleSelectBinding((LinearLayoutCompat) rootView, ivSelect, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
