/*
 * Stores one species record through LitePal, combining taxonomy ids and names with several columns
 * that hold raw JSON text. The get accessors decode that text on every call, each with a new Gson
 * and the matching TypeToken subclass, so the stored strings remain the only source and decoded
 * values are rebuilt each time. The fields declared in the class body, such as sync, status, the
 * deletion flag and checked, are kept out of equals, hashCode and toString, which cover only the
 * constructor parameters.
 */
package com.elranix.lib_base.data.db

import com.elranix.lib_base.data.bean.SpeciesBean
import com.google.gson.Gson
import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * The constructor parameters are the fields that equals and hashCode compare, and species_id
 * carries a LitePal index annotation. Parameters with defaults fall back to an empty string. The
 * nullable ones have no default and must be passed, even if only as null.
 */
data class SpeciesEntity(
    val tenant_id: String,
    val common_names_list: String?,
    @Column(index = true)
    val species_id: String,
    val family_col_name: String="",
    val family_id: String="",
    var family_order: String="",
    val order_col_name: String="",
    var order_id: String="",
    val class_col_name: String?,
    val class_id: String?,
    val phylum_col_name: String="",
    var phylum_id: String="",
    val kingdom_col_name: String="",
    val kingdom_id: String="",

    val first_pinyin: String="",
    val init_pinyin: String="",
    val last_pinyin: String,
    val name_cn: String?,
    val name_latin: String?,
    val picture_list: String?,
    val protection_grade: String?,
    val rank: String="",
    val sounds_list: String?,
    val threaten_grade: String?,
    val detail_json: String?,
    val distrib_json: String?

) : LitePalSupport(), Serializable {



    var create_dept: String? = null
    var create_time: String? = null

    var create_user: String? = null
    var family_latin: String?=""
    /**
     * The flag is private and is reached only through is_deleted() and set_deleted(), which read
     * and write it directly. It starts at 0, and any Int is accepted.
     */
    private var is_deleted  = 0
    fun is_deleted(): Int = is_deleted
    fun set_deleted(bs:Int){
        is_deleted = bs
    }

    /**
     * sync starts at 0 and status starts at 1. Neither is part of equals or hashCode, so changing
     * them does not change how instances compare.
     */
    var sync=0
    var status = 1
    /**
     * Uses name_cn unless it is null or empty, then falls back to name_latin, and to an empty
     * string if that is also null. Example: name_cn = "" and name_latin = "Pica pica" gives "Pica
     * pica".
     */
    fun displayName(): String {
        return if (name_cn.isNullOrEmpty()) {
            name_latin ?: ""
        } else {
            name_cn
        }
    }

    var collection_id: String? = ""
    var update_time: String? = null

    var update_user: String? = null

    /**
     * Left out of equals and hashCode, so toggling it does not change how instances compare.
     */
    var checked = false

    // 将字符串转换为对象的方法
    fun getCommonNamesList(): List<String> {
        val type = CommonNamesListTypeToken().type
        // Null or empty text returns an empty list without calling Gson. Otherwise the JSON array
        // is parsed, and malformed text surfaces as Gson's JsonSyntaxException.
        return if (common_names_list.isNullOrEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(common_names_list, type)
        }
    }

    /**
     * Follows the same null-or-empty rule as getCommonNamesList, decoding detail_json into Detail
     * objects.
     */
    fun getDetail(): List<SpeciesBean.Data.Detail> {
        val type = DetailListTypeToken().type
        return if (detail_json.isNullOrEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(detail_json, type)
        }
    }

    fun getDistribution(): SpeciesBean.Data.DistributionData.Geometry? {
        // Unlike the list getters, this one checks only for null, so an empty distrib_json is
        // still passed to Gson.
        return if (distrib_json != null) {
            val type = DistributionGeometryTypeToken().type
            Gson().fromJson(distrib_json, type)
        } else {
            null
        }
    }

    fun getPictureList(): List<String> {
        val type = PictureListTypeToken().type
        // Follows the same null-or-empty rule as getCommonNamesList.
        return if (picture_list.isNullOrEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(picture_list, type)
        }
    }

    fun getSoundsList(): List<String> {
        val type = SoundsListTypeToken().type

        return if (sounds_list.isNullOrEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(sounds_list, type)
        }
    }




    /**
     * Compares every constructor field and nothing else. The body fields (timestamps, users,
     * family_latin, collection_id, sync, status, the deletion flag and checked) and anything held
     * by LitePalSupport are ignored, so two rows that differ only there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeciesEntity) return false

        // 比较各个字段
        return tenant_id == other.tenant_id &&
                common_names_list == other.common_names_list &&
                species_id == other.species_id &&
                family_col_name == other.family_col_name &&
                family_id == other.family_id &&
                family_order == other.family_order &&
                order_col_name == other.order_col_name &&
                order_id == other.order_id &&
                class_col_name == other.class_col_name &&
                class_id == other.class_id &&
                phylum_col_name == other.phylum_col_name &&
                phylum_id == other.phylum_id &&
                kingdom_col_name == other.kingdom_col_name &&
                kingdom_id == other.kingdom_id &&
                first_pinyin == other.first_pinyin &&
                init_pinyin == other.init_pinyin &&
                last_pinyin == other.last_pinyin &&
                name_cn == other.name_cn &&
                name_latin == other.name_latin &&
                picture_list == other.picture_list &&
                protection_grade == other.protection_grade &&
                rank == other.rank &&
                sounds_list == other.sounds_list &&
                threaten_grade == other.threaten_grade &&
                detail_json == other.detail_json &&
                distrib_json == other.distrib_json
    }

    /**
     * Folds the same fields as equals, in the same order, using the multiplier 31. Null fields add
     * 0, and Int overflow wraps around. Example: if common_names_list is null, the second step
     * gives 31 * tenant_id.hashCode().
     */
    override fun hashCode(): Int {
        var result = tenant_id.hashCode()
        result = 31 * result + (common_names_list?.hashCode() ?: 0)
        result = 31 * result + species_id.hashCode()
        result = 31 * result + family_col_name.hashCode()
        result = 31 * result + family_id.hashCode()
        result = 31 * result + family_order.hashCode()
        result = 31 * result + order_col_name.hashCode()
        result = 31 * result + order_id.hashCode()
        result = 31 * result + (class_col_name?.hashCode() ?: 0)
        result = 31 * result + (class_id?.hashCode() ?: 0)
        result = 31 * result + phylum_col_name.hashCode()
        result = 31 * result + phylum_id.hashCode()
        result = 31 * result + kingdom_col_name.hashCode()
        result = 31 * result + kingdom_id.hashCode()
        result = 31 * result + first_pinyin.hashCode()
        result = 31 * result + init_pinyin.hashCode()
        result = 31 * result + last_pinyin.hashCode()
        result = 31 * result + (name_cn?.hashCode() ?: 0)
        result = 31 * result + (name_latin?.hashCode() ?: 0)
        result = 31 * result + (picture_list?.hashCode() ?: 0)
        result = 31 * result + (protection_grade?.hashCode() ?: 0)
        result = 31 * result + rank.hashCode()
        result = 31 * result + (sounds_list?.hashCode() ?: 0)
        result = 31 * result + (threaten_grade?.hashCode() ?: 0)
        result = 31 * result + (detail_json?.hashCode() ?: 0)
        result = 31 * result + (distrib_json?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only the constructor fields, in declaration order, matching the fields that equals
     * compares.
     */
    override fun toString(): String {
        return "SpeciesEntity(" +
                "tenant_id=$tenant_id, " +
                "common_names_list=$common_names_list, " +
                "species_id=$species_id, " +
                "family_col_name=$family_col_name, " +
                "family_id=$family_id, " +
                "family_order=$family_order, " +
                "order_col_name=$order_col_name, " +
                "order_id=$order_id, " +
                "class_col_name=$class_col_name, " +
                "class_id=$class_id, " +
                "phylum_col_name=$phylum_col_name, " +
                "phylum_id=$phylum_id, " +
                "kingdom_col_name=$kingdom_col_name, " +
                "kingdom_id=$kingdom_id, " +
                "first_pinyin=$first_pinyin, " +
                "init_pinyin=$init_pinyin, " +
                "last_pinyin=$last_pinyin, " +
                "name_cn=$name_cn, " +
                "name_latin=$name_latin, " +
                "picture_list=$picture_list, " +
                "protection_grade=$protection_grade, " +
                "rank=$rank, " +
                "sounds_list=$sounds_list, " +
                "threaten_grade=$threaten_grade, " +
                "detail_json=$detail_json, " +
                "distrib_json=$distrib_json" +
                ")"
    }
}
