/*
 * Fetches the head RecordEntity for the popup's track and menu code via the MapFragment view
 * model, using an empty uuid when trackBean is null.
 */
package com.dravivia.module_map.ui

import com.elranix.lib_base.data.db.RecordEntity
import com.dravivia.module_map.ui.fragment.MapFragment

// 辅助类
class RecordEntityLoader(private val popup: RecordTypePopup, private val menu: RecordTypePopup.FormMenu) {
    suspend fun load(): RecordEntity {
        return (popup.fragment as MapFragment).viewModel.getHeadRecord(popup.trackBean?.uuid?:"","",popup.trackBean?.projId,menu.code)
    }
}
