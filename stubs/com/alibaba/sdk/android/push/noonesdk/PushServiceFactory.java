// Stand-in for the Aliyun mobile push SDK (not served by Maven Central): only the members this app calls. There is no push channel here.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

/** Hands out the push service; with no push server here every call reports failure. */
public class PushServiceFactory {
    private static final String TAG = "PushServiceFactory";
    private static final String NO_CHANNEL = "no push channel is available";

    private static final CloudPushService SERVICE = new CloudPushService() {
        private int logLevel = 0;

        @Override
        public void register(Context context, CommonCallback callback) {
            if (logLevel > 0) Log.i(TAG, "register: " + NO_CHANNEL);
            if (callback != null) callback.onFailed("-1", NO_CHANNEL);
        }

        @Override
        public String getDeviceId() {
            return null;
        }

        @Override
        public void setLogLevel(int level) {
            logLevel = level;
        }

        @Override
        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            if (callback != null) callback.onFailed("-1", NO_CHANNEL);
        }
    };

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
