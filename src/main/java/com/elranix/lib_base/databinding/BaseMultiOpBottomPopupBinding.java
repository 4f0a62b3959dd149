/*
 * Binds the base_multi_op_bottom_popup layout: after inflation, bind finds eight required
 * descendants of the ConstraintLayout root and stores them in public final fields. Any missing one
 * stops construction with an exception naming its ID. Inflation always goes through bind, so every
 * binding instance has all fields non-null.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elranix.lib_base.R;

public final class BaseMultiOpBottomPopupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText etSearch;

  public final LinearLayoutCompat flSearch;

  public final ImageView ivBack;

  public final RecyclerView rv;

  public final TextView title;

  public final TextView tvBack;

  /**
   * Bound to R.id.tv_confirm, an ID spelled differently from the field, and typed AppCompatButton
   * rather than TextView.
   */
  public final AppCompatButton tvConfirm;

  public final TextView tvConfirmText;

  private BaseMultiOpBottomPopupBinding(ConstraintLayout rootView, EditText etSearch,
      LinearLayoutCompat flSearch, ImageView ivBack, RecyclerView rv, TextView title,
      TextView tvBack, AppCompatButton tvConfirm, TextView tvConfirmText) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.rv = rv;
    this.title = title;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvConfirmText = tvConfirmText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BaseMultiOpBottomPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but the view is attached only through
   * addView. A null parent with attachToParent true therefore throws.
   */
  public static BaseMultiOpBottomPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_multi_op_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseMultiOpBottomPopupBinding bind(View rootView) {
    int id;
    // Lookups run in field order and id is set before each one. If etSearch through rv are present
    // but title is absent, the break leaves id = R.id.title and the remaining three views are not
    // searched.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flSearch;
      LinearLayoutCompat flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The lookup uses tv_confirm, so renaming the field does not change which view is found,
      // while renaming the ID in the layout does.
      id = R.id.tv_confirm;
      AppCompatButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmText;
      TextView tvConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmText == null) {
        break missingId;
      }

      return new BaseMultiOpBottomPopupBinding((ConstraintLayout) rootView, etSearch, flSearch,
          ivBack, rv, title, tvBack, tvConfirm, tvConfirmText);
    }
    // Only reached through a break, so id names the first missing view. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
