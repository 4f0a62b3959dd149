/*
 * Maps a water collection to a RecordPoint through EsaRepository. It passes the formatted
 * collectionTime as the point's time and builds no site title, so no SpeciesTable is needed, and
 * the result may be null.
 */
package com.dravivia.work2.repo

import app.mapmark.RecordPoint
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.util.DateTimeUtils

class WaterCollectionRecordMapper(
    private val repo: EsaRepository
) : ((WaterCollectionDTO) -> RecordPoint?) {
    override fun invoke(dto: WaterCollectionDTO) = with(dto) {
        repo.newSurveyItem(
            uuid,
            trackUuid,
            latitude,
            longitude,
            altitude,
            DateTimeUtils.formatDateTime(collectionTime)
        )
    }
}
