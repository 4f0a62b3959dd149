/*
 * Creates and edits map markers locally, then hands them to the upload sync. loadLayerTrees serves
 * layer-type trees from the cached dictionary JSON in MapSettings and falls back to a repository
 * request, publishing the result through treeBus. submit runs saveMarker on the IO dispatcher.
 * saveMarker either builds a new MapLayerBean with a "new"-prefixed UUID or copies the form fields
 * onto an existing bean, then writes it through mapLayerRepository. After saving, submit may post
 * a marker-visibility event, then requests an upload check and clears voidBus on the main looper.
 */
package com.dravivia.module_map.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import app.prefs.MapSettings
import app.repository.DataRepository
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.MapLayerBean
import com.elranix.lib_base.data.bean.MapLayerTreeBean
import com.elranix.lib_base.data.bean.UploadMarkerBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.google.gson.Gson
import com.dravivia.base.repo.LoginRepository
import com.google.gson.reflect.TypeToken as TypeHolder
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class AddMarkerViewModel(application: BaseApplication, model: DataRepository) : BaseMapViewModel(application, model) {
    /**
     * Groups the one-shot events the screen observes: treeBus carries layer trees, and voidBus is
     * cleared once a submit finishes.
     */
    class MarkerBuses {
        val treeBus = SingleLiveEvent<List<MapLayerTreeBean>>()
        val voidBus = SingleLiveEvent<Void?>()
    }

    val markerEvents = MarkerBuses()

    fun loadLayerTrees(type: String) {
        // The anonymous TypeToken subclass keeps the generic List element type at runtime; a null
        // or empty cached string parses to null, which sends control to the network branch.
        val listType = object : TypeHolder<List<MapLayerTreeBean>>() {}.getType()
        var json = MapSettings.getDictJson(type)
        val templist = Gson().fromJson<List<MapLayerTreeBean>>(json, listType)
        if (templist != null) {
            // postValue lets this run off the main thread.
            markerEvents.treeBus.postValue(templist)
        } else {
            mapLayerRepository.fetchLayerTree(type)
                .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
                .subscribe(object : ApiObserver<BaseBean<List<MapLayerTreeBean>>>() {
                    // On failure a long toast is shown and nothing is posted, so treeBus observers
                    // receive no value.
                    override fun onFailed(message: String?, code: Int?) {
                        ToastUtils.showLong("没有可选的类型,请联网后重试")
                    }

                    override fun onSuccess(t: BaseBean<List<MapLayerTreeBean>>) {
                        markerEvents.treeBus.postValue(t.data)
                    }
                })
        }
    }


    /**
     * Returns the new uuid when layerBean is null, otherwise layerBean.id or an empty string;
     * submit stores it in the request's uuid either way.
     */
    suspend fun saveMarker(requsetBean: UploadMarkerBean, layerBean: MapLayerBean?): String {
        if (layerBean == null) {
            //新增
            val uuid = "new${UUID.randomUUID()}"
            // The first classify entry picks the geometry name, for example 点 gives Point; any
            // other value leaves geoType empty, and an empty classify list makes this index access
            // throw.
            val geoType = when (val t = requsetBean.classify[0]) {
                "点" -> "Point"
                "线" -> "LineString"
                "面" -> "Polygon"
                else -> ""
            }

            var dataBean = MapLayerBean(
                null,
                UserCache.tenantId,
                requsetBean.name ?: "",
                requsetBean.type,
                requsetBean.classify,
                if (requsetBean.json_data != null)
                    JsonUtil.toJson(requsetBean.json_data) else null,
                geoType,
                requsetBean.tag,
                DateUtil.formatDateTime(Date()),
                DateUtil.formatDateTime(Date()),
                UserCache.userId,
                "",
                requsetBean.is_open?.toInt() ?: 1,
                remark = requsetBean.remark,
                pictures = requsetBean.pictures,
            )
            dataBean.show_on_map = true
            dataBean.uuid = uuid
            //新增需要设置这几个值
            var contact = LoginRepository().findCurrentItem()
            dataBean.userName = contact?.realName ?: ""
            dataBean.create_user = contact?.id ?: ""
            //赋值更新时间和需要同步的值
            dataBean.update_time = DateUtil.getNowDateTime()
            dataBean.sync = 1
            var layerTable = MapLayerBean.toMapLayerTable(dataBean)
            // A new local row has no server layer id yet, so layer_id is blanked after conversion.
            layerTable.layer_id = ""
            mapLayerRepository.saveLayers(listOf(layerTable))

            // Stores the visibility flag, which is always true here, in MMKV under a key built
            // from the bean id.
            var key = "marker_usr${dataBean.id}"
            MmkvStore.put(key, dataBean.show_on_map)
            return uuid

        } else {
            // Fields are copied onto the caller's bean in place, so the caller sees these edits
            // even when the save below is skipped.
            layerBean.classify= requsetBean.classify
            layerBean.jsonData = if (requsetBean.json_data != null) JsonUtil.toJson(requsetBean.json_data) else null
            layerBean.remark= requsetBean.remark
            layerBean.tag= requsetBean.tag
            layerBean.type= requsetBean.type
            layerBean.name= requsetBean.name ?: ""
            layerBean.is_open= requsetBean.is_open?.toInt() ?: 1
            layerBean.pictures= requsetBean.pictures
            //编辑赋值更新时间和需要同步的值
            layerBean.update_time= DateUtil.getNowDateTime()
            layerBean.sync= 1
            var layerTable = MapLayerBean.toMapLayerTable(layerBean)
            //use uuid find exists local Id
            var storedLayer = mapLayerRepository.findLayerByUuid(layerBean.uuid ?: "")
            if ( storedLayer == null ) {
                val localId = layerBean.id?.takeIf { it.isNotEmpty() }
                storedLayer = localId?.let { mapLayerRepository.findFirstLayerById(it) }
            }
            if ( storedLayer == null ) {
                showNormalToast("该标记已同步更新，请返回刷新后再编辑")
                return layerBean.id ?: ""
            }
            // Copying the stored row's uuid and layer_id makes the written row carry the same
            // identifiers as the existing one.
            layerTable.uuid = storedLayer.uuid
            layerTable.layer_id = storedLayer.layer_id
            mapLayerRepository.saveLayers(listOf(layerTable))

            return layerBean.id ?: ""
        }
    }


    fun submit(bean: UploadMarkerBean, beanModify: MapLayerBean?) {
        viewModelScope.launch(Dispatchers.IO) {
            val id = saveMarker(bean, beanModify)
            bean.uuid = id
            if (beanModify == null) {
                var geoType = when (val t = bean.classify[0]) {
                    "点" -> "Point"
                    "线" -> "LineString"
                    "面" -> "Polygon"
                    else -> ""
                }
                // Only new markers look up layer keys for their geometry and type; an empty result
                // posts no event.
                val params = MapSettings.findLayerKeys(geoType, bean.type?: "")
                if (params.isNotEmpty()){
                  // The event is posted through the main looper because this coroutine runs on
                  // Dispatchers.IO.
                  Handler(Looper.getMainLooper()).post {
                      LiveBusCenter.postMapMarkOpenOrCloseEvent(
                          MapMarkOpenOrCloseEvent("Mark", true).apply {
                              this.params.addAll(params)
                          }
                      )
                  }
                }
            }

            // Runs only after saveMarker has returned, so the check happens after the new or
            // edited row has been written.
            SyncUploadManager.forceCheckUpload()
            val mainLooper = Handler(Looper.getMainLooper())
            // Clearing runs on the main thread as the last step of every submit, including an edit
            // whose save was skipped.
            mainLooper.post {
                markerEvents.voidBus.clearValue()
            }
        }
    }

}
