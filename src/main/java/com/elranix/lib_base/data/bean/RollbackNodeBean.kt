package com.elranix.lib_base.data.bean

import java.io.Serializable

//可回滚节点
class RollbackNodeBean (
    val rollbackNodeId: String, // 可回滚节点ID
    val rollbackNodeName: String // 可回滚节点名称

) : Serializable
