/*
 * Carries a track's twelve Int category flags and a nullable relateDisaster string as one unit, so
 * they can move between TrackQueryDbParam, the TrackEntity2 table row and TrackVO. Values enter
 * through fromTable, fromVo or readFromParam and leave through the matching write methods. Each of
 * these copies all thirteen fields by direct assignment. hasAnySelected then reports whether the
 * set holds any active choice.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

/**
 * Flags are plain Ints, and hasAnySelected treats only the value 1 as set, so 0 and any other
 * number such as 2 read as unset. Because this is a data class, equality covers all thirteen
 * fields.
 */
data class TrackFlags(
    var ciSpecimen: Int = 0,
    var ciFish: Int = 0,
    var ciInsect: Int = 0,
    var ciBird: Int = 0,
    var ciReptile: Int = 0,
    var ciAmphibian: Int = 0,
    var ciMammal: Int = 0,
    var ciVegetation: Int = 0,
    var ciFungus: Int = 0,
    var ciPlant: Int = 0,
    var ciSoil: Int = 0,
    var ciWater: Int = 0,
    var relateDisaster: String? = null
) {
    /**
     * Returns true when any flag is exactly 1 or relateDisaster has text. For example, ciBird = 2
     * with every other flag 0 and relateDisaster "" gives false.
     */
    fun hasAnySelected(): Boolean {
        return ciSpecimen == 1 ||
            ciSoil == 1 ||
            ciWater == 1 ||
            ciPlant == 1 ||
            ciFungus == 1 ||
            ciFish == 1 ||
            ciInsect == 1 ||
            ciMammal == 1 ||
            ciAmphibian == 1 ||
            ciReptile == 1 ||
            ciBird == 1 ||
            ciVegetation == 1 ||
            !relateDisaster.isNullOrEmpty()
    }

    /**
     * Overwrites every field in place from param, and sets relateDisaster to null when param holds
     * null.
     */
    fun readFromParam(param: TrackQueryDbParam) {
        ciSpecimen = param.ciSpecimen
        ciFish = param.ciFish
        ciInsect = param.ciInsect
        ciBird = param.ciBird
        ciReptile = param.ciReptile
        ciAmphibian = param.ciAmphibian
        ciMammal = param.ciMammal
        ciVegetation = param.ciVegetation
        ciFungus = param.ciFungus
        ciPlant = param.ciPlant
        ciSoil = param.ciSoil
        ciWater = param.ciWater
        relateDisaster = param.relateDisaster
    }

    /**
     * Mirror of readFromParam: it mutates param and returns nothing, so a read followed by a write
     * leaves param's values unchanged.
     */
    fun writeToParam(param: TrackQueryDbParam) {
        param.ciSpecimen = ciSpecimen
        param.ciFish = ciFish
        param.ciInsect = ciInsect
        param.ciBird = ciBird
        param.ciReptile = ciReptile
        param.ciAmphibian = ciAmphibian
        param.ciMammal = ciMammal
        param.ciVegetation = ciVegetation
        param.ciFungus = ciFungus
        param.ciPlant = ciPlant
        param.ciSoil = ciSoil
        param.ciWater = ciWater
        param.relateDisaster = relateDisaster
    }

    /**
     * Only assigns the fields on the entity object; nothing here saves the row.
     */
    fun writeToTable(table: TrackEntity2) {
        table.ciSpecimen = ciSpecimen
        table.ciFish = ciFish
        table.ciInsect = ciInsect
        table.ciBird = ciBird
        table.ciReptile = ciReptile
        table.ciAmphibian = ciAmphibian
        table.ciMammal = ciMammal
        table.ciVegetation = ciVegetation
        table.ciFungus = ciFungus
        table.ciPlant = ciPlant
        table.ciSoil = ciSoil
        table.ciWater = ciWater
        table.relateDisaster = relateDisaster
    }

    fun writeToVo(vo: TrackVO) {
        vo.ciSpecimen = ciSpecimen
        vo.ciFish = ciFish
        vo.ciInsect = ciInsect
        vo.ciBird = ciBird
        vo.ciReptile = ciReptile
        vo.ciAmphibian = ciAmphibian
        vo.ciMammal = ciMammal
        vo.ciVegetation = ciVegetation
        vo.ciFungus = ciFungus
        vo.ciPlant = ciPlant
        vo.ciSoil = ciSoil
        vo.ciWater = ciWater
        vo.relateDisaster = relateDisaster
    }

    companion object {
        /**
         * Builds a new instance instead of mutating an existing one, unlike readFromParam.
         */
        fun fromTable(table: TrackEntity2): TrackFlags {
            return TrackFlags(
                ciSpecimen = table.ciSpecimen,
                ciFish = table.ciFish,
                ciInsect = table.ciInsect,
                ciBird = table.ciBird,
                ciReptile = table.ciReptile,
                ciAmphibian = table.ciAmphibian,
                ciMammal = table.ciMammal,
                ciVegetation = table.ciVegetation,
                ciFungus = table.ciFungus,
                ciPlant = table.ciPlant,
                ciSoil = table.ciSoil,
                ciWater = table.ciWater,
                relateDisaster = table.relateDisaster
            )
        }

        /**
         * Counterpart of writeToVo: reading a VO into flags and writing them back keeps every
         * value.
         */
        fun fromVo(vo: TrackVO): TrackFlags {
            return TrackFlags(
                ciSpecimen = vo.ciSpecimen,
                ciFish = vo.ciFish,
                ciInsect = vo.ciInsect,
                ciBird = vo.ciBird,
                ciReptile = vo.ciReptile,
                ciAmphibian = vo.ciAmphibian,
                ciMammal = vo.ciMammal,
                ciVegetation = vo.ciVegetation,
                ciFungus = vo.ciFungus,
                ciPlant = vo.ciPlant,
                ciSoil = vo.ciSoil,
                ciWater = vo.ciWater,
                relateDisaster = vo.relateDisaster
            )
        }
    }
}
