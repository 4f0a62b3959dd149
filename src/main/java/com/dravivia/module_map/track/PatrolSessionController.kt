/*
 * Runs a patrol tracking session on a map page: it starts it after permission and protection-zone
 * checks, picks up an unfinished one, draws incoming points, and ends or deletes it. The
 * controller reaches the page only through PatrolHost, and the secondary constructor wraps a
 * Callback in CallbackHost, which forwards each host call to it. The running TrackingUiModel lives
 * in TrackingSession; it is stored before TrackUtil.startTracking and cleared again if that fails,
 * and the stop flow reads it from there. The tracking flag decides whether restoreTrack draws a
 * point or first saves and re-registers the session track.
 */
package com.dravivia.module_map.track

import android.content.Context
import android.location.Location
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.mapmark.Resettable
import app.tracking.TrackingSession
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.base.ui.BaseMapFragment
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.LocationCache
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.ConfirmCenterPopup
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_map.R
import com.dravivia.module_map.data.TrackingUiModel
import com.dravivia.module_map.ui.PatrolTaskStartPopup
import com.dravivia.module_map.ui.PatrolTaskStopPopup
import com.dravivia.module_map.util.TrackUtil
import com.dravivia.module_map.viewmodel.MapViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every UI, permission and storage step goes through host, and starter checks permissions against
 * that same host.
 */
class PatrolSessionController(private val host: PatrolHost) {

    /**
     * The map page's side of a patrol session, as MapFragment provides it.
     */
    interface Callback {
        fun drawTrack(track: TrackEntity2)
        /**
         * CallbackHost passes requestPermissions' onAllow as the first argument and onDenied as
         * the second.
         */
        fun showFloatWindowPermissionDialog(onContinueWithoutPermission: () -> Unit, onGoSetting: () -> Unit)
        fun showInfo(msg: String)
        fun requestOpenGps()
        fun dismissLoading()
        fun isMapReady(): Boolean
        fun enableFollowLocation()
        fun getHostActivity(): FragmentActivity?
        fun getAppContext(): Context
        fun getScope(): CoroutineScope
        fun isGpsEnabled(): Boolean
        fun refreshScaleBar()
        fun openMapPermissionPage()
        fun addTrackPoint(point: TrackPoint)
        fun openSettings()
        fun stringOf(resId: Int): String
        fun showError(msg: String)
        fun showSuccess(msg: String)
        fun requestTrackPermissions(callBack: (Boolean) -> Unit)
        /**
         * CallbackHost always passes a non-null onCancel here and runs its nullable onConfirm
         * inside okCallBack.
         */
        fun showConfirm(
            title: String?,
            content: String?,
            cancelText: String?,
            confirmText: String?,
            onCancel: (() -> Unit)?,
            okCallBack: () -> Unit,
        )
        fun getHostFragment(): BaseMapFragment<*, *>
        fun getMapViewModel(): MapViewModel
        /**
         * Receives the session title, or an empty string when setTitle is given null.
         */
        fun onWalkStarted(trackName: String)
        fun onAddRecord(track: TrackVO)
        /**
         * showLoading passes false, and setBusy passes its own flag as this argument.
         */
        fun showLoadingDialog(cancelable: Boolean)
    }

    /**
     * Lets a page that implements only Callback drive the controller.
     */
    constructor(callback: Callback) : this(CallbackHost(callback))

    /**
     * Serves the PatrolHost calls from a Callback. The fifth argument of showConfirmPopup belongs
     * to its confirm text and the sixth to its cancel text.
     */
    private class CallbackHost(private val callback: Callback) : PatrolHost {
        // These properties are getters, so each access asks the callback again instead of keeping
        // a value.
        override val appContext: Context get() = callback.getAppContext()
        override val baseMapView: BaseMapFragment<*, *> get() = callback.getHostFragment()
        override val mapViewModel: MapViewModel get() = callback.getMapViewModel()
        override val scope: CoroutineScope get() = callback.getScope()

        override fun getString(resId: Int): String = callback.stringOf(resId)
        // showToast and showMessage both end in showInfo.
        override fun showToast(msg: String) = callback.showInfo(msg)
        override fun showMessage(msg: String) = callback.showInfo(msg)
        override fun showError(message: String) = callback.showError(message)
        override fun showLoading() = callback.showLoadingDialog(false)
        override fun dismissLoading() = callback.dismissLoading()
        override fun requestOpenGps() = callback.requestOpenGps()

