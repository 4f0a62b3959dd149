/*
 * Maps map-layer table rows to MapLayerUiModel and back, field by field, with list helpers that
 * skip null entries. Writing a row fills a missing uuid with an empty string and a missing tenant
 * id from UserCache. parseClassify reads the classify column as a JSON string array for callers
 * that need its entries.
 */
package app.data.mapper

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.MapLayerTable
import com.google.gson.Gson
import app.maplayer.MapLayerUiModel

object LayerMapper {

    fun toLayerModel(record: MapLayerTable?): MapLayerUiModel? {
        if (record == null) return null
        return MapLayerUiModel(
            layerId = record.layer_id,
            layerName = record.layer_name,
            type = record.type,
            classify = record.classify,
            jsonData = record.json_data,
            geomType = record.geom_type,
            tag = record.tag,
            pictures = record.pictures,
            userName = record.user_name,
            isOpen = record.is_open,
            uuid = record.uuid
        ).apply {
            tenantId = record.tenant_id
            createUser = record.create_user
            createTime = record.create_time
            // Only update_time is carried for layers; update_user is neither read nor written in
            // either direction.
            updateTime = record.update_time
            remark = record.remark
            sync = record.sync
            isDeleted = record.is_deleted
            status = record.status
        }
    }

    fun toLayerModels(records: List<MapLayerTable?>?): List<MapLayerUiModel> {
        val result = ArrayList<MapLayerUiModel>()
        records?.forEach { record ->
            toLayerModel(record)?.let(result::add)
        }
        return result
    }

    fun toLayerRecord(model: MapLayerUiModel?): MapLayerTable? {
        if (model == null) return null
        return MapLayerTable().apply {
            layer_id = model.layerId
            layer_name = model.layerName
            type = model.type
            classify = model.classify
            json_data = model.jsonData
            geom_type = model.geomType
            tag = model.tag
            pictures = model.pictures
            user_name = model.userName
            is_open = model.isOpen
            uuid = model.uuid ?: ""
            // The tenant comes from UserCache when the model has none.
            tenant_id = model.tenantId ?: UserCache.getTenantId()
            create_user = model.createUser
            create_time = model.createTime
            update_time = model.updateTime
            remark = model.remark
            sync = model.sync
            is_deleted = model.isDeleted
            status = model.status
        }
    }

    fun toLayerRecords(models: List<MapLayerUiModel>?): List<MapLayerTable> {
        val result = ArrayList<MapLayerTable>()
        models?.forEach { model ->
            toLayerRecord(model)?.let(result::add)
        }
        return result
    }

    /** 解析分类字段（JSON 数组）为列表，解析失败时返回空列表。 */
    fun parseClassify(model: MapLayerUiModel?): List<String> {
        // A null model or a null classify makes Gson return null, which becomes an empty list.
        // Malformed JSON throws, and the exception is caught, which also gives an empty list. For
        // example, ["a","b"] gives [a, b].
        return try {
            (Gson().fromJson<List<String>?>(model?.classify, ClassifyListToken().type)
                ?: emptyList())
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Keeps the List<String> type argument available to Gson at runtime.
     */
    class ClassifyListToken : com.google.gson.reflect.TypeToken<List<String>>()
}
