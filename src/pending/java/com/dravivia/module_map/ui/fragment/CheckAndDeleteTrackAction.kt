/*
 * Deletes the fragment's current track after a check. It rebuilds a TrackTaskConfig from the
 * track's own flags, text fields and record lists. It then asks the view model on an IO thread
 * whether any record tied to that config cannot be deleted. If one exists, a toast reports it;
 * otherwise saveTrack is called with a null date and true.
 */
package com.dravivia.module_map.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.elranix.lib_base.data.bean.TrackQueryDbParam
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.dravivia.module_map.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckAndDeleteTrackAction(private val fragment: TrackDetailFragment): () -> Unit {
    override fun invoke() {
        fragment.showLoading(cancelable = false)
        fragment.run {
            // Leaves invoke when track is null; the local val gives the coroutine one non-null
            // snapshot of the track.
            val track = track ?: return
            // The query parameters copy each ci* flag and relateDisaster directly from the track.
            val taskConfig = TrackTaskConfig(
                queryParam = TrackQueryDbParam(
                    ciSpecimen = track.ciSpecimen,
                    ciFish = track.ciFish,
                    ciInsect = track.ciInsect,
                    ciBird = track.ciBird,
                    ciReptile = track.ciReptile,
                    ciMammal = track.ciMammal,
                    ciAmphibian = track.ciAmphibian,
                    ciVegetation = track.ciVegetation,
                    ciFungus = track.ciFungus,
                    ciPlant = track.ciPlant,
                    ciSoil = track.ciSoil,
                    ciWater = track.ciWater,
                    relateDisaster = track.relateDisaster
                )
            ).apply {
                // Each list is appended only when recordAndTask and that list are non-null;
                // otherwise nothing is added.
                recordAndTask?.tasks?.also(patrolTasks::addAll)
                recordAndTask?.projects?.also(projects::addAll)
                recordAndTask?.peerList?.also(accompanyUserList::addAll)
                // A null remark or trackName becomes an empty string.
                remark = track.remark ?: ""
                trackName = track.trackName ?: ""
            }
            lifecycleScope.launch {
                val hasRecordUnDel = withContext(Dispatchers.IO) {
                    getViewModel().hasUndeletableRecord(track, taskConfig)
                }
                // Loading is cleared here only in the undeletable branch; the saveTrack branch
                // leaves it showing.
                if (hasRecordUnDel) {
                    dismissLoading()
                    showToast(getString(R.string.map_has_record_un_del))
                } else {
                    getViewModel().saveTrack(track, null, true)
                }
            }
        }
    }
}
