/*
 * Binds the login_fragment_login_master layout, exposing its ConstraintLayout root through getRoot
 * and eighteen children as public final fields. The inflate overloads inflate that layout and pass
 * the root to bind, which also serves as the entry point for a view inflated elsewhere. bind looks
 * up every child by id in field order and calls the private constructor only when all of them are
 * present, so a binding never holds a null child. The first missing id ends bind with a
 * NullPointerException that names that id.
 */
package com.dravivia.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_login.R;

public final class LoginFragmentLoginMasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView here, while LoginFragmentLoginBinding declares its btnGetCaptcha as
   * AppCompatButton. Code shared between the two bindings can therefore rely only on TextView
   * members.
   */
  @NonNull
  public final TextView btnGetCaptcha;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText etCaptchaCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView imgCaptcha;

  @NonNull
  public final ImageView imgMobile;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final View lineCode;

  @NonNull
  public final View linePwd;

  @NonNull
  public final LinearLayout llLoginCode;

  @NonNull
  public final LinearLayout llLoginNote;

  @NonNull
  public final LinearLayout llLoginPhone;

  @NonNull
  public final LinearLayout llLoginPwd;

  /**
   * LinearLayoutCompat, not a LinearLayout like the four fields above, so it cannot be treated as
   * one of them.
   */
  @NonNull
  public final LinearLayoutCompat llLoginTypeView;

  @NonNull
  public final TextView tvLoginCode;

  @NonNull
  public final TextView tvLoginProjectName;

  @NonNull
  public final TextView tvLoginPwd;

  @NonNull
  public final TextView tvLoginTypeSwitch;

  /**
   * Only bind calls this. Many parameters share a type, so the arguments must follow field order
   * or views end up in the wrong fields without any error.
   */
  private LoginFragmentLoginMasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGetCaptcha, @NonNull AppCompatButton btnLogin,
      @NonNull EditText etCaptchaCode, @NonNull EditText etMobile, @NonNull ImageView imgCaptcha,
      @NonNull ImageView imgMobile, @NonNull ImageView ivLoginLogo, @NonNull View lineCode,
      @NonNull View linePwd, @NonNull LinearLayout llLoginCode, @NonNull LinearLayout llLoginNote,
      @NonNull LinearLayout llLoginPhone, @NonNull LinearLayout llLoginPwd,
      @NonNull LinearLayoutCompat llLoginTypeView, @NonNull TextView tvLoginCode,
      @NonNull TextView tvLoginProjectName, @NonNull TextView tvLoginPwd,
      @NonNull TextView tvLoginTypeSwitch) {
    this.rootView = rootView;
    this.btnGetCaptcha = btnGetCaptcha;
    this.btnLogin = btnLogin;
    this.etCaptchaCode = etCaptchaCode;
    this.etMobile = etMobile;
    this.imgCaptcha = imgCaptcha;
    this.imgMobile = imgMobile;
    this.ivLoginLogo = ivLoginLogo;
    this.lineCode = lineCode;
    this.linePwd = linePwd;
    this.llLoginCode = llLoginCode;
    this.llLoginNote = llLoginNote;
    this.llLoginPhone = llLoginPhone;
    this.llLoginPwd = llLoginPwd;
    this.llLoginTypeView = llLoginTypeView;
    this.tvLoginCode = tvLoginCode;
    this.tvLoginProjectName = tvLoginProjectName;
    this.tvLoginPwd = tvLoginPwd;
    this.tvLoginTypeSwitch = tvLoginTypeSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentLoginMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentLoginMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.login_fragment_login_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentLoginMasterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and reaching the throw
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.btn_get_captcha;
      // If the view with this id is not a TextView, the implicit cast throws ClassCastException
      // instead of breaking out; only a null result is reported as a missing view.
      TextView btnGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCaptcha == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_captcha_code;
      EditText etCaptchaCode = ViewBindings.findChildViewById(rootView, id);
      if (etCaptchaCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.img_captcha;
      ImageView imgCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptcha == null) {
        break missingId;
      }

      id = R.id.img_mobile;
      ImageView imgMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgMobile == null) {
        break missingId;
      }

      // Lookups follow field order, so when several ids are absent the earliest one is named. For
      // example, if both iv_login_logo and tv_login_project_name are missing, the message names
      // iv_login_logo.
      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.lineCode;
      View lineCode = ViewBindings.findChildViewById(rootView, id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.linePwd;
      View linePwd = ViewBindings.findChildViewById(rootView, id);
      if (linePwd == null) {
        break missingId;
      }

      id = R.id.llLoginCode;
      LinearLayout llLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (llLoginCode == null) {
        break missingId;
      }

      id = R.id.ll_login_note;
      LinearLayout llLoginNote = ViewBindings.findChildViewById(rootView, id);
      if (llLoginNote == null) {
        break missingId;
      }

      id = R.id.ll_login_phone;
      LinearLayout llLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPhone == null) {
        break missingId;
      }

      id = R.id.llLoginPwd;
      LinearLayout llLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPwd == null) {
        break missingId;
      }

      id = R.id.llLoginTypeView;
      LinearLayoutCompat llLoginTypeView = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTypeView == null) {
        break missingId;
      }

      id = R.id.tvLoginCode;
      TextView tvLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCode == null) {
        break missingId;
      }

      id = R.id.tv_login_project_name;
      TextView tvLoginProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginProjectName == null) {
        break missingId;
      }

      id = R.id.tvLoginPwd;
      TextView tvLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_type_switch;
      TextView tvLoginTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTypeSwitch == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. The root cast throws
      // ClassCastException if bind was given a view that is not a ConstraintLayout.
      return new LoginFragmentLoginMasterBinding((ConstraintLayout) rootView, btnGetCaptcha,
          btnLogin, etCaptchaCode, etMobile, imgCaptcha, imgMobile, ivLoginLogo, lineCode, linePwd,
          llLoginCode, llLoginNote, llLoginPhone, llLoginPwd, llLoginTypeView, tvLoginCode,
          tvLoginProjectName, tvLoginPwd, tvLoginTypeSwitch);
    }
    // id still holds the failed value because each step assigns id before searching.
    // getResourceName turns that value into the package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
