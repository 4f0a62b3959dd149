/*
 * Plays a per-type sound for a RemindEvent by looking up a raw resource by name at runtime and
 * handing its id to SoundPlayer.
 */
package app.remind

import android.content.Context
import android.util.Log
import com.elranix.lib_base.remind.RemindEvent
import com.elranix.lib_base.remind.RemindType
import com.elranix.lib_base.util.SoundPlayer

/**
 * 音频播放渠道
 */
class RemindSoundChannel(private val context: Context) : RemindChannel {

    companion object {
        fun soundResName(type: RemindType): String = when (type) {
            RemindType.END_OF_DAY -> "remind_track_not_ended"
            RemindType.CROSS_DAY  -> "remind_cross_day"
            RemindType.STILL      -> "remind_still"
        }
    }

    override fun onRemind(event: RemindEvent) {
        val resName = soundResName(event.type)
        val resId = context.resources.getIdentifier(resName, "raw", context.packageName)
        // getIdentifier returns 0 when no raw resource has that name, so a missing file only logs
        // a warning.
        if (resId == 0) {
            Log.w("RemindSoundChannel", "raw 资源缺失：$resName，已跳过声音提醒")
            return
        }
        try {
            SoundPlayer.play(context, resId)
        } catch (e: Exception) {
            Log.e("RemindSoundChannel", "播放提醒音频失败：$resName", e)
        }
    }

    override fun onCancel(type: RemindType) {
        try {
            // The type is ignored here: whatever SoundPlayer is currently playing is stopped.
            SoundPlayer.stop()
        } catch (e: Exception) {
            Log.e("RemindSoundChannel", "停止提醒音频失败", e)
        }
    }
}
