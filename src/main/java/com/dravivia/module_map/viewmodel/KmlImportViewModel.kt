/*
 * Imports a KML file chosen by Uri and turns its placemarks into one flat list of MarkerItem rows
 * for the map. importKml parses the stream on the IO dispatcher and sorts the entries by geometry
 * type. It then emits one header row, MarkerItem(1), per type, followed by one row, MarkerItem(2),
 * per placemark, each carrying an UploadMarkerBean. For each placemark, buildTypePath walks a
 * dictionary tree stored in MapSettings to fill the bean's classify path. The finished list, or an
 * empty one on failure, reaches observers through resultHolder.resultBus, while the companion
 * builds a " / "-joined label for a geometry type from the same dictionary and stores it in
 * MmkvStore.
 */
package com.dravivia.module_map.viewmodel

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.LayerData
import com.elranix.lib_base.data.bean.MapLayerTreeBean
import com.elranix.lib_base.data.bean.UploadMarkerBean
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.map.MarkerItem
import com.dravivia.module_map.util.KmlSaxParser
import com.dravivia.module_map.util.KmlToMapLayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.MapSettings
import app.repository.DataRepository
import java.io.InputStream

class KmlImportViewModel(
    application: BaseApplication,
    model: DataRepository
) : AddMarkerViewModel(application, model) {

    /**
     * Observers read import results from resultBus; importKml publishes with postValue.
     */
    val resultHolder = MarkerResultHolder()

    inner class MarkerResultHolder {
        val resultBus = SingleLiveEvent<List<MarkerItem>>()
    }

    /**
     * 在树中查找节点并缓存
     */
    private fun findBeanByKey(
        map: HashMap<String?, MapLayerTreeBean>,
        list: List<MapLayerTreeBean>?,
        key: String?
    ): MapLayerTreeBean? {
        // Pre-order depth-first search that returns the first node whose key equals key. Every
        // non-matching node it passes is cached in map by id before its children are searched, so
        // all ancestors of a match within list are already cached when it returns. The match
        // itself is not cached, and the search stops there.
        list?.forEach { bean ->
            if (bean.key == key) return bean
            map[bean.id] = bean
            if (!bean.children.isNullOrEmpty()) {
                val found = findBeanByKey(map, bean.children, key)
                if (found != null) return found
            }
        }
        return null
    }

    /**
     * 构建类型路径：向上回溯父节点，加上几何类型头部
     */
    private fun buildTypePath(geometryType: String, typeCode: String): ArrayList<String> {
        // Collects nodes by id so the parent chain of the match can be climbed afterwards.
        val nodeCache = HashMap<String?, MapLayerTreeBean>()
        val result = ArrayList<String>()
        var matchedNode: MapLayerTreeBean? = null

        // 从本地字典找
        val rawJson = MapSettings.getDictJson(geometryType)
        // With no dictionary stored for this geometry type nothing matches and the method returns
        // an empty list.
        if (rawJson != null) {
            val listType = object : TypeToken<ArrayList<MapLayerTreeBean>>() {}.type
            val dictTree = Gson().fromJson<ArrayList<MapLayerTreeBean>>(rawJson, listType)

            // A matching top-level node is taken directly and not cached; any other top-level node
            // is searched below and then cached, so the top of a matched branch is in nodeCache
            // too. The loop goes on after a match, so a later match replaces an earlier one.
            dictTree?.forEach { node ->
                if (node.key == typeCode) {
                    matchedNode = node
                } else {
                    if (!node.children.isNullOrEmpty()) {
                        findBeanByKey(nodeCache, node.children, typeCode)?.let {
                            matchedNode = it
                        }
                    }
                    nodeCache[node.id] = node
                }
            }
        }

        // The leaf's value goes first; each pass then scans the cache for the node whose id equals
        // the current node's parent, prepends its value and moves matchedNode up. Climbing ends
        // when no cached node has that id, or after nodeCache.size - 1 passes.
        matchedNode?.let { leaf ->
            result.add(leaf.value ?: "")
            // 向上回溯
            for (level in 0 until nodeCache.size - 1) {
                nodeCache.forEach { (_, node) ->
                    if (node.id == matchedNode?.parent && node != matchedNode) {
                        result.add(0, node.value ?: "")
                        matchedNode = node
                    }
                }
            }
        }

        // No match means no geometry head either: the caller gets an empty classify path.
        if (result.isEmpty()) return result

        // 加上几何类型头部
        when (geometryType) {
            "Point" -> result.add(0, "点")
            "Polygon" -> result.add(0, "面")
            "LineString" -> result.add(0, "线")
        }
        // Example: a Point matched at leaf "A" whose parent is "B" returns ["点", "B", "A"]; a type
        // outside the three gets no head element.
        return result
    }

    /**
     * 导入KML文件，解析后按几何类型分组构建MarkerItem列表
     */
    fun importKml(uri: Uri, context: Context) {
        // Runs in viewModelScope, so it is cancelled with the ViewModel; only the parse moves to
        // Dispatchers.IO, while the stream is opened and the rows are built on the main
        // dispatcher.
        viewModelScope.launch {
            // The file name is used only to title placemarks that have no name of their own.
            val fileName = FileUtils2.getFileNameByUri(uri)
            var inputStream: InputStream? = null
            try {
                val kmlData = ArrayList<KmlSaxParser.KmlInfo>()
                inputStream = context.contentResolver.openInputStream(uri)
                withContext(Dispatchers.IO) {
                    KmlToMapLayer.parseStream(inputStream, kmlData)
                }
                // Sorting keeps all entries of one geometry type together, so each header row sits
                // directly before its own items; entries with a null type sort first.
                kmlData.sortBy { it.geometryType }

                val groupMap = HashMap<String, MarkerItem>()
                val markers = ArrayList<MarkerItem>()

                for (kmlEntry in kmlData) {
                    // Groups are keyed by geometry type, with null folded into the empty string.
                    var existingGroup = groupMap[kmlEntry.geometryType ?: ""]
                    val layerData = LayerData()
                    var groupTitle: String
                    var typeCode: String

                    when (kmlEntry.geometryType) {
                        "Point" -> {
                            groupTitle = "点"; typeCode = "199"
                            // A Point keeps only its first coordinate, stored as [lng, lat];
                            // without coordinates no feature is added and layerData stays empty.
                            val pt = kmlEntry.coordinates?.firstOrNull()
                            if (pt != null) {
                                layerData.features.add(
                                    LayerData.Feature(
                                        geometry = LayerData.Feature.Geometry(
                                            ArrayList<Any>().apply {
                                                add(pt.lng)
                                                add(pt.lat)
                                            }, "Point"
                                        )
                                    )
                                )
                            }
                        }
                        "Polygon" -> {
                            // Each coordinate becomes a [lng, lat] pair and the whole list is
                            // wrapped in one more list, giving a single ring; unlike Point, a
                            // feature is added even with no coordinates.
                            groupTitle = "面"; typeCode = "399"
                            val coords = ArrayList<Any>()
                            kmlEntry.coordinates?.forEach { c ->
                                coords.add(ArrayList<Any>().apply {
                                    add(c.lng); add(c.lat)
                                })
                            }
                            layerData.features.add(
                                LayerData.Feature(
                                    geometry = LayerData.Feature.Geometry(listOf(coords), "Polygon")
                                )
                            )
                        }
                        "LineString" -> {
                            // A LineString uses the same [lng, lat] pairs without the extra ring
                            // level.
                            groupTitle = "线"; typeCode = "299"
                            val lineCoords = ArrayList<Any>()
                            kmlEntry.coordinates?.forEach { c ->
                                lineCoords.add(ArrayList<Any>().apply {
                                    add(c.lng); add(c.lat)
                                })
                            }
                            layerData.features.add(
                                LayerData.Feature(
                                    geometry = LayerData.Feature.Geometry(lineCoords, "LineString")
                                )
                            )
                        }
                        else -> {
                            // Unrecognised types still get a header and a row, but no feature and
                            // an empty type code.
                            groupTitle = "其他"; typeCode = ""
                        }
                    }

                    // The first entry of a type creates its header row and records it in groupMap,
                    // so later entries of that type reuse it.
                    if (existingGroup == null) {
                        existingGroup = MarkerItem(1)
                        existingGroup.title = groupTitle
                        existingGroup.markerType = MarkerItem.geometryToMarkerType(kmlEntry.geometryType ?: "")
                        markers.add(existingGroup)
                        groupMap[kmlEntry.geometryType ?: ""] = existingGroup
                    }

                    val marker = MarkerItem(2).apply {
                        markerType = MarkerItem.geometryToMarkerType(kmlEntry.geometryType ?: "")
                    }

                    // A placemark keeps its own name; one without a name is named after the file.
                    val markerTitle: String = if (!TextUtils.isEmpty(kmlEntry.name)) {
                        kmlEntry.name ?: ""
                    } else if (!TextUtils.isEmpty(fileName)) {
                        // Example: "roads.v2.kml" gives "roads_0", since only the text before the
                        // first dot is kept.
                        val baseName = fileName?.substringBefore(".") ?: ""
                        baseName + "_0"
                    } else {
                        "新建_${DateTimeUtils.getNowCompact()}"
                    }
                    marker.title = markerTitle

                    val markerBean = UploadMarkerBean()
                    markerBean.remark = kmlEntry.description
                    markerBean.name = markerTitle
                    markerBean.json_data = layerData
                    markerBean.is_open = "1"
                    markerBean.type = typeCode
                    // classify receives the dictionary path from buildTypePath, which may be
                    // empty.
                    markerBean.classify.addAll(buildTypePath(kmlEntry.geometryType ?: "", typeCode))
                    // A null geometry type is uploaded as Polygon, while the group key and type
                    // code treat it as unrecognised.
                    markerBean.geomType = kmlEntry.geometryType ?: "Polygon"
                    marker.uploadMarkerBean = markerBean
                    markers.add(marker)
                }

                // The list is posted only after every entry is built. On an exception (for example
                // a malformed file) an empty list is posted, so the page reports the failure.
                resultHolder.resultBus.postValue(markers)
            } catch (e: Exception) {
                e.printStackTrace()
                resultHolder.resultBus.postValue(emptyList())
            } finally {
                // Closes the stream after success or failure; it stays null if openInputStream
                // returned null or threw.
                inputStream?.close()
            }
        }
    }

    /**
     * 标记类型辅助方法
     */
    companion object {

        /**
         * Records node and its whole subtree in indexMap by id, in pre-order; a repeated id keeps
         * the node seen last.
         */
        private fun indexTree(
            node: MapLayerTreeBean,
            indexMap: HashMap<String?, MapLayerTreeBean>
        ) {
            indexMap[node.id] = node
            node.children.forEach { child ->
                indexTree(child, indexMap)
            }
        }

        /**
         * Pre-order search returning the first node whose key equals code, without caching
         * anything.
         */
        private fun findBeanRecursive(nodes: List<MapLayerTreeBean>?, code: String): MapLayerTreeBean? {
            nodes?.forEach { node ->
                if (node.key == code) return node
                if (!node.children.isNullOrEmpty()) {
                    val found = findBeanRecursive(node.children, code)
                    if (found != null) return found
                }
            }
            return null
        }

        /**
         * 获取类型路径（父节点路径），各级之间以 " / " 连接
         */
        fun buildTypePathLabel(typeStr: String): String {
            // Returns an empty string when no dictionary is stored for typeStr, when it parses to
            // null, or when no node carries the type's code.
            val cached = MapSettings.getDictJson(typeStr)
            if (!cached.isNullOrEmpty()) {
                val listType = object : TypeToken<List<MapLayerTreeBean>>() {}.type
                val dictTree = Gson().fromJson<List<MapLayerTreeBean>?>(cached, listType)
                val idMap = HashMap<String?, MapLayerTreeBean>()

                if (dictTree != null) {
                    // Unlike buildTypePath, every node is indexed before the search, so the parent
                    // chain does not depend on where the leaf was found.
                    dictTree.forEach { node ->
                        indexTree(node, idMap)
                    }

                    // 收集路径：从根几何类型到目标节点
                    val pathList = ArrayList<MapLayerTreeBean>()
                    val leaf = findBeanRecursive(dictTree, geometryTypeCode(typeStr))
                    leaf?.let { pathList.add(it) }
                    if (pathList.isEmpty()) return ""

                    // Each iteration prepends the parent of the current first element and stops at
                    // the first parent id missing from idMap.
                    var ancestor: MapLayerTreeBean?
                    do {
                        ancestor = idMap[pathList[0].parent]
                        ancestor?.let { pathList.add(0, it) }
                    } while (ancestor != null)

                    // Example: root "R" with child "S" holding the leaf "L" gives "R / S / L".
                    val sb = StringBuffer()
                    for (i in pathList.indices) {
                        sb.append(pathList[i].value)
                        if (i < pathList.size - 1) sb.append(" / ")
                    }
                    val result = sb.toString()
                    // The label is stored in MmkvStore under a key per type before being returned.
                    MmkvStore.put("marker_type_def_$typeStr", result)
                    return result
                }
                return ""
            }
            return ""
        }

        /**
         * Maps a geometry type to the same type codes importKml assigns; any other string gives an
         * empty code.
         */
        private fun geometryTypeCode(geometryType: String): String {
            return when (geometryType) {
                "Point" -> "199"
                "Polygon" -> "399"
                "LineString" -> "299"
                else -> ""
            }
        }
    }
}
