/*
 * Binds R.layout.mine_user_list_drawerlayout, rooted in a NestedScrollView, exposing its
 * EditTexts, close image, text views, divider views and guideline as public final fields. inflate
 * builds the tree and passes it to bind, which looks up each child by ID in a fixed order and
 * constructs the object only once all are found. A missing view throws a NullPointerException with
 * the resource name of the first one absent.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_mine.R;

public final class MineUserListDrawerlayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line1;

  @NonNull
  public final View line4;

  @NonNull
  public final View lineName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReset;

  /**
   * Private, so bind is the only route to an instance; several parameters share the View or
   * TextView type, so this order must match the call in bind or views land in the wrong fields
   * without a compile error.
   */
  private MineUserListDrawerlayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etMobile, @NonNull EditText etName, @NonNull Guideline guideline,
      @NonNull ImageView ivClose, @NonNull View line1, @NonNull View line4,
      @NonNull View lineName, @NonNull TextView tvConfirm, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etName = etName;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.line1 = line1;
    this.line4 = line4;
    this.lineName = lineName;
    this.tvConfirm = tvConfirm;
    this.tvFilterTitle = tvFilterTitle;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly; inflating
   * with attachToRoot false keeps root as the scroll view rather than the parent.
   */
  @NonNull
  public static MineUserListDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_user_list_drawerlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUserListDrawerlayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is refreshed before each lookup, so a break leaves the failing ID in it; with ivClose and
    // the reset view both missing, ivClose is reported because it is checked earlier.
    missingId: {
      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.lineName;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      // Unlike its camel-case neighbours, this ID is tv_confirm, so a failure message reads
      // id/tv_confirm even though the field is tvConfirm.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Same underscored style as tv_confirm: the field tvReset is bound from R.id.tv_reset.
      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView; another type throws
      // ClassCastException after all lookups succeed.
      return new MineUserListDrawerlayoutBinding((NestedScrollView) rootView, etMobile, etName,
          guideline, ivClose, line1, line4, lineName, tvConfirm, tvFilterTitle, tvMobile, tvName,
          tvReset);
    }
    // The ID is resolved to its package:type/entry name only on failure, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
