/*
 * Backs a profile screen: it caches login results, loads the current user's contact record,
 * submits profile edits, and loads patrol statistics and GPS users, exposing results through an
 * ObservableField and SingleLiveEvent streams. A profile edit goes from updateUserInfo, to an OSS
 * config request when the avatar is a local file, to uploadAvatar, and then to
 * updateUserInfo2Server. updateUserInfo2Server saves the edit on the server and then in the local
 * contact cache. Each failure in that chain posts null to user and shows a toast, and only a full
 * success posts the edited UserResp. The statistics loaders run on the IO dispatcher and post
 * their results from there.
 */
package com.dravivia.module_mine.viewmodel

import android.annotation.SuppressLint
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.GpsUser
import com.elranix.lib_base.data.bean.LoginBean
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.bean.UserPatrolRecordCountBean
import com.elranix.lib_base.data.bean.UserPatrolRecordRankBean
import com.elranix.lib_base.data.bean.UserPatrolTrackCountBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.mvvm.core.request
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.model.resp.org.LoginResp
import com.dravivia.base.model.resp.org.UserResp
import com.dravivia.base.repo.LoginRepository
import app.repository.DataRepository
import app.contacts.ContactUiModel
import app.data.mapper.ContactConverter
import app.user.UserModifyDto
import app.config.AppPathProvider
import app.filecache.FileCacheManager
import callback.TransferCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class MineViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Built on first access and shared by every coroutine and callback in this ViewModel.
     */
    val repo: LoginRepository by lazy { LoginRepository() }

    private val baseRepo
        get() = model

    /**
     * Does nothing when userid is null or empty. The tenant comparison must run before
     * setTenantId, because it reads the previously stored tenant id; a changed tenant resets the
     * init flag to false. Token times pass the fetch moment in milliseconds along with the token's
     * exp value.
     */
    fun cacheLoginInfo(loginBean: LoginResp, user: UserResp, getTokenTime: Date, list: List<LoginResp>) {
        viewModelScope.launch {
            val uid = user.userid.orEmpty()
            if (uid.isNotEmpty()) {
                if (loginBean.tenant_id != UserCache.getTenantId()) {
                    UserCache.setInitSuccess(false)
                }
                UserCache.setTenantId(loginBean.tenant_id)
                UserCache.saveLoginResult(loginBean, user)
                UserCache.setToken(loginBean.token)
                UserCache.saveTokenTimes(getTokenTime.time, loginBean.exp)
                repo.saveLogins(list)
            }
        }
    }
    /**
     * A request block with requestType 1 and a loading message.
     */
    fun getShiftTenants() = request {
        onRequest { repo.login() }
        requestType = 1
        loadingMessage = "获取租户..."
    }

    // region UserInfo 相关

    val userInfoObservable = ObservableField<ContactUiModel>()
    /**
     * Fills userInfoObservable as a side effect and returns the same record. findCurrentItem can
     * return null (see updateUserInfo2Server), so the observable may be set to null.
     */
    fun getUser() = request {
        onRequest {
            val current = repo.findCurrentItem()
            userInfoObservable.set(current)
            current
        }
    }

    /**
     * Passes the login token as both arguments.
     */
    fun getUserInfo(loginBean: LoginResp) = request {
        onRequest {
            repo.fetchUserInfo(loginBean.token, loginBean.token )
        }
    }


    fun updateUserInfo(resp: UserResp) {
        Log.e(tag, "==updateUserInfo2Server=${AppConfig.getBaseUrl()}")

        val path = resp.avatar.orEmpty()
        val isLocalFile = path.isNotEmpty() && !path.startsWith("http")

        if (!isLocalFile) {
            updateUserInfo2Server(resp)
            return
        }

        // 获取 OSS 配置并上传
        model.getOssService(model.getSessionSecret(), model.getSessionSecret())
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<OssResp>>() {

                // The OSS config request failed, so no upload happens and observers of user get
                // null.
                override fun onFailed(message: String?, status: Int?) {
                    userSource.postValue(null)
                    showErrorToast("更新头像失败:$message")
                }

                // A response without data cannot configure the upload, so it is treated like a
                // failure.
                override fun onSuccess(t: BaseBean<OssResp>) {
                    val ossConfig = t.data
                    if (ossConfig == null) {
                        userSource.postValue(null)
                        showErrorToast("更新头像失败")
                        return
                    }
                    uploadAvatar(resp, ossConfig)

                }
            })
    }

    /**
     * Blank name or avatar become null in the request body, while recordPrefix is sent unchanged
     * even when null.
     */
    fun updateUserInfo2Server(resp: UserResp) {
        val nickname = resp.realName?.takeIf { it.isNotBlank() }
        val avatar = resp.avatar?.takeIf { it.isNotBlank() }
        val body = UserModifyDto(
            realName = nickname,
            avatar = avatar,
            recordPrefix = resp.recordPrefix
        )

        viewModelScope.launch {
            try {
                // Only success == true counts; a null result or false ends the flow with null on
                // user.
                val beanResult = repo .submitWithBody(UserCache.getTenantId(), model.getSessionSecret(), body)
                Log.e(tag, "==updateUserInfo2Server=${JsonUtils.toJson(beanResult)}")
                if (beanResult?.success != true) {
                    userSource.postValue(null)
                    showErrorToast("更新用户信息失败${beanResult?.msg}")
                    return@launch
                }
                val image = resp.avatar
                val nick = resp.realName
                // The local cache is updated only when a current contact exists, but user still
                // receives resp when it does not. Avatar and name overwrite the cached values only
                // when non-empty, while recordCodePrefix is always overwritten, including with
                // null.
                val contact = repo.findCurrentItem()
                if (contact != null) {
                    if (!image.isNullOrEmpty()) {
                        contact.avatar = image
                    }
                    if (!nick.isNullOrEmpty()) {
                        contact.realName = nick
                    }
                    contact.recordCodePrefix=resp.recordPrefix
                    repo.saveItem(with(ContactConverter) { contact.toContactEntity() })
                    // Posts the cached contact's avatar, which keeps its previous value when resp
                    // carried no avatar.
                    LiveBusCenter.postUserIconUpdateEvent(contact.avatar)
                }
                userSource.postValue(resp)

                showSuccessToast("更新用户信息成功")
            } catch (e: Exception) {
                userSource.postValue(null)
                showErrorToast("更新用户信息失败${e.message}")
            }
        }
    }

    /**
     * The object key is built from the local file path and the avatar directory. On success the
     * UserResp is mutated so its avatar holds the returned URL. Calling updateUserInfo2Server
     * directly, instead of updateUserInfo, avoids checking the avatar path a second time.
     */
    fun uploadAvatar(
        user: UserResp,
        ossResp: OssResp ) {

        val path = user.avatar.orEmpty()
        val objectKey = FileCacheManager.buildObjectKey(path, AppPathProvider.getAvatarPath())

        FileCacheManager.upload(ossResp.ossConfig(), path, objectKey, object : TransferCallback {

            override fun onSuccess(uploadFilepath: String, url: String) {
                Log.e(tag,"上传成功: path:$url")
                // 上传成功
                if (url.isEmpty()) {
                    userSource.postValue(null)
                    showErrorToast("更新头像失败")
                    return
                }
                user.avatar = url
                updateUserInfo2Server(user)
            }

            override fun onError(e: Exception) {
                Log.e(tag,"上传失败:${e.message}")
                // 上传失败
                userSource.postValue(null)
                showErrorToast("更新头像失败:${e.message.orEmpty()}")
            }
        })

    }
    /**
     * Returns the same instance as userInfoObservable, so bindings to either name see the same
     * value.
     */
    val userInfoObservable2: ObservableField<ContactUiModel>
        get() = userInfoObservable

    private val patrolRankSource = SingleLiveEvent<List<UserPatrolRecordRankBean>>()
    val patrolRank: SingleLiveEvent<List<UserPatrolRecordRankBean>> get() = patrolRankSource

    /**
     * Runs on the IO dispatcher, so the callback must use postValue rather than setValue.
     */
    @SuppressLint("MissingPermission")
    fun getUserPatrolRecordRank(startDate: String, endDate: String) {
        viewModelScope.launch(Dispatchers.IO) {
            model.loadPatrolRecordRank(startDate, endDate, this@MineViewModel) {
                patrolRankSource.postValue(it)
            }
        }
    }

    // region 数量统计相关

        private val recordCountSource = SingleLiveEvent<List<UserPatrolRecordCountBean>>()
        val recordCount: SingleLiveEvent<List<UserPatrolRecordCountBean>> get() = recordCountSource

        private val trackCountSource = SingleLiveEvent<List<UserPatrolTrackCountBean>?>()
        val trackCount: SingleLiveEvent<List<UserPatrolTrackCountBean>?> get() = trackCountSource

        /**
         * Same pattern as the rank loader: the repository is given the date range and this
         * ViewModel, and the callback posts the list.
         */
        fun getUserPatrolRecordCount(startDate: String, endDate: String) {
            viewModelScope.launch(Dispatchers.IO) {
                model.loadPatrolRecordCount(startDate, endDate, this@MineViewModel) {
                    recordCountSource.postValue(it)
                }
            }
        }

        /**
         * The track count stream is nullable, so the callback may post null.
         */
        fun getUserPatrolTrackCount(startDate: String, endDate: String) {
            viewModelScope.launch(Dispatchers.IO) {
                model.loadPatrolTrackCount(startDate, endDate, this@MineViewModel) {
                    trackCountSource.postValue(it)
                }
            }
        }
    // endregion

    // region GpsUser...
    private val flagSource = SingleLiveEvent<Boolean>()
    val flag: SingleLiveEvent<Boolean> get() = flagSource


    private val gpsUsersSource = SingleLiveEvent<List<GpsUser>?>()
    val gpsUsers: SingleLiveEvent<List<GpsUser>?> get() = gpsUsersSource

    /**
     * Subscribes with a loading transformer on this ViewModel. A response whose ok() is true posts
     * its data, which may itself be null. A failed request or a response that is not ok shows the
     * message and posts null.
     */
    fun loadGpsUsers() {
        model.getGpsList(model.getSessionSecret(), model.getSessionSecret())
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<List<GpsUser>>>() {
                override fun onFailed(message: String?, status: Int?) {
                    showErrorToast("加载出错:$message")
                    gpsUsersSource.postValue(null)
                }

                override fun onSuccess(t: BaseBean<List<GpsUser>>) {
                    if (t.ok()) {
                        gpsUsersSource.postValue(t.data)
                    } else {
                        showErrorToast("加载出错:${t.msg}")
                        gpsUsersSource.postValue(null)
                    }
                }
            }
            )
    }
    // endregion


    // region 用户
    private val userSource = SingleLiveEvent<UserResp?>()
    /**
     * The outcome of the profile update flow: the submitted UserResp on success, or null on any
     * failure.
     */
    val user: SingleLiveEvent<UserResp?> get() = userSource


    // endregion

    // region LoginBeans...
    private val loginBeansSource = SingleLiveEvent<List<LoginBean>?>()
    val loginBeans: SingleLiveEvent<List<LoginBean>?> get() = loginBeansSource

    private val loginBeanSource = SingleLiveEvent<LoginBean?>()
    val loginBean: SingleLiveEvent<LoginBean?> get() = loginBeanSource

    // endregion

}
