/*
 * Keeps FacilityUiModel items whose categCode exactly equals the given code.
 */
package com.elranix.lib_base.widget.map

import facility.ui.FacilityUiModel

class CategCodeItemFilter(private val categCode: String) :
    (FacilityUiModel) -> Boolean {
    override fun invoke(facility: FacilityUiModel): Boolean {
        return facility.categCode == categCode
    }
}
