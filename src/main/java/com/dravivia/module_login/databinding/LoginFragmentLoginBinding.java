/*
 * Binds the login_fragment_login layout, whose ConstraintLayout root is exposed through getRoot
 * and whose views are exposed as 21 public final fields. Of those fields, 20 are found by id; the
 * remaining one, clContainer, is the root itself. Both inflate overloads inflate the layout and
 * pass the root to bind, which can also be called alone on a view already inflated from this
 * layout. bind fetches the children in a fixed order and calls the private constructor only after
 * all twenty are found, so a constructed binding never holds a null field. The first absent id
 * ends bind with a NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivia.module_login.R;

public final class LoginFragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGetCaptcha;

  @NonNull
  public final AppCompatButton btnLogin;

  /**
   * Not a separate child: bind fills it by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout compCaptcha;

  @NonNull
  public final CardView compLogo;

  @NonNull
  public final ConstraintLayout compMobile;

  @NonNull
  public final EditText etCaptchaCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView imgCaptcha;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMobile;

  /**
   * lineCode, linePwd and viewDivider are declared as plain View, so only View members are
   * available on them without a cast.
   */
  @NonNull
  public final View lineCode;

  @NonNull
  public final View linePwd;

  @NonNull
  public final LinearLayout llLoginCode;

  @NonNull
  public final LinearLayout llLoginPwd;

  @NonNull
  public final LinearLayoutCompat llLoginTypeView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvLoginCode;

  @NonNull
  public final TextView tvLoginPwd;

  @NonNull
  public final TextView tvLoginTypeSwitch;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this. Several parameters share a type, so an argument out of order would still
   * compile but would put the wrong view in a field.
   */
  private LoginFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGetCaptcha, @NonNull AppCompatButton btnLogin,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout compCaptcha,
      @NonNull CardView compLogo, @NonNull ConstraintLayout compMobile,
      @NonNull EditText etCaptchaCode, @NonNull EditText etMobile, @NonNull ImageView imgCaptcha,
      @NonNull ImageView imgLogo, @NonNull ImageView imgMobile, @NonNull View lineCode,
      @NonNull View linePwd, @NonNull LinearLayout llLoginCode, @NonNull LinearLayout llLoginPwd,
      @NonNull LinearLayoutCompat llLoginTypeView, @NonNull TextView tvAppName,
      @NonNull TextView tvLoginCode, @NonNull TextView tvLoginPwd,
      @NonNull TextView tvLoginTypeSwitch, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnGetCaptcha = btnGetCaptcha;
    this.btnLogin = btnLogin;
    this.clContainer = clContainer;
    this.compCaptcha = compCaptcha;
    this.compLogo = compLogo;
    this.compMobile = compMobile;
    this.etCaptchaCode = etCaptchaCode;
    this.etMobile = etMobile;
    this.imgCaptcha = imgCaptcha;
    this.imgLogo = imgLogo;
    this.imgMobile = imgMobile;
    this.lineCode = lineCode;
    this.linePwd = linePwd;
    this.llLoginCode = llLoginCode;
    this.llLoginPwd = llLoginPwd;
    this.llLoginTypeView = llLoginTypeView;
    this.tvAppName = tvAppName;
    this.tvLoginCode = tvLoginCode;
    this.tvLoginPwd = tvLoginPwd;
    this.tvLoginTypeSwitch = tvLoginTypeSwitch;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params, and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true, parent must be non-null for
    // addView to succeed.
    View root = inflater.inflate(R.layout.login_fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentLoginBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id holding that lookup's id, skipping the return and
    // reaching the throw below.
    missingId: {
      id = R.id.btn_get_captcha;
      AppCompatButton btnGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCaptcha == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // There is no lookup and no null check here because the root is reused directly, so id keeps
      // the value R.id.btn_login until the next step. This cast also throws ClassCastException
      // early if the root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.comp_captcha;
      // Each lookup searches rootView's children by id, and the declared type of the local decides
      // the cast. A view of a different type under that id therefore throws ClassCastException
      // instead of breaking out; only a missing view counts as missing.
      ConstraintLayout compCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (compCaptcha == null) {
        break missingId;
      }

      id = R.id.comp_logo;
      CardView compLogo = ViewBindings.findChildViewById(rootView, id);
      if (compLogo == null) {
        break missingId;
      }

      id = R.id.comp_mobile;
      ConstraintLayout compMobile = ViewBindings.findChildViewById(rootView, id);
      if (compMobile == null) {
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

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_mobile;
      ImageView imgMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgMobile == null) {
        break missingId;
      }

      id = R.id.lineCode;
      // Declared as View, so any widget that carries this id is accepted without a cast failure.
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

      id = R.id.llLoginPwd;
      LinearLayout llLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPwd == null) {
        break missingId;
      }

      id = R.id.llLoginTypeView;
      // LinearLayoutCompat is not a subclass of LinearLayout, so this view cannot be handled
      // through the LinearLayout type used by llLoginCode and llLoginPwd.
      LinearLayoutCompat llLoginTypeView = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTypeView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvLoginCode;
      TextView tvLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCode == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root is cast again here and is
      // also passed in as clContainer.
      return new LoginFragmentLoginBinding((ConstraintLayout) rootView, btnGetCaptcha, btnLogin,
          clContainer, compCaptcha, compLogo, compMobile, etCaptchaCode, etMobile, imgCaptcha,
          imgLogo, imgMobile, lineCode, linePwd, llLoginCode, llLoginPwd, llLoginTypeView,
          tvAppName, tvLoginCode, tvLoginPwd, tvLoginTypeSwitch, viewDivider);
    }
    // For example, if et_mobile is absent, id was last set to R.id.et_mobile, so the message ends
    // with its full resource name, :id/et_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
