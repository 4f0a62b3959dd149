// Stand-in for the Aliyun mobile push SDK (not served by Maven Central): only the members this app calls. There is no push channel here.
package com.alibaba.sdk.android.push;

import android.content.Context;

/** The push channel: registration and tags. */
public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    /** This device's id on the channel; null while not registered. */
    String getDeviceId();

    void setLogLevel(int level);

    void bindTag(int target, String[] tags, String alias, CommonCallback callback);
}
