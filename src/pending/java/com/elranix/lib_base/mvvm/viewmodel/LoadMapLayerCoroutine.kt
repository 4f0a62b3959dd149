/*
 * Builds map layer overlays for the given types and posts them, optionally merged with the user's
 * own marks. Layers are split by geometry type, and their uuids are kept so the merge can drop
 * user marks that duplicate a layer. Without types, only user marks load, and the layer LiveData
 * gets empty lists.
 */
package com.elranix.lib_base.mvvm.viewmodel

import app.maplayer.MapLayerUiModel
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.MapMarkList

internal suspend fun loadMapLayerCoroutine(
  model: BaseMapViewModel,
  types: List<String>?,
  loadUserLayer: Boolean,
  mapCenterMarkId: String,
) {
  val line: MutableList<MapLayerUiModel> = mutableListOf()
  val polygon: MutableList<MapLayerUiModel> = mutableListOf()
  val point: MutableList<MapLayerUiModel> = mutableListOf()

  val ids: MutableList<String> = mutableListOf()

  if (types.isNullOrEmpty()) {
    if (loadUserLayer) {
      model.loadUserMarks(PostMarksCallback(model, mapCenterMarkId))
    }

    model.mapLiveData.polygons.postValue(MapMarkList(polygon, mapCenterMarkId))
    model.mapLiveData.lines.postValue(MapMarkList(line, mapCenterMarkId))
    model.mapLiveData.points.postValue(MapMarkList(point, mapCenterMarkId))
  } else {
    // Only open layers and layers created by the current user are shown
    model.layerRepo.loadLayers(types)
      .filter {
        // isOpen is compared after toInt(), so only a value of exactly 1 marks a layer as open.
        it.isOpen.toInt() == 1 || it.createUser == UserCache.instance.userId
      }.forEach {
        ids.add(it.uuid ?: "")
        // Any other geometry type is left out of all three lists, but its uuid has already been
        // recorded.
        when (it.geomType) {
          "LineString" -> {
            line.add(it)
          }

          "Point" -> {
            point.add(it)
          }

          "Polygon", "MultiPolygon" -> {
            polygon.add(it)
          }
        }
      }

    // When user marks are requested, the layer results reach the mark LiveData through the merge
    // instead of the layer LiveData.
    if (loadUserLayer.not()) {
      model.mapLiveData.polygons.postValue(MapMarkList(polygon, mapCenterMarkId))
      model.mapLiveData.lines.postValue(MapMarkList(line, mapCenterMarkId))
      model.mapLiveData.points.postValue(MapMarkList(point, mapCenterMarkId))
    } else {
      // Copies are handed over so that the callback's additions do not alter the local lists.
      model.loadUserMarks(
        MergeMarksCallback(
          model,
          polygon.toMutableList(),
          mapCenterMarkId,
          line.toMutableList(),
          point.toMutableList(),
          ids
        )
      )
    }
  }
}
