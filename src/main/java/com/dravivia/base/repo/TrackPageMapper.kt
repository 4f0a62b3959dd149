/*
 * Passes a nullable records page of TrackVO through mapData, converting its dataList with
 * TrackConverter, and yields null when the page is null.
 */
package com.dravivia.base.repo

import app.data.mapper.TrackConverter
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.RecordsPageBean
import track.TrackListUiModel

internal val TrackPageMapper: (RecordsPageBean<TrackVO>?) -> RecordsPageBean<TrackListUiModel>? = {
    it?.mapData(TrackConverter.fromTrackVoList(it?.dataList))
}
