/*
 * Holds typed references to the views of the mine_fragment_user_info layout under a
 * ConstraintLayout root. These are an avatar image inside a FrameLayout, an EditText, five plain
 * divider-style Views, five LinearLayoutCompat rows and four TextViews. inflate produces the root
 * and hands it to bind. bind looks up all seventeen children in a fixed order and throws naming
 * the first missing id. The constructor is private, so the only way to get a binding is through
 * bind, directly or through inflate.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_mine.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MineFragmentUserInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, so callers can use constraint-specific APIs
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView comes from the Material components library, so the layout view with this id
   * must be that type or a subclass.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final EditText etUserCode;

  @NonNull
  public final FrameLayout flAvatar;

  /**
   * The five line fields are typed as plain View, so any view type carrying these ids satisfies
   * bind.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineUserCode;

  @NonNull
  public final View lineUserMobile;

  @NonNull
  public final View lineUserName;

  @NonNull
  public final View lineUserTenant;

  @NonNull
  public final LinearLayoutCompat llUserCode;

  @NonNull
  public final LinearLayoutCompat llUserIcon;

  @NonNull
  public final LinearLayoutCompat llUserMobile;

  @NonNull
  public final LinearLayoutCompat llUserName;

  @NonNull
  public final LinearLayoutCompat llUserTenant;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUserMobile;

  @NonNull
  public final TextView tvUserTenant;

  /**
   * Private, so every argument has already passed bind's null check before it reaches these final
   * fields.
   */
  private MineFragmentUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull EditText etUserCode,
      @NonNull FrameLayout flAvatar, @NonNull View lineTop, @NonNull View lineUserCode,
      @NonNull View lineUserMobile, @NonNull View lineUserName, @NonNull View lineUserTenant,
      @NonNull LinearLayoutCompat llUserCode, @NonNull LinearLayoutCompat llUserIcon,
      @NonNull LinearLayoutCompat llUserMobile, @NonNull LinearLayoutCompat llUserName,
      @NonNull LinearLayoutCompat llUserTenant, @NonNull TextView tvName, @NonNull TextView tvOk,
      @NonNull TextView tvUserMobile, @NonNull TextView tvUserTenant) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.etUserCode = etUserCode;
    this.flAvatar = flAvatar;
    this.lineTop = lineTop;
    this.lineUserCode = lineUserCode;
    this.lineUserMobile = lineUserMobile;
    this.lineUserName = lineUserName;
    this.lineUserTenant = lineUserTenant;
    this.llUserCode = llUserCode;
    this.llUserIcon = llUserIcon;
    this.llUserMobile = llUserMobile;
    this.llUserName = llUserName;
    this.llUserTenant = llUserTenant;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvUserMobile = tvUserMobile;
    this.tvUserTenant = tvUserTenant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving it to the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.mine_fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path with id still set.
    // For example, if etUserCode is absent, id is R.id.etUserCode when the block ends.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // An EditText lookup here also accepts any EditText subclass the layout declares under this
      // id.
      id = R.id.etUserCode;
      EditText etUserCode = ViewBindings.findChildViewById(rootView, id);
      if (etUserCode == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      // Typed as View, so this check guards only that the id exists, not its widget type.
      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.lineUserCode;
      View lineUserCode = ViewBindings.findChildViewById(rootView, id);
      if (lineUserCode == null) {
        break missingId;
      }

      id = R.id.lineUserMobile;
      View lineUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (lineUserMobile == null) {
        break missingId;
      }

      id = R.id.lineUserName;
      View lineUserName = ViewBindings.findChildViewById(rootView, id);
      if (lineUserName == null) {
        break missingId;
      }

      id = R.id.lineUserTenant;
      View lineUserTenant = ViewBindings.findChildViewById(rootView, id);
      if (lineUserTenant == null) {
        break missingId;
      }

      id = R.id.llUserCode;
      LinearLayoutCompat llUserCode = ViewBindings.findChildViewById(rootView, id);
      if (llUserCode == null) {
        break missingId;
      }

      id = R.id.llUserIcon;
      LinearLayoutCompat llUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (llUserIcon == null) {
        break missingId;
      }

      id = R.id.llUserMobile;
      LinearLayoutCompat llUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (llUserMobile == null) {
        break missingId;
      }

      id = R.id.llUserName;
      LinearLayoutCompat llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.llUserTenant;
      LinearLayoutCompat llUserTenant = ViewBindings.findChildViewById(rootView, id);
      if (llUserTenant == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvUserMobile;
      TextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      id = R.id.tvUserTenant;
      TextView tvUserTenant = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTenant == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. It runs only after all
      // seventeen lookups succeed, so a missing child is reported before any wrong root type.
      return new MineFragmentUserInfoBinding((ConstraintLayout) rootView, avatar, etUserCode,
          flAvatar, lineTop, lineUserCode, lineUserMobile, lineUserName, lineUserTenant, llUserCode,
          llUserIcon, llUserMobile, llUserName, llUserTenant, tvName, tvOk, tvUserMobile,
          tvUserTenant);
    }
    // The id is turned into its package:id/name form so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