        override fun showConfirmPopup(
            title: String?,
            content: String?,
            confirmText: String?,
            cancelText: String?,
            onConfirm: (() -> Unit)?,
            onCancel: () -> Unit,
        ) {
            // okCallBack is not nullable, so a null onConfirm becomes a callback that does
            // nothing.
            callback.showConfirm(title, content, cancelText, confirmText, onCancel) { onConfirm?.invoke() }
        }

        override fun requestLocationPermission(callBack: (granted: Boolean) -> Unit) =
            callback.requestTrackPermissions(callBack)

        override fun isGpsEnabled(): Boolean = callback.isGpsEnabled()
        // Connectivity comes from NetworkUtils, not from the callback.
        override fun isOnline(): Boolean = NetworkUtils.isConnected()

        override fun setTitle(value: String?) = callback.onWalkStarted(value ?: "")
        override fun openTrack(trackVO: TrackVO) = callback.onAddRecord(trackVO)

        override fun showTrackView(trackPoint: TrackPoint) = callback.addTrackPoint(trackPoint)

        // The map page draws the session track from the session model, so there is nothing
        // of its own to clear before a start.
        override fun clearTrackView() {}

        // The table is saved on Dispatchers.IO and drawTrack runs only after that save returns,
        // back on the scope's dispatcher.
        override fun saveTrackTable(trackEntity: TrackEntity2) {
            callback.getScope().launch {
                withContext(Dispatchers.IO) { callback.getMapViewModel().saveTrackTable(trackEntity) }
                callback.drawTrack(trackEntity)
            }
        }

        override fun setBusy(busy: Boolean) = callback.showLoadingDialog(busy)

        // Runs after a successful start, so the map follows the user again and the scale bar is
        // redrawn.
        override fun resetUi() {
            callback.enableFollowLocation()
            callback.refreshScaleBar()
        }

        override fun getActivity(): FragmentActivity? = callback.getHostActivity()
        // These overrides serve PermissionChecker.PermissionHost, which PatrolHost extends.
        override fun requestPermissions(onAllow: () -> Unit, onDenied: () -> Unit) =
            callback.showFloatWindowPermissionDialog(onAllow, onDenied)
        override fun onPermissionDenied() = callback.openMapPermissionPage()
        override fun openAppSettings() = callback.openSettings()
    }

    /**
     * Extends PermissionChecker.PermissionHost so one object serves both this controller and
     * starter.
     */
    interface PatrolHost : PermissionChecker.PermissionHost {
        val appContext: Context
        val baseMapView: BaseMapFragment<*, *>
        val mapViewModel: MapViewModel
        val scope: CoroutineScope

        fun getString(resId: Int): String

        fun showToast(msg: String)
        fun showMessage(msg: String)
        fun showError(message: String)
        fun showLoading()
        fun dismissLoading()
        fun requestOpenGps()

        /**
         * Confirm text comes before cancel text; only onConfirm may be null.
         */
        fun showConfirmPopup(
            title: String?,
            content: String?,
            confirmText: String?,
            cancelText: String?,
            onConfirm: (() -> Unit)?,
            onCancel: () -> Unit,
        )

        fun requestLocationPermission(callBack: (granted: Boolean) -> Unit)
        fun isGpsEnabled(): Boolean
        fun isOnline(): Boolean

        fun setTitle(value: String?)
        fun openTrack(trackVO: TrackVO)

        fun showTrackView(trackPoint: TrackPoint)
        fun clearTrackView()
        fun saveTrackTable(trackEntity: TrackEntity2)
        fun setBusy(busy: Boolean)

        fun resetUi()
    }

    @Volatile
    var tracking = false
    /**
     * Holds the unfinished-track dialog, which both stop flows dismiss once they succeed.
     */
    var popup: BasePopupView? = null
    private val starter = PermissionChecker(host)

    /**
     * Only the flag changes; TrackUtil recording is not stopped, so the next online point makes
     * restoreTrack save and register the track again.
     */
    fun stopTracking() {
        tracking = false
    }

    // Shows a new point on the map; the first point after a restart re-registers the running track instead.
    fun restoreTrack(trackPoint: TrackPoint?) {
        trackPoint ?: return
        // Offline points are dropped and tracking stays as it is. With tracking false, the next
        // online point runs saveCurrentTrack and is not drawn itself; the point after that is
        // drawn.
        if (!host.isOnline()) {
            return
        }
        if (!tracking) {
            saveCurrentTrack()
            return
        }
        host.showTrackView(trackPoint)
    }

