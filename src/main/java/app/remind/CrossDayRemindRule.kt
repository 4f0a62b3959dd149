/*
 * Decides whether a patrol track that is still being recorded began before local midnight of the
 * current wall-clock day. If it did, it builds a CROSS_DAY reminder event; otherwise it returns
 * null. Midnight comes from startOfDay in the companion, which uses the device's default time
 * zone.
 */
package app.remind

import com.elranix.lib_base.remind.RemindConfig
import com.elranix.lib_base.remind.RemindContext
import com.elranix.lib_base.remind.RemindEvent
import com.elranix.lib_base.remind.RemindState
import com.elranix.lib_base.remind.RemindType
import java.util.Calendar

/**
 * 巡护记录跨天提醒
 *
 * 触发条件：
 * 1. 当前处于"记录中"状态，且已记录轨迹开始时间；
 * 2. 轨迹开始时间早于当前时间所在自然日的 0:00，
 *    即巡护轨迹从昨天（含以前）开始，未在当天结束。
 */
class CrossDayRemindRule : RemindRule {

    override val type: RemindType = RemindType.CROSS_DAY

    override fun evaluate(ctx: RemindContext, config: RemindConfig, state: RemindState): RemindEvent? {
        if (!ctx.recording) return null
        // 未记录开始时间时不判定
        if (ctx.trackStartedAtMs <= 0L) return null

        val todayStart = startOfDay(ctx.wallClockMs)
        // 轨迹开始时间 >= 当前自然日起点，说明本轮轨迹确实在今天记录，未跨天
        if (ctx.trackStartedAtMs >= todayStart) return null

        // The duration is measured from today's midnight, not from the track start: at a wall time
        // of 09:30, gapMs is 9.5 h and is shown as "9 小时 30 分".
        val gapMs = ctx.wallClockMs - todayStart
        return RemindEvent(
            type,
            "轨迹记录跨天，巡护轨迹尚未结束，请及时处理！",
            "${formatDateTime(todayStart)} 起"
                + " · 已持续 ${formatDuration(gapMs)}",
            todayStart,
            gapMs
        )
    }

    companion object {
        /** 取本地时区指定时间所在自然日的 0:00 时间戳（毫秒） */
        fun startOfDay(timeMs: Long): Long {
            // Calendar.getInstance uses the default time zone, so the computed midnight moves if
            // the device zone changes.
            val cal = Calendar.getInstance()
            cal.timeInMillis = timeMs
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            return cal.timeInMillis
        }
    }
}
