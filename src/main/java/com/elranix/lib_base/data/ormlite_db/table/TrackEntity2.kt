/*
 * Describes one row of the ORMLite "track" table, holding timing, distance, polyline and endpoint
 * text alongside several flag and id columns, with Gson names on some fields for JSON. The helper
 * methods interpret stored values without changing them: comma-separated columns are split into id
 * lists, relateDisaster is searched for code digits, and each ci column is read as a yes/no flag.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "track")
class TrackEntity2 : BaseEntity() {
    @DatabaseField(columnName = "track_name")
    var trackName: String = ""

    @DatabaseField(columnName = "patrol_map_id")
    var patrolMapId: String? = null

    /**
     * This field has no DatabaseField annotation, so ORMLite neither writes nor reads it and only
     * patrolMapId reaches the table.
     */
    var patrolMap: PatrolMapBean? = null

    @DatabaseField(columnName = "relate_disaster")
    var relateDisaster: String? = null

    /**
     * This field has no DatabaseField annotation either, so the Gson name applies but the value is
     * not stored in the track table.
     */
    @SerializedName("user_id")
    var userId: String = ""

    @DatabaseField
    var record_id: String? = ""

    @DatabaseField
    @SerializedName("start_time")
    var start_time: String? = null

    @DatabaseField
    @SerializedName("end_time")
    var end_time: String? = null

    @DatabaseField
    @SerializedName("distance")
    var distance = 0f

    @DatabaseField
    @SerializedName("duration")
    var duration: Long = 0L

    @DatabaseField
    @SerializedName("polylines")
    var polylines: String? = null

    @DatabaseField
    var start_point: String? = null

    @DatabaseField
    var end_point: String? = null

    @DatabaseField
    var start_area: String? = null


    @DatabaseField
    @SerializedName("peers")
    var peers: String? = null

    @DatabaseField
    @SerializedName("mission_id")
    var mission_id: String? = null

    /**
     * ORMLite stores this under the default column name project_id, while Gson reads and writes it
     * as proj_id.
     */
    @DatabaseField
    @SerializedName("proj_id")
    var project_id: String? = null

    /**
     * Each ci column holds an Int flag, and the is methods below treat only the value 1 as set, so
     * 2 or -1 reads as false.
     */
    @DatabaseField(columnName = "ci_plant")
    var ciPlant: Int = 0

    @DatabaseField(columnName = "ci_vegetation")
    var ciVegetation: Int = 0

    @DatabaseField(columnName = "ci_bird")
    var ciBird: Int = 0

    @DatabaseField(columnName = "ci_insect")
    var ciInsect: Int = 0

    @DatabaseField(columnName = "ci_mammal")
    var ciMammal: Int = 0

    @DatabaseField(columnName = "ci_reptile")
    var ciReptile: Int = 0

    @DatabaseField(columnName = "ci_amphibian")
    var ciAmphibian: Int = 0

    @DatabaseField(columnName = "ci_fish")
    var ciFish: Int = 0

    @DatabaseField(columnName = "ci_fungus")
    var ciFungus: Int = 0

    @DatabaseField(columnName = "ci_soil")
    var ciSoil: Int = 0

    @DatabaseField(columnName = "ci_water")
    var ciWater: Int = 0

    @DatabaseField(columnName = "ci_specimen")
    var ciSpecimen: Int = 0

    @DatabaseField
    var badTag: Int = 0

    // relateDisaster holds comma-free codes: 1 disease, 2 invasive species, 3 pests, 4 natural disaster
    fun relateDrmDisease(): Boolean {
        // Matching is by substring, so a value such as "14" makes both this and
        // relateDrmNaturalDisaster true, while a null column gives false.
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

    fun peerIds(): List<String> {
        // A null column yields an empty list, an empty string yields a one-element list holding
        // "", and "a,b" yields ["a", "b"]; projectIds and misssionIds behave the same way.
        return peers?.split(",")?.toList() ?: emptyList()
    }

    fun projectIds(): List<String> {
        return project_id?.split(",")?.toList() ?: emptyList()
    }

    fun misssionIds(): List<String> {
        return mission_id?.split(",")?.toList() ?: emptyList()
    }


    fun isPlant() = ciPlant == 1

    fun isVegetation() = ciVegetation == 1

    fun isBird() = ciBird == 1

    fun isInsect() = ciInsect == 1
    fun isMammal() = ciMammal == 1
    fun isReptile() = ciReptile == 1
    fun isAmphibian() = ciAmphibian == 1

    fun isFish() = ciFish == 1
    fun isFungus() = ciFungus == 1
    fun isSoil() = ciSoil == 1
    fun isWater() = ciWater == 1
    fun isSpecimen() = ciSpecimen == 1


}
