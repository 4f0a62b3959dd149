/*
 * Reads and writes Device rows of the current tenant, whose id comes from UserCache. Paged,
 * filtered lookups go through the ORMLite query builder on the inherited dao2. The trap-camera
 * lookup runs raw SQL, and DeviceRowMapper turns each of its rows into a Device by column name.
 * The status update is also raw SQL and takes its table name from DbHelper's Device dao. Failures
 * are printed and become a null list or false instead of being thrown.
 */
package app.dao

import android.text.TextUtils
import app.db.DbHelper
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.j256.ormlite.dao.GenericRawResults
import com.j256.ormlite.dao.RawRowMapper

class DeviceDao : BaseDao<Device, String>(Device::class.java) {

    /**
     * Runs a raw query with no bound arguments; null means the query or the row mapping threw.
     */
    fun queryBySql(sql: String): MutableList<Device>? {
        return queryBySql(sql, *arrayOf<String>())
    }

    private fun queryBySql(sql: String, vararg args: String): MutableList<Device>? {
        var rawResults: GenericRawResults<Device>? = null
        return try {
            // rawResults is held outside the try so the finally block closes it on both success
            // and failure; results reads every row into a list before that close.
            rawResults = dao2.queryRaw(sql, DeviceRowMapper(), *args)
            rawResults.results
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            rawResults?.close()
        }
    }

    /**
     * @Description: 分页查询
     * @param page Int
     * @param pageSize Int
     * @param deleted Int
     * @return List<Device>?
     */
    fun queryPageFiltered(
        page: Int,
        pageSize: Int,
        idsFilter: List<String>?,
        scanIsReal: Boolean,
        sync: Int?,
        deleted: Int?,
        moudelList: String?,
        statusFilter: List<Int>?
    ): MutableList<Device>? {
        // page is 1-based: page 3 with pageSize 20 gives offset 40 and limit 20. Rows come newest
        // update_time first, with sn ascending breaking ties. The tenant condition is always
        // there, so each optional filter can be joined with and().
        return try {
            val qb = dao2.queryBuilder()
                    .orderBy("update_time", false)
                    .orderBy("sn", true)
                    .offset((page - 1) * pageSize.toLong())
                    .limit(pageSize.toLong())
            val where = qb.where()
            where.eq("tenant_id", UserCache.instance.tenantId)
            // scanIsReal picks the column the ids are matched against: id when true, device_id
            // when false.
            if (!idsFilter.isNullOrEmpty()) {
                where.and().`in`(if (scanIsReal) "id" else "device_id", idsFilter)
            }

            if (sync != null) {
                where.and().eq("sync", sync)
            }
            if (deleted != null) {
                where.and().eq("is_deleted", deleted)
            }

            // moudelList is compared whole, with eq, against categ_code.
            if (!moudelList.isNullOrEmpty()) {
                where.and().eq("categ_code", moudelList)
            }
            if (!statusFilter.isNullOrEmpty()) {
                where.and().`in`("status", statusFilter)
            }

            dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * @Description: 相机
     */
    fun queryTrapCameras(): List<Device>? {
        val tenantCondition =
            " and  d.tenant_id=?"
        // Keeps undeleted trap_camera devices of the tenant whose id either has no deploy_camera
        // row at all or has no deploy_camera row with recycle_status 1; the two NOT IN checks are
        // joined by OR. The single placeholder is bound to the tenant id.
        val sql =
            "SELECT * from device d where " +
                    " d.is_deleted=0 $tenantCondition" +
                    " and  d.categ_code='trap_camera' and " +
                    " (d.id NOT in (" +
                    " SELECT dc.device_uuid FROM deploy_camera dc )" +
                    "   OR " +" d.id NOT in (" +
                    " SELECT dc.device_uuid FROM deploy_camera dc WHERE dc.recycle_status = 1  ))"

        return queryBySql(sql, UserCache.instance.tenantId.toString())
    }

    /**
     * 根据id更新设备状态
     */
    fun updateDeviceStatus(
        deviceUuid: String,
        status: Int,
        recycleStatus: Int?,
        longitude: Double?,
        latitude: Double?,
        altitude: Double?
    ): Boolean {
        // The seven arguments are bound in placeholder order: recycle_status, status, longitude,
        // latitude, altitude, tenant_id, id. The row count from updateRaw is not read, so true
        // also comes back when no row matched.
        val tableName = DbHelper.getInstance().getDao(Device::class.java).tableName
        val tenantId = UserCache.instance.tenantId
        var sql =
            "UPDATE " + tableName + " SET recycle_status=?,status=?" +
                    ", longitude=?, latitude=?, altitude=?" +
                    "  WHERE tenant_id=? and " +
                    " id = ?"
        try {
            dao2.updateRaw(
                sql,
                recycleStatus?.toString(),
                status.toString(),
                longitude?.toString(),
                latitude?.toString(),
                altitude?.toString(),
                tenantId.toString(),
                deviceUuid
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        // Returns true when the update completes. An exception is printed and gives false.
        return true
    }

    /**
     * Fills a Device from one raw row by column name, and columns missing from the when are
     * ignored. For columns [id, status] with values [a1, null], uuid becomes a1 and status falls
     * back to 1.
     */
    class DeviceRowMapper : RawRowMapper<Device> {
        override fun mapRow(columnNames: Array<String?>?, resultColumns: Array<String?>?): Device {
            val device = Device()
            columnNames?.forEachIndexed { index, value ->

                val result: String = try {
                    // A null value, or a column index past the end of resultColumns, becomes the
                    // empty string.
                    resultColumns?.get(index) ?: ""
                } catch (e: IndexOutOfBoundsException) {
                    ""
                }

                // An empty status maps to 1 and an empty recycle_status to null. Other values go
                // through toInt, and a non-numeric one throws, which queryBySql catches and turns
                // into a null list.
                when (value) {
                    "id" -> device.uuid = result
                    "device_id" -> device.device_id = result
                    "categ_id" -> device.categ_id = result
                    "categ_code" -> device.categ_code = result
                    "categ_name" -> device.categ_name = result
                    "descr" -> device.descr = result
                    "model_id" -> device.model_id = result
                    "model_name" -> device.model_name = result
                    "model_photo" -> device.model_photo = result
                    "manufacturer" -> device.manufacturer = result
                    "photo" -> device.photo = result
                    "bn" -> device.bn = result
                    "sn" -> device.sn = result
                    "status" -> device.status = if (TextUtils.isEmpty(result)) 1 else result.toInt()
                    "recycle_status" -> device.recycle_status =
                        if (TextUtils.isEmpty(result)) null else result?.toInt()
                    "tenant_id" -> device.tenant_id = result
                }
            }
            return device
        }
    }
}
