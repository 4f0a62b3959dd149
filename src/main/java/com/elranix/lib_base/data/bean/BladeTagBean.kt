package com.elranix.lib_base.data.bean

/**
 * All three fields start null, so readers must handle absent values.
 */
class BladeTagBean : PojoBean() {
    var name: String? = null//标签名
    var propertyName: String? = null//标签属性  取值属性名
    var entityName: String? = null//标签属性  取值实体类名
}
