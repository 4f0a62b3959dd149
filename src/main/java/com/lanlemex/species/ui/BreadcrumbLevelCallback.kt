/*
 * Connects a breadcrumb bar to popup lists. Tapping a level opens a ShadowPopupView anchored to
 * the bar, listing fragment.breadcrumbSelections for that level, with the level's selected index
 * passed in as the current option. A pick is handled by BreadcrumbPopupSelectListener, which calls
 * back into selectLevelFromPopup, and that hands the chosen name to the base class selectItem.
 */
package com.lanlemex.species.ui

import breadcrumb.BreadcrumbCallback
import com.elranix.lib_base.widget.breadcrumbs.BreadcrumbsView
import com.elranix.lib_base.widget.breadcrumbs.model.BreadcrumbItem
import com.lxj.xpopup.XPopup

class BreadcrumbLevelCallback (private val fragment: SelectorFragment,
                               private val isDepartment: Boolean, private val isTaxon: Boolean) : BreadcrumbCallback<BreadcrumbItem?>() {
    override fun showLevelPopup(breadcrumbsView: BreadcrumbsView, level: Int) {
        // 当前层级的面包屑条目
        val itemAtLevel = breadcrumbsView.items[level]
        // The cast requires every item in the bar to be a BreadcrumbItem; any other type throws
        // ClassCastException.
        val option: Int = (itemAtLevel as BreadcrumbItem).getSelectedIndex()
        val popupView = XPopup.Builder(fragment.context)
                .atView(breadcrumbsView)
                .asCustom(ShadowPopupView(
                    fragment, fragment.breadcrumbSelections[level],
                    BreadcrumbPopupSelectListener(fragment, level, isDepartment, isTaxon, this, breadcrumbsView),
                    option
                ))
        (popupView as ShadowPopupView).show()
    }

    override fun onItemDoubleClick(item: BreadcrumbItem?, level: Int) {}


    /**
     * 列表中选中某项
     */
    fun selectLevelFromPopup(breadcrumbsView: BreadcrumbsView, level: Int, itemName: String) {
        navigateToParentLevel(breadcrumbsView, level, itemName)
    }

    /**
     * 浮动窗口中选中某项，及状态回填
     */
    fun navigateToParentLevel(breadcrumbsView: BreadcrumbsView, level: Int, itemName: String) {
        // The base selectItem receives level - 1, so a pick in the popup for level 3 is applied at
        // index 2.
        super.selectItem(breadcrumbsView, level - 1, itemName)
    }


}
