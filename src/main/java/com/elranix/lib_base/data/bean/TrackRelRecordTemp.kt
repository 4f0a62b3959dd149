/*
 * Holds the records linked to one track, grouped into mission and project links, survey lists for
 * each taxon or sample type, and disaster-monitoring lists. matchRecord checks the lists against
 * the categories selected in a TrackTaskConfig. missionMatchRecord and projectMatchRecord check
 * whether a given mission or project id appears among the linked records' ids. Every list starts
 * empty and can be changed, so callers fill them before asking for a match.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity

/**
 * Only the constructor lists take part in the generated equals, hashCode, toString and copy; the
 * four disaster lists declared in the body are left out of all of them.
 */
data class TrackRelRecordTemp(
    // 工作任务
    var missionRecordList: ArrayList<TrackRelProRecord> = arrayListOf(),
    // 工作项目
    var projectRecordList: ArrayList<TrackRelProRecord> = arrayListOf(),

    // 植被调查-草地调查
    var esaVegeRecord: ArrayList<TrackRelSelleNexGround> = arrayListOf(),
    // 野生动物调查-两栖纲
    var esaAmphibianRecord: ArrayList<TrackRelAmphibian> = arrayListOf(),
    // 野生动物调查-鸟类
    var esaBirdRecord: ArrayList<TrackRelBird> = arrayListOf(),
    // 野生动物调查-兽类
    var esaMammalRecord: ArrayList<TrackRelMammal> = arrayListOf(),
    // 野生动物调查-爬行纲
    var esaReptileRecord: ArrayList<TrackRelReptile> = arrayListOf(),
    // 野生植物调查
    var esaPlantRecord: ArrayList<TrackRelPlant> = arrayListOf(),
    // 大型菌物调查
    var esaFungusRecord: ArrayList<TrackRelFungus> = arrayListOf(),
    // 水质调查
    var esaWaterRecord: ArrayList<TrackRelWater> = arrayListOf(),
    // 土壤理化性质
    var esaSoilRecord: ArrayList<TrackRelSoil> = arrayListOf(),
    // 野生动物调查-昆虫
    var esaInsectRecord: ArrayList<TrackRelInsect> = arrayListOf(),
    // 野生动物调查-鱼类
    var esaFishRecord: ArrayList<TrackRelFish> = arrayListOf(),
) {
    // 灾害监测-物种病虫灾害种类表
    var drmDiseaseRecordList: ArrayList<TrackRelDiseaseRecord> = arrayListOf()

    // 灾害监测-有害生物记录单 DrmPestsDiseases
    var drmPestsDiseasesRecordList: ArrayList<TrackRelPestsDiseases> = arrayListOf()

    // 灾害监测-外来物种记录单 DrmInvasiveSpecies
    var drmInvasiveSpeciesRecordList: ArrayList<TrackRelInvasiveSpecies> = arrayListOf()

    // 灾害监测-自然灾害情况表 DrmNaturalDisaster
    var drmNaturalDisasterRecordList: ArrayList<TrackRelNaturalDisaster> = arrayListOf()

    /**
     * Returns true as soon as any selected category has at least one record, and false if no
     * selected category has records, including when nothing is selected. For example, with ciBird
     * 1 and an empty bird list, and ciFish 1 with one fish record, the bird check falls through
     * and the fish check returns true.
     */
    fun matchRecord(config: TrackTaskConfig): Boolean {
        if (config.selectParam.ciAmphibian == 1) {
            if (esaAmphibianRecord.isNotEmpty()) {
                return true
            }
        }
        if (config.selectParam.ciBird == 1) {
            if (esaBirdRecord.isNotEmpty()) {
                return true
            }
        }
        if (config.selectParam.ciMammal == 1) {
            if (esaMammalRecord.isNotEmpty()) {
                return true
            }
        }
        if (config.selectParam.ciReptile == 1) {
            if (esaReptileRecord.isNotEmpty()) {
                return true
            }
        }
        if (config.selectParam.ciInsect == 1) {
            if (esaInsectRecord.isNotEmpty()) {
                return true
            }
        }
        if (config.selectParam.ciFish == 1) {
            if (esaFishRecord.isNotEmpty()) {
                return true
            }
        }
        if (config.selectParam.ciVegetation == 1) {
            if (esaVegeRecord.isNotEmpty()) {
                return true
            }
        }
        if (config.selectParam.ciPlant == 1) {
            if (esaPlantRecord.isNotEmpty()) {
                return true
            }
        }
        if (config.selectParam.ciFungus == 1) {
            if (esaFungusRecord.isNotEmpty()) {
                return true
            }
        }
        if (config.selectParam.ciWater == 1) {
            if (esaWaterRecord.isNotEmpty()) {
                return true
            }
        }
        if (config.selectParam.ciSoil == 1) {
            if (esaSoilRecord.isNotEmpty()) {
                return true
            }
        }
        // The disaster lists are selected through the relate* methods rather than by comparing a
        // flag with 1.
        if (config.selectParam.relateDrmDisease()) {
            if (drmDiseaseRecordList.isNotEmpty()) {
                return true
            }
        }
        if (config.selectParam.relateDrmInvasiveSpecies()) {
            if (drmInvasiveSpeciesRecordList.isNotEmpty()) {
                return true
            }
        }
        if (config.selectParam.relateDrmPestsDiseases()) {
            if (drmPestsDiseasesRecordList.isNotEmpty()) {
                return true
            }
        }
        if (config.selectParam.relateDrmNaturalDisaster()) {
            if (drmNaturalDisasterRecordList.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Because forEach is inline, the return inside the lambda leaves this method at the first id
     * equal to mission.mission_id. A record with a null vo or a null id list is skipped, and an
     * empty list gives false.
     */
    fun missionMatchRecord(mission: PatrolMission): Boolean {
        missionRecordList?.forEach { record ->
            val missionIdsList = record.vo?.missionIds()
            missionIdsList?.forEach { ids ->
                if (mission.mission_id == ids) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Works like missionMatchRecord but reads projectIds and compares them with proj.project_id; a
     * null record, vo or id list is skipped.
     */
    fun projectMatchRecord(proj: ProjectEntity): Boolean {
        projectRecordList?.forEach { record ->
            val recordIds = record?.vo?.projectIds()
            recordIds?.forEach { ids ->
                if (proj.project_id == ids) {
                    return true
                }
            }
        }
        return false
    }
}
