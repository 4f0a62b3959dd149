/*
 * Callable query fetching devices for the given ids from DeviceDao; a null DAO result becomes an
 * empty list.
 */
package com.elranix.lib_base.data.bean

import app.db.dao.DeviceDao
import com.elranix.lib_base.data.db.DeviceEntity

class LoadDevicesQuery(
    private val dao: DeviceDao,
    private val idList: List<String>
) {
    suspend operator fun invoke(): List<DeviceEntity> = dao.findDevices(idList) ?: emptyList()
}
