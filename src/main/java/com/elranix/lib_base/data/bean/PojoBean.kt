/*
 * Serializable base record with nullable fields shared by subclasses. delete() and unSync() read
 * the integer flags isDeleted and sync and treat only the value 1 as true.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

open class PojoBean : Serializable {
    /***
     * 是否已删除
     */
    fun delete(): Boolean = isDeleted == 1

    /***
     * 是否需要同步
     */
    fun unSync(): Boolean = sync == 1
    var id: String? = null
    /***
     * 状态
     */
    var status: Int? = null
    /***
     * 企业号
     */
    var tenantId: String? = null
    /***
     * 创建者ID
     */
    var createUser: String? = null
    /***
     * 创建部门ID
     */
    var createDept: String? = null
    /***
     * 创建时间
     */
    var createTime: String? = null
    /***
     * 更新者ID
     */
    var updateUser: String? = null
    /***
     * 更新时间
     */
    var updateTime: String? = null
    /***
     * 是否已删除
     */
    var isDeleted: Int? = null
    /***
     * 创建者描述
     */
    var remark: String? = null
    /**
     * Defaults to 0, so unSync() returns false until it is set to 1.
     */
    var sync = 0
}
