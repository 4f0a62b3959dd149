/*
 * Serializable holder for one page of facility UI models in a category, with page number and size.
 */
package com.elranix.lib_base.data.bean

import facility.ui.FacilityUiModel
import java.io.Serializable

data class FacilityPage(
    var categCode: String,
    var facilitys: List<FacilityUiModel>? = null,
    var currentPage: Int,
    var pageSize: Int

):Serializable
