/*
 * Passes a nullable page of POI DTOs through mapData, converting its dataList with TrackConverter,
 * and yields null when the page is null.
 */
package com.dravivia.base.repo

import app.data.mapper.TrackConverter
import com.elranix.lib_base.data.bean.DTO.TrackPoiDTO
import com.elranix.lib_base.data.bean.PageBean
import track.TrackPointUiModel

internal val PoiPageMapper: (PageBean<TrackPoiDTO>?) -> PageBean<TrackPointUiModel>? = {
    it?.mapData(TrackConverter.fromPoiDtoList(it?.dataList))
}
