/*
 * Maps an insect survey plot to a RecordPoint without a site title, and turns a null createTime
 * into an empty string.
 */
package com.dravivia.work2.repo

import app.mapmark.RecordPoint
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO

class InsectPlotRecordMapper(
    private val repo: EsaRepository
) : ((InsectSurveyPlotDTO) -> RecordPoint?) {
    override fun invoke(dto: InsectSurveyPlotDTO) = with(dto) {
        repo.newSurveyItem(uuid, trackUuid, latitude, longitude, altitude, createTime ?: "")
    }
}
