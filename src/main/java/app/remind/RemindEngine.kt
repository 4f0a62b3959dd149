/*
 * Starts and stops the stay-reminder rule engine together with its separate location source.
 * attachEngine starts StillLocationSource first. Then, unless RemindRuleEngine is already running,
 * it reloads history through the executor and posts the engine attach to the main thread, with
 * three detectors and a stop callback that shuts the location source down. resetReminders detaches
 * the engine, stops the source and cancels the notification for each reminder type.
 */
package app.remind

import android.util.Log
import app.executor.XExecutor
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.remind.EndOfDayRemindRule
import com.elranix.lib_base.remind.RemindRuleEngine
import com.elranix.lib_base.remind.RemindType
import com.elranix.lib_base.util.NotificationHelper

/**
 * 滞留提醒引擎的生命周期入口：挂载 / 卸载 [RemindRuleEngine]，并重置提醒通知。
 */
object RemindEngine {

    /**
     * Created on first access; the same instance whose history is reloaded also supplies every
     * rule context.
     */
    private val engine: TrackRemindAdapter by lazy { TrackRemindAdapter() }

    /** 挂载引擎 —— 仅供 [attachEngine] 内部使用 */
    private fun startEngine() {
        try {
            // Runs before the attach is posted, so contexts built by the engine come after this
            // reload.
            engine.reloadHistory()

            // 经 XExecutor.postToMain 在主线程挂载引擎。
            XExecutor.postToMain {
                RemindRuleEngine.attach(
                    appContext = BaseApplication.requireInstance,
                    contextSupplier = { hisCollected, restStart ->
                        engine.buildRemindContext(hisCollected, restStart)
                    },
                    detectors = listOf(
                        StillRemindStrategy(),
                        CrossDayRemindRule(),
                        EndOfDayRemindRule(),
                    ),
                    onEngineStopped = { StillLocationSource.stop() },
                )
            }
        } catch (e: Exception) {
            // Only failures from reloadHistory or from posting land here; an exception inside the
            // posted block is outside this try.
            Log.e("RemindEngine", "挂载提醒引擎失败", e)
            // 启动失败也要把独立定位源停掉
            StillLocationSource.stop()
        }
    }

    /**
     * 引擎生存期挂载：先启动独立定位源 [StillLocationSource]；
     * 引擎已在运行时跳过，否则经 XExecutor 异步挂载引擎。
     */
    fun attachEngine() {
        StillLocationSource.start(BaseApplication.requireInstance)
        // The source is started before this check, so a repeated attach can restart a stopped
        // source even while the engine keeps running; start ignores the call when the source is
        // already active.
        if (RemindRuleEngine.isRunning()) {
            Log.d("RemindEngine", "attach 忽略：引擎已在运行")
            return
        }
        XExecutor.execute { startEngine() }
    }

    /**
     * 引擎生存期卸载：停止 [RemindRuleEngine]，失败仅记录日志。
     */
    fun detachEngine() {
        try {
            RemindRuleEngine.stop()
        } catch (e: Exception) {
            Log.e("RemindEngine", "卸载提醒引擎失败", e)
        }
    }


    /**
     * 重置提醒：卸载引擎、停止独立定位源，并清理各提醒类型的通知。
     */
    fun resetReminders() {
        // StillLocationSource.stop returns early when inactive, so calling it again after
        // detaching does nothing extra if the engine callback already stopped it.
        detachEngine()
        StillLocationSource.stop()
        val context = BaseApplication.requireInstance
        for (type in RemindType.values()) {
            // Each type is cancelled in its own try, so one failure is logged and the loop goes on
            // to the remaining types.
            try {
                NotificationHelper.cancelNotification(
                    context, RemindNotificationChannel.notificationId(type)
                )
            } catch (e: Exception) {
                Log.w("RemindEngine", "清理提醒通知失败：" + type, e)
            }
        }
        Log.i("RemindEngine", "启动期提醒重置完成")
    }

}
