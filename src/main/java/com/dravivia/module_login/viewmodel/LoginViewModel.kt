/*
 * Drives a phone-based login screen. Two-way bound fields hold the phone number and a second
 * input, which is either a captcha or a password. The validate methods check those fields locally
 * and show a toast on the first problem. The captcha, login and user-info calls each wrap a
 * LoginRepository call in the request builder and return a ResultLiveData. After a successful
 * login, cacheLoginInfo writes the login and user results into UserCache and stores the full login
 * list through the same repository.
 */
package com.dravivia.module_login.viewmodel

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.mvvm.core.LoadResult
import com.elranix.lib_base.mvvm.core.request
import com.dravivia.base.model.dto.org.LoginDto
import com.dravivia.base.model.resp.org.CaptchaResp
import com.dravivia.base.model.resp.org.LoginResp
import com.dravivia.base.model.resp.org.UserResp
import com.dravivia.base.repo.LoginRepository
import com.dravivia.module_login.R
import app.repository.DataRepository
import livedata.ResultLiveData
import kotlinx.coroutines.launch
import java.util.Date

class LoginViewModel(
    application: BaseApplication,
    model: DataRepository
) : BaseViewModel<DataRepository>(
    application,
    model
) {

    /**
     * Created on the first getRepository call. Every request and the cache step then share that
     * one instance.
     */
    val repositoryLazy = lazy { LoginRepository() }
    fun getRepository(): LoginRepository {
        return repositoryLazy.value
    }

    val finishEvent = SingleLiveEvent<Void>()
    var countdown = 0
    var phoneNum = ObservableField<String>("")
    /**
     * Holds the captcha in captcha login and the password in password login, so the validate and
     * login methods must be used in matching pairs.
     */
    var verifyInput = ObservableField<String>("")
    var tipText = ObservableField<String>("")

    var token = ""
    var tenantCode = ""

    /**
     * 缓存登录信息
     */
    fun cacheLoginInfo(loginBean: LoginResp, userResp: UserResp, tokenTime: Date, list: List<LoginResp>) {
        viewModelScope.launch {
            with(UserCache) {
                // The stored tenant id is compared before setTenantId overwrites it. When the
                // tenant changes, the init-success flag is cleared, and when it stays the same the
                // flag is left untouched.
                if (loginBean.tenant_id != getTenantId()) {
                    setInitSuccess(false)
                }
                setTenantId(loginBean.tenant_id)
                saveLoginResult(loginBean, userResp)
                setToken(loginBean.token)
                // Passes the login moment as epoch milliseconds, together with the exp value from
                // the login response.
                saveTokenTimes(tokenTime.time, loginBean.exp)
            }

            // Runs inside the same coroutine, after all the UserCache writes have been issued.
            getRepository().saveLogins(list)
        }
    }

    fun validatePhone(): Boolean {
        val phone = phoneNum.get().orEmpty()
        if (phone.isBlank()) {
            showNormalToast("手机号不能为空")
            return false
        }
        // This length check only catches short input early. The regex below must match the whole
        // string, so a 12-digit number also fails there.
        if (phone.length < 11) {
            showNormalToast("请输入正确的手机号")
            return false
        }
        // Example: "13812345678" passes, because it is 1, then 3, then nine digits, 11 characters
        // in all. "12812345678" fails at its second digit.
        val phoneReg = "^1[3,4,5,6,7,8,9][0-9]{9}"
        if (!phone.matches(Regex(phoneReg))) {
            showNormalToast("请输入正确的手机号")
            return false
        }
        // Connectivity is checked last, so format errors are reported even while offline.
        if (!NetworkUtils.isConnected()) {
            showNormalToast("请连接网络")
            return false
        }
        return true
    }

    fun validatePhoneAndCode(): Boolean {
        val phone = phoneNum.get()
        val code = verifyInput.get()
        // Only emptiness is checked here. Unlike validatePhone, the phone format is not
        // re-validated.
        if (phone.isNullOrBlank() || code.isNullOrBlank()) {
            showNormalToast("手机号或验证码不能为空")
            return false
        }
        if (!NetworkUtils.isConnected()) {
            showNormalToast("请连接网络")
            return false
        }
        return true
    }

    // 密码登录
    fun validateAccountAndPassword(): Boolean {
        val phone = phoneNum.get()
        val password = verifyInput.get()
        if (phone.isNullOrBlank() || password.isNullOrBlank()) {
            showNormalToast("账号或密码码不能为空")
            return false
        }
        if (!NetworkUtils.isConnected()) {
            showNormalToast("请连接网络")
            return false
        }
        return true
    }

    @SuppressLint("MissingPermission")
    fun requestCaptcha(): ResultLiveData<LoadResult<BaseBean<CaptchaResp>>> {
        return request {
            // The phone number is read once into a local, and the onRequest block uses that local.
            val phoneNumText = phoneNum.get().orEmpty()
            onRequest {
                getRepository().fetchCaptcha(phoneNumText)
            }
            loadingMessage = "获取验证码"
            requestType = 1

        }
    }

    /**
     * 获取登录用户信息
     */
    @SuppressLint("MissingPermission")
    fun getUserInfo(loginBean: LoginResp): ResultLiveData<LoadResult<BaseBean<UserResp>>> {
        return request {
            onRequest {
                getRepository().fetchUserInfo(loginBean.token, loginBean.token)
            }
            loadingMessage = Utils.getApp().getString(R.string.login_logining)
            requestType = 1
        }
    }


    @SuppressLint("MissingPermission")
    fun loginByCaptcha(): ResultLiveData<LoadResult<BaseBean<List<LoginResp>>>> {
        return request {
            onRequest {
                // Sends the captcha as typed. Null fields become empty strings.
                getRepository().fetchLogins(phoneNum.get().orEmpty(),
                    verifyInput.get().orEmpty()
                )
            }
            loadingMessage = Utils.getApp().getString(R.string.login_logining)
            requestType = 1
        }
    }

    /**
     * 密码登录
     */
    fun loginByPwd(): ResultLiveData<LoadResult<BaseBean<List<LoginResp>>>> {
        return request {
            onRequest {
                // The password is sent as a lowercase hex MD5 digest. For example, "abc" becomes
                // "900150983cd24fb0d6963f7d28e17f72", so the plain text never goes into LoginDto.
                val password = EncryptUtils.encryptMD5ToString(verifyInput.get().orEmpty()).lowercase()
                val loginDto = LoginDto(phoneNum.get().orEmpty(), password, "","")
                getRepository().submitLogin(loginDto)
            }
            loadingMessage = Utils.getApp().getString(R.string.login_logining)
            requestType = 1
        }
    }
}
