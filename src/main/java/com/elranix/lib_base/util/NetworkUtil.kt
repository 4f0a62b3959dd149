/*
 * Reports whether the active network from ConnectivityManager exists and is connected; no active
 * network or any exception, such as a failed cast of the service, yields false.
 */
package com.elranix.lib_base.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /**
     * 判断网络是否连接
     */
    @SuppressLint("MissingPermission")
    fun isNetworkConnected(context: Context): Boolean {
        var isConnected = false
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            isConnected = activeNetworkInfo?.isConnected == true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isConnected
    }
}
