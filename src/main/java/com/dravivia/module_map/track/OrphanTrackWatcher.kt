package com.dravivia.module_map.track

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.util.NotificationHelper
import com.dravivia.module_map.data.TrackingUiModel
import com.dravivia.module_map.provider.TrackingRepository
import com.dravivia.module_map.util.ServiceUtil
import com.dravivia.module_map.viewmodel.MapViewModel
import app.tracking.TrackingSession

/**
 * Observes [MapViewModel.trackingUiEvent] and decides how to handle the
 * tracking model it delivers:
 *
 * - **Restore alive** (service still running and [TrackingSession] holds a
 *   track) → call [onRestoreActive].
 * - **Orphan found** (otherwise) → cancel the tracking notification and
 *   hand the model to [onFoundOrphan].
 * - **Nothing** (null model) → ignored.
 *
 * Also exposes [stopTracking] which forwards to [MapViewModel.stopTracking].
 */
class OrphanTrackWatcher(
    private val viewModel: MapViewModel,
    lifecycleOwner: LifecycleOwner,
    private val onRestoreActive: () -> Unit,
    private val onFoundOrphan: (TrackingUiModel) -> Unit,
) {

    init {
        // Observation is bound to lifecycleOwner, so it stops when that owner is destroyed.
        viewModel.trackingUiEvent.event.observe(lifecycleOwner) { ui ->
            if (ui == null) return@observe

            // Service still running with a live track: keep the current recording.
            if (ServiceUtil.isServiceRunning(BaseApplication.requireInstance)
                && TrackingSession.getTrackingUiModel()?.track != null
            ) {
                // This path neither cancels the notification nor passes the model on.
                onRestoreActive()
                return@observe
            }

            // Otherwise hand the model over as an orphan session.
            NotificationHelper.cancelNotification(BaseApplication.requireInstance, 19)
            onFoundOrphan(ui)
        }
    }

    /**
     * 检查是否有未结束的轨迹会话：会话状态为已开始时把会话模型交给上面的观察者处理。
     * Right after the app restarts the session has no model until XTrackingService loads it, so the
     * unfinished track is found here as the service finds it; a model set meanwhile is kept.
     */
    fun check() {
        if (!TrackingSession.isStarted()) return
        TrackingSession.getTrackingUiModel()?.let { ui ->
            viewModel.trackingUiEvent.event.postValue(ui)
            return
        }
        TrackingRepository.badTrack(viewModel.viewModelScope) { data ->
            if (TrackingSession.getTrackingUiModel() == null && data != null) {
                TrackingSession.setTrackingUiModel(data)
            }
            TrackingSession.getTrackingUiModel()?.let { viewModel.trackingUiEvent.event.postValue(it) }
        }
    }

    /** Forward to [MapViewModel.stopTracking]. */
    fun stopTracking() {
        viewModel.stopTracking()
    }
}
