/*
 * Maps one amphibian survey record to a map RecordPoint through EsaRepository and passes on
 * whatever newSurveyItem returns, which may be null.
 */
package com.dravivia.work2.repo

import app.mapmark.RecordPoint
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.util.DateTimeUtils

class AmphibianRecordMapper(
    private val repo: EsaRepository
) : ((AmphibianSurveyRecordDTO, SpeciesTable?) -> RecordPoint?) {
    /**
     * recordTime is formatted twice, once as the point's time and once inside buildSiteTitle, so
     * both show the same text; formatter only feeds the title.
     */
    override fun invoke(dto: AmphibianSurveyRecordDTO, formatter: SpeciesTable?) = with(dto) {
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
