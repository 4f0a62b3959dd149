/*
 * Keeps the process running while the screen is off. It does this by holding a partial wake lock,
 * looping a near-silent media player, and renewing the lock on a 15–20 s main-thread heartbeat.
 * start() calls TrackingBackupScheduler.scheduleAll, registers a screen on/off receiver and reads
 * the current screen state. Screen-off starts the lock, the heartbeat, playback and a 60 s check;
 * screen-on stops the heartbeat and pauses playback. Player work runs on a lazily created
 * HandlerThread, and the volatile screenOn and enabled flags are read across both threads. stop()
 * tears this down and cancels the periodic guard work unless a tracking session is started.
 */
package com.dravivia.module_map.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import com.elranix.lib_base.R
import com.elranix.lib_base.util.ScreenUtil
import app.tracking.TrackingSession
import androidx.work.WorkManager
import kotlin.random.Random

class KeepAliveManager(context: Context) {

    companion object

    /**
     * Reports the new screen state. updateScreenState calls it only on a change or when forced,
     * but the broadcast receiver calls it on every screen broadcast.
     */
    interface OnScreenStateListener {
        fun onScreenStateChanged(screenOn: Boolean)
    }

    private val appContext = context
    private val tag = "KeepAliveManager"

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Created by ensureWorkerHandler and cleared by releaseHandlerThread, so a post after stop()
     * starts a fresh thread.
     */
    private var workerThread: HandlerThread? = null
    private var workerHandler: Handler? = null
    /**
     * Non-null means a heartbeat is scheduled; startHeartbeat uses this to avoid scheduling it
     * twice.
     */
    private var heartbeatRunnable: Runnable? = null
    private var checkRunnable: Runnable? = null

    /**
     * If the thread cannot be created the block is dropped without running.
     */
    private fun postToHandler(block: () -> Unit) {
        ensureWorkerHandler()?.post(block)
    }

    // =========================
    // 状态
    // =========================
    @Volatile private var enabled = true
    /**
     * Written on the main thread by the receiver and read by the check on the worker thread. It
     * starts true, so the first screen-off reading counts as a change.
     */
    @Volatile private var screenOn = true

    // =========================
    // 播放器 / WakeLock
    // =========================
    private var mediaPlayer: MediaPlayer? = null
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * 创建循环播放的无声播放器。
     */
    private fun createSilentPlayer() {
        // Releasing first means a rebuild never leaves the previous player running.
        releasePlayer()
        try {
            val attr = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            mediaPlayer = MediaPlayer.create(appContext, R.raw.slient, attr, 0)?.apply {
                isLooping = true
                setVolume(0.000012f, 0.000011f) // 几乎无声
                // The check loop later finds no player and calls playSilent, which builds a new
                // one.
                setOnErrorListener { _, what, extra ->
                    Log.e(tag, "无声播放出错 what=$what extra=$extra，释放后交给看门狗重建")
                    releasePlayer()
                    true // true 表示错误已处理，不触发 OnCompletion
                }
                // Lets the player keep the CPU awake while it plays, on top of the separate wake
                // lock.
                setWakeMode(appContext, PowerManager.PARTIAL_WAKE_LOCK)
            }
            if (mediaPlayer == null) {
                Log.e(tag, "创建无声播放器失败：MediaPlayer.create 返回 null")
            }
        } catch (e: Exception) {
            Log.e(tag, "创建无声播放器异常", e)
            mediaPlayer = null
        }
    }

    /**
     * Returns null if the thread cannot start, so postToHandler then skips its block.
     */
    private fun ensureWorkerHandler(): Handler? {
        workerHandler?.let { return it }
        return try {
            val thread = HandlerThread("KeepAliveMedia").apply { start() }
            val handler = Handler(thread.looper)
            workerThread = thread
            workerHandler = handler
            handler
        } catch (e: Exception) {
            Log.e(tag, "创建媒体线程失败", e)
            null
        }
    }

    /**
     * quitSafely still runs messages already due, so a release posted just before this in stop()
     * executes.
     */
    private fun releaseHandlerThread() {
        workerThread?.quitSafely()
        workerHandler = null
        workerThread = null
    }

    private fun releasePlayer() {
        // The field is cleared before stopping, so a re-entrant call sees no player; stop and
        // release each have their own try so a failed stop still releases.
        val player = mediaPlayer
        mediaPlayer = null
        if (player == null) return
        try {
            if (player.isPlaying) {
                player.stop()
                Log.e(tag, "====无声音乐停止==")
            }
        } catch (e: Exception) {
            Log.e(tag, "停止播放器异常", e)
        }
        try {
            player.release()
        } catch (e: Exception) {
            Log.e(tag, "释放播放器异常", e)
        }
    }

