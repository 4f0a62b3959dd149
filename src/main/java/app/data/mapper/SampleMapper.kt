/*
 * Maps between the Sample table row and SampleModel in both directions, with a list helper from
 * rows to models. toModel passes the sample's own fields through the constructor and copies the
 * shared bookkeeping fields afterwards. toEntity sets every field by assignment.
 */
package app.data.mapper

import sample.SampleModel
import com.elranix.lib_base.data.ormlite_db.table.Sample

/**
 * Converts between the Sample table and SampleModel.
 */
object SampleMapper {

    // Entity(Table) -> Model
    fun toModel(t: Sample?): SampleModel? {
        // A null row gives null.
        if (t == null) return null

        // Arguments are positional, so their order must match the SampleModel constructor.
        val m = SampleModel(
            t.proj_id,
            t.schedule_id,
            t.proj_name,
            t.sample_id,
            t.name,
            t.type,
            t.json,
            t.show_on_map,
            t.stat,
            t.main_biz_id,
            t.second_biz_id
        )

        // 通用字段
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

    // List Entity -> List Model
    fun toModelList(list: List<Sample>?): List<SampleModel> {
        // A null list returns emptyList() rather than a new ArrayList, so the result must not be
        // cast to a mutable list and changed.
        if (list == null) return emptyList()
        val out = ArrayList<SampleModel>()
        for (t in list) {
            val m = toModel(t)
            if (m != null) out.add(m)
        }
        return out
    }

    // Model -> Entity(Table)
    fun toEntity(m: SampleModel?): Sample? {
        // A null model gives null; otherwise a new Sample is always returned.
        if (m == null) return null

        val t = Sample()

        // 样本自有字段
        t.proj_id = m.projId
        t.schedule_id = m.scheduleId
        t.proj_name = m.projName
        t.sample_id = m.sampleId
        t.name = m.name
        t.type = m.type
        t.json = m.json
        t.show_on_map = m.showOnMap
        t.stat = m.stat
        t.main_biz_id = m.mainBizId
        t.second_biz_id = m.secondBizId

        // 通用字段（为空时填默认值）
        t.uuid = m.uuid ?: m.sampleId
        // Together with the line above: a null uuid is replaced by the sample id, and a null
        // tenant id becomes an empty string. The other shared fields are copied as they are, nulls
        // included.
        t.tenant_id = m.tenantId ?: ""
        t.status = m.status
        t.is_deleted = m.isDeleted
        t.sync = m.sync

        t.create_user = m.createUser
        t.create_time = m.createTime
        t.create_dept = m.createDept
        t.update_user = m.updateUser
        t.update_time = m.updateTime
        t.remark = m.remark

        return t
    }
}
