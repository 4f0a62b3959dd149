/*
 * Loads video monitor data on the IO dispatcher and posts the results to the screens. loadMonitor
 * first fills presetList for one monitor and then posts that monitor's detail. loadMonitorList
 * refreshes a per-tenant JSON cache from the network when a connection exists and then posts
 * whatever the cache holds. When the detail load fails it posts null, and the list load posts null
 * only when the cache is empty.
 */
package com.dravivia.video_ctrl.viewmodel

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.repository.DataRepository
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.VideoMonitorPreset
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.MmkvStore
import com.dravivia.base.service.ServiceRegistry
import facility.ui.VideoMonitorUiModel
import app.remote.MonitorApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoMonitorViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Posted only from loadCachedMonitorList; null means the tenant's cache entry is missing or
     * empty.
     */
    private val monitorListLiveData = SingleLiveEvent<List<VideoMonitorUiModel>>()
    val monitorList = monitorListLiveData

    private val monitorLiveData = SingleLiveEvent<VideoMonitorUiModel>()
    val selectedMonitor = monitorLiveData

    /**
     * Starts empty, and fetchPresetList replaces it with a new list on both success and exception,
     * so this class never sets it to null.
     */
    val presetList = ObservableField<List<VideoMonitorPreset>>(emptyList())

    private suspend fun fetchPresetList(monitorId: String) {
        try {
            val monitorApi = ServiceRegistry.requireService(MonitorApi::class.java)
            // The !! turns a null response into a NullPointerException, and the catch below turns
            // that into an empty preset list.
            val baseBean = monitorApi.getMonitorPresets(monitorId)!!
            val listTemp = ArrayList<VideoMonitorPreset>()
            for (monitorPresetResponse in baseBean.data ?: emptyList()) {
                // Each server entry becomes a preset bound to the requested monitorId; if data is
                // null, the result is an empty list.
                listTemp.add(VideoMonitorPreset(monitorId, monitorPresetResponse.name, monitorPresetResponse.id))
            }

            // Only reached without an exception. On error, presetList is cleared in the catch block.
            presetList.set(listTemp)

        } catch (ex: Exception) {
            ex.printStackTrace()
            // A mutable list, as the live screen's caller casts it to MutableList.
            presetList.set(ArrayList())
        }
    }

    fun loadMonitor(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // fetchPresetList is awaited before the detail request, so presetList is already set
            // by the time selectedMonitor is posted.
            fetchPresetList(id)
            try {
                val monitorApi = ServiceRegistry.requireService(MonitorApi::class.java)
                val baseBean = monitorApi.getMonitorDetail(id)!!
                // A rejected response and an ok response with null data both show the server msg
                // and post null.
                if (baseBean.ok()) {

                    val monitorModel = baseBean.data


                    if (monitorModel != null) {
                        monitorLiveData.postValue(monitorModel)
                    } else {
                        ToastUtils.showLong("加载失败:${baseBean.msg}")
                        monitorLiveData.postValue(null)
                    }

                } else {
                    ToastUtils.showLong("加载失败" + ":" + baseBean.msg)
                    monitorLiveData.postValue(null)
                }


            } catch (ex: Exception) {
                ToastUtils.showLong("加载失败：${ex.message ?: ""}")
                monitorLiveData.postValue(null)
            }
        }
    }


    @SuppressLint("MissingPermission")
    fun loadMonitorList() {
        viewModelScope.launch(Dispatchers.IO) {

            // When NetworkUtils.isConnected() is false, no request is made and only the cached list is
            // shown.
            if (NetworkUtils.isConnected()) {
                try {
                    val monitorApi = ServiceRegistry.requireService(MonitorApi::class.java)
                    val baseBean = monitorApi.getMonitorList()!!
                    // A rejected response leaves the previous cache untouched, so the older list
                    // is still shown.
                    if (baseBean.ok()) {
                        // The tenant id prefix gives each tenant its own cached list, and
                        // loadCachedMonitorList builds the same key to read it.
                        val cacheKey = UserCache.getTenantId() + ":VideoMonitorListCache"
                        MmkvStore.put(cacheKey,  JsonUtil.toJson(baseBean.data))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // Always reflect local cache (success path updates cache above).
            loadCachedMonitorList()
        }
    }

    private fun loadCachedMonitorList() {
        val cacheKey = UserCache.getTenantId() + ":VideoMonitorListCache"
        val listCache = MmkvStore.getString(cacheKey)
        if (StringUtils.isEmpty(listCache)) {
            monitorListLiveData.postValue(null)
        } else {
            monitorListLiveData.postValue(
                VideoMonitorUiModel.parseList(listCache)
            )
        }
    }
}
