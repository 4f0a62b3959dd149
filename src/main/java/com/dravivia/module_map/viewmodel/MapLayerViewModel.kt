/*
 * Loads projects, record forms, a filtered map layer tree, patrol polygons and raster layers on
 * background work, and publishes each result through a single-fire live event. The loaders are
 * independent and can be called in any order. The tree loader reads three stored dictionaries
 * (Point, LineString, Polygon), prunes them against the layers returned by LayerApi, and posts one
 * combined list. Raster loading posts the cached list first, then refreshes it from the network
 * when a connection exists.
 */
package com.dravivia.module_map.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.form.model.ProjectUiModel
import app.maplayer.MapLayerUiModel
import app.prefs.MapSettings
import app.remote.LayerApi
import app.remote.ProjectApi
import app.remote.SignPointApi
import app.repository.DataRepository
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.MapLayerTreeBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.extension.launchSafeIo
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.dravivia.base.service.ServiceRegistry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elranix.lib_base.repository.ProjectRepository
import patrol.model.PatrolMapUiModel
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapLayerViewModel(application: BaseApplication, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {

    /**
     * The first lambda given to launchSafeIo posts null, so observers of both events must handle
     * null as well as a list.
     */
    val projects = SingleLiveEvent<List<ProjectUiModel>>()
    val forms = SingleLiveEvent<List<ProjectEntity>>()

    fun loadAllProjects() {
        launchSafeIo({
            projects.postValue(null)
        }) {
            val projectApi = ServiceRegistry.requireService(ProjectApi::class.java)
            // De-duplication runs before the deleted filter and keeps the first entry per
            // projectId. If two entries share an id and the first has isDeleted 1, that project is
            // dropped entirely. Survivors are ordered newest createTime first.
            val data = projectApi.getAllProjects()
                ?.distinctBy { it.projectId }
                ?.filter { it.isDeleted == 0 }
                ?.sortedByDescending { it.createTime }
            projects.postValue(data)
        }
    }

    fun loadAllForms() {
        launchSafeIo({
            forms.postValue(null)
        }) {
            // Keeps only forms that are not deleted and whose form_type is RECORD, ordered newest
            // create_time first.
            val data = ProjectRepository().getProjectsPage()
                ?.filter { !it.delete() && it.form_type == "RECORD" }
                ?.sortedByDescending { it.create_time }
            forms.postValue(data)
        }
    }

    val layerData = LiveDataHolder()

    /**
     * Inner class, so its events belong to this view model instance and are reached through
     * layerData.
     */
    inner class LiveDataHolder {
        val treeData = SingleLiveEvent<ArrayList<MapLayerTreeBean>>()
        val rasterData = SingleLiveEvent<List<RasterBean>>()
        val patrolData = SingleLiveEvent<List<PatrolMapUiModel>>()
    }

    /**
     * A dictionary item is kept when its own key matches a layer type of its geometry, or when its
     * pruned children are non-empty. idMap is shared across all three passes, so an id kept in an
     * earlier pass (Point before LineString before Polygon) is never added again.
     */
    fun loadMapLayerTree() {
        viewModelScope.launch(Dispatchers.IO) {
            val resultList = ArrayList<MapLayerTreeBean>()
            val list = MapSettings.getDictJson("Point")
            val tok = object : TypeToken<ArrayList<MapLayerTreeBean>>() {}
            val type: Type = tok.type

            val pointUiList = ArrayList<MapLayerUiModel>()
            val lineStringUiList = ArrayList<MapLayerUiModel>()
            val polygonUiList = ArrayList<MapLayerUiModel>()
            val layerApi = ServiceRegistry.requireService(LayerApi::class.java)
            layerApi.getAllLayers().forEach {
                // Geometry types other than these four are ignored; MultiPolygon layers share the
                // polygon bucket.
                when (it.geomType) {
                    "Point" -> pointUiList.add(it)
                    "LineString" -> lineStringUiList.add(it)
                    "Polygon", "MultiPolygon" -> polygonUiList.add(it)
                }
            }

            val idMap: HashMap<String, MapLayerTreeBean> = HashMap()

            // A null parse result skips this pass.
            val pointList: ArrayList<MapLayerTreeBean>? = Gson().fromJson(list, type)
            pointList?.let {
                for (item in pointList) {
                    matchBeanByType(item, pointUiList)?.let {
                        // A matched item is added before its children are pruned. Because it is
                        // the same object, its children are still replaced below, and it stays in
                        // the list even if none of them survive.
                        if (idMap[it.id] == null) {
                            resultList.add(it)
                            idMap[it.id] = it
                        }
                    }

                    item.children?.let {
                        if (it.isEmpty()) return@let
                        // Replaces the children on the parsed bean in place, so the beans already
                        // in resultList reflect the pruning.
                        item.children = filterTreeByType(item.children, pointUiList)
                        if (item.children?.isEmpty() == false) {
                            if (idMap[item.id] == null) {
                                resultList.add(item)
                                idMap[item.id] = item
                            }
                        }
                    }
                }
            }

            val lineStringList = MapSettings.getDictJson("LineString")
            val lineStringInnerList: ArrayList<MapLayerTreeBean>? = Gson().fromJson(lineStringList, type)
            lineStringInnerList?.let {
                for (item in lineStringInnerList) {
                    matchBeanByType(item, lineStringUiList)?.let {
                        if (idMap[it.id] == null) {
                            resultList.add(it)
                            idMap[it.id] = it
                        }
                    }
                    item.children?.let {
                        if (it.isEmpty()) return@let
                        item.children = filterTreeByType(item.children, lineStringUiList)
                        if (item.children?.isEmpty() == false) {
                            if (idMap[item.id] == null) {
                                resultList.add(item)
                                idMap[item.id] = item
                            }
                        }
                    }
                }
            }

            val polygonList = MapSettings.getDictJson("Polygon")
            val polygonInnerList: ArrayList<MapLayerTreeBean>? = Gson().fromJson(polygonList, type)
            // Same match-then-prune logic as the two passes above, applied to polygon layers.
            if (polygonInnerList != null) for (item in polygonInnerList) {
                matchBeanByType(item, polygonUiList)?.let {
                    if (idMap[it.id] == null) {
                        resultList.add(it)
                        idMap[it.id] = it
                    }
                }
                item.children?.let {
                    if (it.isEmpty()) return@let
                    item.children = filterTreeByType(item.children, polygonUiList)
                    if (item.children?.isEmpty() == false) {
                        if (idMap[item.id] == null) {
                            resultList.add(item)
                            idMap[item.id] = item
                        }
                    }
                }
            }

            // Posted once, after all three passes have finished.
            layerData.treeData.postValue(resultList)
        }
    }

    // Returns the bean if its key matches the type of any of the given layers
    private fun matchBeanByType(bean: MapLayerTreeBean, list: List<MapLayerUiModel>): MapLayerTreeBean? {
        for (it in list) {
            if (bean.key == it.type) return bean
        }
        return null
    }

    /**
     * Returns only the direct children whose key matches a layer type, and recursively prunes
     * every child's own children first. A child with no match is dropped with its subtree. For
     * example, if child A does not match but its child B does, neither appears in the result.
     */
    private fun filterTreeByType(list: List<MapLayerTreeBean>?, uiList: List<MapLayerUiModel>): List<MapLayerTreeBean> {
        val newList: MutableList<MapLayerTreeBean> = ArrayList()
        list?.forEachIndexed { _, child ->
            matchBeanByType(child, uiList)?.let {
                newList += it
            }
            child.children?.let {
                if (it.isEmpty()) return@let
                child.children = filterTreeByType(child.children, uiList)
            }
        }
        return newList
    }

    fun loadMapPatrolGrid() {
        viewModelScope.launch(Dispatchers.IO) {
            val signPointApi = ServiceRegistry.requireService(SignPointApi::class.java)
            // Requests polygon sign points with a null first argument and posts the result
            // unchanged.
            val data = signPointApi.getSignPoints(null, "Polygon")
            layerData.patrolData.postValue(data)
        }
    }

    @SuppressLint("MissingPermission")
    fun loadRasterList() {
        // An empty cache posts nothing, so observers may get either one emission (network only) or
        // two (cache, then network).
        val result = MapSettings.getRasterCacheList()
        if (result.isNotEmpty()) {
            layerData.rasterData.postValue(result)
        }

        // When offline, only the cached list, if any, is delivered.
        if (!NetworkUtils.isConnected()) return
        model
            .queryRasterPage(model.getSessionSecret(), model.getSessionSecret())
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<RasterBean>>>() {
                override fun onSuccess(t: BaseBean<RecordsPageBean<RasterBean>>) {
                    // On success with a list, the cache is overwritten before posting. Any other
                    // response posts null, which replaces a cached list that was already shown.
                    if (t.ok() && t.data?.dataList != null) {
                        MapSettings.setRasterCache(Gson().toJson(t.data?.dataList))
                        layerData.rasterData.postValue(t.data?.dataList)
                    } else {
                        layerData.rasterData.postValue(null)
                    }
                }

                // On failure nothing is posted, so the cached list stays the last delivered value.
                override fun onFailed(str: String?, code: Int?) {
                }
            })
    }
}
