/*
 * Stores one vcp_position row with nullable coordinates, and can turn it into a Gps bean when both
 * latitude and longitude are present.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.elranix.lib_base.data.bean.Gps
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "vcp_position")
class VcpPosition() :BaseEntity(){
    @DatabaseField(columnName = "position_id")
    var position_id: String? = null

    @DatabaseField(columnName = "latitude")
    var latitude: Double? = null
    @DatabaseField(columnName = "longitude")
    var longitude: Double? = null
    @DatabaseField(columnName = "altitude")
    var altitude: Double? = null

    @DatabaseField(columnName = "name")
    var name: String? = ""

    /**
     * Altitude is not passed on to the Gps bean. The ?: 0.0 fallbacks are needed because a mutable
     * property cannot be smart-cast after the null check.
     */
    fun locationToGps():Gps?{
        if (this.longitude != null && this.latitude != null){
            return  Gps(null, this.latitude ?: 0.0, this.longitude ?: 0.0);
        }
        return null // 返回 null 表示无效
    }

}
