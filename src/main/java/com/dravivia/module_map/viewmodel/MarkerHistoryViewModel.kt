/*
 * Loads one page of marker records from the local layer store, fills in each record's creator name
 * from cached contacts, and fetches from the server when the first page is empty locally.
 * getMarkerList does the local work on the IO dispatcher. loadFromServer saves the server result
 * and then re-reads every matching record from the local store. Both paths post to
 * uiState.markerListEvent, which receives null when the server call fails. delMarker flags a
 * record as deleted and announces the deletion, and openMapSwitch returns the layer keys for a
 * marker through a callback.
 */
package com.dravivia.module_map.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.data.mapper.LayerMapper
import app.prefs.MapSettings
import app.remote.LayerApi
import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.BaseListBean
import com.elranix.lib_base.data.bean.MapLayerBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.repo.MapLayerRepository
import com.dravivia.base.repo.LoginRepository
import com.dravivia.base.service.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarkerHistoryViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Created lazily on first use, and shared by the server fetch, the save after that fetch, and
     * delMarker.
     */
    private val repo: MapLayerRepository by lazy { MapLayerRepository() }
    val uiState = HistoryUiState()

    private lateinit var mGeomType: String

    fun getMarkerList(current: Int, pageSize: Int, geomType: String, keyName: String?, startDate: String?, endDate: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Kept in a field; the queries and the server load use the geomType argument, so a
            // later call cannot change this call's geometry type.
            mGeomType = geomType
            // 查询本地图元分页数据
            val layerApi = ServiceRegistry.requireService(LayerApi::class.java)

            val query = layerApi.queryLayerPage(
                current = current,
                pageSize = pageSize,
                geomType = geomType,
                typeName = keyName,
                startDate = startDate,
                endDate = endDate,
                layerId = 0,
            )

            val mapLayerBeans = MapLayerBean.toMapLayerBeans(LayerMapper.toLayerRecords(query))

            // 第一页本地无数据时从服务器拉取
            if (!mapLayerBeans.isNullOrEmpty() || current != 1) {
                // This branch runs when the local page has rows or is not page 1. For example,
                // current = 2 with no rows posts an empty list and makes no server call.
                val beans = mapLayerBeans
                // 查询通讯录
                val contactIds: ArrayList<String?> = ArrayList()
                for (bean in beans) {
                    // Creator ids are gathered so that all contacts are loaded in one lookup
                    // rather than one per record.
                    if (!contactIds.contains(bean.create_user)) contactIds.add(bean.create_user ?: "")
                }
                val contactMap = HashMap<String?, Contact>()
                val contacts: List<Contact>? = LoginRepository().loadCachedItems(contactIds.filterNotNull())
                if (contacts != null) for (contact in contacts) contactMap[contact.contacts_id] = contact
                // A record whose creator has no cached contact gets an empty name, never null.
                for (bean in beans) bean.userName = contactMap[bean.create_user]?.realName.orEmpty()
                // postValue is used because this code runs on an IO thread, not the main thread.
                uiState.markerListEvent.postValue(beans)
            } else {
                loadFromServer(geomType, keyName, startDate, endDate)
            }
        }
    }

    private fun loadFromServer(geomType: String, keyName: String?, startDate: String?, endDate: String?) {

        // The transformer is given this view model along with the request.
        repo.fetchMapLayerList(geomType)
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<BaseListBean<MapLayerBean>>>() {
                override fun onFailed(e: String?, code: Int?) {
                    // Posting null lets observers tell a failed request apart from an empty
                    // result.
                    uiState.markerListEvent.postValue(null)
                }

                override fun onSuccess(t: BaseBean<BaseListBean<MapLayerBean>>) {
                    // The server data is saved to the local table first. The list is then re-read
                    // locally from page 1 with no size limit, so every matching record arrives at
                    // once. The re-read uses the geomType argument, not the mGeomType field.
                    viewModelScope.launch(Dispatchers.IO) {
                        // 刷新图元表
                        t.data?.data?.let { data ->
                            val tables = MapLayerBean.toMapLayerTable(data)
                            // The save happens before the re-read below, so the fetched rows
                            // appear in it. If t.data or its inner data is null, nothing is saved,
                            // and the re-read returns only the rows already stored.
                            repo.saveLayers(tables)
                        }

                        // 刷新地图元素列表
                        uiState.markerListEvent.postValue(
                            MapLayerBean.toMapLayerBeans(
                                LayerMapper.toLayerRecords(
                                    ServiceRegistry.requireService(LayerApi::class.java).queryLayerPage(
                                        current = 1,
                                        pageSize = Int.MAX_VALUE,
                                        geomType = geomType,
                                        typeName = keyName,
                                        startDate = startDate,
                                        endDate = endDate,
                                        layerId = 0,
                                    )
                                )
                            )
                        )
                    }
                }
            })
    }

    fun delMarker(uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val layerApi = ServiceRegistry.requireService(LayerApi::class.java)
            val layerUi = layerApi.getLayerByUuid(uuid)
            if (layerUi != null) {
                // The record is not removed. It is saved again with these flags and a fresh update
                // time.
                layerUi.sync = 1
                layerUi.isDeleted = 1
                layerUi.updateTime = DateTimeUtils.getNowDateTime()
                when (val layerRecord = LayerMapper.toLayerRecord(layerUi)) {
                    // If mapping gives null, nothing is saved, but the deletion event and the
                    // upload check below still run.
                    null -> {}
                    else -> {
                        repo.saveLayers(listOf(layerRecord))
                    }
                }

                LiveBusCenter.postMarkerDelEvent(uuid)

                // 强制检查上传
                SyncUploadManager.forceCheckUpload()
            }

            // This is posted to the main looper and runs even when no record matched the uuid, so
            // the UI is signalled either way.
            Handler(Looper.getMainLooper()).post {
                uiState.voidEvent.clearValue()
            }
        }
    }

    fun openMapSwitch(mark: MapLayerBean, callBack: (List<String>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // 按图元的几何类型和类型查询图层 key
            val layerKey = mark.geomType.orEmpty()
            val typeCode = mark.type.orEmpty()
            val layerIds = MapSettings.findLayerKeys(layerKey, typeCode)
            // The callback runs on the IO dispatcher, so any UI work inside it must switch
            // threads.
            callBack(layerIds)
        }
    }

    inner class HistoryUiState {
        /**
         * Paging starts at page 1 with 20 rows, and callers pass these values into getMarkerList.
         */
        var page = 1
        var pageSize = 20
        /**
         * The list may be null, which signals a failed server fetch, or empty, which signals no
         * records.
         */
        val markerListEvent: SingleLiveEvent<List<MapLayerBean?>?> = SingleLiveEvent<List<MapLayerBean?>?>()
        val voidEvent = SingleLiveEvent<Void?>()
    }
}
