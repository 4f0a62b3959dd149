/*
 * Holds the filters for a track query: twelve Int fields defaulting to 0, an optional start and
 * end time, and relateDisaster, a comma-separated list of the codes defined in the companion. The
 * append and remove methods edit that list, the relateDrm checks read it, and copy() duplicates
 * the whole object.
 */
package com.elranix.lib_base.data.bean

import android.text.TextUtils

data class TrackQueryDbParam(
    var ciSpecimen: Int = 0,
    var ciFish: Int = 0,
    var ciInsect: Int = 0,
    var ciBird: Int = 0,
    var ciReptile: Int = 0,
    var ciMammal: Int = 0,
    var ciAmphibian: Int = 0,
    var ciVegetation: Int = 0,
    var ciFungus: Int = 0,
    var ciPlant: Int = 0,
    var ciSoil: Int = 0,
    var ciWater: Int = 0,
    var startTime: String? = null,
    var endTime: String? = null,
    var relateDisaster: String? = null
) {
    companion object {
        const val DRM_DISEASE_TASK = "1"
        const val DRM_INVASIVE_SPECIES_TASK = "2"
        const val DRM_NATURAL_DISASTER_TASK = "4"
        const val DRM_PESTS_DISEASES_TASK = "3"
    }

    /**
     * Declared in the body, so equals, hashCode, toString and the generated copy ignore them.
     */
    var patrolMap: PatrolMapBean? = null
    var patrolMapDept: DepartmentBean? = null


    /**
     * Adds a code only if it is not already a substring, e.g. null + "1" gives "1", then + "3"
     * gives "1,3".
     */
    fun appendRelateDisaster(value: String) {
        if (TextUtils.isEmpty(relateDisaster)) {
            relateDisaster = value
        } else if (!relateDisaster!!.contains(value)) {
            relateDisaster += ",$value"
        }
    }

    /**
     * Rebuilds the list without entries equal to value, e.g. "1,3,4" minus "3" gives ",1,4", then
     * the leading comma is cut to give "1,4".
     */
    fun removeRelateDisaster(value: String) {
        if (relateDisaster == value) {
            relateDisaster = null
        } else if (relateDisaster?.contains(value) == true) {
            val stringBuffer = StringBuffer()
            relateDisaster!!.split(",").forEach {
                if (it != value) {
                    stringBuffer.append(",$it")
                }
            }
            relateDisaster = if (stringBuffer.isNotEmpty()) {
                stringBuffer.substring(1)
            } else {
                stringBuffer.toString()
            }
        }
    }

    /**
     * Tests whether the code appears anywhere in the string; a null list gives false.
     */
    fun relateDrmDisease(): Boolean {
        return relateDisaster?.contains("1") ?: false
    }

    fun relateDrmInvasiveSpecies(): Boolean {
        return relateDisaster?.contains("2") ?: false
    }

    fun relateDrmPestsDiseases(): Boolean {
        return relateDisaster?.contains("3") ?: false
    }

    fun relateDrmNaturalDisaster(): Boolean {
        return relateDisaster?.contains("4") ?: false
    }

    /**
     * Passes relateDisaster along and also carries over patrolMap and patrolMapDept, which the
     * generated copy would leave null; both copies share the same objects.
     */
    fun copy(): TrackQueryDbParam {
        return TrackQueryDbParam(
            ciSpecimen,
            ciFish,
            ciInsect,
            ciBird,
            ciReptile,
            ciMammal,
            ciAmphibian,
            ciVegetation,
            ciFungus,
            ciPlant,
            ciSoil,
            ciWater,
            startTime,
            endTime,
            relateDisaster
        ).also {
            it.patrolMap = patrolMap
            it.patrolMapDept = patrolMapDept
        }
    }
}
