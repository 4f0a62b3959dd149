/*
 * Maps a SelleNexGroundDTO plot to a RecordPoint through EsaRepository with no site title; a null
 * createTime is passed as an empty string, and the result may be null.
 */
package com.dravivia.work2.repo

import app.mapmark.RecordPoint
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO

class VegeGroundRecordMapper(
    private val repo: EsaRepository
) : ((SelleNexGroundDTO) -> RecordPoint?) {
    override fun invoke(dto: SelleNexGroundDTO) = with(dto) {
        repo.newSurveyItem(
            uuid,
            trackUuid,
            latitude,
            longitude,
            altitude,
            createTime ?: ""
        )
    }
}
