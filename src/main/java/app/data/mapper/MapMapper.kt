/*
 * Converts patrol mission map rows to PatrolMapUiModel in one direction only, copying eight
 * columns and no tenant, audit or sync fields.
 */
package app.data.mapper

import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import patrol.model.PatrolMapUiModel

object MapMapper {

    fun toMapModel(record: PatrolMissionMap?): PatrolMapUiModel? {
        if (record == null) return null
        return PatrolMapUiModel(
            mapId = record.map_id,
            name = record.name,
            type = record.type,
            buffer = record.buffer,
            geomType = record.geom_type,
            parentId = record.parent_id,
            json = record.json,
            uuid = record.uuid
        )
    }

    /**
     * Null rows are skipped, and a null list gives an empty list.
     */
    fun toMapModels(records: List<PatrolMissionMap?>?): List<PatrolMapUiModel> {
        val result = ArrayList<PatrolMapUiModel>()
        records?.forEach { record ->
            toMapModel(record)?.let(result::add)
        }
        return result
    }
}
