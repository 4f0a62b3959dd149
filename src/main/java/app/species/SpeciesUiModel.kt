/*
 * Models one species record exchanged as JSON through Gson, mapping snake_case keys to properties
 * that cover names, taxonomy from kingdom down to family, pinyin keys and protection grades.
 * Several fields hold JSON-encoded string arrays as raw text, and the derived getters parse them
 * on each read using the shared list type in the companion object.
 */
package app.species

import com.google.gson.annotations.SerializedName as JsonFieldName
import app.model.base.BaseEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson can
 * use it so that keys absent from the JSON keep these defaults.
 */
data class SpeciesUiModel(

    @JsonFieldName("species_id")
    var speciesId: String = "",

    @JsonFieldName("collection_id")
    var collectionId: String? = "",

    @JsonFieldName("name_cn")
    var nameCn: String? = null,

    @JsonFieldName("name_latin")
    var nameLatin: String? = null,

    @JsonFieldName("rank")
    var rank: String = "",

    @JsonFieldName("protection_grade")
    var protectionGrade: String? = null,

    @JsonFieldName("threaten_grade")
    var threatenGrade: String? = null,

    @JsonFieldName("family_col_name")
    var familyColName: String = "",

    @JsonFieldName("family_id")
    var familyId: String = "",

    @JsonFieldName("family_latin")
    var familyLatin: String? = "",

    @JsonFieldName("family_order")
    var familyOrder: String = "",

    @JsonFieldName("order_col_name")
    var orderColName: String = "",

    @JsonFieldName("order_id")
    var orderId: String = "",

    @JsonFieldName("class_col_name")
    var classColName: String? = null,

    @JsonFieldName("class_id")
    var classId: String? = null,

    @JsonFieldName("phylum_col_name")
    var phylumColName: String = "",

    @JsonFieldName("phylum_id")
    var phylumId: String = "",

    @JsonFieldName("kingdom_col_name")
    var kingdomColName: String = "",

    @JsonFieldName("kingdom_id")
    var kingdomId: String = "",

    @JsonFieldName("first_pinyin")
    var firstPinyin: String = "",

    @JsonFieldName("init_pinyin")
    var initPinyin: String = "",

    @JsonFieldName("last_pinyin")
    var lastPinyin: String? = null,

    @JsonFieldName("common_names_list")
    var commonNamesList: String? = null,

    @JsonFieldName("picture_list")
    var pictureList: String? = null,

    @JsonFieldName("sounds_list")
    var soundsList: String? = null,

    @JsonFieldName("detail_json")
    var detailJson: String? = null,

    @JsonFieldName("distrib_json")
    var distribJson: String? = null

) : BaseEntity() {

    // Declared in the body, so equals, hashCode, toString and copy ignore it; copy() yields an
    // instance whose uuid is null.
    @JsonFieldName("uuid")
    var uuid: String? = null

    /** Selection state; declared outside the constructor, so not part of equals/hashCode */
    var checked: Boolean = false

    // ── Derived helpers ──────────────────────────────────────────────────────

    fun displayName(): String = if (nameCn.isNullOrEmpty()) nameLatin ?: "" else nameCn!!

    // The list fields hold JSON arrays of strings; empty or missing values give an empty list.
    val commonNames: List<String>
        get() = if (commonNamesList.isNullOrEmpty()) emptyList()
                else Gson().fromJson(commonNamesList, stringListType)

    // Parsing runs anew with a fresh Gson on every access; for example "[\"a.jpg\"]" gives a
    // one-element list and "" gives an empty one, while malformed text makes Gson throw.
    val pictures: List<String>
        get() = if (pictureList.isNullOrEmpty()) emptyList()
                else Gson().fromJson(pictureList, stringListType)

    val sounds: List<String>
        get() = if (soundsList.isNullOrEmpty()) emptyList()
                else Gson().fromJson(soundsList, stringListType)

    companion object {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // letting Gson build a list of strings; it is built once and shared by all three getters.
        val stringListType: Type = object : TypeToken<List<String?>?>() {}.type
    }
}