    /**
     * Not reference counted, so one release() frees it however many times acquire() was called.
     */
    private fun ensureWakeLock(): PowerManager.WakeLock? {
        wakeLock?.let { return it }
        return try {
            val pm = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LocationService::WakeLock").apply {
                setReferenceCounted(false)
            }.also { wakeLock = it }
        } catch (e: Exception) {
            Log.e(tag, "创建唤醒锁失败", e)
            null
        }
    }

    /**
     * Outside screen-off nothing renews the lock, so the acquire in start() lapses after 90 s on
     * its own.
     */
    private fun acquireWakeLock() {
        try {
            val lock = ensureWakeLock() ?: return
            if (lock.isHeld) Log.d(tag, "====Renewing wake lock")
            // Acquiring a held lock again restarts this 90 s timeout, so each heartbeat renews
            // it before it lapses.
            lock.acquire(90 * 1000L)
            Log.d(tag, "====Acquired wake lock")
        } catch (e: Exception) {
            Log.d(tag, "====Acquired wake lock", e)
        }
    }

    private fun releaseWakeLock() {
        try {
            val lock = wakeLock
            if (lock?.isHeld == true) {
                lock.release()
                Log.d(tag, "===Released wake lock")
            }
            // Dropping the instance makes ensureWakeLock build a new lock next time.
            wakeLock = null
        } catch (e: Exception) {
            Log.d(tag, "===Released wake lock", e)
        }
    }

    private fun pausePlayer() {
        try {
            // Pauses instead of releasing, so playSilent can restart the same player.
            mediaPlayer?.takeIf { it.isPlaying }?.apply {
                pause()
                Log.e(tag, "====无声播放暂停")
            }
        } catch (e: Exception) {
            Log.e(tag, "无声播放暂停失败", e)
        }
    }

    private fun playSilent() {
        // Rebuilds lazily after an error or release; if creation fails the method returns and the
        // next check tries again.
        if (mediaPlayer == null) {
            createSilentPlayer()
        }
        val player = mediaPlayer ?: return
        try {
            if (!player.isPlaying) {
                player.seekTo(0)
                player.start()
                Log.e(tag, "====无声播放==")
            }
        } catch (e: Exception) {
            Log.e(tag, "无声播放启动失败", e)
            // Releasing on failure forces a fresh player on the next check.
            releasePlayer()
        }
    }

    /**
     * Runs every 60 s on the worker thread until stopCheck. With the screen off it restarts
     * playback if it is not playing; otherwise it pauses. It is not stopped on screen-on, so it
     * keeps pausing each minute. Example: screen off at 0 s, player error at 10 s, the check at 60
     * s rebuilds and plays.
     */
    private fun startCheck() {
        if (checkRunnable != null) return
        checkRunnable = object : Runnable {
            override fun run() {
                if (!screenOn && enabled) {
                    val playing = try {
                        mediaPlayer?.isPlaying == true
                    } catch (e: Exception) { false }
                    if (!playing) {
                        // 熄屏期间播放中断时重建续播
                        Log.w(tag, "==熄屏期间无声播放已中断，重建续播（player=${mediaPlayer != null}）")
                        playSilent()
                    }
                } else {
                    pausePlayer()
                }
                // Once stop() nulls workerHandler, no next run is posted and the loop ends.
                workerHandler?.postDelayed(this, 60 * 1000)
            }
        }
        // The first run comes after 60 s because startSilentKeepAlive has just started playback
        // itself.
        workerHandler?.postDelayed(checkRunnable!!, 60 * 1000)
    }

    private fun stopCheck() {
        checkRunnable?.let { workerHandler?.removeCallbacks(it) }
        checkRunnable = null
    }

    private fun startSilentKeepAlive() {
        if (!enabled) return
        // Playback and the check start in order on the worker thread.
        postToHandler {
            playSilent()
            startCheck()
        }
    }

    private fun startHeartbeat() {
        if (heartbeatRunnable != null) return
        heartbeatRunnable = object : Runnable {
            override fun run() {
                acquireWakeLock()
                // The upper bound is exclusive, so the next run falls in [15000, 20000) ms, well
                // inside the 90 s lock timeout, so the lock never lapses while the screen is off.
                val next = Random.nextLong(15 * 1000L, 20 * 1000L) // 15~20 秒随机
                mainHandler.postDelayed(this, next)
            }
        }
        // 1 秒后启动
        mainHandler.postDelayed(heartbeatRunnable!!, 1_000L)
    }

    fun stop() {
        // Unregistering first stops screen broadcasts from restarting work during teardown.
        unregisterScreenStateReceiver()
        heartbeatRunnable?.let { mainHandler.removeCallbacks(it) }
        heartbeatRunnable = null
        listener = null
        // If no worker thread exists, one is created just to run this, then quit below.
        postToHandler {
            stopCheck()
            releasePlayer()
        }
        releaseHandlerThread()
        releaseWakeLock()
        // 周期兜底任务仅在“无进行中录制会话”时才取消
        if (!TrackingSession.isStarted()) {
            try {
                // Cancels only work enqueued under this exact unique name.
                WorkManager.getInstance(appContext).cancelUniqueWork("guard_work_name")
            } catch (e: Exception) {
                Log.e(tag, "取消周期兜底任务失败", e)
            }
        }
    }

    // =========================
    // 监听管理
    // =========================
    private var listener: OnScreenStateListener? = null

    /**
     * Only one listener is kept; a new one replaces the old.
     */
    fun addOnScreenStateListener(l: OnScreenStateListener) {
        listener = l
        // 立即上报一次当前状态
        updateScreenState(force = true)
    }

    /**
     * If ScreenUtil throws, the state and all timers stay unchanged. Example: at start() screenOn
     * is true, so if the screen is really off, wasOn is true and the listener hears false.
     */
    private fun updateScreenState(force: Boolean = false) {
        val on = try {
            ScreenUtil.isScreenOn2(appContext)
        } catch (e: Exception) {
            return
        }
        if (!on) {
            val wasOn = screenOn
            screenOn = false
            acquireWakeLock()
            startHeartbeat()
            startSilentKeepAlive()
            if (wasOn || force) listener?.onScreenStateChanged(false)
        } else {
            val wasOff = !screenOn
            screenOn = true
            // The wake lock is not released here; it lapses by its 90 s timeout.
            heartbeatRunnable?.let { mainHandler.removeCallbacks(it) }
            heartbeatRunnable = null
            pauseOrRelease(false)
            if (wasOff || force) listener?.onScreenStateChanged(true)
        }
    }

    // =========================
    // 启动入口
    // =========================
    fun start() {
        TrackingBackupScheduler.scheduleAll(appContext)
        registerScreenStateReceiver()
        // A broadcast only arrives on the next change, so the present state is read directly.
        updateScreenState()
        acquireWakeLock()
    }

    // =========================
    // 屏幕状态广播
    // =========================
    private var receiverRegistered = false

    private fun registerScreenStateReceiver() {
        try {
            // The flag is set before the call, so unregister is attempted even if registering
            // threw; that error is then logged.
            receiverRegistered = true
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_SCREEN_ON)
            }
            // From Android 13 a receiver needs an export flag; system screen broadcasts still
            // reach a not-exported receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(screenStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                appContext.registerReceiver(screenStateReceiver, filter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "=====registerScreenStateReceiver===Exception===${e.message}")
        }
    }

    private fun unregisterScreenStateReceiver() {
        // Guards against unregistering twice, which the platform rejects with an exception.
        if (!receiverRegistered) return
        receiverRegistered = false
        try {
            appContext.unregisterReceiver(screenStateReceiver)
        } catch (e: Exception) {
            Log.e(tag, "=====unRegisterScreenStateReceiver===Exception===${e.message}")
        }
    }

    private val screenStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_SCREEN_OFF -> {
                    screenOn = false
                    // 熄屏：持有部分唤醒锁并启动心跳
                    acquireWakeLock()
                    startHeartbeat()
                    // The listener hears about screen-off before playback is posted.
                    listener?.onScreenStateChanged(screenOn = false)
                    startSilentKeepAlive()
                }
                Intent.ACTION_SCREEN_ON -> {
                    screenOn = true
                    heartbeatRunnable?.let { mainHandler.removeCallbacks(it) }
                    heartbeatRunnable = null
                    listener?.onScreenStateChanged(screenOn = true)
                    pauseOrRelease(releaseNow = false)
                }
                else -> {}
            }
        }
    }

    /**
     * Both calls in this class pass false, so screen-on only pauses and keeps the player and check
     * for reuse.
     */
    private fun pauseOrRelease(releaseNow: Boolean) {
        postToHandler {
            if (releaseNow) {
                stopCheck()
                releasePlayer()
            } else {
                pausePlayer()
            }
        }
    }
}
