/*
 * Raises a STILL event when a recording user has stayed within a radius of one anchor point for at
 * least stillDurationMs. evaluate runs on each tick against the mutable RemindState. It backfills
 * an anchor from track history, picks one fix, and drops repeated, lagging or time-regressing
 * fixes. It then counts consecutive samples far from the anchor and consecutive large steps
 * between samples. When either count reaches stillMoveConfirmCount, the anchor moves to the
 * current fix. buildEvent measures duration from anchorElapsedMs, so every anchor time it stores
 * must be on the elapsedRealtime clock.
 */
package app.remind

import android.location.LocationManager
import com.elranix.lib_base.remind.LocSnapshot
import com.elranix.lib_base.remind.RemindConfig
import com.elranix.lib_base.remind.RemindContext
import com.elranix.lib_base.remind.RemindEvent
import com.elranix.lib_base.remind.RemindState
import com.elranix.lib_base.remind.RemindType
import com.elranix.lib_base.remind.TrackPointSnapshot

/**
 * 持续静止：以最近一个运动点作为静止起点锚点。
 *
 * - 输入优先级：GPS 未超过 stillGpsDegradeAfterMs 时用 GPS，否则依次取新鲜的 network、新鲜的 GPS
 * - 静止起点：扫描历史点，与当前锚点距离 ≥ stillRadiusM 的点成为新锚点
 * - 持续时间：按 elapsedRealtime 与 anchorElapsedMs 之差计算
 * - 判定距离：锚点距离减去 accuracy 惩罚（两端精度之和 × stillAccuracyPenaltyFactor）
 * - 时间回退过滤：fixElapsedMs ≤ lastFixElapsedMs 的旧数据丢弃
 * - network 定位的 accuracy 强制下限 100m
 * - provider 切换时重置锚点位置
 *
 * 跳变防护：
 * - 精度门槛（config.accuracyLimitM）：精度差的点不参与判定
 * - 候选计数：惩罚后距离连续 stillMoveConfirmCount 次超出半径才切换锚点（防单次跳点直接移锚）
 * - 累计位移门槛（stillStepRadiusM）：相邻样本距离连续 stillMoveConfirmCount 次 ≥ 该值视为真实移动 → 重置锚点
 */
class StillRemindStrategy : RemindRule {
    override val type = RemindType.STILL

