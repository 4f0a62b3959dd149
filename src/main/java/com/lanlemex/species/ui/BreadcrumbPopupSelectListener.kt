/*
 * Handles a pick in a breadcrumb popup. It first writes the chosen name back to the bar, then asks
 * the fragment to filter by the level and position, with the mode deciding which filter runs.
 */
package com.lanlemex.species.ui

import com.elranix.lib_base.widget.breadcrumbs.BreadcrumbsView

class BreadcrumbPopupSelectListener(private val fragment: SelectorFragment, private val level: Int,
                                    private val isDepartment: Boolean, private val isTaxon: Boolean, private val callback: BreadcrumbLevelCallback,
                                    private val breadcrumbsView: BreadcrumbsView) : ShadowPopupView.OnItemSelectedListener {
    override fun onItemSelected(position: Int) {
        // 回显选中项
        val selectedListLevel = fragment.breadcrumbSelections[level]
        // The position indexes the same list the popup showed, so the popup and this lookup must
        // read the same breadcrumbSelections entry.
        val selectedItem: String = selectedListLevel[position]
        callback.selectLevelFromPopup(breadcrumbsView, level, selectedItem)


        // In IDENTITY mode only the code-item filter runs, and the department and taxon branches
        // are skipped.
        if ("IDENTITY" == fragment.selectMode) {
            fragment.filterCodeItemLevel(level, position)
            return
        }

        // Department mode applies any level. Otherwise only levels 0 to 4 trigger a taxon or
        // species filter, so a pick at level 5 or deeper only updates the bar.
        if (isDepartment) {
            fragment.applyDepartmentLevel(level, position)
        } else if (level <= 4) {
            // 处理前5级
            if (isTaxon) {
                fragment.filterTaxonLevel(level, position)
            } else {
                fragment.filterSpeciesLevel(level, position)
            }
        }
    }

}
