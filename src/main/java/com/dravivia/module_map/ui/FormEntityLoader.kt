package com.dravivia.module_map.ui

import com.elranix.lib_base.data.db.FormEntity
import com.dravivia.module_map.ui.fragment.MapFragment2

// 辅助类
class FormEntityLoader(private val popup: RecordTypePopup, private val menu: RecordTypePopup.FormMenu) {
    suspend fun load(): FormEntity {
        // Throws ClassCastException unless popup.fragment is a MapFragment2.
        return (popup.fragment as MapFragment2).viewModel.getFormEntity(menu.code)
    }
}
