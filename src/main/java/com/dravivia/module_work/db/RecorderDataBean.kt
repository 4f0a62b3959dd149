/*
 * A serializable record of a recorder's name, department and record count.
 */
package com.dravivia.module_work.db

import java.io.Serializable

class RecorderDataBean(
    val name: String?,
    val dept: String? = "",
    val recordCount: Int?,
    val userId: String?
):
    Serializable
