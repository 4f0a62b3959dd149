/*
 * Turns locally stored track points and the current tracking session into a RemindContext for the
 * recognition layer. reloadHistory runs loadHistoryPoints, which pages through the DAO, keeps only
 * recent points and trims them to the newest unbroken run. The result goes into the volatile
 * historyPoints field, which buildRemindContext later reads along with session state and location
 * snapshots. History therefore stays empty until reloadHistory has run at least once.
 */
package app.remind

import android.util.Log
import app.dao.TrackPointDao
import app.tracking.TrackingSession
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.remind.RemindConfig
import com.elranix.lib_base.remind.RemindContext
import com.elranix.lib_base.remind.TrackPointSnapshot
import com.elranix.lib_base.util.DateTimeUtils

/**
 * 识别层 ↔ 轨迹侧 的适配器：
 * 从本地库加载历史轨迹点，并组合识别层所需的上下文快照。
 */
class TrackRemindAdapter {
    companion object {
        private const val TAG = "TrackRemindAdapter"

        /** 历史轨迹回放的时间冗余（30 分钟），也用作相邻点的最大间隔。 */
        private const val HISTORY_REPLAY_SLACK_MS = 30 * 60 * 1000L

        /** 单次分页读取的点数。 */
        private const val REPLAY_PAGE_LIMIT = 500

        /** 最多回溯的页数。 */
        private const val REPLAY_PAGE_MAX = 8
    }

    /** 惰性构造：首次读写库才创建 Dao。 */
    private val daoLazy = lazy { TrackPointDao() }
    /**
     * The DAO is only built when dao is first read, which in this class happens inside
     * loadHistoryPoints.
     */
    private val dao: TrackPointDao by daoLazy

    /** 历史轨迹快照（升序）；整体替换引用，无需加锁。 */
    @Volatile
    private var historyPoints: List<TrackPointSnapshot> = emptyList()

    /**
     * 从库中按页读取锁定期 + 30 分钟内的轨迹点，
     * 截取最新的一段相邻间隔不超过 30 分钟的连续点，按升序返回。
     */
    private fun loadHistoryPoints(): List<TrackPointSnapshot> {
        val now = System.currentTimeMillis()
        // The window is the configured still duration plus 30 minutes; with a 10-minute still
        // duration, a point counts if it is at most 40 minutes old.
        val windowMs = RemindConfig.getInstance().stillDurationMs + HISTORY_REPLAY_SLACK_MS
        val page = ArrayList<TrackPoint>()
        // At most 8 pages of 500 rows are read, so one load reads no more than 4000 rows.
        for (i in 1..REPLAY_PAGE_MAX) {
            val rows = dao.queryByPolyline(
                null,
                null,
                i,
                REPLAY_PAGE_LIMIT,
                SyncState.ALL,
                DeleteStatus.UN_DEL
            )
            if (rows.isNullOrEmpty()) break
            var reachedWindowEnd = false
            for (tp in rows) {
                // Rows whose time string cannot be parsed are dropped silently rather than failing
                // the load.
                val ms = parseTimeMillis(tp.time) ?: continue
                // The scan stops at the first too-old row, which relies on each page arriving
                // newest first; rows added to page keep that descending order.
                if (now - ms <= windowMs) page.add(tp) else {
                    // 本页已穿过窗口下沿，更旧的页无需再读
                    reachedWindowEnd = true
                    break
                }
            }
            // 本页不足一满页或已穿过窗口 → 停止回溯
            if (reachedWindowEnd || rows.size < REPLAY_PAGE_LIMIT) break
        }
        if (page.isEmpty()) return emptyList()
        // 库内点先转为升序，再从最新点向前回溯，相邻点间隔超过 30 分钟即截断。
        val bound: Long
        // Reversing the descending list gives ascending order, so sorted.last() is the newest
        // point.
        val sorted = page.reversed()
        val lastMs = parseTimeMillis(sorted.last().time) ?: return emptyList()
        bound = now - lastMs
        // If the newest point is more than 30 minutes old, the whole history is discarded.
        if (bound > HISTORY_REPLAY_SLACK_MS) {
            Log.d(TAG, "库内最新轨迹点已过期（${bound / 60000} 分钟前），不使用历史回放")
            return emptyList()
        }
        val snapshots = ArrayList<TrackPointSnapshot>()
        var nextMs = lastMs
        // Walking back from the newest point, each kept point becomes the reference for the next
        // gap check; with points at 10:00, 10:50 and 11:00, the 50-minute gap stops the walk and
        // only 10:50 and 11:00 are kept.
        for (idx in sorted.size - 1 downTo 0) {
            val tp = sorted[idx]
            val ms = parseTimeMillis(tp.time) ?: continue
            if (nextMs - ms > HISTORY_REPLAY_SLACK_MS) break
            // A missing accuracy is stored as 0.
            snapshots.add(TrackPointSnapshot(tp.lat, tp.lng, tp.accuracy ?: 0f, ms))
            nextMs = ms
        }
        // Snapshots were collected newest first, so reversing restores ascending order.
        snapshots.reverse()
        return snapshots
    }

