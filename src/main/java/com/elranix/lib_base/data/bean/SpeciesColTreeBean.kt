/*
 * Node of a species collection tree: parentId and children link the nodes, while ifChecked and
 * hasChecked track selection for the node and its descendants.
 */
package com.elranix.lib_base.data.bean

class SpeciesColTreeBean : PojoBean(){
    var colId: String? = null
    /** 集合类型 */
    var colRank: String? = null
    /** 父节点 */
    var parentId: String? = null
    /** 集合英文名称 */
    var colName: String? = null
    /** 集合中文名称 */
    var colNameCn: String? = null
    /** 子节点 */
    var children:MutableList<SpeciesColTreeBean>? = null
    /** 是否选中  */
    var ifChecked = false
    /** 集合包含的物种数量 */
    var speciesCount: Int = 0
    /** 是否有子节点 */
    var hasChildren = false
    /** 是否有选中子节点 */
    var hasChecked = false
    var collectionCount: Int = 0
}
