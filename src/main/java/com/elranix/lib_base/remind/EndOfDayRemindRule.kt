/*
 * Builds an end-of-day reminder while recording and the track began before the latest end-of-day
 * moment not after now, which the companion derives from the configured hour and minute in the
 * default time zone. evaluate ignores state and returns null when no reminder applies.
 */
package com.elranix.lib_base.remind

import app.remind.RemindRule
import app.remind.formatDateTime
import app.remind.formatDuration

/**
 * 下班提醒规则
 *
 * 触发条件：正在记录，轨迹在最近一次下班时刻之前已开始。
 */
class EndOfDayRemindRule : RemindRule {

    override val type: RemindType = RemindType.END_OF_DAY

    override fun evaluate(
        ctx: RemindContext,
        config: RemindConfig,
        state: RemindState
    ): RemindEvent? {
        if (!ctx.recording) return null
        // A non-positive start time is treated as unknown, so no reminder is made.
        if (ctx.trackStartedAtMs <= 0L) return null
        val todayEod = EndOfDayCalculator.endOfDayMillis(ctx.wallClockMs, config)
        if (ctx.trackStartedAtMs >= todayEod) return null
        // Never negative, because endOfDayMillis never returns a time later than wallClockMs.
        val duration = ctx.wallClockMs - todayEod
        return RemindEvent(
            type = type,
            title = "已到下班时间，巡护轨迹尚未结束，请及时处理！",
            detailHead = "${formatDateTime(todayEod)} 起 · 已持续 ${formatDuration(duration)}",
            firstFireAt = todayEod,
            durationMs = duration
        )
    }

    /** 下班时刻计算：取不晚于给定时刻的最近一次下班时刻 */
    companion object EndOfDayCalculator {
        fun endOfDayMillis(wallClockMs: Long, config: RemindConfig): Long {
            val cal = java.util.Calendar.getInstance().apply {
                timeInMillis = wallClockMs
                set(java.util.Calendar.HOUR_OF_DAY, config.endOfDayHour)
                set(java.util.Calendar.MINUTE, config.endOfDayMinute)
                set(java.util.Calendar.SECOND, 0)
                set(java.util.Calendar.MILLISECOND, 0)
            }
            // Example: at 17:30 with 18:00 configured, today's 18:00 is still ahead, so
            // yesterday's 18:00 is used instead.
            if (cal.timeInMillis > wallClockMs) cal.add(java.util.Calendar.DAY_OF_YEAR, -1)
            return cal.timeInMillis
        }
    }
}
