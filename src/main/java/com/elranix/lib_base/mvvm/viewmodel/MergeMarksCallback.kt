/*
 * Merges the user's marks, delivered as line, point and polygon lists, into the layer lists built
 * beforehand. Any mark whose uuid already belongs to a loaded layer is skipped. Each merged list
 * is then posted with the centre mark id.
 */
package com.elranix.lib_base.mvvm.viewmodel

import app.maplayer.MapLayerUiModel
import com.elranix.lib_base.data.bean.MapMarkList

internal class MergeMarksCallback(
  private val model: BaseMapViewModel,
  private val polygonAll: MutableList<MapLayerUiModel>,
  private val mapCenterMarkId: String,
  private val lineAll: MutableList<MapLayerUiModel>,
  private val pointAll: MutableList<MapLayerUiModel>,
  private val ids: List<String>,
) : Function3<List<MapLayerUiModel>, List<MapLayerUiModel>, List<MapLayerUiModel>, Unit> {

  override operator fun invoke(
    line: List<MapLayerUiModel>,
    point: List<MapLayerUiModel>,
    polygon: List<MapLayerUiModel>,
  ) {
    line.forEach {
      // A null uuid is compared as an empty string, so it is skipped only when some layer also
      // recorded an empty uuid.
      if (ids.contains(it.uuid ?: "").not()) {
        lineAll.add(it)
      }
    }

    point.forEach {
      if (ids.contains(it.uuid ?: "").not()) {
        pointAll.add(it)
      }
    }

    polygon.forEach {
      if (ids.contains(it.uuid ?: "").not()) {
        polygonAll.add(it)
      }
    }

    // The accumulated lists are fields mutated in place, so a second invocation would append to
    // what the first one posted.
    model.mapLiveData.polygonMarkList.postValue(MapMarkList(polygonAll, mapCenterMarkId))
    model.mapLiveData.lineMarkList.postValue(MapMarkList(lineAll, mapCenterMarkId))
    model.mapLiveData.pointMarkList.postValue(MapMarkList(pointAll, mapCenterMarkId))
  }
}
