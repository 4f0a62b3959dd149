/*
 * Declares a generic lookup of T items by layer IDs within a tenant.
 */
package app.query

import com.elranix.lib_base.UserCache

/**
 * description 图层相关查询
 */
interface LayerQuery <T>{

    fun queryByLayerId(ids: List<String>, tenantId: String = UserCache.instance.tenantId): List<T>?

}
