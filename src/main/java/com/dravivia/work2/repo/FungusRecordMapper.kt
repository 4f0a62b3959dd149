/*
 * Maps one fungus collection to a RecordPoint through EsaRepository and may return null.
 */
package com.dravivia.work2.repo

import app.mapmark.RecordPoint
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.util.DateTimeUtils

class FungusRecordMapper(
    private val repo: EsaRepository
) : ((FungusCollectionDTO, SpeciesTable?) -> RecordPoint?) {
    /**
     * The formatted collectionTime is the point's time and also goes into buildSiteTitle, together
     * with formatter and speciesInfo.
     */
    override fun invoke(dto: FungusCollectionDTO, formatter: SpeciesTable?) = with(dto) {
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
