/*
 * Registers the app with Alibaba Cloud push and with the Xiaomi, Huawei, Honor, vivo and OPPO
 * channels in one pass. initAll calls the Ali setup first, then each vendor register call, and
 * finally raises the SDK log level in debug builds. Every init method wraps its call and only logs
 * a failure, so one channel that throws does not stop the rest. The Ali registration result
 * arrives in CloudChannelCallback, which in debug builds goes on to bind a tag through
 * BindTagCallback.
 */
package com.elranix.lib_base.util

import android.app.Application
import android.util.Log
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.HonorRegister
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.register.MiPushRegister
import com.alibaba.sdk.android.push.register.OppoRegister
import com.alibaba.sdk.android.push.register.VivoRegister
import com.elranix.lib_base.base.BaseApplication

/**
 * 描述 推送初始化
 */
object PushInitializer {
    private const val TAG = "PushInit"
    /**
     * Lets the nested callback classes log under the same tag.
     */
    private fun getTag() = TAG

    /**
     * 一次性初始化以下厂商的推送服务:小米、华为、荣耀、vivo, OPPO+OnePlus+Realme, 阿里云推送
     *
     * @param context Application 引用
     * @param config 各品牌配置信息
     */
    fun initAll(context: Application, config: PushConfig) {
        // Runs first because PushServiceFactory.init sets up the service that the
        // getCloudPushService call at the end reads.
        initAli(context, config)
        //xioami
        initXiaomi(context, config)
        // Each vendor registration is attempted whatever the device's maker; no DeviceChecker test
        // gates them.
        initHuawei(context)
        initHonor(context)
        initVivo(context)
        initOppo(context, config)
        // Turn on debug log
        if (BaseApplication.instance.isDebug) {
            // 打开调试日志, 发布请关闭
            PushServiceFactory.getCloudPushService().setLogLevel(2)
        }
    }


    fun initAli(application: Application, config: PushConfig) {
        try {
            PushServiceFactory.init(application)
            val pushService = PushServiceFactory.getCloudPushService()
            // The outcome is reported to the callback rather than returned, and the callback keeps
            // the service for its own later calls.
            pushService.register(application, CloudChannelCallback(pushService))
        } catch (e: Exception) {
            Log.e(TAG, "=====initAli====", e)
        }
    }


    fun initHonor(application: Application) {
        try {
            HonorRegister.register(application)
        } catch (e: Exception) {
            Log.e(TAG, "=====initHonor====", e)
        }
    }


    fun initHuawei(application: Application) {
        try {
            HuaWeiRegister.register(application)
        } catch (e: Exception) {
            Log.e(TAG, "=====initHuawei====", e)
        }
    }


    fun initOppo(application: Application, config: PushConfig) {
        try {
            // OPPO, OnePlus and realme share this one registration, which uses the key pair from
            // config.
            OppoRegister.register(application, config.oppoAppKey, config.oppoAppSecret)
        } catch (e: Exception) {
            Log.e(TAG, "=====initOppo====", e)
        }
    }


    fun initVivo(application: Application) {
        try {
            VivoRegister.register(application)
        } catch (e: Exception) {
            Log.e(TAG, "=====initVivo====", e)
        }
    }

    fun initXiaomi(application: Application, config: PushConfig) {
        try {
            MiPushRegister.register(application, config.xiaomiAppID, config.xiaomiAppKey)
        } catch (e: Exception) {
            Log.e(TAG, "=====initXiaoMi====", e)
        }
    }

    /**
     * Holds per-vendor credentials; initXiaomi and initOppo pass their pairs straight to the
     * register calls.
     */
    data class PushConfig(
        val xiaomiAppID: String,
        val xiaomiAppKey: String,
        val oppoAppKey: String,
        val oppoAppSecret: String,
        val aliAppKey: String,
        val aliAppSecret: String
    )

    /**
     * 推送服务回调
     */
    private class CloudChannelCallback(private val service: CloudPushService) : CommonCallback {
        override fun onSuccess(response: String?) {
            Log.e(getTag(), "==init cloudchannel success==  " + service.deviceId)
            // Only in debug builds is the device id bound as a tag on the device it came from,
            // with the outcome logged by BindTagCallback.
            if (BaseApplication.instance.isDebug) {
                // 初始化成功后,允许绑定tag
                service.bindTag(
                    1,
                    arrayOf(service.deviceId),
                    null,
                    BindTagCallback(service)
                )
            }
        }

        /**
         * A failed registration is only logged; nothing here retries it.
         */
        override fun onFailed(errorCode: String, errorMessage: String) {
            Log.e(getTag(), "===init cloudchannel failed -- " +
                        "errorcode:" + errorCode + " -- errorMessage:" + errorMessage)
        }

        /**
         * Logs the bind result together with the device id and changes no state.
         */
        class BindTagCallback(private val service: CloudPushService) : CommonCallback {
            override fun onSuccess(response: String?) {
                Log.e(
                    getTag(),
                    "========bindTag=====" + "s:" + response + " tag:" + service.deviceId + " ======"
                )
            }

            override fun onFailed(errorCode: String?, errorMsg: String?) {
                Log.e(
                    getTag(),
                    "========bindTag= onFailed====errorCode:" + errorCode + " errorMsg:" + errorMsg + " ======"
                )
            }
        }
    }

}
