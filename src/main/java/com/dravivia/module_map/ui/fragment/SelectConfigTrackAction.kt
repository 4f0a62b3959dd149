/*
 * Applies a chosen task configuration to a track: it shows a non-cancelable loading state, imports
 * the config's patrol map if there is one, saves the track with the picked date, then dismisses
 * the popup.
 */
package com.dravivia.module_map.ui.fragment

import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.lxj.xpopup.core.BottomPopupView
import java.util.Date
import app.data.mapper.TrackTaskFiller

class SelectConfigTrackAction(private val fragment: TrackDetailFragment, private val track: TrackEntity2): (TrackTaskConfig, Date?, BottomPopupView) -> Unit {
    override fun invoke(selectConfig: TrackTaskConfig, date: Date?, dialog: BottomPopupView) {
        fragment.showLoading(cancelable = false)
        // The track is filled before it is saved, so saveTrack receives the config's values.
        TrackTaskFiller.fillTrackTable(selectConfig, track)
        selectConfig.patrolMap?.also { fragment.getViewModel().importPatrolMap(it) }
        fragment.getViewModel().saveTrack(track, date)
        dialog.dismiss()
    }
}
