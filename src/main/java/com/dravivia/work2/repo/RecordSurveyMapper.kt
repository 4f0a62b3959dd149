/*
 * Turns a reptile survey record and an optional species table into a record point by delegating to
 * EsaRepository.newSurveyItem. It passes the record's ids and coordinates, the formatted
 * recordTime, and a site title the repository builds from the table, speciesInfo and that same
 * time.
 */
package com.dravivia.work2.repo

import app.mapmark.RecordPoint
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.util.DateTimeUtils as DateUtil

/**
 * 爬行动物调查记录到记录点的映射
 */
internal class RecordSurveyMapper(
    private val repo: EsaRepository
) : (ReptileSurveyRecordDTO, SpeciesTable?) -> RecordPoint? {
    override fun invoke(dto: ReptileSurveyRecordDTO, table: SpeciesTable?): RecordPoint? = with(dto) {
        repo.newSurveyItem(
            uuid,
            trackUuid,
            latitude,
            longitude,
            altitude,
            DateUtil.formatDateTime(recordTime),
            repo.buildSiteTitle(table, speciesInfo, DateUtil.formatDateTime(recordTime))
        )
    }
}
