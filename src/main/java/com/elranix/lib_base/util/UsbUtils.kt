/*
 * Asks the Android system, through the app context from Utils.getApp(), whether any USB device is
 * attached and whether the device declares USB host support.
 */
package com.elranix.lib_base.util

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.blankj.utilcode.util.Utils
import java.util.HashMap

/**
 * Description  USB工具类
 */
object UsbUtils {

    /**
     * 当前是否存在以连接的USB设备
     */
    fun isUsbConnected(): Boolean {
        val usbManager = Utils.getApp().getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList: HashMap<String, UsbDevice>? = usbManager.deviceList
        // Returns true as soon as the system reports at least one attached device. A null or empty
        // map means none is attached.
        if (deviceList != null && deviceList.size > 0) {
            return true
        }
        return false
    }

    /**
     * 检查是否支持 USB Host 功能。
     */
    fun hasUsbHostFeature(): Boolean {
        val usbManager = Utils.getApp().getSystemService(Context.USB_SERVICE) as UsbManager
        // 检查系统USB Host功能
        return Utils.getApp().packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST)
    }
}
