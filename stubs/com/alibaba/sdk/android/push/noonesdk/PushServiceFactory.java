// Stand-in for the Aliyun mobile push SDK (not served by Maven Central): only the members this app calls. The push channel is local to this machine.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.Map;

/**
 * Hands out the push service. Registration succeeds on a channel local to this machine; a notice
 * sent on it with {@link #deliver} shows as a notification, and tapping it opens the activity the
 * push names with its extra parameters, as the console's "open activity" notices do.
 */
public class PushServiceFactory {
    private static final String TAG = "PushServiceFactory";
    private static final String CHANNEL_ID = "push";

    private static Context appContext;
    private static String deviceId;
    private static int notificationId = 0;

    private static final CloudPushService SERVICE = new CloudPushService() {
        private int logLevel = 0;

        @Override
        public void register(Context context, CommonCallback callback) {
            appContext = context.getApplicationContext();
            deviceId = "local-" + appContext.getPackageName();
            if (logLevel > 0) Log.i(TAG, "registered " + deviceId);
            if (callback != null) callback.onSuccess(deviceId);
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void setLogLevel(int level) {
            logLevel = level;
        }

        @Override
        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            if (callback == null) return;
            if (deviceId == null) callback.onFailed("-1", "not registered");
            else callback.onSuccess(String.join(",", tags));
        }
    };

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /**
     * Sends a notice to this device: a notification whose tap opens {@code activity} with
     * {@code extParams} as string extras. Returns false while the app has not registered.
     */
    public static boolean deliver(String title, String summary, String activity, Map<String, String> extParams) {
        if (deviceId == null) return false;
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent().setClassName(appContext, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Map.Entry<String, String> param : extParams.entrySet()) {
            intent.putExtra(param.getKey(), param.getValue());
        }
        int id = ++notificationId;
        PendingIntent tap = PendingIntent.getActivity(appContext, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(appContext, CHANNEL_ID) : new Notification.Builder(appContext);
        builder.setContentTitle(title).setContentText(summary).setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentIntent(tap).setAutoCancel(true);
        manager.notify(id, builder.build());
        return true;
    }
}
