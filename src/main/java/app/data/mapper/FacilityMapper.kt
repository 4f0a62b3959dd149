/*
 * Converts facility maintenance-log rows and facility instance rows into their UI models and back,
 * one record at a time, with list helpers that drop null entries. Each direction copies fields one
 * to one. When a UI model becomes a row, a missing tenant id is filled from UserCache and a
 * missing uuid becomes an empty string. Facility instances also pass their location text through
 * parseGps, so the UI model gets numeric latitude and longitude; those two values are not copied
 * back when a model becomes a row.
 */
package app.data.mapper

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.google.gson.Gson
import facility.ui.FacilityLogUiModel
import facility.ui.FacilityUiModel

object FacilityMapper {

    /**
     * Null input gives null. Constructor fields and the audit and sync fields set in apply are
     * copied unchanged, with no defaults added in this direction.
     */
    fun toFacilityModel(record: FacilityMaintainLog?): FacilityLogUiModel? {
        if (record == null) return null
        return FacilityLogUiModel(
            logId = record.log_id,
            facilityUuid = record.facility_uuid,
            picture = record.picture,
            facilityStatus = record.facility_status,
            uuid = record.uuid
        ).apply {
            tenantId = record.tenant_id
            remark = record.remark
            createUser = record.create_user
            createTime = record.create_time
            updateUser = record.update_user
            updateTime = record.update_time
            sync = record.sync
            isDeleted = record.is_deleted
        }
    }

    /**
     * A null list gives an empty list, and null elements are skipped, so the result can be shorter
     * than the input; the input order is kept.
     */
    fun toFacilityModels(records: List<FacilityMaintainLog?>?): List<FacilityLogUiModel> {
        val result = ArrayList<FacilityLogUiModel>()
        records?.forEach { record ->
            toFacilityModel(record)?.let(result::add)
        }
        return result
    }

    fun toFacilityRecord(model: FacilityLogUiModel?): FacilityMaintainLog? {
        if (model == null) return null
        return FacilityMaintainLog().apply {
            log_id = model.logId
            facility_uuid = model.facilityUuid
            picture = model.picture
            facility_status = model.facilityStatus
            // A model without a tenant id takes whatever UserCache returns at the moment of the
            // call.
            tenant_id = model.tenantId ?: UserCache.getTenantId()
            // A null uuid is stored as an empty string rather than null.
            uuid = model.uuid ?: ""
            remark = model.remark
            create_user = model.createUser
            create_time = model.createTime
            update_user = model.updateUser
            update_time = model.updateTime
            sync = model.sync
            is_deleted = model.isDeleted
        }
    }

    fun toFacilityModelFromRecord(record: FacilityInst?): FacilityUiModel? {
        if (record == null) return null
        // If parseGps rejects the location, latitude and longitude stay null, while the raw
        // location string is still copied.
        val gps = parseGps(record.location)
        return FacilityUiModel(
            facilityId = record.facility_id,
            categCode = record.categ_code,
            categType = record.categ_type,
            name = record.name,
            code = record.code,
            location = record.location,
            maintainerId = record.maintainer_id,
            setupTime = record.setup_time,
            latitude = gps?.lat,
            longitude = gps?.lng,
            uuid = record.uuid
        ).apply {
            tenantId = record.tenant_id
            remark = record.remark
            createUser = record.create_user
            createTime = record.create_time
            updateUser = record.update_user
            updateTime = record.update_time
            sync = record.sync
            isDeleted = record.is_deleted
        }
    }

    fun toFacilityModelsFromRecords(records: List<FacilityInst?>?): List<FacilityUiModel> {
        val result = ArrayList<FacilityUiModel>()
        records?.forEach { record ->
            toFacilityModelFromRecord(record)?.let(result::add)
        }
        return result
    }

    fun toFacilityRecordFromModel(model: FacilityUiModel?): FacilityInst? {
        if (model == null) return null
        return FacilityInst().apply {
            facility_id = model.facilityId
            categ_code = model.categCode
            // A null category type is stored as an empty string.
            categ_type = model.categType ?: ""
            name = model.name
            code = model.code
            // Only the location string is written; the model's latitude and longitude are ignored,
            // so a row's coordinates change only through location.
            location = model.location
            maintainer_id = model.maintainerId
            setup_time = model.setupTime
            tenant_id = model.tenantId ?: UserCache.getTenantId()
            uuid = model.uuid ?: ""
            remark = model.remark
            create_user = model.createUser
            create_time = model.createTime
            update_user = model.updateUser
            update_time = model.updateTime
            sync = model.sync
            is_deleted = model.isDeleted
        }
    }

    /** 将位置 JSON 数组解析为 [Gps]，无法解析时返回 null。 */
    fun parseGps(locationJson: String?): Gps? {
        // Expects an array whose first element is longitude and second is latitude; for example,
        // ["120.5","30.2"] gives lat 30.2 and lng 120.5. Null or empty input, malformed JSON, a
        // JSON null, fewer than two elements, or an empty element each give null instead of
        // throwing.
        if (locationJson.isNullOrEmpty()) return null
        val raw = try {
            Gson().fromJson<List<String>?>(locationJson, LocationListToken().type)
        } catch (e: Exception) {
            null
        } ?: return null
        if (raw.size < 2) return null
        val lat = raw.getOrNull(1)
        val lng = raw.getOrNull(0)
        if (lng.isNullOrEmpty() || lat.isNullOrEmpty()) return null
        return Gps(null, lat.toDoubleOrNull() ?: return null, lng.toDoubleOrNull() ?: return null)
    }

    /**
     * Carries the List<String> generic type to Gson, which a plain class literal would lose
     * through erasure.
     */
    class LocationListToken : com.google.gson.reflect.TypeToken<List<String>>()
}
