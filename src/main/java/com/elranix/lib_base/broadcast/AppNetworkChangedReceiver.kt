/*
 * Listens for system connectivity broadcasts and reports network type changes to one observer that
 * is held weakly. register builds the receiver, stores it in the companion, records the current
 * type as a baseline, then registers for CONNECTIVITY_ACTION. onReceive compares each new reading
 * with that shared baseline and, only on a change, posts a callback to the main thread. unregister
 * removes the stored receiver and clears it.
 */
package com.elranix.lib_base.broadcast

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import app.executor.XExecutor
import com.blankj.utilcode.util.NetworkUtils
import java.lang.ref.WeakReference

/**
 * Held weakly, so once the observer is collected, callbacks are silently skipped.
 */
class AppNetworkChangedReceiver(val observerRef: WeakReference<NetworkObserver>) :
    BroadcastReceiver() {
    interface NetworkObserver {
        fun onNetworkTypeChanged(networkType: NetworkUtils.NetworkType?)
        fun onNetworkUnavailable()
    }

    companion object {
        private var instance: AppNetworkChangedReceiver? = null
        /**
         * Shared by every instance; a broadcast that reports the type already in effect at
         * registration is ignored.
         */
        private var lastNetworkType: NetworkUtils.NetworkType? = null

        @SuppressLint("UnspecifiedRegisterReceiverFlag")
        fun register(context: Context, networkObserver: NetworkObserver) {
            instance = AppNetworkChangedReceiver(WeakReference<NetworkObserver>(networkObserver))
            if (instance != null) {
                lastNetworkType = NetworkUtils.getNetworkType()
                // Android 13 and later need an explicit export flag on registration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(
                        instance,
                        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                        Context.RECEIVER_EXPORTED
                    )
                } else {
                    context.registerReceiver(
                        instance,
                        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                    )
                }
            }
        }

        fun unregister(context: Context) {
            if (instance != null) {
                context.unregisterReceiver(instance)
            }
            // Cleared so a second unregister call does not try to unregister again.
            instance = null
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
            val curNetWorkType = NetworkUtils.getNetworkType()
            // Repeated broadcasts for the same type are dropped, so observers only see
            // transitions.
            if (curNetWorkType == lastNetworkType) return
            lastNetworkType = curNetWorkType
            XExecutor.postToMain {
                // Reads the shared field when the posted block runs, so a change arriving before
                // then is what gets reported.
                if (NetworkUtils.NetworkType.NETWORK_NO == lastNetworkType) {
                    observerRef.get()?.run { onNetworkUnavailable() }
                } else {
                    observerRef.get()?.run { onNetworkTypeChanged(lastNetworkType) }
                }
            }
        }
    }
}
