/*
 * Reports the device's network identity and connection type on Android. getLocalIpAddress scans
 * the interfaces for an IPv4 address that is not loopback, and getMacAddress looks up the
 * interface holding that address and formats its hardware bytes. getNetworkName uses that MAC, or
 * the active network's extra info when the MAC is empty. getNetworkType maps the active network's
 * transports to fixed strings, and the three is* checks compare against those strings.
 */
package com.elranix.lib_base.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration

object NetworkInfoUtil {
    @JvmField
    val TAG: String = "WifiMacUtil"

    //获取IP地址
    fun getLocalIpAddress(): String? {
        try {
            val networkInterface: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            // Interfaces and addresses are scanned in the order the system lists them, and the
            // first match wins, so a device with several IPv4 interfaces gets whichever comes
            // first.
            while (networkInterface.hasMoreElements()) {
                val networkIf: NetworkInterface = networkInterface.nextElement()
                val inetAddress: Enumeration<InetAddress> = networkIf.getInetAddresses()
                while (inetAddress.hasMoreElements()) {
                    val address = inetAddress.nextElement()
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        // Any "/" is removed from the address text before it is returned.
                        return address.getHostAddress()?.replace("/", "")
                    }
                }
            }
        } catch (e: SocketException) {
            // A SocketException ends the scan, and null is returned.
            e.printStackTrace()
        }
        return null
    }

    //获取MAC地址，为空时取当前网络的附加信息
    fun getNetworkName(): String? {
        var ret = getMacAddress()
        // isEmpty covers both null and "", so either one triggers the fallback.
        if (TextUtils.isEmpty(ret)) {
            val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            try {
                val temp = networkInfo?.extraInfo
                // Only a non-empty extraInfo replaces ret; otherwise ret keeps whatever
                // getMacAddress returned.
                if (temp != null && temp.length > 0) {
                    ret = temp
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ret
    }

    fun getMacAddress(): String? {
        // Without a local IPv4 address there is no interface to look up, so null is returned at
        // once.
        val localIp: String = getLocalIpAddress() ?: return null
        var macAddress: String? = null
        try {
            val networkInterface = NetworkInterface.getByInetAddress(InetAddress.getByName(localIp))
            val macBytes = networkInterface.hardwareAddress
            if (macBytes != null) {
                val builder = StringBuilder()
                val len: Int = macBytes.size
                for (i in 0..<len) {
                    // Each byte becomes two uppercase hex digits, with a colon after every byte
                    // but the last; e.g. bytes 0x0A, 0x1B, 0xFF give "0A:1B:FF".
                    val str = java.lang.String.format("%02X%s", macBytes[i], if (i < macBytes.size - 1) ":" else "")
                    builder.append(str)
                }
                macAddress = builder.toString()
            }
        } catch (e: Exception) {
            // Any failure in the lookup or formatting leaves macAddress null.
            e.printStackTrace()
        }
        return macAddress
    }

    /**
     * 获取网络类型
     *
     * @return 状态字符串
     */
    fun getNetworkType(): String {
        val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        if (network != null) {
            val capabilities = cm.getNetworkCapabilities(network)
            if (capabilities != null) {
                // The checks run in this order, and the first match wins, so a network that
                // reports both Wi-Fi and VPN transports yields "WIFI".
                return if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    "WIFI"
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    "CELLULAR"
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    "ETHERNET"
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    "VPN"
                } else {
                    "UNKNOWN"
                }
            }
        }
        // Reached when there is no active network or its capabilities are null.
        return "NO_CONNECTION"
    }

    /**
     * 是否连接有线网络
     */
    fun isEthernet(): Boolean {
        // This and the two checks below depend on the exact literals getNetworkType returns, so
        // renaming one there breaks the matching check here.
        return getNetworkType() == "ETHERNET"
    }

    /**
     * 是否连接移动网络
     */
    fun isCellular(): Boolean {
        return getNetworkType() == "CELLULAR"
    }

    /**
     * 是否连接WiFi网络
     */
    fun isWifi(): Boolean {
        return getNetworkType() == "WIFI"
    }
}
