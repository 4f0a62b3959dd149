/*
 * Wraps the common_toolbar layout, whose root is an AppCompat Toolbar. The toolbar contains a
 * ConstraintLayout with a back icon, a title, two right-side icons, two right-side texts and a
 * shadow view. Both inflate overloads finish in bind, which finds eight children by id in a fixed
 * order and reuses the root as homeToolbar. It either returns a binding holding all nine fields or
 * throws naming the first child it could not find. Fields are final and set only in the private
 * constructor.
 */
package com.elranix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranix.lib_base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonToolbarBinding implements ViewBinding {
  /**
   * Held separately so getRoot returns it typed as Toolbar; it is the same object that homeToolbar
   * holds.
   */
  private final Toolbar rootView;

  public final ConstraintLayout clRoot;

  public final Toolbar homeToolbar;

  public final AppCompatImageView ivBack;

  public final AppCompatTextView toolbarContentTitle;

  public final ImageView toolbarRightIcon;

  public final ImageView toolbarRightIcon2;

  public final AppCompatTextView toolbarRightText;

  public final AppCompatTextView toolbarRightText2;

  /**
   * Typed as plain View, so a view of any class under the toolbarShadow id is accepted.
   */
  public final View toolbarShadow;

  private CommonToolbarBinding(Toolbar rootView, ConstraintLayout clRoot,
      Toolbar homeToolbar, AppCompatImageView ivBack,
      AppCompatTextView toolbarContentTitle, ImageView toolbarRightIcon,
      ImageView toolbarRightIcon2, AppCompatTextView toolbarRightText,
      AppCompatTextView toolbarRightText2, View toolbarShadow) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.homeToolbar = homeToolbar;
    this.ivBack = ivBack;
    this.toolbarContentTitle = toolbarContentTitle;
    this.toolbarRightIcon = toolbarRightIcon;
    this.toolbarRightIcon2 = toolbarRightIcon2;
    this.toolbarRightText = toolbarRightText;
    this.toolbarRightText2 = toolbarRightText2;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static CommonToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the inflater never attaches. A true
    // attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonToolbarBinding bind(View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      // Lookups search the views below the root, starting with cl_root. For example, a layout
      // missing both iv_back and toolbarShadow reports iv_back.
      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // homeToolbar is the root itself, taken without a lookup, so this step never leads to the
      // missing-view exit. A root that is not a Toolbar throws ClassCastException here.
      Toolbar homeToolbar = (Toolbar) rootView;

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar_contentTitle;
      AppCompatTextView toolbarContentTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContentTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_right_icon;
      ImageView toolbarRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_right_icon2;
      ImageView toolbarRightIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightIcon2 == null) {
        break missingId;
      }

      id = R.id.toolbar_right_text;
      AppCompatTextView toolbarRightText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightText == null) {
        break missingId;
      }

      id = R.id.toolbar_right_text2;
      AppCompatTextView toolbarRightText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightText2 == null) {
        break missingId;
      }

      id = R.id.toolbarShadow;
      // No cast is needed, since the field's type is View.
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      return new CommonToolbarBinding((Toolbar) rootView, clRoot, homeToolbar, ivBack,
          toolbarContentTitle, toolbarRightIcon, toolbarRightIcon2, toolbarRightText,
          toolbarRightText2, toolbarShadow);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