    /** 状态保持：按锚点比较距离，惩罚 = (锚点精度 + 当前精度) × stillAccuracyPenaltyFactor */
    override fun evaluate(ctx: RemindContext, config: RemindConfig, state: RemindState): RemindEvent? {
        // When not recording, no state is touched, so the anchor and counters survive a pause
        // unchanged.
        if (!ctx.recording) return null

        // 在 chooseFreshFix 之前先检查并回填锚点
        if (!state.hasAnchor) {
            // The first history point always becomes the anchor, whatever its accuracy. Later
            // points replace it only if they pass the accuracy limit and lie at least stillRadiusM
            // away, so the result is the last point where movement was seen.
            findAnchor(ctx.trackHistory, config)?.let { anchor ->
                state.anchorLat = anchor.lat
                state.anchorLng = anchor.lng
                state.anchorWallMs = anchor.wallMs
                // 将 wallClock 时间转 elapsedRealtime，保证两端时钟统一后计算持续时间准确
                state.anchorElapsedMs = ctx.elapsedRealtimeMs - (ctx.wallClockMs - anchor.wallMs)
            }
        }

        val fix = chooseFreshFix(ctx, config) ?: return null

        if (!state.hasAnchor) {
            // The first fix seen with no anchor only starts the still period, and nothing can fire
            // yet.
            resetAnchor(state, fix, ctx.elapsedRealtimeMs, ctx.wallClockMs)
            state.lastProcessedArrivalMs = fix.arrivalElapsedMs
            recordPrevSample(state, fix)
            return null
        }

        // The same fix arriving again is not counted twice, but the duration is still re-checked
        // so an event can fire as time passes.
        if (fix.arrivalElapsedMs == state.lastProcessedArrivalMs) return buildEvent(ctx, state, config)
        state.lastProcessedArrivalMs = fix.arrivalElapsedMs

        // 时间逻辑：lag<=180 秒 + eventTime 单调递增
        val lagMs = fix.arrivalElapsedMs - fix.fixElapsedMs
        val timeRegression = fix.fixElapsedMs <= state.lastFixElapsedMs
        // A fix that arrives more than 180 s after it was taken, or that is not newer than the
        // last accepted fix, leaves all state except lastProcessedArrivalMs unchanged.
        if (lagMs > 180_000L || timeRegression) return buildEvent(ctx, state, config)
        state.lastFixElapsedMs = fix.fixElapsedMs

        // Provider 切换：重置锚点
        if (fix.provider != state.anchorProvider) {
            // Only the position, accuracy and provider move. Passing the stored anchor times keeps
            // the still duration running across a provider switch.
            resetAnchor(state, fix, state.anchorElapsedMs, state.anchorWallMs)
            state.candidateCount = 0
            recordPrevSample(state, fix)
            return buildEvent(ctx, state, config)
        }

        // Written as a negation so that a NaN accuracy is also rejected. The rejected fix does not
        // update prevSample.
        if (!(fix.accuracy <= config.accuracyLimitM)) return buildEvent(ctx, state, config)

        // 状态保持：带惩罚的距离判断
        val baseRadius = stillRadius(state.anchorProvider, config)
        val rawDist = distanceMeters(
            state.anchorLat, state.anchorLng,
            fix.latitude, fix.longitude
        )
        // Example: raw 80 m, anchor accuracy 10, fix accuracy 20 and factor 0.5 give a penalty of
        // 15, so 65 m is compared with the radius.
        val penaltyDist = rawDist - accuracyPenalty(state, fix, config)

        if (penaltyDist >= baseRadius) {
            state.candidateCount++
        } else {
            state.candidateCount = 0
        }

        // 累计位移门槛：提前判断真实移动，重置锚点 + candidateCount + stepCount
        val stepR = stepRadius(fix.provider, config)
        // Step distance is measured only between samples from the same provider. A provider change
        // resets stepCount to 0.
        if (state.prevSampleProvider == fix.provider &&
            distanceMeters(state.prevSampleLat, state.prevSampleLng, fix.latitude, fix.longitude) >= stepR
        ) {
            state.stepCount++
        } else {
            state.stepCount = 0
        }
        if (state.candidateCount >= config.stillMoveConfirmCount ||
            state.stepCount >= config.stillMoveConfirmCount
        ) {
            // Unlike a provider switch, a confirmed move restarts the duration at the current
            // time, so no event fires on this tick.
            resetAnchor(state, fix, ctx.elapsedRealtimeMs, ctx.wallClockMs)
            state.candidateCount = 0
            state.stepCount = 0
            recordPrevSample(state, fix)
            return null
        }

        // 始终更新 prevSample，确保累计位移检测连续性
        recordPrevSample(state, fix)

        return buildEvent(ctx, state, config)
    }

    // ---- 辅助方法 ----

    private fun findAnchor(history: List<TrackPointSnapshot>, config: RemindConfig): Anchor? {
        var anchor: Anchor? = null
        history.forEach { point ->
            val candidate = anchor
            if (candidate == null) {
                anchor = Anchor(point.latitude, point.longitude, point.wallClockMs)
            } else if (point.accuracy <= config.accuracyLimitM) {
                // 精度达标的点直接比较距离，不施加 stillAccuracyPenaltyFactor 惩罚
                val distance = distanceMeters(
                    candidate.lat,
                    candidate.lng,
                    point.latitude,
                    point.longitude
                )
                if (distance >= config.stillRadiusM) {
                    anchor = Anchor(point.latitude, point.longitude, point.wallClockMs)
                }
            }
        }
        return anchor
    }

