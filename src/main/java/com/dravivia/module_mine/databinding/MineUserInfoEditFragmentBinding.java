/*
 * Wraps the view tree inflated from R.layout.mine_user_info_edit_fragment, whose root must be a
 * NestedScrollView, and exposes its child views as public final fields so callers skip repeated
 * lookups and casts. Both inflate overloads lead into bind, which finds each required child by ID;
 * only after every lookup succeeds does it call the private constructor. A built instance holds no
 * mutable state, and its fields point at the same views for as long as the tree lives. A missing
 * child stops binding with a NullPointerException naming that resource, and a root of another type
 * fails the cast.
 */
package com.dravivia.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_mine.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout, while
 * callers of this class get the narrower NestedScrollView return type.
 */
public final class MineUserInfoEditFragmentBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the very View passed to bind, after the
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatRadioButton boxSexMan;

  @NonNull
  public final AppCompatRadioButton boxSexWoman;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserNumber;

  /**
   * The Guideline is looked up and checked like the visible views, so removing it from the layout
   * also makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBirthdaySelect;

  @NonNull
  public final View lineAvatar;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final View lineMobile;

  @NonNull
  public final View lineSex;

  @NonNull
  public final View lineUserName;

  @NonNull
  public final View lineUserNumber;

  @NonNull
  public final View lineUserPos;

  @NonNull
  public final View lineUserRole;

  @NonNull
  public final RadioGroup radioGroupSex;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set in this
   * class, so it shows no items until the caller attaches them.
   */
  @NonNull
  public final RecyclerView rvUserAvatar;

  @NonNull
  public final TextView tvAccountInfoTitle;

  @NonNull
  public final TextView tvAvatarLabel;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvDeptLabel;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvImageHint;

  @NonNull
  public final TextView tvMobileLabel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvPosLabel;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleLabel;

  @NonNull
  public final TextView tvSexLabel;

  @NonNull
  public final TextView tvUserInfoTitle;

  @NonNull
  public final TextView tvUserNameLabel;

  @NonNull
  public final TextView tvUserNumbLabel;

  @NonNull
  public final TextView tvUserPosTitle;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type (TextView,
   * View, EditText), so swapped arguments would still compile; keep this list and the call in bind
   * in the same order.
   */
  private MineUserInfoEditFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatRadioButton boxSexMan, @NonNull AppCompatRadioButton boxSexWoman,
      @NonNull EditText etEmail, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull EditText etUserName, @NonNull EditText etUserNumber, @NonNull Guideline guideline,
      @NonNull ImageView ivBirthdaySelect, @NonNull View lineAvatar, @NonNull View lineEmail,
      @NonNull View lineMobile, @NonNull View lineSex, @NonNull View lineUserName,
      @NonNull View lineUserNumber, @NonNull View lineUserPos, @NonNull View lineUserRole,
      @NonNull RadioGroup radioGroupSex, @NonNull RecyclerView rvUserAvatar,
      @NonNull TextView tvAccountInfoTitle, @NonNull TextView tvAvatarLabel,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayLabel, @NonNull TextView tvCancel,
      @NonNull TextView tvDept, @NonNull TextView tvDeptLabel, @NonNull TextView tvEmailLabel,
      @NonNull TextView tvImageHint, @NonNull TextView tvMobileLabel, @NonNull TextView tvOk,
      @NonNull TextView tvPasswordLabel, @NonNull TextView tvPos, @NonNull TextView tvPosLabel,
      @NonNull TextView tvRole, @NonNull TextView tvRoleLabel, @NonNull TextView tvSexLabel,
      @NonNull TextView tvUserInfoTitle, @NonNull TextView tvUserNameLabel,
      @NonNull TextView tvUserNumbLabel, @NonNull TextView tvUserPosTitle) {
    this.rootView = rootView;
    this.boxSexMan = boxSexMan;
    this.boxSexWoman = boxSexWoman;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.etUserNumber = etUserNumber;
    this.guideline = guideline;
    this.ivBirthdaySelect = ivBirthdaySelect;
    this.lineAvatar = lineAvatar;
    this.lineEmail = lineEmail;
    this.lineMobile = lineMobile;
    this.lineSex = lineSex;
    this.lineUserName = lineUserName;
    this.lineUserNumber = lineUserNumber;
    this.lineUserPos = lineUserPos;
    this.lineUserRole = lineUserRole;
    this.radioGroupSex = radioGroupSex;
    this.rvUserAvatar = rvUserAvatar;
    this.tvAccountInfoTitle = tvAccountInfoTitle;
    this.tvAvatarLabel = tvAvatarLabel;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayLabel = tvBirthdayLabel;
    this.tvCancel = tvCancel;
    this.tvDept = tvDept;
    this.tvDeptLabel = tvDeptLabel;
    this.tvEmailLabel = tvEmailLabel;
    this.tvImageHint = tvImageHint;
    this.tvMobileLabel = tvMobileLabel;
    this.tvOk = tvOk;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvPos = tvPos;
    this.tvPosLabel = tvPosLabel;
    this.tvRole = tvRole;
    this.tvRoleLabel = tvRoleLabel;
    this.tvSexLabel = tvSexLabel;
    this.tvUserInfoTitle = tvUserInfoTitle;
    this.tvUserNameLabel = tvUserNameLabel;
    this.tvUserNumbLabel = tvUserNumbLabel;
    this.tvUserPosTitle = tvUserPosTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams, so the
   * returned root carries none until something adds it.
   */
  @NonNull
  public static MineUserInfoEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException before bind runs.
   */
  @NonNull
  public static MineUserInfoEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams from it without
    // adding the view to it.
    View root = inflater.inflate(R.layout.mine_user_info_edit_fragment, parent, false);
    if (attachToParent) {
      // Adding by hand keeps root as the layout's own top view; letting the inflater attach would
      // have returned parent instead, and bind would then search and cast the wrong view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as well as one from inflate; it either returns a fully
   * populated binding or throws, never a partial one.
   */
  @NonNull
  public static MineUserInfoEditFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labeled block acts as a single exit: any break jumps past the return to the error path,
    // so a new view needs a lookup inside this block plus a matching constructor argument.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed.
      // Lookups follow field-name order, which decides what is reported: if both etEmail and tvOk
      // are missing, the message names etEmail because its lookup runs first.
      id = R.id.boxSexMan;
      // findChildViewById searches below rootView rather than rootView itself, and the result is
      // cast to the declared type at this assignment, so a view with this ID but another class
      // throws ClassCastException instead of being reported missing.
      AppCompatRadioButton boxSexMan = ViewBindings.findChildViewById(rootView, id);
      if (boxSexMan == null) {
        break missingId;
      }

      id = R.id.boxSexWoman;
      AppCompatRadioButton boxSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (boxSexWoman == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etUserNumber;
      EditText etUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (etUserNumber == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBirthdaySelect;
      ImageView ivBirthdaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdaySelect == null) {
        break missingId;
      }

      id = R.id.lineAvatar;
      View lineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lineAvatar == null) {
        break missingId;
      }

      id = R.id.lineEmail;
      View lineEmail = ViewBindings.findChildViewById(rootView, id);
      if (lineEmail == null) {
        break missingId;
      }

      id = R.id.lineMobile;
      View lineMobile = ViewBindings.findChildViewById(rootView, id);
      if (lineMobile == null) {
        break missingId;
      }

      id = R.id.lineSex;
      View lineSex = ViewBindings.findChildViewById(rootView, id);
      if (lineSex == null) {
        break missingId;
      }

      id = R.id.lineUserName;
      View lineUserName = ViewBindings.findChildViewById(rootView, id);
      if (lineUserName == null) {
        break missingId;
      }

      id = R.id.lineUserNumber;
      View lineUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineUserNumber == null) {
        break missingId;
      }

      id = R.id.lineUserPos;
      View lineUserPos = ViewBindings.findChildViewById(rootView, id);
      if (lineUserPos == null) {
        break missingId;
      }

      id = R.id.lineUserRole;
      View lineUserRole = ViewBindings.findChildViewById(rootView, id);
      if (lineUserRole == null) {
        break missingId;
      }

      id = R.id.radioGroupSex;
      RadioGroup radioGroupSex = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSex == null) {
        break missingId;
      }

      id = R.id.rvUserAvatar;
      RecyclerView rvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvAccountInfoTitle;
      TextView tvAccountInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvAvatarLabel;
      TextView tvAvatarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarLabel == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvBirthdayLabel;
      TextView tvBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayLabel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDept;
      TextView tvDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tvDeptLabel;
      TextView tvDeptLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptLabel == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvImageHint;
      TextView tvImageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImageHint == null) {
        break missingId;
      }

      id = R.id.tvMobileLabel;
      TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPasswordLabel;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tvPos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tvPosLabel;
      TextView tvPosLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPosLabel == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvRoleLabel;
      TextView tvRoleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleLabel == null) {
        break missingId;
      }

      id = R.id.tvSexLabel;
      TextView tvSexLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSexLabel == null) {
        break missingId;
      }

      id = R.id.tvUserInfoTitle;
      TextView tvUserInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvUserNameLabel;
      TextView tvUserNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameLabel == null) {
        break missingId;
      }

      id = R.id.tvUserNumbLabel;
      TextView tvUserNumbLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumbLabel == null) {
        break missingId;
      }

      id = R.id.tvUserPosTitle;
      TextView tvUserPosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPosTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a NestedScrollView; any other root type
      // throws ClassCastException here, after all child lookups have passed.
      return new MineUserInfoEditFragmentBinding((NestedScrollView) rootView, boxSexMan,
          boxSexWoman, etEmail, etMobile, etPassword, etUserName, etUserNumber, guideline,
          ivBirthdaySelect, lineAvatar, lineEmail, lineMobile, lineSex, lineUserName, lineUserNumber,
          lineUserPos, lineUserRole, radioGroupSex, rvUserAvatar, tvAccountInfoTitle, tvAvatarLabel,
          tvBirthday, tvBirthdayLabel, tvCancel, tvDept, tvDeptLabel, tvEmailLabel, tvImageHint,
          tvMobileLabel, tvOk, tvPasswordLabel, tvPos, tvPosLabel, tvRole, tvRoleLabel, tvSexLabel,
          tvUserInfoTitle, tvUserNameLabel, tvUserNumbLabel, tvUserPosTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; the
    // name is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
