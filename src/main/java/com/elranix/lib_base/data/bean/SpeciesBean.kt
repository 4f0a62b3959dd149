package com.elranix.lib_base.data.bean

import json.JsonFieldName
import java.io.Serializable

/**
 * JSON keys come from each JsonFieldName, not from property names: "data" fills dataList. Note
 * that current is a String while total and size are Int.
 */
data class SpeciesBean(
    @JsonFieldName("total")
    val total: Int = 0,
    @JsonFieldName("current")
    val current: String,
    @JsonFieldName("size")
    val size: Int = 0,
    @JsonFieldName("data")
    val dataList: List<Data>
) : Serializable {

    /**
     * Only family_order, first_pinyin, last_pinyin, rank and species_id are non-nullable without a
     * default; the other fields allow null or have a default. family_latin_name is read from
     * "family_latin".
     */
    data class Data(
        @JsonFieldName("common_names")
        val common_names: String? = null,
        @JsonFieldName("family_col_name")
        val family_col_name: String?,
        @JsonFieldName("family_id")
        val family_id: String?,
        @JsonFieldName("family_latin")
        val family_latin_name: String?,
        @JsonFieldName("order_col_name")
        val order_col_name: String?,
        @JsonFieldName("order_id")
        val order_id: String?,
        @JsonFieldName("class_col_name")
        val class_col_name: String?,
        @JsonFieldName("class_id")
        val class_id: String?,
        @JsonFieldName("phylum_col_name")
        val phylum_col_name: String?,
        @JsonFieldName("phylum_id")
        val phylum_id: String?,
        @JsonFieldName("kingdom_col_name")
        val kingdom_col_name: String?,
        @JsonFieldName("kingdom_id")
        val kingdom_id: String?,
        @JsonFieldName("family_order")
        val family_order: String,
        @JsonFieldName("first_pinyin")
        val first_pinyin: String,
        @JsonFieldName("init_pinyin")
        val init_pinyin: String?,
        @JsonFieldName("last_pinyin")
        val last_pinyin: String,
        @JsonFieldName("name_cn")
        val name_cn: String?,
        @JsonFieldName("name_latin")
        val name_latin: String?,
        @JsonFieldName("pictures")
        val pictures: List<String> = emptyList(),
        @JsonFieldName("protection_grade")
        val protection_grade: String?,
        @JsonFieldName("rank")
        val rank: String,
        @JsonFieldName("sounds")
        val sounds: List<Any> = emptyList(),
        @JsonFieldName("species_id")
        val species_id: String,
        @JsonFieldName("threaten_grade")
        val threaten_grade: String?,
        @JsonFieldName("detail")
        val detailList: List<Detail>?,
        @JsonFieldName("distrib")
        val distrib: DistributionData?
    ) : Serializable {
        // Declared in the body, not the constructor, so this value is left out of equals,
        // hashCode, toString and copy; two entries differing only here compare equal, and copy()
        // resets it to the empty string.
        var collect_id: String? = ""

        data class DistributionData(
            @JsonFieldName("geojson")
            var geojson: String,
            @JsonFieldName("col_id")
            var col_id: String
        ) : Serializable {
            data class Geometry(
                @JsonFieldName("coordinates")
                var coordinates: List<Any>,
                @JsonFieldName("type")
                var type: String
            ) : Serializable

        }



        data class Detail(
            @JsonFieldName("descr")
            var descr: String,
            @JsonFieldName("category")
            val category: String,
            @JsonFieldName("title")
            val title: String,

            ) {

        }
    }



}
