/*
 * Converts patrol mission rows to PatrolMissionUiModel and back. Along with the tenant, audit,
 * status and sync fields, it copies the scheduling fields: dates, day, cycle, unit, interval and
 * weekdays. List helpers drop nulls and map a null list to an empty one. When writing a row, the
 * uuid is taken from the mission id if the model has none.
 */
package app.data.mapper

import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import patrol.model.PatrolMissionUiModel

object MissionMapper {

    fun toMissionModel(record: PatrolMission?): PatrolMissionUiModel? {
        if (record == null) return null
        return PatrolMissionUiModel(
            missionId = record.mission_id,
            name = record.name,
            level = record.level,
            startDate = record.start_date,
            endDate = record.end_date,
            day = record.day,
            cycle = record.cycle,
            cycleUnit = record.cycle_unit,
            cycleIntv = record.cycle_intv,
            weekdays = record.weekdays,
            uuid = record.uuid
        ).apply {
            tenantId = record.tenant_id
            createUser = record.create_user
            createDept = record.create_dept
            createTime = record.create_time
            updateUser = record.update_user
            updateTime = record.update_time
            status = record.status
            isDeleted = record.is_deleted
            sync = record.sync
            remark = record.remark
        }
    }

    fun toMissionModels(records: List<PatrolMission?>?): List<PatrolMissionUiModel> {
        val result = ArrayList<PatrolMissionUiModel>()
        records?.forEach { record ->
            toMissionModel(record)?.let(result::add)
        }
        return result
    }

    fun toMissionRecord(model: PatrolMissionUiModel?): PatrolMission? {
        if (model == null) return null
        return PatrolMission().apply {
            mission_id = model.missionId
            name = model.name
            level = model.level
            start_date = model.startDate
            end_date = model.endDate
            day = model.day
            cycle = model.cycle
            cycle_unit = model.cycleUnit
            cycle_intv = model.cycleIntv
            weekdays = model.weekdays
            // uuid falls back to missionId with no empty-string default, so it stays null when
            // both are null; for example, a null uuid with missionId "m7" gives "m7".
            uuid = model.uuid ?: model.missionId
            // A null model tenant leaves whatever tenant_id a new PatrolMission starts with.
            tenant_id = model.tenantId ?: tenant_id
            create_user = model.createUser
            create_dept = model.createDept
            create_time = model.createTime
            update_user = model.updateUser
            update_time = model.updateTime
            status = model.status
            is_deleted = model.isDeleted
            sync = model.sync
            remark = model.remark
        }
    }

    /**
     * Elements are non-null, so the output matches the input one to one and in the same order.
     */
    fun toMissionRecords(models: List<PatrolMissionUiModel>?): List<PatrolMission> {
        val result = ArrayList<PatrolMission>()
        models?.forEach { model ->
            toMissionRecord(model)?.let(result::add)
        }
        return result
    }
}
