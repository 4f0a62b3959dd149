/*
 * Keeps the state of the current track-recording session. Most of it is persisted through
 * MmkvStore under keys prefixed with SESSION_, so it outlives the process, while the UI model
 * holding the active track lives only in memory. Status reads and writes share one lock.
 * isTracking combines the stored status, the in-memory track and a process-and-heartbeat check.
 * reset clears the persisted fields and drops the UI model, and createTrack builds a fresh track
 * stamped with the current user and time.
 */
package app.tracking

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.MmkvStore
import com.dravivia.module_map.data.TrackingUiModel
import com.dravivia.module_map.util.ServiceUtil
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object TrackingSession {
    private var recording = false

    /**
     * Guards only the track-status key; all other keys are read and written without it.
     */
    private var lock: ReentrantLock = ReentrantLock()

    /**
     * Volatile so a model set on one thread is seen by readers on others. Because it is not
     * persisted, getTrack returns null after a restart even while the stored status still says
     * started.
     */
    @Volatile
    private var trackingUiModel: TrackingUiModel? = null

    /**
     * Status goes back to none, times to 0 and ids to empty strings; the stored trackingMode value
     * is left unchanged.
     */
    fun reset() {
        setTrackStatus("none")
        setLastCalculateDurationTime(0)
        setLastLocationUsableTime(0)
        setRecordingTrackUuid("")
        setTrackingUiModel(null)
        this.recording = false
        setRecordingTrackPolylineId("")
        setLatestTimeStamp(0)
        setUserStillSinceTimeStamp(0)
    }

    /**
     * Start and end time share one reading, while createTime is read separately and may differ
     * slightly. A missing user id becomes an empty string.
     */
    fun createTrack(): TrackVO {
        var newTrack = TrackVO()

        var now = DateUtil.getNowDateTime()
        newTrack.uuid = UUID.randomUUID().toString()
        newTrack.startTime = now
        newTrack.endTime = now
        newTrack.createUser = UserCache.getUserId() ?: ""
        newTrack.createTime = DateUtil.getNowDateTime()
        newTrack.badTag = 1
        newTrack.sync = 1
        newTrack.userId = UserCache.getUserId() ?: ""

        return newTrack
    }

    private fun getSessionString(key: String, defaultValue: String): String? {
        return MmkvStore.getString("SESSION_" + key, defaultValue)
    }

    fun getLastCalculateDurationTime(): Long {
        return MmkvStore.getLong("SESSION_LastCalculateDurationSystemTime")
    }

    fun getLastLocationUsableTime(): Long {
        return MmkvStore.getLong("SESSION_LastLocationUsableSystemTime")
    }

    fun getRecordingTrackPolylineId(): String {
        return MmkvStore.getString("SESSION_RecordingTrackPolylineId", "")
    }

    fun getRecordingTrackUuid(): String {
        return MmkvStore.getString("SESSION_RecordingTrackUuid", "")
    }

    fun getTrack(): TrackVO? {
        return this.trackingUiModel?.track
    }

    /**
     * Any exception from the lock or the store is printed and answered with none, the same value a
     * fresh session gives.
     */
    fun getTrackStatus(): String? {
        try {
            lock.withLock {
                return getSessionString("track-status", "none")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "none"

    }

    fun getHeartbeatTime(): Long {
        return MmkvStore.getLong("tracking_heartbeat_time")
    }

    fun getTrackingUiModel(): TrackingUiModel? {
        return trackingUiModel
    }

    fun isTracking(): Boolean {
        return isStarted() && getTrack() != null && isTrackingAlive()
    }

    /**
     * Both conditions must hold: the app's own process is running, and the last heartbeat is under
     * 7500 ms old. For example, with a heartbeat at 10000, a time of 17499 gives true and 17500
     * gives false.
     */
    fun isTrackingAlive(): Boolean {
        //得到当前系统时间，与tracking心跳时间比较，如果相差在7.5秒内，则认为服务正常
        val processAlive = ServiceUtil
            .isProcessRunning(BaseApplication.requireInstance, BaseApplication.requireInstance.packageName)
        if (!processAlive) return false

        val heartBeatTime = getHeartbeatTime()
        return (System.currentTimeMillis() - heartBeatTime) < 7500
    }

    fun isStarted(): Boolean {
        return getTrackStatus() == "started"
    }

    fun setHeartbeatTime(value: Long) {
        MmkvStore.put("tracking_heartbeat_time", value)
    }

    /**
     * Prepends SESSION_ to the key, matching the literal keys used by the typed getters and
     * setters.
     */
    private fun putSession(key: String, value: Any) {
        MmkvStore.put("SESSION_" + key, value)
    }

    fun setLastCalculateDurationTime(value: Long) {
        MmkvStore.put("SESSION_LastCalculateDurationSystemTime", value)
    }

    fun setLastLocationUsableTime(value: Long) {
        MmkvStore.put("SESSION_LastLocationUsableSystemTime", value)
    }

    /**
     * Stored as text rather than as a long, so a reader must parse it back.
     */
    fun setLatestTimeStamp(value: Long) {
        putSession("latestTimeStamp", value.toString())
    }

    fun setRecordingTrackPolylineId(polylineId: String) {
        MmkvStore.put("SESSION_RecordingTrackPolylineId", polylineId)
    }

    fun setRecordingTrackUuid(uuid: String) {
        MmkvStore.put("SESSION_RecordingTrackUuid", uuid)
    }

    fun setTrackStatus(status: String) {
        try {
            lock.withLock {
                putSession("track-status", status)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setTrackingMode(mode: String) {
        putSession("trackingMode", mode)
    }

    /**
     * Only the in-memory field changes; nothing is written to the store.
     */
    fun setTrackingUiModel(trackingUiModel: TrackingUiModel?) {
        this.trackingUiModel = trackingUiModel
    }

    fun setUserStillSinceTimeStamp(value: Long) {
        putSession("userStillSinceTimeStamp", value.toString())
    }
}
