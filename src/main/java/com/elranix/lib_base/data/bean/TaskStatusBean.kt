package com.elranix.lib_base.data.bean

import java.io.Serializable

/**
 * @description: 执行任务状态
 */
data class TaskStatusBean(
    val status: String,
    val name: String
) : Serializable
