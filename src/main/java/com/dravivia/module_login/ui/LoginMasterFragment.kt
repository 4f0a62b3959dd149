/*
 * Runs a login screen that switches between phone plus SMS code login and account plus password
 * login, reusing the same two input fields for both modes. initView calls setupListeners, which
 * wires the buttons and text watchers. Mode changes go through switchLoginType to applyLoginType.
 * Every edit of either field runs updateLoginButton. tipText doubles as the mode flag: it holds
 * the login_type_password string while SMS code mode is showing. onCaptchaReceived starts a
 * 60-tick countdown on the send-code button.
 */
package com.dravivia.module_login.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.dravivia.module_login.R
import com.dravivia.module_login.databinding.LoginFragmentLoginMasterBinding
import com.dravivia.module_login.viewmodel.LoginViewModel

@Route(path = "/login/MasterLoginFragment")
class LoginMasterFragment : BaseLoginFragment<LoginFragmentLoginMasterBinding, LoginViewModel>() {

    override fun isSwipeBackEnabled(): Boolean = false

    /**
     * Runs once per interval tick. From a start of 60, each tick steps the count down to 1 and
     * shows the remaining seconds. The tick that finds 1 sets it to 0, restores the green send
     * label and cancels the interval, so a full cycle takes 60 ticks. Resetting to 0 lets
     * onCaptchaReceived start a new countdown.
     */
    private fun onCountdownTick(binding: LoginFragmentLoginMasterBinding, l: Long) {
        if (getViewModel().countdown > 1) {
            getViewModel().countdown--
            binding.btnGetCaptcha.setTextColor(resources.getColor(R.color.text_666))
            binding.btnGetCaptcha.text = "${getViewModel().countdown}s后重新发送 "
        } else {
            getViewModel().countdown = 0
            binding.btnGetCaptcha.setTextColor(resources.getColor(R.color.green))
            getProgressHelper().cancel()
            binding.btnGetCaptcha.text = "发送验证码"
        }
    }

    /**
     * The switch link and both tenant tabs all come through here; true selects password mode.
     */
    private fun switchLoginType(isPasswordLogin: Boolean) {
            applyLoginType(isPasswordLogin)
    }