    private fun chooseFreshFix(ctx: RemindContext, config: RemindConfig): LocSnapshot? {
        val elapsed = ctx.elapsedRealtimeMs
        val gpsLatest = ctx.gpsLocation
        val networkLatest = ctx.networkLocation
        // gpsUsable uses the degrade window and the other two flags use the freshness window. For
        // example, with a degrade window of 10 s and a freshness window of 30 s, a GPS fix 20 s
        // old loses to a network fix 5 s old but is still used when no fresh network fix exists.
        val gpsFresh = gpsLatest != null &&
                elapsed - gpsLatest.arrivalElapsedMs <= config.stillLocFreshnessMs
        val gpsUsable = gpsLatest != null &&
                elapsed - gpsLatest.arrivalElapsedMs <= config.stillGpsDegradeAfterMs
        val networkFresh = networkLatest != null &&
                elapsed - networkLatest.arrivalElapsedMs <= config.stillLocFreshnessMs

        return when {
            gpsUsable -> gpsLatest
            networkFresh -> networkLatest
            gpsFresh -> gpsLatest
            else -> null
        }
    }

    private fun resetAnchor(state: RemindState, fix: LocSnapshot, elapsedMs: Long, wallMs: Long) {
        state.anchorLat = fix.latitude
        state.anchorLng = fix.longitude
        // Callers pass either the current time, to restart the duration, or the stored anchor
        // times, to keep it.
        state.anchorElapsedMs = elapsedMs
        state.anchorWallMs = wallMs
        state.anchorAccuracy = fix.accuracy
        state.anchorProvider = fix.provider
    }

    /** 精度惩罚：(锚点精度 + 当前精度) × stillAccuracyPenaltyFactor */
    private fun accuracyPenalty(
        state: RemindState,
        fix: LocSnapshot,
        config: RemindConfig,
    ): Float {
        // network 定位的精度视为 max(accuracy, 100m)
        val anchorAcc = when {
            // Network accuracy is floored at 100 m. A network anchor with accuracy 30 therefore
            // counts as 100.
            state.anchorProvider == LocationManager.NETWORK_PROVIDER -> state.anchorAccuracy.coerceAtLeast(100f)
            else -> state.anchorAccuracy
        }
        val fixAcc = when {
            fix.provider == LocationManager.NETWORK_PROVIDER -> fix.accuracy.coerceAtLeast(100f)
            else -> fix.accuracy
        }
        return config.stillAccuracyPenaltyFactor * (
            anchorAcc + fixAcc
        )
    }

    private fun recordPrevSample(state: RemindState, fix: LocSnapshot) {
        state.prevSampleLat = fix.latitude
        state.prevSampleLng = fix.longitude
        state.prevSampleProvider = fix.provider
    }

    private fun stillRadius(provider: String?, config: RemindConfig): Float =
        if (provider == LocationManager.NETWORK_PROVIDER) config.stillRadiusM * 2f else config.stillRadiusM

    private fun stepRadius(provider: String?, config: RemindConfig): Float =
        if (provider == LocationManager.NETWORK_PROVIDER) config.stillStepRadiusM * 2f else config.stillStepRadiusM

    private fun buildEvent(
        ctx: RemindContext,
        state: RemindState,
        config: RemindConfig,
    ): RemindEvent? {
        val stillDuration = ctx.elapsedRealtimeMs - state.anchorElapsedMs
        // Returns null until the anchor is at least stillDurationMs old. Callers get an event on
        // every later tick while the anchor stays.
        if (stillDuration < config.stillDurationMs) return null

        val message = buildMessage(config, stillDuration)
        val detail = "${formatDateTime(state.anchorWallMs)} 起 · " +
                "已停留 ${formatDuration(stillDuration)}"
        return RemindEvent(
            type = type,
            title = message,
            detailHead = detail,
            firstFireAt = state.anchorWallMs,
            durationMs = stillDuration
        )
    }

    private class Anchor(val lat: Double, val lng: Double, val wallMs: Long)

    companion object {
        fun buildMessage(config: RemindConfig, durationMs: Long): String {
            // The minutes come from the configured threshold, not from durationMs, and integer
            // division drops seconds.
            val min = config.stillDurationMs / 60_000
            return "您已超过${min}分钟未移动，请确认当前位置与安全！"
        }
    }
}