    /**
     * Permission, then GPS, then an optional start location, then the asynchronous start; a
     * failure at any step ends the start with no retry.
     */
    fun prepareStartWalk(trackingUiModel: TrackingUiModel) {
        host.clearTrackView()
        host.requestLocationPermission { granted ->
            if (!granted) {
                host.showToast("需要定位权限,请授权后重试")
                return@requestLocationPermission
            }
            // With GPS off the user is asked to switch it on and the start stops; it is not retried here.
            if (!host.isGpsEnabled()) {
                host.requestOpenGps()
                return@requestLocationPermission
            }
            // A location is fetched only when the track has no start point, and a fix coarser than
            // three times LocationCache.accuracyThreshold is dropped. With a threshold of 20, an
            // accuracy of 60 is kept and 65 is dropped, so startTracking then gets null.
            val location = if (trackingUiModel.track.startPoint == null) {
                LocationUtils.getCurrentLocation()?.let { candidate ->
                    if (candidate.accuracy > LocationCache.accuracyThreshold * 3) null else candidate
                }
            } else {
                null
            }
            host.scope.launch {
                // The model is stored before the start, and on failure it is cleared so that
                // startFromRelation and the stop flow see no session.
                TrackingSession.setTrackingUiModel(trackingUiModel)
                val started = TrackUtil.startTracking(host.appContext, trackingUiModel.track, location)
                if (!started) {
                    host.showError("开始轨迹失败")
                    TrackingSession.setTrackingUiModel(null)
                    return@launch
                }
                trackingUiModel.trackConfig.patrolMap?.let { mapVO ->
                    host.mapViewModel.showPatrolMap(mapVO)
                }
                // The config's track name wins, then the track's own name, then an empty string.
                host.setTitle(trackingUiModel.trackConfig.trackName ?: trackingUiModel.track.trackName ?: "")
                host.resetUi()
                val trackPoints = trackingUiModel.polylineList
                // A session with no points only sets tracking; a resumed one with points saves and
                // draws its track table first.
                if (trackPoints == null || trackPoints.count() == 0) {
                    tracking = true
                } else {
                    saveCurrentTrack()
                }
            }
        }
    }

    /**
     * Returns without touching tracking when TrackingSession has no model. Otherwise tracking
     * becomes true at once, while CallbackHost's save and draw are still running in their
     * coroutine.
     */
    fun saveCurrentTrack() {
        val track = TrackingSession.getTrackingUiModel()?.track ?: return
        host.saveTrackTable(TrackVO.toTrackTable(track))
        tracking = true
    }

    /**
     * Touch outside, back and auto-dismiss are all off, so the dialog stays open until the
     * continue path dismisses it or a stop flow succeeds. The first lambda opens the stop popup
     * and the second continues the session; both store trackingUiModel only when TrackingSession
     * is empty, so a model already there is kept.
     */
    fun showUnfinishedTrackDialog(trackingUiModel: TrackingUiModel) {
        popup = XPopup.Builder(host.appContext).dismissOnTouchOutside(false).isDestroyOnDismiss(true).dismissOnBackPressed(false).autoDismiss(false).asCustom(
            ConfirmCenterPopup(host.appContext, "提示", "发现未正常结束的轨迹,是否继续?", "保存", "继续", {
                if (TrackingSession.getTrackingUiModel() == null) {
                    TrackingSession.setTrackingUiModel(trackingUiModel)
                }
                showStopPopup()
            }, {
                // If permission is refused the dialog stays open; prepareStartWalk will ask for
                // permission again.
                host.requestLocationPermission { granted ->
                    if (!granted) {
                        return@requestLocationPermission
                    }
                    if (TrackingSession.getTrackingUiModel() == null) {
                        TrackingSession.setTrackingUiModel(trackingUiModel)
                    }
                    prepareStartWalk(trackingUiModel)
                    // The dialog closes as soon as prepareStartWalk returns, before the launched
                    // start has finished or failed.
                    popup?.dismiss()
                }
            }, autoDismiss = false)
        ).show()
    }

