/*
 * Finds DeviceEntity rows whose device_id is among the given ids. The tenant filter uses the
 * tenant id read from UserCache at call time, not one passed in.
 */
package app.db.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.DeviceEntity
import com.elranix.lib_base.util.CommonUtils
import org.litepal.LitePal

class DeviceDao {
    fun findDevices(devIds: List<String>): List<DeviceEntity>? {
        return LitePal.where("tenant_id=? and device_id in (${CommonUtils.joinQuotedIds(devIds)})",
                UserCache.tenantId)
                .find(DeviceEntity::class.java)
    }
}
