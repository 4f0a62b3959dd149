/*
 * Login screen that reuses one pair of input fields for two modes: SMS captcha login, and password
 * login with an account. The view model's `tipText` holds the label of the mode the user can
 * switch to, and both the login-button routing and the mode toggle read it. Switching modes parks
 * the current mobile-field text in the view model (`token` or `tenantCode`) and restores the value
 * saved for the other mode. The text watchers push the trimmed inputs into the view model and
 * enable the login button. `onCaptchaReceived` drives a one-second countdown on the send button,
 * with state kept in `viewModel.countdown`.
 */
package com.dravivia.module_login.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.dravivia.module_login.R
import com.dravivia.module_login.databinding.LoginFragmentLoginBinding
import com.dravivia.module_login.viewmodel.LoginViewModel

/**
 * Login screen supporting password login and SMS captcha login.
 */
@Route(path = "/login/LoginFragment")
class LoginFragment : BaseLoginFragment<LoginFragmentLoginBinding, LoginViewModel>() {

    override fun isLazyLoad(): Boolean = false

    override fun initView() {
        setupListeners()
        // Debug builds prefill the captcha field so the login button can be enabled without
        // waiting for a real SMS.
        if (BaseApplication.requireInstance.isDebug) {
            binding.etCaptchaCode.setText("000000")
        }
        val appConfig = AppConfig
        // Only the first matching project branch applies. If none matches, the layout's default
        // background, logo and name stay. Only the first branch makes the login-type switch
        // visible.
        when {
            appConfig.isProject200365() -> {
                binding.tvLoginTypeSwitch.visibility = View.VISIBLE
                binding.clContainer.setBackgroundResource(R.mipmap.login_glg_bg)
                binding.imgLogo.setImageResource(R.mipmap.ic_logo_glgs)
                binding.tvAppName?.text = resources.getString(R.string.login_project_glgs_name)
            }
            appConfig.isProject144350() -> {
                binding.clContainer.setBackgroundResource(R.mipmap.rugen_bg)
                binding.imgLogo.setImageResource(R.mipmap.login_rugen_logo)
                binding.tvAppName?.text = resources.getString(R.string.login_project_rugen_name)
            }
            appConfig.isProject257627() -> {
                binding.clContainer.setBackgroundResource(R.mipmap.hn_bg)
                binding.imgLogo.setImageResource(R.mipmap.login_hnsf_logo)
                binding.tvAppName?.text = resources.getString(R.string.login_project_hnsf_name)
            }
            appConfig.isProject265715() -> {
                binding.clContainer.setBackgroundResource(R.mipmap.nonggang_bg)
                binding.imgLogo.setImageResource(R.mipmap.login_nongggang_logo)
                binding.tvAppName?.text = resources.getString(R.string.login_project_nonggang_name)
            }
            appConfig.isProject101046() -> {
                binding.clContainer.setBackgroundResource(R.mipmap.bhsd_bg)
                binding.imgLogo.setImageResource(R.mipmap.login_bhsd_logo)
                binding.tvAppName?.text = resources.getString(R.string.login_project_bhsd_name)
            }
            appConfig.isProject562362() -> {
                binding.imgLogo.setImageResource(R.mipmap.ic_logo_btyh)
                binding.tvAppName?.text = resources.getString(R.string.login_project_btyh_name)
            }
            appConfig.isProject328839() -> {
                binding.imgLogo.setImageResource(R.mipmap.ic_shankou_logo)
                binding.tvAppName.text = resources.getString(R.string.login_project_shangkou_name)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initData() {
    }

    override fun onCaptchaReceived() {
        val binding = binding
        // A zero countdown means no timer is running, so repeated calls while a countdown is
        // active do not start a second interval.
        if (viewModel.countdown == 0) {
            viewModel.countdown = 60
            // Trace of the countdown: it starts at 60, and each tick above 1 decrements it, so the
            // label shows 59s down to 1s. The next tick sees 1, resets to 0, restores the white
            // "send" label and cancels the interval. That is about 60 ticks of 1000 ms.
            getProgressHelper().startInterval(1000L) { num ->
                if (viewModel.countdown > 1) {
                    viewModel.countdown--
                    binding.btnGetCaptcha.setTextColor(resources.getColor(R.color.text_666))
                    binding.btnGetCaptcha.text = "${viewModel.countdown}s后重新发送 "
                } else {
                    viewModel.countdown = 0
                    binding.btnGetCaptcha.setTextColor(resources.getColor(R.color.white))
                    getProgressHelper().cancel()
                    binding.btnGetCaptcha.text = "发送验证码"
                }
            }
        }
    }

    /**
     * Bind UI events and initialize default hints.
     */
    private fun setupListeners() {
        val binding = binding
        binding.btnGetCaptcha.clickWithTrigger { requestCaptcha() }
        binding.btnLogin.clickWithTrigger {
            // `tipText` equals the password label while the screen is in captcha mode. It is set
            // that way at startup and by `applyLoginType(false)`. In that case login calls
            // `loadLoginList`; in password mode it calls `loadTenantList`.
            if (getString(R.string.login_type_password) == viewModel.tipText.get()) {
                loadLoginList()
            } else {
                loadTenantList()
            }
        }
        binding.tvLoginTypeSwitch.clickWithTrigger {
            // The toggle flips the mode: in captcha mode (tipText is the password label) it
            // switches to password login, and otherwise back to captcha.
            if (getString(R.string.login_type_password) == viewModel.tipText.get()) {
                applyLoginType(true)
            } else {
                applyLoginType(false)
            }
        }
        // Each change to either field re-evaluates the button state after the base watcher runs.
        binding.etMobile.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                updateLoginButton()
            }
        })
        binding.etCaptchaCode.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                updateLoginButton()
            }
        })
        // The screen starts in captcha mode, and the label offers password login as the
        // alternative.
        viewModel.tipText.set(getString(R.string.login_type_password))
        // Tenant builds show a tab row. Each tab restyles its label and underline, sets `loading`
        // (false for code, true for password) and then applies the matching mode.
        if (AppConfig.isTenantVersion()) {
            binding.llLoginTypeView.visibility = View.VISIBLE
            binding.llLoginCode.clickWithTrigger {
                binding.tvLoginPwd.setTextColor(ColorUtils.getColor(R.color.color_text_hint))
                binding.tvLoginPwd.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
                binding.linePwd.visibility = View.INVISIBLE
                binding.tvLoginCode.setTextColor(ColorUtils.getColor(R.color.white))
                binding.tvLoginCode.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
                binding.lineCode.visibility = View.VISIBLE
                viewModel.loading.set(false)
                applyLoginType(false)
            }
            binding.llLoginPwd.clickWithTrigger {
                binding.tvLoginCode.setTextColor(ColorUtils.getColor(R.color.color_text_hint))
                binding.tvLoginCode.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
                binding.lineCode.visibility = View.INVISIBLE
                binding.tvLoginPwd.setTextColor(ColorUtils.getColor(R.color.white))
                binding.tvLoginPwd.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
                binding.linePwd.visibility = View.VISIBLE
                viewModel.loading.set(true)
                applyLoginType(true)
            }
        }
        // The cached mobile is set after the watchers are attached, so the prefill goes through
        // the same update path as typing.
        binding.etMobile.setText(UserCache.getUserMobile())
    }

    /**
     * Apply the visual state for password/captcha login modes.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun applyLoginType(isPasswordLogin: Boolean) {
        val binding = binding
        // Password mode hides the send button, clears and masks the second field, and shows the
        // account hint in the first field.
        if (isPasswordLogin) {
            viewModel?.tipText?.set(getString(R.string.login_type_phone))
            binding.btnGetCaptcha.visibility = View.GONE
            // Clearing the second field on every switch keeps a typed captcha or password from
            // carrying over into the other mode.
            binding.etCaptchaCode.setText("")
            binding.etCaptchaCode.hint = getString(R.string.login_captcha_hind_pwd)
            binding.imgCaptcha.setImageDrawable(resources.getDrawable(R.mipmap.icon_pwd, null))
            binding.etCaptchaCode.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.etCaptchaCode.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.etMobile.hint = getString(R.string.login_account_hind)
            // The mobile field is shared, so its text is saved before being replaced. For example,
            // switching to password mode with "A" typed stores token = "A" and shows `tenantCode`.
            // Switching back stores the account into `tenantCode` and restores "A".
            viewModel?.token = binding.etMobile.text.toString()
            binding.etMobile.setText(viewModel?.tenantCode ?: "")
        } else {
            viewModel?.tipText?.set(getString(R.string.login_type_password))
            binding.btnGetCaptcha.visibility = View.VISIBLE
            binding.etCaptchaCode.setText("")
            binding.etCaptchaCode.hint = getString(R.string.login_captcha_hind_phone)
            binding.imgCaptcha.setImageDrawable(resources.getDrawable(R.mipmap.ic_sms, null))
            // Captcha mode restricts the second field to numeric input and restores the phone
            // hint.
            binding.etCaptchaCode.inputType = InputType.TYPE_CLASS_NUMBER
            binding.etMobile.hint = getString(R.string.login_phone_hind)
            // This is the mirror of the password branch: the current account text is kept in
            // `tenantCode`, and the text saved in `token` returns to the field.
            viewModel?.tenantCode = binding.etMobile.text.toString()
            binding.etMobile.setText(viewModel?.token ?: "")
        }
    }

    /**
     * Sync the inputs to the view model and enable the login button when both fields are filled.
     */
    private fun updateLoginButton() {
        val binding = binding
        // Both inputs are trimmed before the emptiness check, so whitespace-only input keeps the
        // button disabled.
        val mobile = binding.etMobile.text.toString().trim()
        val captcha = binding.etCaptchaCode.text.toString().trim()
        // The view model receives the trimmed values on every change, so the login calls read the
        // same text the user sees, minus surrounding spaces.
        viewModel?.phoneNum?.set(mobile)
        viewModel?.verifyInput?.set(captcha)

        // The button is enabled only when both fields are non-empty. Length and format are not
        // checked here.
        val enabled = !TextUtils.isEmpty(captcha) && !TextUtils.isEmpty(mobile)

        // The enabled flag also picks the text colour and the green or grey background, so
        // appearance and clickability always change together.
        binding.btnLogin.isEnabled = enabled
        binding.btnLogin.setTextColor(Color.parseColor(if (enabled) "#D9FFFFFF" else "#40FFFFFF"))
        binding.btnLogin.setBackgroundResource(
            if (enabled) R.drawable.green_btn_corner_10dp else R.drawable.gray_btn_corner_10dp
        )
    }

}
