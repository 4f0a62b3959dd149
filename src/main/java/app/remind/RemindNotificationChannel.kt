/*
 * Shows each RemindEvent as a notification through NotificationHelper, using the event's title and
 * detail under one group and name, and cancels it by the same per-type id. Failures while
 * building, posting or cancelling are logged and swallowed.
 */
package app.remind

import android.content.Context
import android.util.Log
import com.elranix.lib_base.remind.RemindEvent
import com.elranix.lib_base.remind.RemindType
import com.elranix.lib_base.util.NotificationHelper

/**
 * 通知渠道
 */
class RemindNotificationChannel(private val context: Context) : RemindChannel {

    companion object {
        private const val GROUP = "track_remind_channel"
        private const val NAME = "巡护提醒"

        /**
         * Each type has its own fixed id, so onCancel removes exactly the notification that
         * onRemind posted for that type; the when must list every RemindType.
         */
        fun notificationId(type: RemindType): Int = when (type) {
            RemindType.END_OF_DAY -> 8801
            RemindType.STILL      -> 8802
            RemindType.CROSS_DAY  -> 8803
        }
    }

    override fun onRemind(event: RemindEvent) {
        try {
            val id = notificationId(event.type)
            val intent = NotificationHelper.createLaunchIntent(context)
            val notification = NotificationHelper.buildMessageNotification(
                context,
                event.title,
                event.detail,
                GROUP,
                NAME,
                intent
            )
            NotificationHelper.notifySafely(context, id, notification)
        } catch (e: Exception) {
            Log.e("RemindNotifyChannel", "发送提醒通知失败", e)
        }
    }

    override fun onCancel(type: RemindType) {
        try {
            NotificationHelper.cancelNotification(context, notificationId(type))
        } catch (e: Exception) {
            Log.e("RemindNotifyChannel", "取消提醒通知失败", e)
        }
    }
}
