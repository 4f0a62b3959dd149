/*
 * Creates notification channels, builds notifications for location tracking and for messages, and
 * posts or cancels them through the system notification manager. Each build method registers its
 * channel right before building, so the notification's channel id is registered by the time it is
 * built. createLaunchIntent picks the tap target from ActivityStackManager's top activity and
 * resolves the activity class through ARouter providers, so ActivityStackManager.init must have
 * run first. showNotification posts a location notification, while notify2 and notifySafely post
 * one built elsewhere under a caller-chosen id.
 */
package com.elranix.lib_base.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.R
import com.elranix.lib_base.route.provider.ILoginProvider
import com.elranix.lib_base.route.provider.IMainProvider

object NotificationHelper {

    fun removeNotification(context: Context, notificationId: Int, channelId: String?) {
        val mNotifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            // channelId names the channel to delete. A null or blank value skips channel deletion, and any
            // exception from either call is ignored.
            if (!channelId.isNullOrBlank()) {
                mNotifyManager.deleteNotificationChannel(channelId)
            }
            // Both calls share one try, so a failed channel deletion also skips the cancel.
            mNotifyManager.cancel(notificationId)
        } catch (ignored: Exception) {

        }
    }

    fun cancelNotification(context: Context, notificationId: Int) {
        // Unlike removeNotification, leaves the channel in place and does not catch exceptions.
        NotificationManagerCompat.from(context).cancel(notificationId)
    }

    /**
     * 创建静默前台服务通知
     */
    fun buildLocationNotification(
        context: Context,
        content: String?,
        intent: PendingIntent? = null,
        needOngoing: Boolean = false
    ): Notification {
        val mNotifyManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelName = "轨迹记录"
        val channelId = "location_tracking_channel_id"
        // Fixed id, so every location notification shares one channel; low importance with sound,
        // vibration and lights off keeps it silent.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.enableLights(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        
        // Runs on each build; an id that already exists keeps its existing channel instead of
        // gaining a second one.
        mNotifyManager.createNotificationChannel(channel)
        
        val appName = context.getString(R.string.app_name)
        val description = content ?: context.getString(R.string.gps_still_running)
        
        // Always ongoing, so the user cannot swipe it away; needOngoing only sets
        // setOnlyAlertOnce. The channel allows public lockscreen display, but the notification
        // itself is marked private.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(AppConfig.logoResId)
            .setContentTitle(appName)
            .setContentText(description)
            .setOngoing(true)
            .setOnlyAlertOnce(needOngoing)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        
        if (intent != null) {
            builder.setContentIntent(intent)
        }
        
        return builder.build()
    }

    fun buildMessageNotification(
        context: Context,
        title: String,
        content: String,
        channelId: String,
        channelName: String,
        pendingIntent: PendingIntent?
    ): Notification {
        val mNotifyManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channel id and name come from the caller, so messages can be split across channels;
        // unlike the location channel this one vibrates.
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        )
        channel.setSound(null, null)
        channel.enableVibration(true)
        channel.enableLights(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        
        mNotifyManager.createNotificationChannel(channel)
        
        // Auto-cancels on tap, and BigTextStyle shows the full content when expanded. On Android
        // 8.0 and later the channel's low importance decides how it alerts; the high builder
        // priority applies only on earlier releases.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(AppConfig.logoResId)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(content)
                    .setBigContentTitle(title)
                    .setSummaryText("点击查看详情")
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }
        
        return builder.build()
    }

    fun createLaunchIntent(context: Context): PendingIntent? {
        // getInstance throws if ActivityStackManager.init has not run. Example: a top activity
        // named MainActivity makes the tap open the main screen; any other top activity, or none,
        // opens the login screen.
        return if (ActivityStackManager.getInstance().isMainActivityTop()) {
            // Returns null when ARouter finds no provider at the path; a provider of another type
            // makes the cast throw.
            val provider = ARouter.getInstance().build("/main/MainProvider").navigation()
                ?: return null
            val launchIntent = Intent(context, (provider as IMainProvider).mainActivity)
            // Request code 0 with FLAG_UPDATE_CURRENT makes later calls for the same target update
            // the existing PendingIntent.
            PendingIntent.getActivity(
                context, 0,
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            val provider = ARouter.getInstance().build("/login/LoginProvider").navigation()
                ?: return null
            val homeIntent = Intent(context, (provider as ILoginProvider).loginActivity)
            // This branch uses the MAIN action and DEFAULT category and is immutable, while the
            // main branch is mutable.
            homeIntent.addCategory(Intent.CATEGORY_DEFAULT)
            homeIntent.action = Intent.ACTION_MAIN
            PendingIntent.getActivity(
                context, 0,
                homeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    /**
     * 显示通知
     */
    fun showNotification(
        context: Context,
        notificationId: Int = Int.MAX_VALUE,
        content: String?,
        intent: PendingIntent? = null
    ) {
        // Uses the silent location channel with needOngoing false; posting again with the same id,
        // Int.MAX_VALUE by default, replaces the notification shown.
        val notification = buildLocationNotification(context, content, intent, false)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notification)
    }

    /**
     * 发送通知
     */
    fun notify2(context: Context, messageCount: Int, notification: Notification) {
        val mNotifyManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // messageCount is the notification id, so equal counts replace each other and different
        // counts appear side by side.
        mNotifyManager.notify(messageCount, notification)
    }

    /**
     * 安全发送通知，自动检查权限
     */
    fun notifySafely(context: Context, messageCount: Int, notification: Notification) {
        // Both branches post the same notification under messageCount; the permission check only
        // chooses which API makes the call, and any exception is printed.
        try {
            // 检查通知权限
            if (androidx.core.app.ActivityCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                // 权限不足时使用 NotificationManager
                val mNotifyManager = context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotifyManager.notify(messageCount, notification)
                return
            }
            // 使用 NotificationManagerCompat 自动处理
            NotificationManagerCompat.from(context).notify(messageCount, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
