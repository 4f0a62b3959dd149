/*
 * Runs a process-wide reminder loop: after attach, a replaceable clock source calls tick at a
 * fixed interval. Each tick builds a context through the supplied callback and has every rule
 * evaluate it against that rule's per-type state. Among the rules that hold, the highest-priority
 * one is picked as the representative, gated by a per-type repeat deadline and a per-type
 * banner-silence deadline. Non-silenced events are published to the UI bus, and a representative
 * that is due is sent to every channel. Last sound times are stored in MmkvStore on the wall
 * clock, so the repeat cadence is restored on the next attach; stop clears everything and runs the
 * external callback, and repeated non-recording ticks call it automatically.
 */
package com.elranix.lib_base.remind

import android.content.Context
import android.util.Log
import app.remind.RemindChannel
import app.remind.RemindClock
import app.remind.RemindClockSource
import app.remind.RemindNotificationChannel
import app.remind.RemindRule
import app.remind.RemindSoundChannel
import app.remind.formatDateTime
import app.remind.VibrateChannel
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.MmkvStore

/**
 * 提醒引擎（单例，进程级常驻）
 *
 * 按计时器周期组装判定上下文，交给各规则判定；
 * 多条规则同时成立时按优先级选出一个代表，并按复响间隔通过各通道发出提醒。
 */
object RemindRuleEngine {

    private const val TAG = "RemindRuleEngine"

    /**
     * A null value makes configOrDefault build a fresh RemindConfig on each call; attach sets it
     * and stop clears it.
     */
    private var config: RemindConfig? = null

    /** 引擎停机后的外部清理回调，由 attach 方传入。 */
    private var stopCallback: (() -> Unit)? = null

    //==========================引擎控制==========================
    /** 组装判定上下文的回调：参数 (wallClockMs, elapsedRealtimeMs)，返回上下文 */
    private var contextSupplier: ((Long, Long) -> RemindContext)? = null

    /**
     * List order is the order of evaluation, and therefore the insertion order of triggered events
     * and of the published list.
     */
    private var detectors: List<RemindRule> = emptyList()
    private var channels: List<RemindChannel> = emptyList()

    //==========================提醒检测状态==========================

    private val states = HashMap<RemindType, RemindState>()

    /** 各类型下次允许复唠的开机时间（elapsedRealtime） */
    private val nextRepeatAtMs = HashMap<RemindType, Long>()

    /** 各类型横幅静音截止时刻（elapsedRealtime） */
    private val silentUntilMs = HashMap<RemindType, Long>()

    /** 当前生效的提醒事件列表 */
    @Volatile
    private var activeEvents: List<RemindEvent> = emptyList()

    /** 判定循环所在的可替换计时器源 */
    private var ticker: RemindClockSource = RemindClock()

    //==========================记录时间周期==========================
    /** 引擎启动时刻（ElapsedRealtime），用于判断是否已运行满自动停机所需时长 */
    private var startedAtMs = 0L

    /** 连续收到空上下文（不在记录）的轮次计数 */
    private var silentTickCount = 0

    /** 引擎是否运行中 */
    private var running = false

