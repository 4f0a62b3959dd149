/*
 * Serializable base class whose subclasses inherit shared nullable string fields and three Int
 * fields with defaults: isDeleted and sync start at 0, and status starts at 1.
 */
package app.model.base

import java.io.Serializable

/**
 * 基础实体类型定义。
 */
open class BaseEntity : Serializable{

  var createDept: String? = null
  /**
   * 创建时间
   */
  var createTime: String? = null
  /**
   * 创建人
   */
  var createUser: String? = null

  var isDeleted: Int = 0
  /**
   * 备注
   */
  var remark: String? = null

  var sync: Int = 0
  /**
   * 租户ID
   */
  var tenantId: String? = null
  /**
   * 更新时间
   */
  var updateTime: String? = null
  /**
   * 更新人
   */
  var updateUser: String? = null


  /**
   * 状态
   */
  var status: Int = 1


}
