/*
 * Maps a soil collection record to a record point through EsaRepository.newSurveyItem, passing its
 * ids, coordinates and formatted collectionTime. Unlike the reptile mapper, it passes no site
 * title argument.
 */
package com.dravivia.work2.repo

import app.mapmark.RecordPoint
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.util.DateTimeUtils as DateUtil

/**
 * 土壤采集记录到记录点的映射
 */
internal class SoilCollectionMapper(
    private val repo: EsaRepository
) : (SoilCollectionDTO) -> RecordPoint? {
    override fun invoke(dto: SoilCollectionDTO): RecordPoint? = with(dto) {
        repo.newSurveyItem(
            uuid,
            trackUuid,
            latitude,
            longitude,
            altitude,
            DateUtil.formatDateTime(collectionTime),
        )
    }
}
