/*
 * Builds one combined track-related record for a track id by asking every TrackRelRecordSource
 * registered as a factory in ServiceRegistry. The aggregate method runs on the IO dispatcher,
 * queries each source in registration order and appends each returned record's lists into a fresh
 * result object.
 */
package com.dravivia.base.service

import app.mapmark.TrackRelRecordSource
import com.elranix.lib_base.data.bean.TrackRelRecordTemp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 轨迹关联记录聚合器
 * 
 * 聚合各领域源提供的记录。
 */
object TrackRelRecordAggregator {

    /**
     * 聚合所有已注册源的数据（获取失败的源被跳过）
     */
    suspend fun aggregate(trackUuid: String): TrackRelRecordTemp = withContext(Dispatchers.IO) {
        val combined = TrackRelRecordTemp()
        val list = ServiceRegistry.getAllServices(TrackRelRecordSource::class.java)
        list.forEach { source ->
            val record = runCatching {
                source.getTrackRelRecord(trackUuid)
            }.getOrNull()
            if (record != null) {
                mergeRecords(combined, record)
            }
        }
        combined
    }

    /**
     * Only appends and never removes duplicates: if two sources return 2 and 3 mission records,
     * the target ends with 5, the first source's entries ahead of the second's.
     */
    private fun mergeRecords(target: TrackRelRecordTemp, source: TrackRelRecordTemp) {
        target.missionRecordList.addAll(source.missionRecordList)
        target.projectRecordList.addAll(source.projectRecordList)
        target.esaVegeRecord.addAll(source.esaVegeRecord)
        target.esaAmphibianRecord.addAll(source.esaAmphibianRecord)
        target.esaBirdRecord.addAll(source.esaBirdRecord)
        target.esaMammalRecord.addAll(source.esaMammalRecord)
        target.esaReptileRecord.addAll(source.esaReptileRecord)
        target.esaPlantRecord.addAll(source.esaPlantRecord)
        target.esaFungusRecord.addAll(source.esaFungusRecord)
        target.esaWaterRecord.addAll(source.esaWaterRecord)
        target.esaSoilRecord.addAll(source.esaSoilRecord)
        target.esaInsectRecord.addAll(source.esaInsectRecord)
        target.esaFishRecord.addAll(source.esaFishRecord)
        target.drmDiseaseRecordList.addAll(source.drmDiseaseRecordList)
        target.drmPestsDiseasesRecordList.addAll(source.drmPestsDiseasesRecordList)
        target.drmInvasiveSpeciesRecordList.addAll(source.drmInvasiveSpeciesRecordList)
        target.drmNaturalDisasterRecordList.addAll(source.drmNaturalDisasterRecordList)
    }
}
