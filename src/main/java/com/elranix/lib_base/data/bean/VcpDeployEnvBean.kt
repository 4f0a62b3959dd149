/*
 * Converts environment survey records between this serializable bean and the VegetationEnvTable
 * database row, in both directions. Going to the table, list and nested fields become JSON strings
 * through JsonUtils. Coming back, the table's own to… helpers rebuild them as lists and objects.
 * tenantId and updateTimeLong never reach the table, and the create and update audit fields travel
 * only from bean to table. The companion functions keep no state, so they can be called in any
 * order.
 */
package com.elranix.lib_base.data.bean

import android.text.TextUtils
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable
import com.elranix.lib_base.util.JsonUtils
import java.io.Serializable

/**
 * id and envId carry the same key. The table stores it in one env_id column, and the reverse
 * mapping fills both from it.
 */
data class VcpDeployEnvBean(
    var id: String? = "",
    var envId: String? = "",
    var uuid: String? = "",
    var tenantId: String? = "",
    var envType: String? = null,
    var waterDistance: String? = null,
    var waterType: String? = null,
    var threatFactor: MutableList<String>? = null,
    var vegetationType: String? = null,
    var treeVarieties: MutableList<String>? = null,
    var treeType: String? = null,
    var treeDensity: String? = null,
    var treeAvgHeight: String? = null,
    var treeDbh: VoicePrintTreeDbh? = null,
    var shrubVarieties: MutableList<String>? = null,
    var shrubAvgHeight: String? = null,
    var shrubType: String? = null,
    var shrubCover: String? = null,
    var grassVarieties: MutableList<String>? = null,
    var grassType: String? = null,
    var grassCover: String? = null,
    var addrUrl: MutableList<SimpleMediaBean>? = null,
    var remark: String? = "",
    var status: Int? = null,
    var isDeleted: Int? = null,
    var createUser: String? = null,
    var createDept: String? = null,
    var createTime: String? = null,
    var updateUser: String? = null,
    var updateTime: String? = null
            ) : Serializable {
    //Long型的时间
    var updateTimeLong: Long? = null

    companion object {
        /**
         * Only the fields set below are filled. tenantId keeps its default "", while isDeleted and
         * all create and update fields stay null.
         */
        fun toVcpDeployEnvBean(item: VegetationEnvTable): VcpDeployEnvBean {
            return VcpDeployEnvBean().apply {
                // An empty env_id becomes null rather than "", so for example env_id "" gives id =
                // null and envId = null.
                id = if (item.env_id.isNullOrEmpty()) null else item.env_id
                envId = if (item.env_id.isNullOrEmpty()) null else item.env_id
                uuid = item.uuid ?: ""
                envType = item.env_type
                waterDistance = item.water_distance
                waterType = item.water_type
                // Each parsed collection is copied into a new mutable list, so callers can edit it
                // without touching the table helper's result.
                threatFactor = item.toThreatFactors().toMutableList()
                vegetationType = item.vegetation_type
                treeVarieties = item.toTreeVarieties().toMutableList()
                treeType = item.tree_type
                treeDensity = item.tree_density
                treeAvgHeight = item.tree_avg_height
                treeDbh = item.toVoicePrintTreeDbh()
                shrubVarieties = item.toShrubVarieties().toMutableList()
                shrubAvgHeight = item.shrub_avg_height
                shrubCover = item.shrub_cover
                shrubType = item.shrub_type
                grassVarieties = item.toGrassVarieties().toMutableList()
                grassCover = item.grass_cover
                grassType = item.grass_type
                addrUrl = item.toMediaBeans().toMutableList()
                remark = item.remark
                // status is copied as is, with no default here, unlike the 6 applied in the
                // reverse direction.
                status = item.status
            }
        }

        /**
         * A null input list returns an empty list, not null. Rows keep the input order.
         */
        fun toVcpDeployEnvTable(list: MutableList<VcpDeployEnvBean>?): MutableList<VegetationEnvTable> {
            val tempList = mutableListOf<VegetationEnvTable>()
            list?.forEach {
                tempList.add(toVcpDeployEnvTable(it))
            }
            return tempList
        }

        /**
         * Nullable collections stay null in the row. An empty list is still written as its JSON
         * text, so empty and missing remain distinguishable.
         */
        fun toVcpDeployEnvTable(item: VcpDeployEnvBean): VegetationEnvTable {
            return VegetationEnvTable().apply {
                // 优先使用 id，为空时退回 envId
                env_id = if (TextUtils.isEmpty(item.id)) (item.envId ?: "") else item.id ?: ""
                uuid = item.uuid ?: ""
                env_type = item.envType
                water_distance = item.waterDistance
                water_type = item.waterType
                threat_factor = if (item.threatFactor == null) null else JsonUtils.toJson(item.threatFactor!!)
                vegetation_type = item.vegetationType
                tree_varieties = if (item.treeVarieties == null) null else JsonUtils.toJson(item.treeVarieties!!)
                tree_type = item.treeType
                tree_density = item.treeDensity
                tree_avg_height = item.treeAvgHeight
                tree_dbh = item.treeDbh?.let { JsonUtils.toJson(it) }
                shrub_varieties = if (item.shrubVarieties == null) null else JsonUtils.toJson(item.shrubVarieties!!)
                shrub_avg_height = item.shrubAvgHeight
                shrub_cover = item.shrubCover
                shrub_type = item.shrubType
                grass_varieties = if (item.grassVarieties == null) null else JsonUtils.toJson(item.grassVarieties!!)
                grass_cover = item.grassCover
                grass_type = item.grassType
                addr_url = if (item.addrUrl == null) null else JsonUtils.toJson(item.addrUrl!!)
                remark = item.remark
                // A missing status is stored as 6 and a missing isDeleted as 0, so these columns
                // are never null after this mapping.
                status = item.status ?: 6
                is_deleted = item.isDeleted ?: 0
                // The audit fields are passed through unchanged and may be null.
                create_time = item.createTime
                create_user = item.createUser
                create_dept = item.createDept
                update_time = item.updateTime
                update_user = item.updateUser
            }
        }
    }
}
