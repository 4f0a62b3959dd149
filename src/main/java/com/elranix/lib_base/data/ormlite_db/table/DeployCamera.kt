/*
 * Maps camera deployment records received as DeployCameraBean onto rows of the deploy_camera
 * table. The companion converts one bean or a whole list and stamps each row with the current
 * tenant id from UserCache. It also fills the inherited uuid, status and sync fields.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.DeployCameraBean
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "deploy_camera")
class DeployCamera : BaseEntity() {


    /**
     * Holds the bean's id; the row's uuid is chosen separately in fromDeployCameraBean.
     */
    @DatabaseField
    var dep_id: String? = ""

    @DatabaseField
    var device_uuid: String? = ""

    @DatabaseField
    var device_id: String? = null

    @DatabaseField
    var position_id: String? = null

    @DatabaseField
    var position_uuid: String? = ""

    @DatabaseField
    var deploy_time: String? = ""

    @DatabaseField
    var height: String? = ""

    @DatabaseField
    var angle: String? = ""

    @DatabaseField
    var sample_mode: String? = ""

    @DatabaseField
    var shoot_intv: String? = "0"

    /**
     * 回收标识
     */
    @DatabaseField
    var recycle_status: Int = 1


    companion object {

        fun fromDeployCameraBean(item: DeployCameraBean): DeployCamera {
            val deployCamera = DeployCamera()
            deployCamera.tenant_id = UserCache.instance.getTenantId()
            deployCamera.dep_id = item.id
            // Keeps the bean's own uuid unless it is null or empty, then falls back to deviceUuid;
            // for example, uuid "" with deviceUuid "d1" stores "d1".
            deployCamera.uuid = item.uuid?.takeIf { it.isNotEmpty() } ?: item.deviceUuid
            deployCamera.device_uuid = item.deviceUuid
            deployCamera.device_id = item.devId
            deployCamera.position_id = item.positionId
            deployCamera.position_uuid = item.positionUuid
            deployCamera.deploy_time = item.time
            deployCamera.height = item.height
            deployCamera.angle = item.angle
            deployCamera.sample_mode = item.mode
            deployCamera.shoot_intv = item.interval
            deployCamera.status = item.status
            // A null recycleState or sync from the bean becomes 1, the same value recycle_status
            // defaults to.
            deployCamera.recycle_status = item.recycleState ?: 1
            deployCamera.sync = item.sync ?: 1
            return deployCamera
        }

        /**
         * Converts in input order; a null list gives an empty list rather than null, so callers
         * can iterate the result directly.
         */
        fun fromDeployCameraList(list: List<DeployCameraBean>?): List<DeployCamera> {
            val deployCameraList = arrayListOf<DeployCamera>()
            list?.forEach {
                val deployCamera = fromDeployCameraBean(it)
                deployCameraList.add(deployCamera)
            }
            return deployCameraList
        }
    }


}
