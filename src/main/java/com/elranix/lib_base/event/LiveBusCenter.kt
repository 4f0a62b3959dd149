/*
 * Gives the app one typed post function and one observe function per event class, all built on
 * LiveEventBus. Each post builds an event from its arguments, or takes one ready-made, and sends
 * it on the channel LiveEventBus.get derives from that event's class. Every function naming the
 * same class therefore shares one channel. Each observe registers a callback tied to the given
 * LifecycleOwner, so the subscription ends with that owner's lifecycle and needs no manual
 * unregister. Four post functions and four observe functions use the CommonEvent channel, so each
 * of those subscribers receives all four kinds of post.
 */
package com.elranix.lib_base.event

import android.location.Location
import androidx.lifecycle.LifecycleOwner
import com.elranix.lib_base.data.bean.GpsDataBean
import com.elranix.lib_base.data.bean.MapTileSourceBean
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.remind.RemindEvent
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * A singleton with no fields of its own, so every call goes straight to the LiveEventBus registry
 * and needs no setup or call order.
 */
object LiveBusCenter {
    /**
     * A call with no argument posts an event whose mates list is null, so observers must handle
     * null as well as an empty list.
     */
    fun postTeamMateChangedEvent(mates: List<GpsDataBean>? = null) {
        LiveEventBus.get(MapTeamMateChangedEvent::class.java)
            .post(MapTeamMateChangedEvent(mates))
    }

