/*
 * ORMLite entity for the species table, with one row per taxon. Each row holds the taxon's id, its
 * kingdom-to-family lineage as name and id pairs, pinyin keys, Chinese and Latin names, media
 * lists, grades and JSON detail strings. No columnName is given, so each column takes its
 * property's name and renaming a property renames its column. displayName picks the label for a
 * species.
 */
package com.elranix.lib_base.data.ormlite_db.table

import android.text.TextUtils
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "species")
class SpeciesTable : BaseEntity() {

    @DatabaseField
    var species_id: String = ""

    @DatabaseField
    var family_col_name: String = ""

    @DatabaseField
    var family_id: String = ""

    @DatabaseField
    var family_order: String = ""

    @DatabaseField
    var order_col_name: String = ""

    @DatabaseField
    var order_id: String = ""

    @DatabaseField
    var class_col_name: String? = null


    @DatabaseField
    var class_id: String? = null

    @DatabaseField
    var phylum_col_name: String = ""

    @DatabaseField
    var phylum_id: String = ""

    @DatabaseField
    var kingdom_col_name: String = ""

    @DatabaseField
    var kingdom_id: String = ""

    @DatabaseField
    var first_pinyin: String = ""

    @DatabaseField
    var init_pinyin: String = ""

    @DatabaseField
    var last_pinyin: String? = null

    @DatabaseField
    var name_cn: String? = null

    @DatabaseField
    var name_latin: String? = null

    @DatabaseField
    var picture_list: String? = null


    @DatabaseField
    var protection_grade: String? = null

    @DatabaseField
    var rank: String = ""

    @DatabaseField
    var sounds_list: String? = null

    @DatabaseField
    var threaten_grade: String? = null

    @DatabaseField
    var detail_json: String? = null

    @DatabaseField
    var distrib_json: String? = null


    /**
     * Nullable yet starts as an empty string, so a new instance stores an empty value, not NULL,
     * until cleared.
     */
    @DatabaseField
    var family_latin: String? = ""

    @DatabaseField
    var collection_id: String? = ""

    var common_names_list: String? = null


    /**
     * Prefers name_cn when it is non-null and non-empty, then name_latin, then an empty string;
     * e.g. name_cn "" with name_latin "Amanita muscaria" yields the Latin name.
     */
    fun displayName(): String {
        return if (TextUtils.isEmpty(name_cn)) {
            name_latin ?: ""
        } else {
            // The !! cannot throw, because isEmpty returned false and that rules out null.
            name_cn!!
        }
    }


    override fun toString(): String {
        // Non-null strings are quoted and nullable ones are not, so a missing value prints as bare
        // null; common_names_list, the unpersisted property, comes first.
        return "SpeciesTable(common_names_list=$common_names_list, species_id='$species_id', family_col_name='$family_col_name', family_id='$family_id', family_order='$family_order', order_col_name='$order_col_name', order_id='$order_id', class_col_name=$class_col_name, class_id=$class_id, phylum_col_name='$phylum_col_name', phylum_id='$phylum_id', kingdom_col_name='$kingdom_col_name', kingdom_id='$kingdom_id', first_pinyin='$first_pinyin', init_pinyin='$init_pinyin', last_pinyin=$last_pinyin, name_cn=$name_cn, name_latin=$name_latin, picture_list=$picture_list, protection_grade=$protection_grade, rank='$rank', sounds_list=$sounds_list, threaten_grade=$threaten_grade, detail_json=$detail_json, distrib_json=$distrib_json, family_latin=$family_latin, collection_id=$collection_id)"
    }


}
