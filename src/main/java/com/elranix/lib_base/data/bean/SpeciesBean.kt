/*
 * Gson-mapped, Serializable models for a paged species list: SpeciesBean carries paging fields and
 * a list of Data records, each holding taxonomy names and ids, pinyin fields, pictures, sounds,
 * optional detail sections and a distribution record. Every nested class is Serializable too, so
 * the whole tree can go through Java serialization.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON keys come from each SerializedName, not from property names: "data" fills dataList. Note
 * that current is a String while total and size are Int.
 */
data class SpeciesBean(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("current")
    val current: String,
    @SerializedName("size")
    val size: Int = 0,
    @SerializedName("data")
    val dataList: List<Data>
) : Serializable {

    /**
     * Gson does not run this constructor, since not every parameter has a default, so defaults
     * such as emptyList apply only when Kotlin code builds the object. A key missing from the JSON
     * leaves the field null even where its type is non-null.
     */
    data class Data(
        @SerializedName("common_names")
        val common_names: String? = null,
        @SerializedName("family_col_name")
        val family_col_name: String?,
        @SerializedName("family_id")
        val family_id: String?,
        @SerializedName("family_latin")
        val family_latin_name: String?,
        @SerializedName("order_col_name")
        val order_col_name: String?,
        @SerializedName("order_id")
        val order_id: String?,
        @SerializedName("class_col_name")
        val class_col_name: String?,
        @SerializedName("class_id")
        val class_id: String?,
        @SerializedName("phylum_col_name")
        val phylum_col_name: String?,
        @SerializedName("phylum_id")
        val phylum_id: String?,
        @SerializedName("kingdom_col_name")
        val kingdom_col_name: String?,
        @SerializedName("kingdom_id")
        val kingdom_id: String?,
        @SerializedName("family_order")
        val family_order: String,
        @SerializedName("first_pinyin")
        val first_pinyin: String,
        @SerializedName("init_pinyin")
        val init_pinyin: String?,
        @SerializedName("last_pinyin")
        val last_pinyin: String,
        @SerializedName("name_cn")
        val name_cn: String?,
        @SerializedName("name_latin")
        val name_latin: String?,
        @SerializedName("pictures")
        val pictures: List<String> = emptyList(),
        @SerializedName("protection_grade")
        val protection_grade: String?,
        @SerializedName("rank")
        val rank: String,
        @SerializedName("sounds")
        val sounds: List<Any> = emptyList(),
        @SerializedName("species_id")
        val species_id: String,
        @SerializedName("threaten_grade")
        val threaten_grade: String?,
        @SerializedName("detail")
        val detailList: List<Detail>?,
        @SerializedName("distrib")
        val distrib: DistributionData?
    ) : Serializable {
        // Declared in the body, so it is left out of equals, hashCode, toString and copy. Gson
        // still fills it from a "collect_id" key, but the "" initializer does not run during
        // parsing, so without that key it stays null.
        var collect_id: String? = ""

        // geojson is kept as a raw string, so its content is not parsed by this mapping.
        data class DistributionData(
            @SerializedName("geojson")
            var geojson: String,
            @SerializedName("col_id")
            var col_id: String
        ) : Serializable {
            /**
             * Read into Any, Gson turns JSON numbers into Double and nested arrays into lists, so
             * coordinates may hold lists of lists.
             */
            data class Geometry(
                @SerializedName("coordinates")
                var coordinates: List<Any>,
                @SerializedName("type")
                var type: String
            ) : Serializable

        }



        // Only descr is a var, so it is the one field that can be reassigned after parsing.
        data class Detail(
            @SerializedName("descr")
            var descr: String,
            @SerializedName("category")
            val category: String,
            @SerializedName("title")
            val title: String,

            ) : Serializable {

        }
    }



}