    /**
     * 启动提醒引擎，立即开始计时判定
     *
     * @param appContext 应用 Context
     * @param contextSupplier 判定上下文组装回调（参数 wallClockMs/elapsedMs）
     * @param onEngineStopped 引擎停止后的回调（用于停定位等）
     * @param channels 提醒通道，默认 声音-震动-通知 三件套
     */
    fun attach(
        appContext: Context,
        contextSupplier: (Long, Long) -> RemindContext,
        detectors: List<RemindRule>,
        channels: List<RemindChannel>? = null,
        ticker: RemindClockSource? = null,
        config: RemindConfig? = null,
        onEngineStopped: (() -> Unit)? = null,
    ) {
        // attach does nothing while running, so new rules, channels or config take effect only
        // after stop.
        if (running) {
            Log.d(TAG, "attach 忽略：引擎已在运行")
            return
        }
        // The ticker is replaced before startedAtMs and the restored deadlines are read, so all
        // later timing uses the same source.
        this.ticker = ticker ?: RemindClock()
        this.config = config
        this.contextSupplier = contextSupplier
        this.detectors = detectors
        this.channels = channels ?: listOf(
            RemindSoundChannel(appContext),
            VibrateChannel(appContext),
            RemindNotificationChannel(appContext),
        )
        this.stopCallback = onEngineStopped
        // reset runs before restoreRepeatTimes; in the reverse order it would wipe the restored
        // deadlines.
        reset()
        running = true
        //记录启动时刻
        startedAtMs = this.ticker.elapsedRealtime()
        // An empty list is pushed to the bus so the UI drops any banner left over from an earlier
        // run.
        setActiveEvents(emptyList())
        val config = configOrDefault()
        // 恢复各类型的"下次复唠"时刻
        restoreRepeatTimes(detectors, config)
        //开始周期判定
        this.ticker.startTicking(config.tickIntervalMs) { tick() }
        // Durations are logged in whole minutes or seconds by integer division; for example, a
        // repeatIntervalMs of 300000 prints as 5.
        Log.i(
            TAG,
            "提醒引擎已启动：${detectors.size} 条规则 / ${this@RemindRuleEngine.channels.size} 个通道 | " +
                "下班时刻=${config.endOfDayHour}:${
                    config.endOfDayMinute.toString().padStart(2, '0')
                } " +
                "复响=${config.repeatIntervalMs / 60000L}分钟 " +
                "横幅静默=${config.silentDurationMs / 60000L}分钟 | " +
                "滞留:阈值=${config.stillDurationMs / 60000L}分钟 " +
                "半径=${config.stillRadiusM.toInt()}m 采样=${config.stillSampleIntervalMs / 1000}s " +
                "GPS降级=${config.stillGpsDegradeAfterMs / 60000L}分钟 " +
                "新鲜度=${config.stillLocFreshnessMs / 60000L}分钟 " +
                "移动确认=${config.stillMoveConfirmCount}连 " +
                "精度门限=${config.accuracyLimitM.toInt()}m",
        )
    }

    /**
     * 停止提醒引擎，释放计时器与外部资源（定位等），并丢弃所有状态。
     *
     * 停机流程：① 取消判定循环 → ② 对每个通道撤销仍激活的提醒(通知等) → ③ 清空检测器/通道/上下文引用
     * → ④ 重置内部状态 → ⑤ 触发 [onEngineStopped] 外部清理回调（停定位等）。
     */
    fun stop() {
        // The guard makes a second stop, such as a manual stop after the auto-stop in tick, a
        // no-op, so the callback runs once per attach.
        if (!running) return
        running = false
        ticker.stop()
        // 结束时移除所有仍处于激活状态的提醒：清空激活列表，并按每个规则类型让各通道撤销。
        setActiveEvents(emptyList())
        // onCancel is sent for every rule type on every channel, not only for the active types, so
        // notifications of silenced types are removed as well.
        for (channel in channels) {
            for (detector in detectors) {
                // 防御性：单个通道撤销抛错不应阻断其余通道的清理
                runCatching { channel.onCancel(detector.type) }
            }
        }
        detectors = emptyList()
        channels = emptyList()
        contextSupplier = null
        config = null
        reset()
        //定位控制
        val callback = stopCallback
        stopCallback = null
        callback?.let {
            runCatching { it() }
                .onFailure { Log.e(TAG, "onEngineStopped 回调执行失败", it) }
        }
        Log.i(TAG, "提醒引擎已停止")
    }

    /**
     * 横幅静音（用户就地处理后调用）
     */
    fun silence(type: RemindType) {
        // The deadline is elapsed time plus silentDurationMs; for example, 1000000 plus 600000
        // gives 1600000. nextRepeatAtMs is left unchanged, so tick keeps advancing the cadence but
        // does not sound while the type is silenced.
        silentUntilMs[type] = ticker.elapsedRealtime() + configOrDefault().silentDurationMs
        // 从激活列表移除该类型并推送，UI 横幅立即淡出
        setActiveEvents(getActiveEvents().filterNot { it.type == type })
        Log.d(TAG, "$type 横幅已静音至 ${silentUntilMs[type]}")
    }

    /**
     * 引擎是否运行中
     */
    fun isRunning(): Boolean = running

    //==========================提醒辅助==========================
    private fun lastSoundKey(type: RemindType) = "REMIND_LAST_SOUND_${type.name}"
    /**
     * Without an attached config, the defaults are used, including when silence is called before
     * attach.
     */
    private fun configOrDefault(): RemindConfig = config ?: RemindConfig()
    private fun dispatch(event: RemindEvent) {
        Log.i(TAG, "提醒触发：[${event.type}] ${event.title} | ${event.detail}")
        // Each channel runs inside runCatching, so one failing channel does not keep the event
        // from the others.
        for (channel in channels) {
            runCatching { channel.onRemind(event) }
                .onFailure { Log.e(TAG, "通道 ${channel::class.java.simpleName} 提醒失败", it) }
        }
    }

    /**
     * tick 诊断日志用：只读快照判定所需关键输入，不参与任何判定逻辑。
     * 包含：现在 / 轨迹开始 / 最近下班点 / GPS采样与fix滞后 / NETWORK采样与fix滞后 / 历史点数
     */
    private fun describeContext(remindContext: RemindContext, config: RemindConfig): String {
        // A track start of zero or less is shown as a placeholder instead of a formatted date.
        val trackStart = if (remindContext.trackStartedAtMs > 0L) formatDateTime(remindContext.trackStartedAtMs) else "取不到"
        val lastEnd = formatDateTime(EndOfDayRemindRule.endOfDayMillis(remindContext.wallClockMs, config))
        val gpsDesc = remindContext.gpsLocation?.let {
            // arrive is the age of the sample since it arrived, and fix lag is arrival minus fix
            // time; both are shown in whole seconds.
            val arrive = remindContext.elapsedRealtimeMs - it.arrivalElapsedMs
            "有(精度${it.accuracy.toInt()}m,${arrive / 1000L}s前,fix滞后${(it.arrivalElapsedMs - it.fixElapsedMs) / 1000L}s)"
        } ?: "无"
        val networkDesc = remindContext.networkLocation?.let {
            val arrive = remindContext.elapsedRealtimeMs - it.arrivalElapsedMs
            "有(精度${it.accuracy.toInt()}m,${arrive / 1000L}s前,fix滞后${(it.arrivalElapsedMs - it.fixElapsedMs) / 1000L}s)"
        } ?: "无"
        return "现在=${formatDateTime(remindContext.wallClockMs)} 轨迹开始=$trackStart 最近下班点=$lastEnd " +
            "GPS=$gpsDesc NETWORK=$networkDesc 历史点=${remindContext.trackHistory.size}"
    }

    /**
     * 获取当前生效的提醒事件列表（只读）
     */
    fun getActiveEvents(): List<RemindEvent> = activeEvents

    //==========================提醒核心业务==========================
    /**
     * 执行一轮判定：遍历检测器，发出触发事件（弹层 + 通道提醒）
     */
    private fun tick() {
        // stop nulls the supplier, so a tick that arrives after stop returns at once.
        val supplier = contextSupplier ?: return
        val context = try {
            supplier(
                ticker.currentTimeMillis(),
                ticker.elapsedRealtime(),
            )
        } catch (ex: Exception) {
            // When building the context fails, the whole tick is skipped without changing
            // silentTickCount, active events or deadlines.
            Log.e(TAG, "组装判定上下文失败", ex)
            return
        }
        //获取当前配置
        val config = configOrDefault()
        //未在记录轨迹
        if (!context.recording) {
            silentTickCount++
            // 诊断：把本轮"为何没在记录"的所有输入定格打印
            Log.d(
                TAG,
                "tick 输入：recording=false（第 $silentTickCount/3 轮） | ${describeContext(context, config)}",
            )
            // 停录时清空仍激活的事件
            if (activeEvents.isNotEmpty()) setActiveEvents(emptyList())
            // 连续 3 轮且引擎已运行满 90 秒仍未见记录，自动停机
            if (silentTickCount >= 3 && context.elapsedRealtimeMs - startedAtMs >= 90_000L) {
                Log.w(TAG, "连续 3 轮未在记录轨迹，自动停机")
                // Both conditions must hold: with ticks at 10s, 20s and 30s after start all not
                // recording, the count reaches 3 but 30000 < 90000, so stop waits for the first
                // non-recording tick at 90s or later.
                stop()
            }
            return
        }
        // 记录中：清零空闲计数
        silentTickCount = 0
        // All comparisons in this tick use the context's elapsed time, not a fresh read from the
        // ticker.
        val nowElapsed = context.elapsedRealtimeMs
        // 诊断：正常记录下也定格输入基线
        Log.d(
            TAG,
            "tick 输入：recording=true | ${describeContext(context, config)}",
        )
        //这段代码是优先级裁决与复唠节奏,核心目标：多条规则同时成立时，只该让一个"代表"出来，并且不能每轮都叫
        val triggered = LinkedHashMap<RemindType, RemindEvent>()
        // 遍历每个规则，根据成立情况收集或撤销
        for (detector in detectors) {
            // State is created lazily and kept across ticks until reset, so rules can carry their
            // own counters between evaluations.
            val state = states.getOrPut(detector.type) { RemindState() }
            // 单条规则异常不影响其余规则
            val event = try {
                detector.evaluate(context, config, state)
            } catch (ex: Exception) {
                Log.e(TAG, "${detector.type} 判定异常", ex)
                null
            }
            // When a rule stops holding, repeatCount returns to 0 and silence is lifted, so its
            // next occurrence counts again from 1 and shows at once. nextRepeatAtMs is kept, so a
            // quick re-trigger still waits for the old deadline. wasActive also covers silenced
            // types, because silence removes them from activeEvents while their notification may
            // remain.
            if (event == null) {
                // 不成立：是否是"激活→取消"的边沿
                val wasActive = activeEvents.any { it.type == detector.type } ||
                    silentUntilMs.containsKey(detector.type)
                states[detector.type]?.repeatCount = 0
                // 清除静音
                silentUntilMs.remove(detector.type)
                // 边沿退场，清除通知
                if (wasActive) channels.forEach { runCatching { it.onCancel(detector.type) } }
            } else {
                // 成立：先收集进触发列表
                triggered[detector.type] = event
            }
        }
        // The keys keep the order of the rules; an empty set is logged as a placeholder.
        val collection = triggered.keys
        Log.d(
            TAG,
            "tick 判定结果：成立=${collection.ifEmpty { setOf("无") }}",
        )
        //拿到列表，过滤掉静音期的
        val briefActive = triggered.filter { (type, _) ->
            (silentUntilMs[type] ?: 0L) <= nowElapsed
        }
        // 重复次数至少为 1
        val cachedBriefActive = LinkedHashMap(
            briefActive.mapValues { (type, partial) ->
                val state = states[type]
                // The displayed count is at least 1; a rule that has just begun to hold, with a
                // state count of 0, shows 1 before it has ever sounded.
                partial.copy(repeatCount = (state?.repeatCount ?: 0).coerceAtLeast(1))
            },
        )
        // 要发声的"复唠主轮次"（有未静音的代表 + 过了节奏才置为非 null）
        var repeatFire: RemindEvent? = null
        // 优先取未静音成立规则中优先级最高者，全部静音时退回所有成立规则中优先级最高者
        val issueType = cachedBriefActive.keys.maxByOrNull { it.priority }
            ?: triggered.keys.maxByOrNull { it.priority }
        // The representative is the top-priority type among the non-silenced ones. Only when every
        // triggered type is silenced does it fall back to a silenced type; for example, with A at
        // priority 2 silenced and B at priority 1 not silenced, B is picked.
        if (issueType != null) {
            val nextRepeatAt = nextRepeatAtMs[issueType] ?: 0L
            // The deadline advances whenever it is due, even for a silenced fallback, so silence
            // uses up repeat slots. With an interval of 300000 and now at 1000000, the next
            // deadline is 1300000.
            if (nextRepeatAt <= nowElapsed) {
                nextRepeatAtMs[issueType] = nowElapsed + config.repeatIntervalMs
                // 仅当该类型未静音时才真正发声/计轮次/记时刻
                if (cachedBriefActive.containsKey(issueType)) {
                    val state = states.getOrPut(issueType) { RemindState() }
                    // The count goes up only on an actual sound, so the published count shows how
                    // many times the type has sounded in a row.
                    state.repeatCount = state.repeatCount + 1
                    val briefIssueActive = cachedBriefActive.getValue(issueType)
                        .copy(repeatCount = state.repeatCount)
                    // The entry is replaced so that the published list carries the updated count
                    // and not the one floored at 1.
                    cachedBriefActive[issueType] = briefIssueActive
                    repeatFire = briefIssueActive
                    // 记录上次发声时刻
                    recordSoundTime(issueType, context.wallClockMs)
                }
            }
        }
        // 推送当前激活列表
        setActiveEvents(cachedBriefActive.values.toList())
        // At most one event per tick reaches the channels, and only after the UI list has been
        // updated.
        if (repeatFire != null) dispatch(repeatFire)
    }
    /**
     * 发声后记录该类型上次发声的钟表时刻
     *
     * @param type 记录的提醒类型
     * @param wallClockMs 记录的时刻
     */
    private fun recordSoundTime(type: RemindType, wallClockMs: Long) {
        try {
            // A failed write is only logged, so a later restore may rely on an older time or find
            // no time at all.
            MmkvStore.put(lastSoundKey(type), wallClockMs)
        } catch (ex: Exception) {
            Log.w(TAG, "记录发声时刻失败：$type", ex)
        }
    }

    /**
     * 推送更新 activeEvents 并广播给 UI。
     */
    private fun setActiveEvents(events: List<RemindEvent>) {
        // activeEvents is volatile, so getActiveEvents callers see the latest list reference; the
        // bus receives the same list.
        activeEvents = events
        LiveBusCenter.postRemindChangedEvent(events)
    }

    /**
     * 重置内部状态
     */
    private fun reset() {
        // Persisted sound times, startedAtMs and running are left alone; only the in-memory tick
        // state is cleared.
        states.clear()
        nextRepeatAtMs.clear()
        silentUntilMs.clear()
        silentTickCount = 0
        // The field is set without posting to the bus; callers that need the UI updated call
        // setActiveEvents afterwards.
        activeEvents = emptyList()
    }

    /**
     * 恢复各类型的"下次复唠"等待时刻（引擎启动时调用）
     *
     * 依据钟表时间判断上次发声距今是否已满一个间隔：
     * - 已满：等待为 0，下轮判定即可发声
     * - 未满：下次 = 间隔 - 已等
     *
     * @param detectors 当前规则列表
     * @param config 配置
     */
    private fun restoreRepeatTimes(detectors: List<RemindRule>, config: RemindConfig) {
        // Stored times are on the wall clock, so they can be compared across process lifetimes,
        // and each result is converted into an elapsed-time deadline.
        val nowWall = ticker.currentTimeMillis()
        val nowElapsed = ticker.elapsedRealtime()
        for (detector in detectors) {
            // 仅在 key 存在时才读
            val lastSoundAt = try {
                if (MmkvStore.containsKey(lastSoundKey(detector.type)))
                    MmkvStore.getLong(lastSoundKey(detector.type))
                else 0L
            } catch (ex: Exception) {
                0L
            }
            // A missing key or a failed read gives 0, which leaves no deadline, so the first tick
            // where the rule holds can sound at once.
            if (lastSoundAt > 0L) {
                val elapsedSinceLast = nowWall - lastSoundAt
                // With an interval of 300000 and a last sound 120000 ms ago, the wait is 180000.
                // coerceIn caps the wait at one interval when the wall clock has moved back, and
                // gives 0 when more than one interval has passed.
                val waitMore = (config.repeatIntervalMs - elapsedSinceLast)
                    .coerceIn(0L, config.repeatIntervalMs)
                nextRepeatAtMs[detector.type] = nowElapsed + waitMore
                Log.d(
                    TAG,
                    "恢复发声节拍：${detector.type} 上次发声=${formatDateTime(lastSoundAt)} " +
                        "距今${elapsedSinceLast / 60000L}分钟，${waitMore / 60000L}分钟后可再响",
                )
            }
        }
    }
}
