/*
 * A base view model that passes toasts and loading-dialog requests to the screen through a shared
 * flow. It also exposes LiveData events for species lists, the map user icon and version checks,
 * and wraps repository calls for uploads, downloads, OSS info and CSV file URLs. Several methods
 * act only when the injected model is a DataRepository, while buildMapUserIcon casts it without
 * checking. Rx subscriptions are gathered into compositeDisposable through accept and
 * addDisposable. They are cleared, together with model.reset(), in onCleared. getMapUserIconAsync
 * drives buildMapUserIcon for up to three attempts.
 */
package com.elranix.lib_base.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.R
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.AppVersionBean
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DataFileUrlBean
import com.elranix.lib_base.data.bean.MapUserIcon
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.core.LoadResult
import com.elranix.lib_base.mvvm.core.MvvmViewModel
import com.elranix.lib_base.mvvm.core.request
import com.elranix.lib_base.util.BitmapUtils
import com.elranix.lib_base.util.FileUploadUtil
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.BaseRepository
import com.dravivia.base.service.ServiceRegistry
import app.dao.CollectionDao
import app.dao.ContactDao
import app.remote.HotSpeciesCache
import app.repository.DataRepository
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

open class BaseViewModel<M : MvvmStub>(application: BaseApplication, val model: M) : MvvmViewModel(
    application
), MvvmLifecycleObserver {

    /**
     * Held weakly, so the provider can be garbage-collected while this view model is still alive;
     * it is assigned only through setLifecycle.
     */
    private var lifecycleRef: WeakReference<com.trello.rxlifecycle2.LifecycleProvider<*>>? = null
        private set

    fun setLifecycle(lifecycle: com.trello.rxlifecycle2.LifecycleProvider<*>) {
        lifecycleRef = WeakReference(lifecycle)
    }

    /**
     * Built on first use, which happens in checkVersion, getOssInfo, downloadFile or
     * getCsvFileUrls.
     */
    val repository by lazy {
        BaseRepository()
    }

    /**
     * With no replay and no buffer, an event emitted while nothing is collecting uiEvents is
     * dropped, not queued.
     */
    private val eventFlow = MutableSharedFlow<UiEvent>()
    val uiEvents = eventFlow.asSharedFlow()


    val mapUserIconEvent = SingleLiveEvent<MapUserIcon>()
    /**
     * The same instance as mapUserIconEvent under a second name, so observing either sees every
     * post.
     */
    val mapUserIcon: SingleLiveEvent<MapUserIcon> = mapUserIconEvent


    //显示加载框
    val loading = ObservableField<Boolean>(false)
    val loadingVisible = ObservableField<Boolean>(false) //控制界面内的loading框显示

    //发布事件
    val versionEvent = SingleLiveEvent<VMLiveEvent<AppVersionBean>>()

    // 默认全局的成功事件
    val successFlag = SingleLiveEvent<Boolean>()

    /**
     * No initial value is given, so this holds null until something sets it.
     */
    val refreshing = ObservableField<Boolean>()
    /**
     * clear() in onCleared disposes every added subscription and leaves the container usable.
     */
    var compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    //任务下面全部的物种列表（可用于汇总物种），即持久化的物种（任务下面的物种）
    val speciesList = SingleLiveEvent<List<SpeciesTable>>()

    /**
     * Queries on the IO dispatcher and posts the result. Without a collectionId, rows are
     * deduplicated by species_id, keeping the first of each; for example, ids A, A, B become A, B.
     * With a collectionId the list is posted as returned. If model is not a DataRepository,
     * speciesList is never updated.
     */
    fun loadSpeciesList(idList: List<String>, collectionId: String?) {
        if (model is DataRepository) {
            viewModelScope.launch(Dispatchers.IO) {
                if (collectionId.isNullOrEmpty()) {
                    val result = model.queryBySiteUuids(idList.toMutableList(), null)
                    val distinctList = result?.distinctBy { it.species_id }
                    speciesList.postValue(distinctList)
                } else {
                    val result = model.queryBySiteUuids(idList.toMutableList(), collectionId)
                    speciesList.postValue(result)
                }
            }
        }
    }

    /**
     * Glide's get() blocks, so this must run off the main thread, as getMapUserIconAsync does on
     * IO. The result is true only when the device is online, the current user's contact exists and
     * the bitmap loads.
     */
    suspend fun buildMapUserIcon(isForceFetch: Boolean): Boolean {
        val contact = (model as DataRepository).findByUserId(UserCache.instance.getUserId())

        val avatar = contact?.avatar
        //黄色底图
        val baseMap =
            BitmapUtils.decodeResource(com.blankj.utilcode.util.Utils.getApp(), R.mipmap.icon_mapsign_bg_yellow)
        // The avatar is sized to 92% of the background's smaller side. For example, a 100x120 base
        // gives 92x110.4, so the avatar is requested at 92x92 and stays round.
        val bgWidth = baseMap.width * 0.92f
        val bgHeight = baseMap.height * 0.92f
        val maxWidth = minOf(bgWidth, bgHeight) //同步取较小值，保持圆正

        val isNetwork = NetworkUtils.isConnected()

        // When the call is not forced, being offline or having no contact returns false before any
        // image is loaded and nothing is posted.
        if (!isForceFetch
            && (!isNetwork || contact == null)
        ) return false

        // 判断使用网络 还是 本地
        val useAvatar = (contact != null && isNetwork) && !TextUtils.isEmpty(avatar)

        try {
            val avatarBitmap = if (!useAvatar) {
                Glide.with(com.blankj.utilcode.util.Utils.getApp()).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .circleCrop()
                    .submit(
                        maxWidth.toInt(),
                        maxWidth.toInt()
                    )
                    .get()

            } else {
                val realAvatar = avatar

                Glide.with(com.blankj.utilcode.util.Utils.getApp()).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(realAvatar)
                    .error(R.mipmap.default_avatar)
                    .circleCrop()
                    .submit(maxWidth.toInt(), maxWidth.toInt())
                    .get()
            }

            // With no contact the name is empty, and the last MapUserIcon argument marks the icon
            // as a fallback (offline or no contact).
            val realName = contact?.realName ?: ""
            mapUserIconEvent.postValue(
                MapUserIcon(avatarBitmap, baseMap, realName, !isNetwork || contact == null)
            )

            // A forced fallback icon is posted but still reports false, so the caller treats the
            // attempt as unsuccessful.
            return isNetwork && contact != null
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "=====getMapUserIcon==Exception====${e.message}")
        }

        return false
    }


    /** Toast 系列 */
    fun showNormalToast(msg: String?) {
        // The emission is launched, so this returns before delivery. A null message becomes an
        // empty string, and once viewModelScope is cancelled nothing is emitted.
        viewModelScope.launch(Dispatchers.Main) {
            eventFlow.emit(UiEvent.ShowNormalToast(msg.orEmpty()))
        }
    }

    fun showErrorToast(msg: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            Log.e(tag, "=======showErrorToast=======" + msg)
            eventFlow.emit(UiEvent.ShowErrorToast(msg.orEmpty()))
        }
    }

    fun showSuccessToast(msg: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            eventFlow.emit(UiEvent.ShowSuccessToast(msg.orEmpty()))
        }
    }


    /**
     * A null disposable is ignored; any other is tracked so onCleared disposes it.
     */
    override fun accept(disposable: io.reactivex.disposables.Disposable?) {
        //订阅对象的销毁
        if (disposable != null) addDisposable(disposable)
    }


    /**
     * Open so subclasses can route subscriptions elsewhere; the default adds to
     * compositeDisposable.
     */
    open fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        compositeDisposable.add(disposable)
    }


    /**
     * An empty path list invokes the callback at once, on the caller's thread, with two empty
     * lists. Otherwise only onFinished is forwarded, and only when model is a DataRepository.
     */
    fun uploadFiles(
        mediaPaths: List<String>,
        callBack: (succesList: List<FileUploadUtil.UploadResult>, errorList: List<FileUploadUtil.UploadResult>) -> Unit
    ) {
        if (mediaPaths.isEmpty()) {
            callBack.invoke(ArrayList(), ArrayList())
        } else {
            if (model is DataRepository) {
                FileUploadUtil.uploadFilesForUser(
                    model.remoteSource, model.localSource,
                    mediaPaths,
                    object : FileUploadUtil.UploadFileCallback {

                        override fun onProgress(progress: Int) {

                        }

                        override fun onItemProgress(progress: Int) {

                        }

                        override fun onFinished(
                            succesList: List<FileUploadUtil.UploadResult>,
                            errorList: List<FileUploadUtil.UploadResult>
                        ) {
                            callBack.invoke(succesList, errorList)
                        }

                    }
                )
            }

        }

    }

    /**
     * The project id comes from AppConfig, and packageName fills two parameters of
     * getLatestVersion. The result is the LiveData produced by the request helper.
     */
    fun checkVersion(
        packageName: String,
        type: String,
        phoneModel: String? = null
    ): livedata.ResultLiveData<LoadResult<BaseBean<AppVersionBean>>> {
        return request {
            onRequest {
                repository.getLatestVersion(
                    AppConfig.instance.getProjectId(),
                    packageName,
                    type,
                    packageName,
                    phoneModel
                )
            }
        }

    }

    /**
     * The dialog title defaults to the Chinese text "加载中..." unless the caller passes one.
     */
    fun showLoading(title: String = "加载中...") {
        viewModelScope.launch(Dispatchers.Main) { eventFlow.emit(UiEvent.Loading(title)) }
    }

    fun dismissLoading() {
        viewModelScope.launch(Dispatchers.Main) { eventFlow.emit(UiEvent.Dismiss) }
    }

    /**
     * 获取OSS配置
     * @param callback 回调函数，第一个参数为获取的 OssResp 对象，第二个参数为返回的消息或错误信息
     */
    fun getOssInfo(callback: ((oss: OssResp?, error: String?) -> Unit)?) {
        // The transformer receives this view model. On success the callback gets data and msg; on
        // failure it gets null and msg. With a null callback the request still runs.
        repository.getOssInfo()
            .compose(
                RxSchedulerUtil.applyIoMainTransformerWithLoading(this)
            )
            .subscribe(object : ApiObserver<BaseBean<OssResp>>() {
                override fun onSuccess(t: BaseBean<OssResp>) {
                    callback?.invoke(t.data, t.msg)
                }

                override fun onFailed(msg: String?, code: Int?) {
                    callback?.invoke(null, msg)
                }
            })
    }

    fun downloadFile(
        url: String,
        localFile: String,
        onSuccess: ((File) -> Unit)?,
        onProgress: ((Double) -> Unit)?,
        onError: ((String, String) -> Unit)?
    ) {
        // Delegates straight to the repository; the callbacks are passed through unchanged.
        repository.downloadFile(url, localFile, onSuccess, onProgress, onError)
    }

    /**
     * Runs synchronously on the caller's thread with a new DAO each call, and keeps the first row
     * for each collection_id.
     */
    fun getSpeciesCollections(idList: List<String>? = null, createTenantId: String): List<SpeciesCollection>? {
        val dao = CollectionDao()
        val data = dao.queryByCollectionIds(idList, createTenantId)
        return data?.distinctBy { it.collection_id }
    }

    /**
     *  获取通讯录
     *  @param userIds 指定的用户ID列表，可为空
     *  @return 联系人列表
     */
    fun getContactsDetailData(userIds: List<String>? = null, type: Int? = 1): List<Contact>? {
        // A null type falls back to 1. Returned contacts are modified: a blank realName is
        // replaced by name. Those still blank are dropped; for example, realName "" with name "Li"
        // becomes "Li", while both empty is removed.
        val dao = ContactDao()
        val data = dao.queryContacts(userIds, type ?: 1)

        data?.forEach {
            if (TextUtils.isEmpty(it.realName)) {
                it.realName = it.name
            }
        }
        return data?.filter { !TextUtils.isEmpty(it.realName) }
    }

    /**
     * Yields true whenever the request completes, even if response.success is false. Only the col
     * value is stored, as the HotSpeciesCache key.
     */
    fun getCsvFileUrls(): livedata.ResultLiveData<LoadResult<Boolean>> {
        return request {
            onRequest {
                var response: BaseBean<DataFileUrlBean> = repository.getCsvFileUrls()
                if (response.success) {
                    response.data?.col?.let { cols ->
                        // Save the column key to HotSpeciesCache
                        ServiceRegistry.requireService(HotSpeciesCache::class.java).cacheKey = cols
                    }
                }
                true
            }
        }
    }

    /**
     * 获取地图用户头像，失败时间隔重试
     */
    open fun getMapUserIconAsync() {
        // Up to three attempts with 3 s between them. Only the last is forced, so an icon is
        // posted even when offline. For example, when offline throughout, attempts 0 and 1 return
        // false early, and attempt 2 posts the default avatar flagged as a fallback and then ends
        // the loop.
        viewModelScope.launch(Dispatchers.IO) {
            val maxAttempts = 3
            repeat(maxAttempts) { attemptIndex ->
                // attemptIndex == maxAttempts - 1 means final attempt
                val isFinalAttempt = attemptIndex == maxAttempts - 1

                val result = buildMapUserIcon(isForceFetch = isFinalAttempt)

                if (result) {
                    return@launch
                }

                if (!isFinalAttempt) {
                    delay(3000L)
                }
            }
        }
    }


    /**
     * The model is reset and subscriptions are cleared after the superclass has finished its own
     * cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        model.reset()
        compositeDisposable.clear()
    }

    /**
     * These lifecycle callbacks are empty hooks that subclasses may override.
     */
    override fun onCreate() {

    }

    override fun onDestroy() {
    }

    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStart() {

    }

    override fun onStop() {

    }
}
