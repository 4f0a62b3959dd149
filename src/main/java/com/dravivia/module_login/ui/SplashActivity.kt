/*
 * Runs the startup sequence: privacy consent, SDK setup, an optional app version check, then token
 * validation and routing to the main screen or the login page. Control moves through callbacks
 * rather than direct calls. The consent dialog calls prepareLaunch. The version request ends in
 * checkAppVersionResult or its error handler, and both post false to versionCheckEvent, whose
 * observer in initListener calls checkLoginToken. The update popup's cancel callback and
 * onActivityResult lead back into the same chain, and navigateNext is the exit, finishing this
 * activity before routing.
 */
package com.dravivia.module_login.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import app.nav.RouteNavigator
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.base.popwindow.UpdateAppPopup
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import com.elranix.lib_base.data.bean.AppVersionBean
import com.elranix.lib_base.mvvm.core.observeResult
import com.elranix.lib_base.util.ActivityStackManager
import com.elranix.lib_base.util.DeviceChecker
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.VersionUtil as VersionChecker
import com.dravivia.module_login.databinding.LoginActivitySplashBinding
import com.dravivia.module_login.viewmodel.SplashViewModel
import com.lxj.xpopup.XPopup

class SplashActivity : BaseDBVMActivity<LoginActivitySplashBinding, SplashViewModel>() {

    override fun hasBaseLayout(): Boolean {
        return false
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        checkPrivacyAgreement()
    }

    /**
     * This observer is where a false versionCheckEvent continues to the token check; a true value
     * is ignored, so only false moves startup forward.
     */
    override fun initListener() {
        Log.e(tag, AppConfig.getBaseUrl())
        val baseViewModel: SplashViewModel = viewModel
        baseViewModel.versionCheckEvent.observe(this) {
            if (!it) {
                checkLoginToken()
            }
        }
    }

    /**
     * A result for request code 214 resumes startup through the observer, but only while
     * VersionChecker.isUpdateEnabled() is true; otherwise nothing moves on from here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 214) {
            if (VersionChecker.isUpdateEnabled()) {
                val baseViewModel: SplashViewModel = viewModel
                baseViewModel.versionCheckEvent.postValue(false)
            }
        }
    }

    /**
     * With a null bean, or when hasNewVersion is false, no popup is shown and false is posted to
     * continue. Once the popup is shown, its callbacks alone decide what happens next.
     */
    private fun checkAppVersionResult(bean: AppVersionBean?) {
        Log.e(tag, "===checkAppVersionResult=" + JsonUtil.toJson(bean))
        var isShow = false
        bean?.let {
            if (VersionChecker.hasNewVersion(VersionChecker.isUpdateEnabled(), it)) {
                isShow = true
                // Fixed at false, so cancelling the popup always continues to checkLoginToken
                // instead of finishing.
                val forceUpdate = false
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        UpdateAppPopup(
                            activity = this,
                            appVersionBean = bean,
                            cancel = { if (forceUpdate) finish() else checkLoginToken() },
                            finish = { finish() },
                            updateInterceptor = {
                                VersionChecker.openMarketByManufacturer(this, bean)
                                VersionChecker.isUpdateEnabled()
                            },
                            closeHidden = false,
                            checkTracking = false
                        )
                    )
                    .show()

            }
        }

        if (!isShow) {
            val baseViewModel: SplashViewModel = viewModel
            baseViewModel.versionCheckEvent.postValue(false)
        }
    }

    /**
     * The exit flag is cleared on every splash start. The dialog can't be closed by touching
     * outside or pressing back, so only its two buttons lead on, and disagreeing exits the whole
     * app.
     */
    private fun checkPrivacyAgreement() {
        UserCache.setUserExit(false)
        if (UserCache.isRuleChecked()) {
            Log.e(tag, "=====隐私已授权========")
            initApplication()
            prepareLaunch()
        } else {
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .asCustom(
                    ProtocolPrivacyDialog(
                        this,
                        unAgrees = {
                            ActivityStackManager.getInstance().exitApp()
                        },
                        agrees = {
                            initApplication()
                            prepareLaunch()
                        }
                    )
                )
                .show()
        }
    }

    /**
     * An empty token marks the user as logged out. In debug mode the init flag is reset so the API
     * setup runs again, and debug mode is turned off before the version check.
     */
    private fun prepareLaunch() {
        if (TextUtils.isEmpty(UserCache.getToken())) {
            UserCache.setLoginSuccess(false)
        }
        if (BaseApplication.requireInstance.isDebugMode()) {
            //api初始化 重新初始化
            UserCache.setInitSuccess(false)
            //重置
            BaseApplication.requireInstance.setDebugMode(false)
        }

        checkAppVersion()
    }

    /**
     * When isTokenMissing is true, a refresh is tried only if the network is connected; with no
     * connection the user goes straight to the main screen. When it is false, the login page
     * opens.
     */
    private fun checkLoginToken() {
        if (viewModel.isTokenMissing) {
            //如果没有网络  直接跳过
            if (!NetworkUtils.isConnected()) {
                navigateNext(true)
                dismissLoading()
                return
            }
            //刷新token
            viewModel.refreshToken().observeResult(this) {
                onSuccess {
                    if (it.success) {
                        navigateNext(true)
                    } else {
                        navigateNext(false)
                    }
                }
                onError {
                    val code = it.code ?: ""
                    val msg = it.msg ?: ""
                    // For example, code "500", or a message containing one of the matched phrases
                    // or "401", opens the login page and clears the cached token, while code "404"
                    // with an unrelated message still opens the main screen.
                    if (code == "500" || msg.contains("认证信息失效") || msg.contains("请重新登录") || msg.contains("401")
                    ) {
                        navigateNext(false)
                        //本地缓存的token删除
                        UserCache.setToken("")
                    } else {
                        navigateNext(true)
                    }
                }
            }
        } else {
            navigateNext(false)
            dismissLoading()
        }
    }

    @SuppressLint("MissingPermission")
    private fun checkAppVersion() {
        // The version request runs only when updates aren't disabled and the network is connected;
        // otherwise the token check runs at once. The manufacturer is sent only while updates are
        // enabled, and null is sent otherwise.
        if (!VersionChecker.isUpdateDisabled() && NetworkUtils.isConnected()) {
            viewModel.fetchAppVersion(
                VersionChecker.getAppPackageName(),
                AppConfig.getBuildType(),
                if (VersionChecker.isUpdateEnabled()) DeviceChecker.manufacturer else null
            ).observeResult(this) {
                onSuccess {
                    dismissLoading()
                    checkAppVersionResult(it.data)
                }
                onError {
                    dismissLoading()
                    viewModel.versionCheckEvent.postValue(false)
                }
            }
        } else {
            checkLoginToken()
        }

    }

    private fun initApplication() {
        //进行初始化项目sdk
        BaseApplication.requireInstance.initSdks()
    }

    /**
     * The activity is finished first, then true routes to the main screen and false to the login
     * page.
     */
    private fun navigateNext(bool: Boolean){
        finish()
        if (bool) {
            RouteNavigator.navigateByPath("/main/MainActivity")
        } else {
            RouteNavigator.startLoginPage(this)
        }
    }

}
