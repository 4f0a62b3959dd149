/*
 * Fetches the FormEntity for the menu's code through the view model of the popup's MapFragment,
 * and load must be called from a coroutine.
 */
package com.dravivia.module_map.ui

import com.elranix.lib_base.data.db.FormEntity
import com.dravivia.module_map.ui.fragment.MapFragment

// 辅助类
class FormEntityLoader(private val popup: RecordTypePopup, private val menu: RecordTypePopup.FormMenu) {
    suspend fun load(): FormEntity {
        // Throws ClassCastException unless popup.fragment is a MapFragment.
        return (popup.fragment as MapFragment).viewModel.getFormEntity(menu.code)
    }
}
