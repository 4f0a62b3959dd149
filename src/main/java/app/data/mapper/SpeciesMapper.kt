/*
 * Converts species data between SpeciesTable rows and SpeciesUiModel. The species' own fields are
 * passed positionally into the model constructor, and the shared bookkeeping fields are copied by
 * name. Going to the table, a missing uuid is built from the collection and species ids, and a
 * missing tenant id becomes an empty string. LIST_TYPE gives Gson the full generic type of a list
 * of SpeciesBean.Data.Detail.
 */
package app.data.mapper

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.SpeciesBean
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.google.gson.reflect.TypeToken

object SpeciesMapper {

    /**
     * The anonymous TypeToken subclass keeps the element type at runtime. A plain List class
     * cannot do this, because generic types are erased.
     */
    val LIST_TYPE: java.lang.reflect.Type =
        object : TypeToken<List<SpeciesBean.Data.Detail>>() {}.getType()

    fun toModel(t: SpeciesTable?): SpeciesUiModel? {
        if (t == null) return null

        // The order of the positional arguments must match the SpeciesUiModel constructor exactly.
        // Many of them share a type, so a misordering would compile silently.
        val m = SpeciesUiModel(
            t.species_id,
            t.collection_id,
            t.name_cn,
            t.name_latin,
            t.rank,
            t.protection_grade,
            t.threaten_grade,
            t.family_col_name,
            t.family_id,
            t.family_latin,
            t.family_order,
            t.order_col_name,
            t.order_id,
            t.class_col_name,
            t.class_id,
            t.phylum_col_name,
            t.phylum_id,
            t.kingdom_col_name,
            t.kingdom_id,
            t.first_pinyin,
            t.init_pinyin,
            t.last_pinyin,
            t.common_names_list,
            t.picture_list,
            t.sounds_list,
            t.detail_json,
            t.distrib_json
        )

        // The bookkeeping fields are not constructor parameters and are assigned after
        // construction.
        m.uuid = t.uuid
        m.tenantId = t.tenant_id
        m.status = t.status
        m.isDeleted = t.is_deleted
        m.sync = t.sync
        m.createUser = t.create_user
        m.createTime = t.create_time
        m.createDept = t.create_dept
        m.updateUser = t.update_user
        m.updateTime = t.update_time
        m.remark = t.remark
        return m
    }

    fun toModelList(list: List<SpeciesTable>?): List<SpeciesUiModel> {
        // A null list returns a shared empty list; non-null input yields models in the same order.
        if (list == null) return emptyList()
        val out: MutableList<SpeciesUiModel> = ArrayList<SpeciesUiModel>()
        for (t in list) {
            val m = toModel(t)
            if (m != null) out.add(m)
        }


        return out
    }

    fun toEntity(m: SpeciesUiModel?): SpeciesTable? {
        // A null model gives null; otherwise each field is copied by assignment onto a new row.
        if (m == null) return null

        val t = SpeciesTable()
        t.species_id  =  m.speciesId
        t.collection_id  =  m.collectionId
        t.name_cn  =  m.nameCn
        t.name_latin  =  m.nameLatin
        t.rank  =  m.rank
        t.protection_grade  =  m.protectionGrade
        t.threaten_grade  =  m.threatenGrade
        t.family_col_name  =  m.familyColName
        t.family_id  =  m.familyId
        t.family_latin  =  m.familyLatin
        t.family_order  =  m.familyOrder
        t.order_col_name  =   m.orderColName
        t.order_id  =   m.orderId
        t.class_col_name  =  m.classColName
        t.class_id  =  m.classId
        t.phylum_col_name  =  m.phylumColName
        t.phylum_id  =  m.phylumId
        t.kingdom_col_name  =  m.kingdomColName
        t.kingdom_id  =  m.kingdomId
        t.first_pinyin  =  m.firstPinyin
        t.init_pinyin  =  m.initPinyin
        t.last_pinyin  =  m.lastPinyin
        t.common_names_list  =  m.commonNamesList
        t.picture_list  =  m.pictureList
        t.sounds_list  =  m.soundsList
        t.detail_json  =  m.detailJson
        t.distrib_json  =  m.distribJson
        // 无 uuid 时由 collectionId 与 speciesId 拼成
        t.uuid  =  m.uuid ?: ((m.collectionId ?: "") + "-" + m.speciesId)

        // Example of the uuid built above: collectionId "c1" and speciesId "42" give "c1-42". A
        // null collectionId gives "-42". A null tenant id is stored as an empty string.
        t.tenant_id  =   m.tenantId ?: ""
        t.status  =  m.status
        t.is_deleted  =  m.isDeleted
        t.sync  =  m.sync
        t.create_user  =  m.createUser
        t.create_time  =  m.createTime
        t.create_dept  = m.createDept
        t.update_user  =  m.updateUser
        t.update_time  =   m.updateTime
        t.remark  =  m.remark
        return t
    }
}
