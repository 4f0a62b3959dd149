/*
 * Reports changes in network type to a listener held only weakly. register records the current
 * type as a baseline, creates the single companion instance and registers it for connectivity
 * broadcasts; unRegister undoes this. Each broadcast posts a main-thread task that reads the
 * current type, drops it if it is unchanged, and otherwise reports either a lost network or the
 * new type.
 */
package com.dravivia.mbs.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.executor.XExecutor
import com.blankj.utilcode.util.NetworkUtils
import java.lang.ref.WeakReference

class NetworkChangedReceiver(ref: WeakReference<NetworkListener>) :
    BroadcastReceiver() {
    private var listenerRef: WeakReference<NetworkListener> = ref
    private fun notifyNetworkType(networkType: NetworkUtils.NetworkType) {
        val listener = listenerRef.get()
        if (listener != null) {
            listener.onNetworkType(networkType)
        }
    }

    private fun notifyNetworkLost() {
        val listener = listenerRef.get()
        listener?.onNetworkLost()
    }

    companion object {
      /**
       * Shared across instances; for example, two broadcasts while the device stays on WiFi give
       * one callback, because the second one matches this value.
       */
      private var lastNetworkType: NetworkUtils.NetworkType? = null

      private var sInstance: NetworkChangedReceiver? = null

        fun register(context: Context, iNetworkConnect: NetworkListener) {
            sInstance = NetworkChangedReceiver(WeakReference(iNetworkConnect))
            if (sInstance == null) return
            // 记录当前的网络类型
            lastNetworkType = NetworkUtils.getNetworkType()
            // On API 33 and later the overload that takes a flag is used with RECEIVER_EXPORTED;
            // earlier versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(sInstance, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(sInstance, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
            }
        }

        /**
         * Returns early when nothing is registered, so calling it twice does not reach
         * unregisterReceiver, which throws for an unknown receiver.
         */
        fun unRegister(context: Context) {
            if (sInstance == null) return
            context.unregisterReceiver(sInstance)
            sInstance = null
        }
    }

    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context?, intent: Intent?) {
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent?.action) {
            // lastNetworkType is read and written only inside this main-thread task, so checking
            // for a change and updating the value happen in a fixed order.
            XExecutor.postToMain(  {
                val networkType: NetworkUtils.NetworkType = NetworkUtils.getNetworkType()
                if (lastNetworkType == networkType) return@postToMain
                lastNetworkType = networkType
                // NETWORK_NO maps to onNetworkLost; any other type, including an unknown one, goes
                // to onNetworkType.
                if (networkType == NetworkUtils.NetworkType.NETWORK_NO) {
                    notifyNetworkLost()
                } else {
                    notifyNetworkType(networkType)
                }

            })
        }
    }
    interface NetworkListener {

        fun onNetworkType(networkType: NetworkUtils.NetworkType)

        fun onNetworkLost()
    }
}
