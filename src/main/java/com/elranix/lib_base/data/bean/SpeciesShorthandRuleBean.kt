/*
 * Holds one species shorthand rule as Gson reads it from JSON, and copies it into a
 * SpeciesShorthandRule table row, either one item or a whole list at a time. The JSON id is
 * written to both uuid and pc_id of the row.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRule
import java.io.Serializable

class SpeciesShorthandRuleBean : Serializable {
    @SerializedName("id")
    var pcId: String = ""

    @SerializedName("species_col_id")
    var speciesId: String? = null

    @SerializedName("species_group_id")
    var groupId: String? = null

    @SerializedName("species_collection_id")
    var collectionId: String? = null

    @SerializedName("species_col_rank")
    var groupRank: String? = null
    /**
     * Has no SerializedName, so Gson matches it to a JSON key named priv. It keeps its default of
     * 0 when that key is absent.
     */
    var priv: Int = 0

    @SerializedName("species_form_id")
    var formId: String? = null

    @SerializedName("name")
    var formName: String? = null

    @SerializedName("create_time")
    var createTime: String? = null

    @SerializedName("update_time")
    var updateTime: String? = null
    /**
     * toSpeciesShorthandRuleTable does not copy this field; only the update_time string goes into
     * the row.
     */
    var updateTimeLong: Long? = null

    companion object {
        fun toSpeciesShorthandRuleTable(item: SpeciesShorthandRuleBean): SpeciesShorthandRule {
            return SpeciesShorthandRule().apply {
                uuid = item.pcId
                pc_id = item.pcId
                species_col_id = item.speciesId
                species_group_id = item.groupId
                species_collection_id = item.collectionId
                species_group_rank = item.groupRank
                priv = item.priv
                form_id = item.formId
                form_name = item.formName
                create_time = item.createTime
                update_time = item.updateTime
            }
        }

        /**
         * A null list gives an empty list, not null. Rows keep the order of the input items.
         */
        fun toSpeciesShorthandRuleTables(list: List<SpeciesShorthandRuleBean>?): List<SpeciesShorthandRule> {
            val rules = arrayListOf<SpeciesShorthandRule>()
            list?.forEach {
                rules.add(toSpeciesShorthandRuleTable(it))
            }
            return rules
        }
    }
}