    private fun parseTimeMillis(time: String?): Long? {
        // Null, blank or unparseable input yields null instead of throwing.
        if (time.isNullOrBlank()) return null
        return try {
            DateTimeUtils.parseDateWithPattern(time, "yyyy-MM-dd HH:mm:ss")?.time
        } catch (e: Exception) {
            null
        }
    }

    /** 从库重新加载历史轨迹点 */
    fun reloadHistory() {
        // 读库异常退化为「无历史」，滞留从此刻计时，不向外抛出。
        historyPoints = try {
            loadHistoryPoints()
        } catch (e: Exception) {
            Log.e(TAG, "读取历史轨迹点失败，滞留判定将退回从此刻计时", e)
            emptyList()
        }
        Log.i(TAG, "历史轨迹点已就绪：${historyPoints.size} 个" +
                if (historyPoints.isEmpty()) "（无可用历史，滞留将从此刻计时）"
                else "，时间范围 ${DateTimeUtils.formatDateTime(historyPoints.first().wallClockMs)} ~ " +
                        DateTimeUtils.formatDateTime(historyPoints.last().wallClockMs)
        )
    }

    /** 轨迹开始时间 */
    fun getTrackStartMillis():Long{
        //优先使用当前轨迹开始时间
        val startTime = TrackingSession.getTrack()?.startTime
        // A blank start time or a parse failure falls back to the session's last duration
        // calculation time.
        if (!startTime.isNullOrBlank()) {
            try {
                return DateTimeUtils.parseDateWithPattern(startTime, "yyyy-MM-dd HH:mm:ss").time
            } catch (e: Exception) {
                Log.w(TAG, "解析轨迹开始时间失败：$startTime", e)
            }
        }
        //兜底取值
        return TrackingSession.getLastCalculateDurationTime()
    }

    /** 组合识别层所需的上下文快照 */
    fun buildRemindContext(currentStepCount:Long,targetStepCount:Long):RemindContext{
        // reRegisterStale is called before the GPS and network snapshots are read from
        // StillLocationSource below.
        StillLocationSource.reRegisterStale()
        val trackingOn = TrackingSession.isTracking()
        if (!trackingOn) {
            // 记录未开启时输出状态明细，便于排查
            Log.d(TAG, "recording=false 明细：状态位=${TrackingSession.isStarted()}(=${TrackingSession.getTrackStatus()}) " +
                "内存track=${TrackingSession.getTrack() != null} 定位服务心跳=${TrackingSession.isTrackingAlive()}" +
                "(最后心跳=${TrackingSession.getHeartbeatTime()})")
        }
        val recording = trackingOn
        // trackHistory is whatever the last reloadHistory stored, possibly an empty list.
        return RemindContext(
            recording = recording,
            wallClockMs = currentStepCount,
            elapsedRealtimeMs = targetStepCount,
            gpsLocation = StillLocationSource.getGpsSnapshot(),
            networkLocation = StillLocationSource.getNetworkSnapshot(),
            trackStartedAtMs = getTrackStartMillis(),
            trackHistory = historyPoints
        )
    }
}
