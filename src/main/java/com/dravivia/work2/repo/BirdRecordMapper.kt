/*
 * Maps one bird survey record to a RecordPoint through EsaRepository and may return null.
 */
package com.dravivia.work2.repo

import app.mapmark.RecordPoint
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.util.DateTimeUtils

class BirdRecordMapper(
    private val repo: EsaRepository
) : ((BirdSurveyRecordDTO, SpeciesTable?) -> RecordPoint?) {
    /**
     * The formatted recordTime is the point's time and also goes into buildSiteTitle, together
     * with formatter and speciesInfo.
     */
    override fun invoke(dto: BirdSurveyRecordDTO, formatter: SpeciesTable?) = with(dto) {
        repo.newSurveyItem(
            uuid,
            trackUuid,
            latitude,
            longitude,
            altitude,
            DateTimeUtils.formatDateTime(recordTime),
            repo.buildSiteTitle(formatter, speciesInfo, DateTimeUtils.formatDateTime(recordTime))
        )
    }
}
