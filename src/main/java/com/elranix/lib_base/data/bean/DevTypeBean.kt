/*
 * Holds a device type with its code and maps it to DevType table rows, filling both uuid and mid
 * with the bean id. A null bean maps to null, and a null list maps to an empty ArrayList.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.ormlite_db.table.DevType

class DevTypeBean(id: String, name: String, val code: String) : IdNameBean(id, name) {
    companion object {
        fun toDevTypeTable(bean: DevTypeBean?): DevType? {
            return bean?.let {
                DevType().also { table ->
                    table.mid = bean.id
                    table.uuid = bean.id
                    table.name = bean.name
                    table.code = bean.code
                }
            }
        }

        fun toDevTypeTables(list: List<DevTypeBean>?): List<DevType> {
            return list?.mapNotNull { bean -> toDevTypeTable(bean) } ?: ArrayList()
        }
    }
}
