/*
 * Converts device table rows into device UI models. Identity and location fields go to the
 * constructor, and status, remark, tenant, sync and deletion fields are copied afterwards.
 */
package app.data.mapper

import com.elranix.lib_base.data.ormlite_db.table.Device
import facility.ui.DeviceUiModel

/**
 * 设备领域数据转换器
 *
 * 负责将 data 层 Device 转换为 domain 层的 DeviceUiModel。
 */
object DeviceConverter {

    /**
     * 将 Device 转换为 DeviceUiModel。
     */
    fun Device?.toDeviceUiModel(): DeviceUiModel? {
        return this?.let {
            DeviceUiModel(
                deviceId = it.device_id,
                sn = it.sn,
                modelName = it.model_name,
                categCode = it.categ_code,
                bn = it.bn,
                latitude = it.latitude,
                longitude = it.longitude,
                uuid = it.uuid,
            ).apply {
                status = it.status
                remark = it.remark
                tenantId = it.tenant_id
                sync = it.sync
                isDeleted = it.is_deleted
            }
        }
    }

    /**
     * 将 List<Device> 转换为 List<DeviceUiModel>。
     */
    fun List<Device>?.toDeviceUiModelList(): List<DeviceUiModel> {
        // A null list returns an empty list, never null, and each non-null row yields one model in
        // the same order.
        return this?.mapNotNull { it.toDeviceUiModel() } ?: arrayListOf()
    }
}
