/*
 * Shared login flow for login fragments. The captcha-login, password-login and captcha-request
 * helpers each validate input through the view model first. They then observe the request and show
 * a fallback error text when the response fails or is unsuccessful. A successful login list goes
 * to showLoginChoices, which logs in directly with one entry or opens a tenant popup for several.
 * Both paths end in doLogin, which fetches user info, caches it and opens the main screen.
 */
package com.dravivia.module_login.ui

import androidx.viewbinding.ViewBinding
import app.nav.RouteNavigator
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.mvvm.core.observeResult
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.RxTimerUtil
import com.dravivia.base.model.resp.org.LoginResp
import com.dravivia.module_login.viewmodel.LoginViewModel
import com.lxj.xpopup.XPopup

abstract class BaseLoginFragment<VB : ViewBinding, VM : LoginViewModel> : BaseFragment<VB, VM>() {

    /**
     * Subclasses reach this timer through getProgressHelper; it is cancelled in onDestroy so it
     * does not keep running after the fragment is destroyed.
     */
    private val progressHelper = RxTimerUtil()
    /**
     * Kept so that a later login result dismisses the previous picker's dialog before a new one is
     * built.
     */
    var tenantPopup: TenantLoginPopup? = null

    protected abstract fun onCaptchaReceived()

    override fun onDestroy() {
        super.onDestroy()
        // Clears the application's font-scale exclusion when this fragment is destroyed.
        BaseApplication.requireInstance.setFontScaleExcluded(false)
        progressHelper.cancel()
    }

    protected fun loadLoginList() {
        if (!viewModel.validatePhoneAndCode()) return
        viewModel.loginByCaptcha().observeResult(this) {
            onSuccess {
                if (it.success) showLoginChoices(it.data) else showError(it.msg ?: "登录失败")
            }
            onError { showError(it.msg ?: "登录失败") }
        }
    }

    protected fun loadTenantList() {
        if (!viewModel.validateAccountAndPassword()) return
        viewModel.loginByPwd().observeResult(this) {
            onSuccess {
                if (it.success) showLoginChoices(it.data) else showError(it.msg ?: "登录失败")
            }
            onError { showError(it.msg ?: "登录失败") }
        }
    }

    protected fun requestCaptcha() {
        if (!viewModel.validatePhone()) return
        viewModel.requestCaptcha().observeResult(this) {
            onSuccess {
                if (it.success) {
                    onCaptchaReceived()
                } else {
                    showError(it.msg ?: "获取验证码失败")
                }
            }
            onError { showError(it.msg ?: "获取验证码失败") }
        }
    }

    private fun showLoginChoices(list: List<LoginResp>?) {
        // A null list and an empty list both end here with an info message, not an error.
        if (list.isNullOrEmpty()) {
            showInfo("没有用户信息")
            return
        }
        val cloned = list.toMutableList()
        // A single account logs in directly; several open the tenant picker
        if (cloned.size == 1) {
            doLogin(list.first(), list) { }
            return
        }
        tenantPopup?.dialog?.dismiss()
        tenantPopup = TenantLoginPopup(
            requireContext(),
            {},
            cloned,
            { loginData, popup ->
                doLogin(loginData, list) { success ->
                    if (success) popup.dismiss()
                }
            }
        )
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .hasStatusBarShadow(true)
            .moveUpToKeyboard(false)
            .dismissOnBackPressed(false)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .asCustom(tenantPopup)
            .show()
    }

    private fun doLogin(loginData: LoginResp, list: List<LoginResp>, callback: (Boolean) -> Unit) {
        // Captured before the user-info request, so the cached time is when login began rather
        // than when the response arrived.
        val tokenTime = DateTimeUtils.now()
        viewModel.getUserInfo(loginData).observeResult(this) {
            onSuccess {
                if (it.success && it.data != null) {
                    // The callback runs before caching and navigation, so the tenant popup is
                    // dismissed before the host activity finishes.
                    callback(true)
                    viewModel.cacheLoginInfo(loginData, it.data!!, tokenTime, list)
                    openMainActivity()
                } else {
                    showError(it.msg ?: "登录失败")
                    callback(false)
                }
            }
            onError {
                showError(it.msg ?: "登录失败")
                callback(false)
            }
        }
    }

    protected fun openMainActivity() {
        RouteNavigator.navigateByPath(
            "/main/MainActivity",
        )
        // If the fragment is already detached, activity is null and only the navigation happens.
        activity?.finish()
    }

    protected fun getProgressHelper(): RxTimerUtil = progressHelper
}
