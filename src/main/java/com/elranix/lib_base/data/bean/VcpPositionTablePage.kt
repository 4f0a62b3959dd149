/*
 * Carries one page of VcpPositionUiModel items with its page number and size.
 */
package com.elranix.lib_base.data.bean

import facility.ui.VcpPositionUiModel
import java.io.Serializable

data class VcpPositionTablePage(
    var ps: List<VcpPositionUiModel>? = null,
    var currentPage: Int,
    var pageSize: Int
): Serializable