    private fun setupListeners() {
        val binding = getBinding()

        // 发送验证码按钮
        binding.btnGetCaptcha.clickWithTrigger {
                requestCaptcha()
        }

        // 登录按钮防抖
        binding.btnLogin.clickWithTrigger {
            // Password mode (tipText is no longer the password label) with the loading flag not
            // false goes to loadTenantList. Every other case, including SMS code mode, goes to
            // loadLoginList. Only the tenant tabs below set the flag.
            if (getString(R.string.login_type_password) != getViewModel().tipText.get() && getViewModel().loading.get() != false) {
                loadTenantList()
            } else {
                loadLoginList()
            }
        }

        //切换登录类型防抖
        binding.tvLoginTypeSwitch.clickWithTrigger {
            // tipText equal to the password label means SMS code mode is showing, so the click
            // moves to password mode, and otherwise back.
            if (getString(R.string.login_type_password) == getViewModel().tipText.get()) {
                switchLoginType(true)
            } else {
                switchLoginType(false)
            }
        }


        // Each change, including the setText calls in applyLoginType and at the end of this
        // method, re-evaluates the login button.
        binding.etMobile.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                onInputChanged()
            }
        })
        binding.etCaptchaCode.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                onInputChanged()
            }
        })
        // Marks the starting mode as SMS code login; applyLoginType is not called, so the fields
        // keep their layout defaults.
        getViewModel().tipText.set(getString(R.string.login_type_password))
        // Tenant builds show a pair of tabs; each restyles itself, sets the loading flag read by
        // the login button, then switches mode.
        if (AppConfig.isTenantVersion()) {
            val binding = getBinding()
            binding.llLoginTypeView.visibility = View.VISIBLE

            binding.llLoginCode.clickWithTrigger {
                binding.tvLoginPwd.setTextColor(ColorUtils.getColor(R.color.text_assist_color))
                binding.tvLoginPwd.typeface =
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                binding.linePwd.visibility = View.INVISIBLE

                binding.tvLoginCode.setTextColor(ColorUtils.getColor(R.color.text_main_color))
                binding.tvLoginCode.typeface =
                    Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                binding.lineCode.visibility = View.VISIBLE

                getViewModel().loading.set(false)
                switchLoginType(false)
            }
            binding.llLoginPwd.clickWithTrigger {
                binding.tvLoginCode.setTextColor(ColorUtils.getColor(R.color.text_assist_color))
                binding.tvLoginCode.typeface =
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                binding.lineCode.visibility = View.INVISIBLE

                binding.tvLoginPwd.setTextColor(ColorUtils.getColor(R.color.text_main_color))
                binding.tvLoginPwd.typeface =
                    Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                binding.linePwd.visibility = View.VISIBLE

                getViewModel().loading.set(true)
                switchLoginType(true)
            }
        }
        // Filled after the watchers are attached, so the login button state already reflects the
        // cached number.
        binding.etMobile.setText(UserCache.getUserMobile())
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    fun applyLoginType(isPasswordLogin: Boolean) {
        if (isPasswordLogin) {
            val binding = getBinding()
            getViewModel().tipText.set(getString(R.string.login_type_phone))
            binding.btnGetCaptcha.visibility = View.GONE
            binding.etCaptchaCode.setText("")
            // 密码输入
            binding.etCaptchaCode.hint = getString(R.string.login_captcha_hind_pwd)
            binding.imgCaptcha.setImageDrawable(
                resources.getDrawable(
                    R.mipmap.login_icon_pwd_green,
                    null
                )
            )
            binding.etCaptchaCode.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.etCaptchaCode.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // 账号输入
            binding.etMobile.hint = getString(R.string.login_account_hind)
            getViewModel().token = binding.etMobile.text.toString()//切换账号支持
            binding.etMobile.setText(getViewModel().tenantCode ?: "")
        } else {
            val binding = getBinding()
            //恢复
            getViewModel().tipText.set(getString(R.string.login_type_password))
            binding.btnGetCaptcha.visibility = View.VISIBLE
            binding.etCaptchaCode.setText("")
            // 验证码输入
            binding.etCaptchaCode.hint = getString(R.string.login_captcha_hind_phone)
            binding.imgCaptcha.setImageDrawable(
                resources.getDrawable(
                    R.mipmap.login_icon_note,
                    null
                )
            )
            binding.etCaptchaCode.transformationMethod = null
            binding.etCaptchaCode.inputType =
                EditorInfo.TYPE_TEXT_VARIATION_NORMAL or EditorInfo.TYPE_CLASS_NUMBER
            // 手机号输入
            binding.etMobile.hint = getString(R.string.login_phone_hind)
            getViewModel().tenantCode = binding.etMobile.text.toString()//切换账号支持
            binding.etMobile.setText(getViewModel().token ?: "")
        }
    }

    /**
     * The view model's phoneNum and verifyInput hold the trimmed text currently shown, in either
     * mode. For example, a field of only spaces trims to empty and keeps the button disabled.
     */
    fun updateLoginButton() {
        val binding = getBinding()
        // 获取当前输入框中的手机号和验证码
        val phone = binding.etMobile.text.toString().trim()
        val code = binding.etCaptchaCode.text.toString().trim()
        getViewModel().phoneNum.set(phone)
        getViewModel().verifyInput.set(code)
        // 根据是否输入手机号和验证码，更新登录按钮状态
        val enabled = code.isNotEmpty() && phone.isNotEmpty()
        binding.btnLogin.isEnabled = enabled
        binding.btnLogin.setTextColor(if (enabled) Color.parseColor("#D9FFFFFF") else Color.parseColor("#40FFFFFF"))
        binding.btnLogin.setBackgroundResource(if (enabled) R.drawable.green_btn_corner_10dp else R.drawable.gray_btn_corner_10dp)
    }

    private fun onInputChanged() {
        updateLoginButton()
    }

    /**
     * The countdown == 0 check stops a second captcha response from starting another interval
     * while one is running.
     */
    override fun onCaptchaReceived() {
        val binding = getBinding()
        if (getViewModel().countdown == 0) {
            getViewModel().countdown = 60
            getProgressHelper().startInterval(1000L) { l ->
                onCountdownTick(
                    binding,
                    l
                )
            }
        }
    }

    override fun initView() {
        BaseApplication.requireInstance.setFontScaleExcluded(true)
        setupListeners()
        // Debug builds prefill the second field with a fixed code, so the button enables as soon
        // as a number is present.
        if (BaseApplication.requireInstance.isDebug) {
            getBinding().etCaptchaCode.setText("000000")
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun onDestroy2() {
    }
}
