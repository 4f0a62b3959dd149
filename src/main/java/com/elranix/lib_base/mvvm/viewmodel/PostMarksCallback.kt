/*
 * Forwards the line, point and polygon lists from the user-mark callback straight to the view
 * model's mark LiveData, without filtering. Because it uses postValue, it can run off the main
 * thread.
 */
package com.elranix.lib_base.mvvm.viewmodel

import app.maplayer.MapLayerUiModel
import com.elranix.lib_base.data.bean.MapMarkList

internal class PostMarksCallback(
    private val model: BaseMapViewModel,
    private val mapCenterMarkId: String,
) :
  Function3<List<MapLayerUiModel>, List<MapLayerUiModel>, List<MapLayerUiModel>, Unit> {

  override operator fun invoke(
      line: List<MapLayerUiModel>,
      point: List<MapLayerUiModel>,
      polygon: List<MapLayerUiModel>,
  ) {
    model.mapLiveData.polygonMarkList.postValue(MapMarkList(polygon, mapCenterMarkId))
    model.mapLiveData.lineMarkList.postValue(MapMarkList(line, mapCenterMarkId))
    model.mapLiveData.pointMarkList.postValue(MapMarkList(point, mapCenterMarkId))
  }
}
