/*
 * Keeps a process-wide flag showing whether a default network is up, fed by a ConnectivityManager
 * default-network callback. init and enableLog return the same instance so calls can chain. The
 * count that init sets holds only until the first callback overwrites it.
 */
package net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import com.blankj.utilcode.util.Utils

/**
 * 网络状态监听，由 BaseApplication 在主进程启动时开启。
 * Written from its one caller: NetUtils.getInstance().init(0).enableLog(isDebug).listen().
 */
class NetUtils private constructor() {

    /**
     * The number of networks currently available; 0 means offline.
     */
    @Volatile
    var availableCount: Int = 0
        private set

    private var logEnabled = false
    private var listening = false
    private var defaultNetwork: Network? = null

    val isConnected: Boolean
        get() = availableCount > 0

    /**
     * Sets the starting count of available networks before listening begins.
     */
    fun init(count: Int): NetUtils {
        availableCount = count
        return this
    }

    fun enableLog(enable: Boolean): NetUtils {
        logEnabled = enable
        return this
    }

    /**
     * Registers for network changes once; later calls do nothing.
     */
    @Synchronized
    fun listen() {
        if (listening) return
        // Without a ConnectivityManager this returns before setting listening, so a later call
        // tries again.
        val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                defaultNetwork = network
                // Only the default network is tracked, so the count becomes 1 here whatever value
                // init set.
                availableCount = 1
                if (logEnabled) Log.d(TAG, "network available: $network")
            }

            override fun onLost(network: Network) {
                // A lost network that is no longer the default is ignored, so losing an old
                // network after a switch leaves the count at 1.
                if (network == defaultNetwork) {
                    defaultNetwork = null
                    availableCount = 0
                }
                if (logEnabled) Log.d(TAG, "network lost: $network")
            }
        })
        listening = true
    }

    companion object {
        private const val TAG = "NetUtils"

        @Volatile
        private var sInstance: NetUtils? = null

        @JvmStatic
        fun getInstance(): NetUtils {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from each creating one.
            return sInstance ?: synchronized(this) {
                sInstance ?: NetUtils().also { sInstance = it }
            }
        }
    }
}
