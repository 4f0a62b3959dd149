/*
 * Carries one page of device UI models for a category code, with page number and size.
 */
package com.elranix.lib_base.data.bean

import facility.ui.DeviceUiModel
import java.io.Serializable

data class DeviceTablePage(
    var categCode: String,
    var ps: List<DeviceUiModel>? = null,
    var currentPage:Int,

    var pageSize: Int
)
    : Serializable
