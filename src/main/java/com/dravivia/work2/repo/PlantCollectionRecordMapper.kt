/*
 * Maps one plant collection to a RecordPoint through EsaRepository and passes on whatever
 * newSurveyItem returns, which may be null.
 */
package com.dravivia.work2.repo

import app.mapmark.RecordPoint
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.util.DateTimeUtils

class PlantCollectionRecordMapper(
    private val repo: EsaRepository
) : ((PlantCollectionDTO, SpeciesTable?) -> RecordPoint?) {
    /**
     * collectionTime is formatted twice, once as the point's time and once inside buildSiteTitle,
     * so both show the same text; formatter only feeds the title.
     */
    override fun invoke(dto: PlantCollectionDTO, formatter: SpeciesTable?) = with(dto) {
        repo.newSurveyItem(
            uuid,
            trackUuid,
            latitude,
            longitude,
            altitude,
            DateTimeUtils.formatDateTime(collectionTime),
            repo.buildSiteTitle(formatter, speciesInfo, DateTimeUtils.formatDateTime(collectionTime))
        )
    }
}
