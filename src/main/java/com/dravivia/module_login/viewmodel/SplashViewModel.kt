package com.dravivia.module_login.viewmodel

import android.annotation.SuppressLint
import android.text.TextUtils
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.AppVersionBean
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.mvvm.core.LoadResult
import com.elranix.lib_base.mvvm.core.request
import com.dravivia.base.model.resp.org.TokenResp
import com.dravivia.base.repo.LoginRepository
import app.repository.DataRepository
import livedata.ResultLiveData

/**
 * 启动页：版本检查与 token 刷新
 */
class SplashViewModel(
    application: BaseApplication,
    model: DataRepository
) : BaseViewModel<DataRepository>(
    application,
    model
) {

    val loginRepository by lazy { LoginRepository() }

    /**
     * false moves the splash on to the token check.
     */
    val versionCheckEvent = SingleLiveEvent<Boolean>()

    /**
     * True while a token is cached, which is when the splash tries a refresh; false sends the
     * user to the login page.
     */
    val isTokenMissing: Boolean
        get() = !TextUtils.isEmpty(UserCache.getToken())

    /**
     * 刷新token。A successful answer replaces the cached token and its times.
     */
    @SuppressLint("MissingPermission")
    fun refreshToken(): ResultLiveData<LoadResult<BaseBean<TokenResp>>> {
        return request {
            onRequest {
                val result = loginRepository.fetchToken()
                val data = result.data
                if (result.success && data != null) {
                    UserCache.setToken(data.token)
                    UserCache.saveTokenTimes(System.currentTimeMillis(), data.exp.toLongOrNull() ?: 0L)
                    UserCache.saveTokenResult(data)
                }
                result
            }
        }
    }

    /**
     * 获取最新版本。The tenant header is the project id; a null model is left out of the query.
     */
    @SuppressLint("MissingPermission")
    fun fetchAppVersion(
        packageName: String,
        type: String,
        phoneModel: String?
    ): ResultLiveData<LoadResult<BaseBean<AppVersionBean>>> {
        return request {
            onRequest {
                repository.getLatestVersion(
                    AppConfig.getProjectId(),
                    packageName,
                    type,
                    packageName,
                    phoneModel
                )
            }
        }
    }
}
