/*
 * Binds one row of base_user_select_popup_view_item: a ConstraintLayout with an arrow image in a
 * FrameLayout, a box image, a divider and a name label. The inflate overloads inflate the row and
 * hand its root to bind. bind finds the five children in a fixed order and builds the holder only
 * if all are present, otherwise throwing with the missing ID's name.
 */
package com.elranix.lib_base.databinding;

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

import com.elranix.lib_base.R;

public final class BaseUserSelectPopupViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flArrow;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  /**
   * Private, with bind as its only caller, so all five child fields reference found views.
   */
  private BaseUserSelectPopupViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flArrow, @NonNull ImageView ivArrow, @NonNull ImageView ivBox,
      @NonNull View line, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flArrow = flArrow;
    this.ivArrow = ivArrow;
    this.ivBox = ivBox;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseUserSelectPopupViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the row root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseUserSelectPopupViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, and attaching is done afterwards by addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_user_select_popup_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseUserSelectPopupViewItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Lookup order is flArrow, ivArrow, ivBox, line, tvName; a missing ivBox is reported only
      // after both arrow views were found.
      id = R.id.flArrow;
      FrameLayout flArrow = ViewBindings.findChildViewById(rootView, id);
      if (flArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBox;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      // line is typed as View, so any widget with this ID satisfies the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the row's root is not a ConstraintLayout.
      return new BaseUserSelectPopupViewItemBinding((ConstraintLayout) rootView, flArrow, ivArrow,
          ivBox, line, tvName);
    }
    // The unresolved ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