    /**
     * The button stays disabled during the permission and zone checks, which keeps taps from
     * stacking, and every path enables it again.
     */
    fun startPatrol(button: View?) {
        button?.isEnabled = false
        // The Resettable service is reset only when NetworkUtils.isConnected() returns true.
        if (NetworkUtils.isConnected()) {
            ServiceRegistry.getService(
                Resettable::class.java
            )?.reset()
        }
        // startPatrol checks here with true, then opens the start popup with false, so that
        // popup's own permission check runs with false.
        starter.checkPermissions(true) { granted ->
            if (!granted) {
                button?.isEnabled = true
                return@checkPermissions
            }
            checkUserInProtectionZone(button) { inZone ->
                if (!inZone) {
                    button?.isEnabled = true
                    return@checkUserInProtectionZone
                }
                button?.isEnabled = true
                showStartPopup(
                    TrackingUiModel(TrackingSession.createTrack(), TrackTaskConfig()),
                    checkFloatAlertPermission = false,
                )
            }
        }
    }

    /**
     * Without a session, a config is built from relObj and a new track is offered in the start
     * popup. With a session, the matching track is opened if findTrack finds one, and nothing
     * happens otherwise.
     */
    fun startFromRelation(relObj: Any) {
        if (TrackingSession.getTrackingUiModel() == null) {
            val config = host.mapViewModel.createTrackConfig(relObj)
            showStartPopup(
                TrackingUiModel(TrackingSession.createTrack(), config),
                checkFloatAlertPermission = true,
            )
            return
        }
        host.mapViewModel.findTrack(relObj)?.let(host::openTrack)
    }

    /**
     * Confirming opens the stop popup unless TrackingSession has no model, in which case a toast
     * is shown; cancelling does nothing.
     */
    fun stopTrackDialog() {
        host.showConfirmPopup(
            "结束轨迹",
            "将终止轨迹记录，确认结束吗？",
            "确定结束",
            "继续轨迹",
            {
                if (TrackingSession.getTrackingUiModel() == null) {
                    host.showToast("数据异常，无法结束轨迹")
                } else {
                    showStopPopup()
                }
            },
            {},
        )
    }

    // Without a known location the check passes; outside the zone the user decides whether to go on.
    private fun checkUserInProtectionZone(button: View?, callBack: (Boolean) -> Unit) {
        val location = LocationUtils.getCurrentLocation() ?: return callBack(true)

        // The route test runs on Dispatchers.IO, and the result is handled on the main thread
        // because it may show a popup.
        host.scope.launch(Dispatchers.Main) {
            val inZone = withContext(Dispatchers.IO) {
                TrackUtil.isOnRoute(location)
            }
            if (inZone) {
                callBack(true)
                return@launch
            }
            // The confirm action, with the close text, reports false and stops the start; the
            // cancel action, with the continue text, reports true.
            host.showConfirmPopup(
                null,
                "当前定位已超出保护区范围，要继续开启轨迹吗",
                "关闭",
                "继续",
                { callBack(false) },
                { callBack(true) },
            )
            // Runs right after the popup is shown, before the user picks an action.
            button?.isEnabled = true
        }
    }

    /**
     * The popup edits a copy of the config, so trackingUiModel changes only through applyConfig.
     * With permission refused, the popup stays open. With it granted, the popup closes before the
     * task check, so a config without a task ends with a toast and no start.
     */
    fun showStartPopup(trackingUiModel: TrackingUiModel, checkFloatAlertPermission: Boolean) {
        XPopup.Builder(host.appContext).dismissOnTouchOutside(true).autoDismiss(false).enableDrag(false).autoFocusEditText(false).asCustom(
            PatrolTaskStartPopup(
                host.baseMapView,
                ok = { config, popup ->
                    starter.checkPermissions(checkFloatAlertPermission) { granted ->
                        if (!granted) {
                            return@checkPermissions
                        }
                        popup.dismiss()
                        if (!config.hasTask()) {
                            host.showToast("请选择相关任务")
                            return@checkPermissions
                        }
                        // Applied before prepareStartWalk so the start reads the chosen task and
                        // title.
                        trackingUiModel.applyConfig(config)
                        prepareStartWalk(trackingUiModel)
                    }
                },
                oldConfig = trackingUiModel.trackConfig.copy(),
                mapViewModel = host.mapViewModel,
            )
        ).show()
    }

