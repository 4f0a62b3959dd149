/*
 * Plays a one-shot waveform on the device vibrator whenever a reminder event arrives, and ignores
 * cancellation. onRemind looks up the vibrator through the API-appropriate service and skips when
 * none exists or the hardware lacks a motor. It then plays four 1 s pulses with 500 ms gaps, using
 * ringtone usage on Android 13 and later. Every failure is logged and swallowed, so a vibration
 * problem never reaches the caller.
 */
package app.remind

import android.content.Context
import android.os.Build
import android.os.VibrationAttributes
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log

import com.elranix.lib_base.remind.RemindEvent
import com.elranix.lib_base.remind.RemindType

/**
 * 振动通道
 */
class VibrateChannel(
    private val context: Context,
) : RemindChannel {

    // 一次性振动，无需取消
    override fun onCancel(type: RemindType) {
    }

    override fun onRemind(event: RemindEvent) {
        try {
            val vibrator = obtain(context)
            if (vibrator == null) {
                Log.w(TAG, "==取不到 Vibrator 服务，跳过振动")
                return
            }
            if (!vibrator.hasVibrator()) {
                Log.w(TAG, "==设备无马达（hasVibrator=false），跳过振动")
                return
            }
            // Repeat index -1 plays the pattern once, about 5.5 s in total.
            val effect = VibrationEffect.createWaveform(PATTERN_MS, AMPLITUDES, -1)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13+：使用 ringtone Usage
                vibrator.vibrate(effect, VibrationAttributes.createForUsage(VibrationAttributes.USAGE_RINGTONE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(effect)
            }
            Log.i(TAG, "==已触发振动：pattern=${PATTERN_MS.joinToString()} api=${Build.VERSION.SDK_INT}")
        } catch (e: SecurityException) {
            // Caught separately so that a missing permission or a policy block is logged
            // distinctly from other failures.
            Log.e(TAG, "===振动被拒绝（缺 VIBRATE 权限或被系统策略拦截）", e)
        } catch (e: Exception) {
            Log.e(TAG, "==振动失败", e)
        }
    }

    companion object {
        private const val TAG = "RemindVibrateChannel"

        /** Pattern: [等待 0ms, 振 1000ms, 停 500ms, 振 1000ms, 停 500ms, 振 1000ms, 停 500ms, 振 1000ms] = 共振 4 次 */
        private val PATTERN_MS = longArrayOf(0, 1_000, 500, 1_000, 500, 1_000, 500, 1_000)
        /**
         * Matches PATTERN_MS slot for slot: 0 for the wait and pause segments, and full strength
         * 255 for each pulse.
         */
        private val AMPLITUDES = intArrayOf(0, 255, 0, 255, 0, 255, 0, 255)

        private fun obtain(context: Context): Vibrator? {
            // From Android 12, the vibrator is reached through VibratorManager's default vibrator.
            // A null or mismatched service yields null rather than throwing.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)
                    ?.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
        }
    }
}