    /**
     * The wrapping lambda passes each event through untouched, so func receives exactly the object
     * the poster built; every observe function below follows the same pattern.
     */
    fun observeTeamMateChangedEvent(owner: LifecycleOwner, func: (MapTeamMateChangedEvent) -> Unit) {
        LiveEventBus.get(MapTeamMateChangedEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Despite the name, this only posts an InfoEvent wrapping the bean; any showing is up to
     * subscribers of observeInfoEvent.
     */
    fun showInfoEvent(key: GpsDataBean) {
        LiveEventBus.get(InfoEvent::class.java)
            .post(InfoEvent(key))
    }

    fun observeInfoEvent(owner: LifecycleOwner, func: (InfoEvent) -> Unit) {
        LiveEventBus.get(InfoEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Fixes posted here go on the LocationChanged channel, which is separate from the
     * BackgroundLocationEvent channel, so an observer of one never receives fixes sent through the
     * other.
     */
    fun postLocationChangedEventEvent(location: Location, msg: String) {
        LiveEventBus.get(LocationChanged::class.java)
            .post(LocationChanged(location, msg))
    }

    fun observeLocationChangedEvent(owner: LifecycleOwner, func: (LocationChanged) -> Unit) {
        LiveEventBus.get(LocationChanged::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Status and track id travel in one TrackingStatusChanged, so an observer knows which track
     * the status belongs to without a second lookup.
     */
    fun postTrackingStatusChangedEvent(status: String, trackId: String) {
        LiveEventBus.get(TrackingStatusChanged::class.java)
            .post(TrackingStatusChanged(status, trackId))
    }

    fun observeTrackingStatusChangedEvent(owner: LifecycleOwner, func: (TrackingStatusChanged) -> Unit) {
        LiveEventBus.get(TrackingStatusChanged::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * device is typed Any?, so null or any object is accepted, and observers must check its type
     * before using it.
     */
    fun postStartPatrolEvent(device: Any?) {
        LiveEventBus.get(StartPatrolEvent::class.java)
            .post(StartPatrolEvent(device))
    }

    fun observeStartPatrolEvent(owner: LifecycleOwner, func: (StartPatrolEvent) -> Unit) {
        LiveEventBus.get(StartPatrolEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * With no argument the event carries a null popupText, whereas reloadDevicesEvent defaults its
     * popupText to an empty string.
     */
    fun postStartSyncEvent(popupText: String? = null) {
        LiveEventBus.get(StartSyncEvent::class.java)
            .post(StartSyncEvent(popupText))
    }

    fun observeStartSyncEvent(owner: LifecycleOwner, func: (StartSyncEvent) -> Unit) {
        LiveEventBus.get(StartSyncEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * loadFacility defaults to true, so a bare call posts SwitchTenantEvent(true), and observers
     * read the flag to choose their handling.
     */
    fun postSwitchTenantEvent(loadFacility: Boolean = true) {
        LiveEventBus.get(SwitchTenantEvent::class.java)
            .post(SwitchTenantEvent(loadFacility))
    }

    fun observeSwitchTenantEvent(owner: LifecycleOwner, func: (SwitchTenantEvent) -> Unit) {
        LiveEventBus.get(SwitchTenantEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Wraps the given Device in an AddDeviceEntityEvent, and only observers registered through
     * observeAddDeviceEntityEvent receive it.
     */
    fun postAddDeviceEntityEvent(deviceEntity: Device) {
        LiveEventBus.get(AddDeviceEntityEvent::class.java)
            .post(AddDeviceEntityEvent(deviceEntity))
    }

    fun observeAddDeviceEntityEvent(owner: LifecycleOwner, func: (AddDeviceEntityEvent) -> Unit) {
        LiveEventBus.get(AddDeviceEntityEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Takes the same RasterBean type as postMoveToEvent but posts on the MapRasterChangedEvent
     * channel, so raster-change observers never see move requests and vice versa.
     */
    fun postRasterChangedEvent(key: RasterBean) {
        LiveEventBus.get(MapRasterChangedEvent::class.java)
            .post(MapRasterChangedEvent(key))
    }

    fun observeRasterChangedEvent(owner: LifecycleOwner, func: (MapRasterChangedEvent) -> Unit) {
        LiveEventBus.get(MapRasterChangedEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Only subscribers of observeMapSourceChangedEvent receive the new tile source bean.
     */
    fun postMapSourceChangedEvent(source: MapTileSourceBean) {
        LiveEventBus.get(MapSourceChangedEvent::class.java)
            .post(MapSourceChangedEvent(source))
    }

    fun observeMapSourceChangedEvent(owner: LifecycleOwner, func: (MapSourceChangedEvent) -> Unit) {
        LiveEventBus.get(MapSourceChangedEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * The marker is identified only by its uuid string, so observers must match it against the
     * markers they hold.
     */
    fun postMarkerDelEvent(uuid: String) {
        LiveEventBus.get(MapMarkerDelEvent::class.java)
            .post(MapMarkerDelEvent(uuid))
    }

    fun observeMarkerDelEvent(owner: LifecycleOwner, func: (MapMarkerDelEvent) -> Unit) {
        LiveEventBus.get(MapMarkerDelEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Posts on the MoveToEvent channel, which is distinct from the raster-change channel even
     * though both carry a RasterBean.
     */
    fun postMoveToEvent(key: RasterBean) {
        LiveEventBus.get(MoveToEvent::class.java)
            .post(MoveToEvent(key))
    }

    fun observeMoveToEvent(owner: LifecycleOwner, func: (MoveToEvent) -> Unit) {
        LiveEventBus.get(MoveToEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Wraps the OfflineMap row in a MapOffDownload event for subscribers of
     * observeMapOfflineDownEvent.
     */
    fun postMapOfflineDownEvent(offlineMapEntity: OfflineMap) {
        LiveEventBus.get(MapOffDownload::class.java)
            .post(MapOffDownload(offlineMapEntity))
    }

    fun observeMapOfflineDownEvent(owner: LifecycleOwner, func: (MapOffDownload) -> Unit) {
        LiveEventBus.get(MapOffDownload::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Carries no data: a fresh SyncEvent is built on each call, so observers react to the signal
     * alone.
     */
    fun postSyncEvent() {
        LiveEventBus.get(SyncEvent::class.java)
            .post(SyncEvent())
    }

    fun observeSyncEvent(owner: LifecycleOwner, func: (SyncEvent) -> Unit) {
        LiveEventBus.get(SyncEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Posts CommonEvent(null) on the shared CommonEvent channel, which is built from the same
     * argument that postSpeciesRecordChangedEvent uses when called without one, so observers
     * cannot tell these two apart by their contents.
     */
    fun postEmEvent() {
        LiveEventBus.get(CommonEvent::class.java)
            .post(CommonEvent(null))
    }

    /**
     * Subscribes to the whole CommonEvent channel, so func also runs for species-record, close-UI
     * and generic common events.
     */
    fun observeEmEvent(owner: LifecycleOwner, func: (CommonEvent) -> Unit) {
        LiveEventBus.get(CommonEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * str may be null, and it is passed into the event unchanged.
     */
    fun postMarkerChangedEvent(str: String?) {
        LiveEventBus.get(MapMarkerChangedEvent::class.java)
            .post(MapMarkerChangedEvent(str))
    }

    fun observeMarkerChangedEvent(owner: LifecycleOwner, func: (MapMarkerChangedEvent) -> Unit) {
        LiveEventBus.get(MapMarkerChangedEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Shares the CommonEvent channel with three other post functions, and a non-null str is the
     * only thing that sets this event apart from postEmEvent's.
     */
    fun postSpeciesRecordChangedEvent(str: String? = null) {
        LiveEventBus.get(CommonEvent::class.java)
            .post(CommonEvent(str))
    }

    /**
     * Behaves the same as observeEmEvent, observeCloseUiEvent and observeCommonEvent, so func must
     * filter the events itself if it should react only to species-record changes.
     */
    fun observeSpeciesRecordChangedEvent(owner: LifecycleOwner, func: (CommonEvent) -> Unit) {
        LiveEventBus.get(CommonEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * state is an Int with no range check here, so observers alone give its values meaning.
     */
    fun syncStateEvent(state: Int) {
        LiveEventBus.get(SyncStateEvent::class.java)
            .post(SyncStateEvent(state))
    }

    fun observeSyncStateEvent(owner: LifecycleOwner, func: (SyncStateEvent) -> Unit) {
        LiveEventBus.get(SyncStateEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * formType defaults to null, so a bare call posts a completion event that names no form type.
     */
    fun postDataSyncCompletedEvent(formType: String? = null) {
        LiveEventBus.get(DataSyncCompletedEvent::class.java)
            .post(DataSyncCompletedEvent(formType))
    }

    fun observeDataSyncCompletedEvent(owner: LifecycleOwner, func: (DataSyncCompletedEvent) -> Unit) {
        LiveEventBus.get(DataSyncCompletedEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * The matching subscriber is observeTrackEvent, which reads the same ShowTrackEvent channel.
     */
    fun showTrackEvent(trackId: String) {
        LiveEventBus.get(ShowTrackEvent::class.java)
            .post(ShowTrackEvent(trackId))
    }

    fun observeTrackEvent(owner: LifecycleOwner, func: (ShowTrackEvent) -> Unit) {
        LiveEventBus.get(ShowTrackEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * point is typed Any?, so observers must type-check it before use.
     */
    fun trackPointClick(point: Any?) {
        LiveEventBus.get(TrackPointEvent::class.java)
            .post(TrackPointEvent(point))
    }

    fun observeTrackPointClick(owner: LifecycleOwner, func: (TrackPointEvent) -> Unit) {
        LiveEventBus.get(TrackPointEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Builds a two-argument CommonEvent; because obj has no default and comes after destClassName,
     * a caller can omit destClassName only by naming obj, and postCloseUiEvent(null, x) uses the
     * same arguments as postCommonEvent(x).
     */
    fun postCloseUiEvent(destClassName: String? = null, obj: Any) {
        LiveEventBus.get(CommonEvent::class.java)
            .post(CommonEvent(destClassName, obj))
    }

    /**
     * Receives every CommonEvent, not only close-UI requests, so compare destClassName before
     * acting.
     */
    fun observeCloseUiEvent(owner: LifecycleOwner, func: (CommonEvent) -> Unit) {
        LiveEventBus.get(CommonEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Posts CommonEvent(null, obj), built from the same arguments as a close-UI event with no
     * destination class.
     */
    fun postCommonEvent(obj: Any) {
        LiveEventBus.get(CommonEvent::class.java)
            .post(CommonEvent(null, obj))
    }

    /**
     * This is the same CommonEvent channel as the three observe functions above, so func runs for
     * all four kinds of CommonEvent post.
     */
    fun observeCommonEvent(owner: LifecycleOwner, func: (CommonEvent) -> Unit) {
        LiveEventBus.get(CommonEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Forwards the caller's event unchanged on the channel of the raw UpdateEvent class; T is
     * erased, so events of every type argument share that one channel.
     */
    fun <T> postUpdateEvent(source: UpdateEvent<T>) {
        LiveEventBus.get(UpdateEvent::class.java)
            .post(source)
    }

    /**
     * func gets UpdateEvent<*> because the channel mixes all type arguments, so check the payload
     * type before casting.
     */
    fun observeUpdateEvent(owner: LifecycleOwner, func: (UpdateEvent<*>) -> Unit) {
        LiveEventBus.get(UpdateEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * id defaults to null, so a bare call announces a change without naming a record.
     */
    fun postRecordChangedEvent(id: String? = null) {
        LiveEventBus.get(RecordChangedEvent::class.java)
            .post(RecordChangedEvent(id))
    }

    fun observeRecordChangedEvent(owner: LifecycleOwner, func: (RecordChangedEvent) -> Unit) {
        LiveEventBus.get(RecordChangedEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * url defaults to null, and it is passed into UserIconUpdateEvent unchanged.
     */
    fun postUserIconUpdateEvent(url: String? = null) {
        LiveEventBus.get(UserIconUpdateEvent::class.java)
            .post(UserIconUpdateEvent(url))
    }

    fun observeUserIconUpdateEvent(owner: LifecycleOwner, func: (UserIconUpdateEvent) -> Unit) {
        LiveEventBus.get(UserIconUpdateEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Posts the whole list in one event, so observers receive it as a batch rather than one event
     * per RemindEvent.
     */
    fun postRemindChangedEvent(events: List<RemindEvent>) {
        LiveEventBus.get(RemindChangedEvent::class.java)
            .post(RemindChangedEvent(events))
    }

    fun observeRemindChangedEvent(owner: LifecycleOwner, func: (RemindChangedEvent) -> Unit) {
        LiveEventBus.get(RemindChangedEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * All three arguments default to null, so observers must cope with any mix of missing type,
     * model and data.
     */
    fun refreshDataEvent(type: String? = null, model: String? = null, data: Any? = null) {
        LiveEventBus.get(RefreshDataEvent::class.java)
            .post(RefreshDataEvent(type, model, data))
    }

    fun observeRefreshDataEvent(owner: LifecycleOwner, func: (RefreshDataEvent) -> Unit) {
        LiveEventBus.get(RefreshDataEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * popupText defaults to an empty string, not null, but the type allows an explicit null, so
     * observers can see both.
     */
    fun reloadDevicesEvent(popupText: String? = "") {
        LiveEventBus.get(ReloadDevices::class.java)
            .post(ReloadDevices(popupText))
    }

    fun observeReloadDevicesEvent(owner: LifecycleOwner, func: (ReloadDevices) -> Unit) {
        LiveEventBus.get(ReloadDevices::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * str defaults to an empty string, but an explicit null is still accepted and posted.
     */
    fun refreshDeployMarkEvent(str: String? = "") {
        LiveEventBus.get(RefreshDeployMark::class.java)
            .post(RefreshDeployMark(str))
    }

    fun observeRefreshDeployMarkEvent(owner: LifecycleOwner, func: (RefreshDeployMark) -> Unit) {
        LiveEventBus.get(RefreshDeployMark::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * One boolean channel carries both directions, so observers act on the flag's value rather
     * than on the event arriving.
     */
    fun postAppRunForegroundEvent(isForeground: Boolean) {
        LiveEventBus.get(AppRunForegroundEvent::class.java)
            .post(AppRunForegroundEvent(isForeground))
    }

    fun observeAppRunForegroundEvent(owner: LifecycleOwner, func: (AppRunForegroundEvent) -> Unit) {
        LiveEventBus.get(AppRunForegroundEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    /**
     * Background fixes use their own channel, so observers of LocationChanged never see them.
     */
    fun postBackgroundLocationEvent(loc: Location) {
        LiveEventBus.get(BackgroundLocationEvent::class.java)
            .post(BackgroundLocationEvent(loc))
    }

    fun observeBackgroundLocationEvent(owner: LifecycleOwner, func: (BackgroundLocationEvent) -> Unit) {
        LiveEventBus.get(BackgroundLocationEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    // 删除轨迹事件
    fun postDelTrackEvent(trackId: String? = null) {
        // A null trackId is allowed and posted as is.
        LiveEventBus.get(DelTrackEvent::class.java)
            .post(DelTrackEvent(trackId))
    }

    // 观察删除轨迹事件
    fun observeDelTrackEvent(owner: LifecycleOwner, func: (DelTrackEvent) -> Unit) {
        // The callback gets the DelTrackEvent as posted, so it must handle a null trackId.
        LiveEventBus.get(DelTrackEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    // 绘制采样点事件
    fun drawSampleEvent(obj: String, show: Boolean) {
        // The string and the show flag travel together in one SampleEvent.
        LiveEventBus.get(SampleEvent::class.java)
            .post(SampleEvent(obj, show))
    }

    // 观察绘制采样点事件
    fun observeSampleEvent(owner: LifecycleOwner, func: (SampleEvent) -> Unit) {
        LiveEventBus.get(SampleEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    // 显示隐藏标注事件
    fun postMapMarkOpenOrCloseEvent(event: MapMarkOpenOrCloseEvent) {
        // Unlike most posts here, the caller builds the event, and it is forwarded unchanged.
        LiveEventBus.get(MapMarkOpenOrCloseEvent::class.java)
            .post(event)
    }

    // 观察显示隐藏标注事件
    fun observeMapMarkOpenOrCloseEvent(owner: LifecycleOwner, func: (MapMarkOpenOrCloseEvent) -> Unit) {
        LiveEventBus.get(MapMarkOpenOrCloseEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    // 表单事件
    fun postFormRecordEvent(event: FormRecordEvent) {
        // The caller supplies the FormRecordEvent, so its contents are whatever the caller set.
        LiveEventBus.get(FormRecordEvent::class.java)
            .post(event)
    }

    // 观察表单事件
    fun observeFormRecordEvent(owner: LifecycleOwner, func: (FormRecordEvent) -> Unit) {
        LiveEventBus.get(FormRecordEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    // 设施变更事件
    fun postFacilityChangedEvent(actionType: Int, data: FacilityInst?) {
        // actionType is an unchecked Int and data may be null, so observers interpret the codes
        // and must handle a missing FacilityInst.
        LiveEventBus.get(FacilityChangedEvent::class.java)
            .post(FacilityChangedEvent(actionType, data))
    }

    fun observeFacilityChangedEvent(owner: LifecycleOwner, func: (FacilityChangedEvent) -> Unit) {
        LiveEventBus.get(FacilityChangedEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    // 设备维护记录刷新事件
    fun postFacilityLogChangedEvent(actionType: Int, data: FacilityMaintainLog?) {
        // Follows the same action-code-plus-nullable-data pattern as the facility event, but on
        // its own FacilityLogChangedEvent channel.
        LiveEventBus.get(FacilityLogChangedEvent::class.java)
            .post(FacilityLogChangedEvent(actionType, data))
    }

    fun observeFacilityLogChangedEvent(owner: LifecycleOwner, func: (FacilityLogChangedEvent) -> Unit) {
        LiveEventBus.get(FacilityLogChangedEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }

    // 记录发布事件
    fun postRecordSubmitEvent() {
        // No payload: each call builds a new RecordSubmitEvent, so observers only learn that a
        // submit happened.
        LiveEventBus.get(RecordSubmitEvent::class.java)
            .post(RecordSubmitEvent())
    }

    // 观察记录发布事件
    fun observeRecordSubmitEvent(owner: LifecycleOwner, func: (RecordSubmitEvent) -> Unit) {
        LiveEventBus.get(RecordSubmitEvent::class.java)
            .observe(owner) { t ->
                func(t)
            }
    }
}
