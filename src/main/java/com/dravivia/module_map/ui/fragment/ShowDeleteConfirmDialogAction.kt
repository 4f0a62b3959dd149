/*
 * Handles a delete request from a bottom popup by first asking for confirmation in a dialog. Only
 * on confirm does it check whether the track still has related records under the old
 * configuration. If such records exist, loading is cleared, a toast is shown and the popup stays
 * open. Otherwise saveTrack is called with a null date and true, and the popup closes.
 */
package com.dravivia.module_map.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.dravivia.module_map.R
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowDeleteConfirmDialogAction(
    private val fragment: TrackDetailFragment,
    private val track: TrackEntity2,
    private val oldConfig: TrackTaskConfig
) : (BottomPopupView) -> Unit {
    override fun invoke(dialog: BottomPopupView) {
        fragment.showDialog(
            title = "提示",
            content = "确认删除当前轨迹吗？",
            onCancel = {},
            onConfirm = {
                fragment.showLoading(cancelable = false)
                fragment.lifecycleScope.launch {
                    // The record check runs on Dispatchers.IO, and the branch below resumes in the
                    // fragment's lifecycleScope, which is cancelled when the fragment is
                    // destroyed.
                    val hasRecordUnDel = withContext(Dispatchers.IO) {
                        fragment.getViewModel().checkTrackRelRecord(track, oldConfig)
                    }
                    if (hasRecordUnDel) {
                        fragment.dismissLoading()
                        fragment.showToast(fragment.getString(R.string.map_has_record_un_del))
                    } else {
                        fragment.getViewModel().saveTrack(track, null, true)
                        dialog.dismiss()
                    }
                }
            }
        )
    }
}
