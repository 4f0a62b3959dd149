/*
 * Holds the reminder tuning values as an immutable data class with defaults, plus a companion that
 * keeps one cached instance backed by MMKV. getInstance loads from MMKV on first use, using
 * double-checked locking on a volatile cache. update applies a copy-producing block to the current
 * config and hands the result to save, which swaps the cache and writes every field back under the
 * same lock. load reads each key only if it is present and otherwise keeps the constructor
 * default, so a store holding only some keys still yields a complete config.
 */
package com.elranix.lib_base.remind

import androidx.annotation.Keep
import com.elranix.lib_base.util.MmkvStore

/**
 * 点位提醒配置（MMKV 持久化，支持运行时更新）
 */
@Keep
data class RemindConfig(
    /** tick 间隔(ms) */
    val tickIntervalMs: Long = DEFAULT_TICK_INTERVAL_MS,
    /** 重复提醒间隔(ms) */
    val repeatIntervalMs: Long = DEFAULT_REPEAT_INTERVAL_MS,
    /** 静默时长(ms) */
    val silentDurationMs: Long = DEFAULT_SILENT_DURATION_MS,
    /** 一天结束时刻（时、分） */
    val endOfDayHour: Int = DEFAULT_END_OF_DAY_HOUR,
    val endOfDayMinute: Int = DEFAULT_END_OF_DAY_MINUTE,
    /** 判静半径(m) 与判静时长(ms) */
    val stillRadiusM: Float = DEFAULT_STILL_RADIUS_M,
    val stillDurationMs: Long = DEFAULT_STILL_DURATION_MS,
    /** 精度阈值(m) */
    val accuracyLimitM: Float = DEFAULT_ACCURACY_LIMIT_M,
    /** 静止采样间隔(ms) */
    val stillSampleIntervalMs: Long = DEFAULT_STILL_SAMPLE_INTERVAL_MS,
    /** 静止判定所用定位的新鲜度(ms) */
    val stillLocFreshnessMs: Long = DEFAULT_STILL_LOC_FRESHNESS_MS,
    /** 静止后 GPS 降级等待时长(ms) */
    val stillGpsDegradeAfterMs: Long = DEFAULT_STILL_GPS_DEGRADE_AFTER_MS,
    /** 退出静止所需的连续移动确认次数 */
    val stillMoveConfirmCount: Int = DEFAULT_STILL_MOVE_CONFIRM_COUNT,
    /** 静止时精度罚项系数 */
    val stillAccuracyPenaltyFactor: Float = DEFAULT_STILL_ACCURACY_PENALTY_FACTOR,
    /** 静止时步进半径(m) */
    val stillStepRadiusM: Float = DEFAULT_STILL_STEP_RADIUS_M
) {
    /**
     * Time values are built with a Long operand, for example 30 * 60 * 1000L = 1,800,000 ms (30
     * minutes), so the multiplication runs in Long rather than Int.
     */
    companion object {
        const val DEFAULT_TICK_INTERVAL_MS = 30 * 1000L
        const val DEFAULT_REPEAT_INTERVAL_MS = 30 * 60 * 1000L
        const val DEFAULT_SILENT_DURATION_MS = 3 * 60 * 1000L
        const val DEFAULT_END_OF_DAY_HOUR = 18
        const val DEFAULT_END_OF_DAY_MINUTE = 0
        const val DEFAULT_STILL_RADIUS_M = 80f
        const val DEFAULT_STILL_DURATION_MS = 30 * 60 * 1000L
        const val DEFAULT_ACCURACY_LIMIT_M = 100f
        const val DEFAULT_STILL_SAMPLE_INTERVAL_MS = 60 * 1000L
        const val DEFAULT_STILL_LOC_FRESHNESS_MS = 10 * 60 * 1000L
        const val DEFAULT_STILL_GPS_DEGRADE_AFTER_MS = 5 * 60 * 1000L
        const val DEFAULT_STILL_MOVE_CONFIRM_COUNT = 2
        const val DEFAULT_STILL_ACCURACY_PENALTY_FACTOR = 0.5f
        const val DEFAULT_STILL_STEP_RADIUS_M = 25f

        // MMKV Key
        private const val KEY_PREFIX = "REMIND_CFG_"
        /**
         * Each field has its own key under the shared prefix. Renaming a key leaves its previously
         * stored value unread, so that field falls back to its default.
         */
        private const val KEY_TICK_INTERVAL = KEY_PREFIX + "tick_interval"
        private const val KEY_REPEAT_INTERVAL = KEY_PREFIX + "repeat_interval"
        private const val KEY_SILENT_DURATION = KEY_PREFIX + "silent_duration"
        private const val KEY_END_OF_DAY_HOUR = KEY_PREFIX + "end_of_day_hour"
        private const val KEY_END_OF_DAY_MINUTE = KEY_PREFIX + "end_of_day_minute"
        private const val KEY_STILL_RADIUS = KEY_PREFIX + "still_radius"
        private const val KEY_STILL_DURATION = KEY_PREFIX + "still_duration"
        private const val KEY_ACCURACY_LIMIT = KEY_PREFIX + "accuracy_limit"
        private const val KEY_STILL_SAMPLE_INTERVAL = KEY_PREFIX + "still_sample_interval"
        private const val KEY_STILL_LOC_FRESHNESS = KEY_PREFIX + "still_loc_freshness"
        private const val KEY_STILL_GPS_DEGRADE_AFTER = KEY_PREFIX + "still_gps_degrade_after"
        private const val KEY_STILL_MOVE_CONFIRM = KEY_PREFIX + "still_move_confirm"
        private const val KEY_STILL_ACCURACY_PENALTY = KEY_PREFIX + "still_accuracy_penalty"
        private const val KEY_STILL_STEP_RADIUS = KEY_PREFIX + "still_step_radius"

        /**
         * Volatile makes a config written under the lock visible to threads that take the
         * lock-free fast path in getInstance.
         */
        @Volatile
        private var cached: RemindConfig? = null

        /** 获取单例配置（优先读缓存，无则从 MMKV 加载） */
        fun getInstance(): RemindConfig {
            // The first read skips the lock once a config is cached. The second check inside the
            // lock stops two threads racing on the first call from both running load.
            return cached ?: synchronized(this) {
                cached ?: load().also { cached = it }
            }
        }

        /** 更新配置并写入 MMKV + 刷新缓存 */
        fun update(block: RemindConfig.() -> RemindConfig) {
            // The block gets the current config as its receiver and must return a whole config.
            // For example, update { copy(tickIntervalMs = 60_000L) } changes one field and carries
            // the others over unchanged.
            save(getInstance().block())
        }

        private fun load(): RemindConfig {
            // Starting from the all-default instance gives each getter its fallback value and
            // leaves a usable result if reading throws.
            var cfg = RemindConfig()
            try {
                // Arguments are positional and must follow the constructor's declaration order.
                // Many are Long or Float, so swapping two of the same type would still compile.
                cfg = RemindConfig(
                    getLong(KEY_TICK_INTERVAL, cfg.tickIntervalMs),
                    getLong(KEY_REPEAT_INTERVAL, cfg.repeatIntervalMs),
                    getLong(KEY_SILENT_DURATION, cfg.silentDurationMs),
                    getInt(KEY_END_OF_DAY_HOUR, cfg.endOfDayHour),
                    getInt(KEY_END_OF_DAY_MINUTE, cfg.endOfDayMinute),
                    getFloat(KEY_STILL_RADIUS, cfg.stillRadiusM),
                    getLong(KEY_STILL_DURATION, cfg.stillDurationMs),
                    getFloat(KEY_ACCURACY_LIMIT, cfg.accuracyLimitM),
                    getLong(KEY_STILL_SAMPLE_INTERVAL, cfg.stillSampleIntervalMs),
                    getLong(KEY_STILL_LOC_FRESHNESS, cfg.stillLocFreshnessMs),
                    getLong(KEY_STILL_GPS_DEGRADE_AFTER, cfg.stillGpsDegradeAfterMs),
                    getInt(KEY_STILL_MOVE_CONFIRM, cfg.stillMoveConfirmCount),
                    getFloat(KEY_STILL_ACCURACY_PENALTY, cfg.stillAccuracyPenaltyFactor),
                    getFloat(KEY_STILL_STEP_RADIUS, cfg.stillStepRadiusM)
                )
            } catch (e: Exception) {
                // After any exception cfg is still the all-default instance. Values read before
                // the failure are discarded rather than kept field by field.
                e.printStackTrace()
            }
            return cfg
        }

        /** 写入缓存并持久化 */
        fun save(config: RemindConfig) {
            // This uses the same companion lock as getInstance, so a first-time load and a save
            // cannot interleave.
            synchronized(this) {
                cached = config
                // cached is already replaced when this runs, and writeToPrefs swallows its own
                // exceptions. If a write fails, the in-memory values differ from the stored ones
                // until the next successful save.
                writeToPrefs(config)
            }
        }

        private fun writeToPrefs(cfg: RemindConfig) {
            try {
                // The put overload is picked by the field's type (Long, Int or Float). It must
                // match the getter that load uses for the same key.
                MmkvStore.put(KEY_TICK_INTERVAL, cfg.tickIntervalMs)
                MmkvStore.put(KEY_REPEAT_INTERVAL, cfg.repeatIntervalMs)
                MmkvStore.put(KEY_SILENT_DURATION, cfg.silentDurationMs)
                MmkvStore.put(KEY_END_OF_DAY_HOUR, cfg.endOfDayHour)
                MmkvStore.put(KEY_END_OF_DAY_MINUTE, cfg.endOfDayMinute)
                MmkvStore.put(KEY_STILL_RADIUS, cfg.stillRadiusM)
                MmkvStore.put(KEY_STILL_DURATION, cfg.stillDurationMs)
                MmkvStore.put(KEY_ACCURACY_LIMIT, cfg.accuracyLimitM)
                MmkvStore.put(KEY_STILL_SAMPLE_INTERVAL, cfg.stillSampleIntervalMs)
                MmkvStore.put(KEY_STILL_LOC_FRESHNESS, cfg.stillLocFreshnessMs)
                MmkvStore.put(KEY_STILL_GPS_DEGRADE_AFTER, cfg.stillGpsDegradeAfterMs)
                MmkvStore.put(KEY_STILL_MOVE_CONFIRM, cfg.stillMoveConfirmCount)
                MmkvStore.put(KEY_STILL_ACCURACY_PENALTY, cfg.stillAccuracyPenaltyFactor)
                MmkvStore.put(KEY_STILL_STEP_RADIUS, cfg.stillStepRadiusM)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun getInt(key: String, default: Int): Int {
            // Checking containsKey first means a stored 0 is kept as 0, while a missing key gives
            // the field's default.
            return if (MmkvStore.containsKey(key)) MmkvStore.getInt(key) else default
        }

        private fun getLong(key: String, default: Long): Long {
            return if (MmkvStore.containsKey(key)) MmkvStore.getLong(key) else default
        }

        private fun getFloat(key: String, default: Float): Float {
            // The default is passed on both branches, so the stored float is used only when the
            // key exists.
            return if (MmkvStore.containsKey(key)) MmkvStore.getFloat(key, default) else default
        }
    }
}
