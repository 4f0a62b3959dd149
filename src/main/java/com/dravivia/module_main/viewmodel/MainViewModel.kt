/*
 * Holds the main screen's shared events and its two network requests. The tab bar and the pager
 * each post their index through a separate single-shot event, and the sync flag goes through
 * uiChange. fetchUnReadCount and checkAppVersion each start a request and return LiveData that
 * carries its LoadResult.
 */
package com.dravivia.module_main.viewmodel

import android.annotation.SuppressLint
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.AppVersionBean
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.mvvm.core.LoadResult
import com.elranix.lib_base.mvvm.core.request
import com.elranix.lib_base.repository.NoticeRepository
import app.repository.DataRepository
import livedata.ResultLiveData

/**
 * 主页：底部导航与页面切换、未读数、版本检查、同步状态
 */
class MainViewModel(
    application: BaseApplication,
    model: DataRepository
) : BaseViewModel<DataRepository>(
    application,
    model
) {

    /**
     * Created on first access, so no notice repository exists until the unread count is first
     * fetched.
     */
    val noticeRepository by lazy { NoticeRepository() }

    /** 底部导航点选的下标 */
    val tabSelectEvent = SingleLiveEvent<Int>()

    /** ViewPager2 翻到的下标 */
    val pageChangeEvent = SingleLiveEvent<Int>()

    /**
     * One instance for the view model's whole life; observers reach syncingEvent through this
     * object.
     */
    val uiChange = UiChangeEvent()

    class UiChangeEvent {
        /** true while the full download runs, false once it ends or fails */
        val syncingEvent = SingleLiveEvent<Boolean>()
    }

    /**
     * 获取未读消息数
     */
    @SuppressLint("MissingPermission")
    fun fetchUnReadCount(): ResultLiveData<LoadResult<BaseBean<Int>>> {
        return request {
            onRequest {
                noticeRepository.fetchUnreadCount()
            }
        }
    }

    /**
     * 获取最新版本。The tenant header is the project id; a null model is left out of the query.
     */
    @SuppressLint("MissingPermission")
    fun checkAppVersion(
        appPackageName: String,
        baseApkState: String,
        location: String?
    ): ResultLiveData<LoadResult<BaseBean<AppVersionBean>>> {
        return request {
            onRequest {
                // AppConfig.getProjectId() is read on every call, so a check made after the
                // project changes sends the new id rather than one captured earlier.
                repository.getLatestVersion(
                    AppConfig.getProjectId(),
                    appPackageName,
                    baseApkState,
                    appPackageName,
                    location
                )
            }
        }
    }
}
