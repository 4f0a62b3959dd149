package com.dravivia.module_map.data

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 地图分层类型数据 Node
 * @param title 标题
 * @param key 配置key
 * @param isSwitch 是否开关
 * @param isCheck 是否开关选中状态
 * @param node 其他附加内容，如选中tag
 */
data class MapLayerTypeNode(
    var title: String,
    var key: String = "",
    var isSwitch: Boolean = false,
    var isCheck: Boolean = false,
    var node: Any? = null,
    var level:Int = 0
) : BaseExpandNode() {
    /**
     * Starts null, so the node has no children until setChildNode is called.
     */
    override var childNode: MutableList<BaseNode>? = null

}