    /**
     * Returns silently when no session exists. confirmCallback deletes the session after a second
     * confirmation, and endTrackCallBack ends and saves it with the date picked in the popup.
     */
    fun showStopPopup() {
        val trackingUiModel = TrackingSession.getTrackingUiModel() ?: return
        XPopup.Builder(host.appContext).dismissOnTouchOutside(false).autoDismiss(false).dismissOnBackPressed(false).enableDrag(false).autoFocusEditText(false).asCustom(
            PatrolTaskStopPopup(
                host.baseMapView,
                java.util.Date(),
                confirmCallback = {
                    host.showConfirmPopup(
                        "提示",
                        "确认删除当前轨迹吗？",
                        null,
                        null,
                        {
                            // In CallbackHost this shows a non-cancelable loading dialog, which
                            // the finally block dismisses on every path.
                            host.setBusy(false)
                            host.scope.launch {
                                try {
                                    // An existing record blocks the delete; after the early return
                                    // the popups stay open and loading is still dismissed.
                                    val hasRecord = withContext(Dispatchers.IO) {
                                        host.mapViewModel.hasRecord(
                                            TrackVO.toTrackTable(trackingUiModel.track),
                                            trackingUiModel.trackConfig,
                                        )
                                    }
                                    if (hasRecord) {
                                        host.showMessage(host.getString(R.string.map_has_record_un_del))
                                        return@launch
                                    }
                                    // Recording stops first, then the patrol map is reloaded by id
                                    // when the track has one, and last the track is saved.
                                    TrackUtil.stopTracking(
                                        host.appContext,
                                        TrackVO.toTrackTable(trackingUiModel.track),
                                    )
                                    if (!trackingUiModel.track.patrolMapId.isNullOrEmpty()) {
                                        host.mapViewModel.loadPatrolMap(trackingUiModel.track.patrolMapId ?: "")
                                    }
                                    host.mapViewModel.saveTrack(
                                        TrackVO.toTrackTable(trackingUiModel.track),
                                        null,
                                        true,
                                    )
                                    // Both popups close only after every step succeeded. An
                                    // exception is printed and shown, and the popups stay open.
                                    it.dismiss()
                                    popup?.dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    host.showError("删除轨迹失败")
                                } finally {
                                    host.dismissLoading()
                                }
                            }
                        },
                        { },
                    )
                },
                endTrackCallBack = { config, date, popup ->
                    trackingUiModel.applyConfig(config)
                    val track = TrackVO.toTrackTable(trackingUiModel.track)
                    host.setBusy(false)
                    host.scope.launch {
                        // The config was applied and the track table built before launch, so this
                        // coroutine works on that snapshot.
                        try {
                            TrackUtil.stopTracking(host.appContext, track)
                            val patrolMap = config.patrolMap
                            // A track with a patrol map id but no map in the chosen config reloads
                            // the map by id; otherwise the config's map is shown if there is one,
                            // and nothing is shown if neither exists.
                            if (!TextUtils.isEmpty(trackingUiModel.track.patrolMapId) && patrolMap == null) {
                                host.mapViewModel.loadPatrolMap(track.patrolMapId ?: "")
                            } else {
                                patrolMap?.let(host.mapViewModel::showPatrolMap)
                            }
                            // Saved with the end date chosen in the stop popup.
                            host.mapViewModel.saveTrack(track, date)
                            popup.dismiss()
                            // This also closes the unfinished-track dialog; after an exception
                            // both stay open.
                            this@PatrolSessionController.popup?.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            host.showError("结束轨迹失败")
                        } finally {
                            host.dismissLoading()
                        }
                    }
                },
                oldConfig = trackingUiModel.trackConfig.copy(),
                mapViewModel = host.mapViewModel,
                trackUuid = trackingUiModel.track.uuid ?: "",
                title = host.getString(R.string.map_patrol_track_stop_title),
            )
        ).show()
    }

    // Entry points of the map page's bottom panel and patrol events.

    fun startWalk(button: View?) = startPatrol(button)

    fun finishWalk() = stopTrackDialog()

    fun startPatrolTask(relObj: Any) = startFromRelation(relObj)

    /**
     * Brings the panel back to a running session: its title is shown again and the session track
     * is registered, so the next points are drawn.
     */
    fun resume() {
        val trackingUiModel = TrackingSession.getTrackingUiModel() ?: return
        // Unlike prepareStartWalk, an empty config name falls back to the track's name here.
        host.setTitle(trackingUiModel.trackConfig.trackName.ifEmpty { trackingUiModel.track.trackName ?: "" })
        // Sets tracking, so the next online point is drawn.
        saveCurrentTrack()
    }

    /** While paused, points are not drawn; resume registers the track again. */
    fun pause() = stopTracking()

    /** A new point of the running session. */
    fun onTrackingEvent(trackPoint: TrackPoint?) = restoreTrack(trackPoint)
}
