/*
 * Maps a fish survey plot to a RecordPoint through EsaRepository without a site title, and turns a
 * null createTime into an empty string.
 */
package com.dravivia.work2.repo

import app.mapmark.RecordPoint
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO

class FishPlotRecordMapper(
    private val repo: EsaRepository
) : ((FishSurveyPlotDTO) -> RecordPoint?) {
    override fun invoke(dto: FishSurveyPlotDTO) = with(dto) {
        repo.newSurveyItem(uuid, trackUuid, latitude, longitude, altitude, createTime ?: "")
    }
}
