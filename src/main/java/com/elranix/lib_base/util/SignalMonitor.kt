/*
 * Holds shared state for signal-strength listening: the telephony manager, a legacy
 * PhoneStateListener or a TelephonyCallback, reflected SignalStrength methods, registered
 * SignalListeners and a lock-guarded queue of pending levels. stopMonitoring tears it down by
 * cancelling the coroutine job, unregistering whichever telephony listener is set and clearing the
 * queue.
 */
package com.elranix.lib_base.util

import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log
import com.elranix.lib_base.base.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object SignalMonitor {


    private var telephonyManager: TelephonyManager? = null

    private var phoneStateListener: PhoneStateListener? = null
    private var telephonyCallback: TelephonyCallback? = null

    private var getLteDbmMethod: Method? = null
    private var getLevelMethod: Method? = null


    // 检查SDK版本，Android 10 (API 29) 之前通过反射获取getLteDbm、getLevel方法
    init {
        // Runs once, on first access to the object; below API 29 the methods are looked up by
        // reflection, and a field stays null when its lookup fails.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                getLteDbmMethod = SignalStrength::class.java.getMethod("getLteDbm")
                getLevelMethod = SignalStrength::class.java.getMethod("getLevel")
            } catch (e: Exception) {
                Log.w("SignalStrengthMonitor", "Reflection methods not available", e)
            }
        }
    }

    private val listeners = arrayListOf<SignalListener>()

    fun stopMonitoring() {
        // Cancelling the shared SupervisorJob also cancels every coroutine in scope, and since job
        // is never recreated, coroutines launched in scope afterwards start cancelled.
        job.cancel(CancellationException("Signal monitoring stopped"))
        val callback = telephonyCallback
        // unregisterTelephonyCallback exists only from API 31, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && callback != null) {
            telephonyManager?.unregisterTelephonyCallback(callback)
        }
        telephonyCallback = null
        if (phoneStateListener != null) {
            @Suppress("DEPRECATION")
            telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
        phoneStateListener = null
        lock.withLock {
            pendingLevels.clear()
        }
    }

    interface SignalListener

    fun registerListener(listener: SignalListener){
        // A listener already in the list is not added twice.
        if(!listeners.contains(listener)){
            listeners.add(listener)
        }
    }
    fun unregisterListener(listener: SignalListener){
        listeners.remove(listener)
    }

    private val application: BaseApplication = BaseApplication.requireInstance
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    private val pendingLevels = ArrayDeque<Int>()
    private val lock = ReentrantLock()


}
