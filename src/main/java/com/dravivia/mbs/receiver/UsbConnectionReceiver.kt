/*
 * Passes USB attach and detach broadcasts to a UsbListener that is held only weakly. register
 * creates the single companion instance and registers it for ACTION_USB_DEVICE_ATTACHED and
 * ACTION_USB_DEVICE_DETACHED; unRegister unregisters it and clears the reference. onReceive maps
 * each action to the matching listener method.
 */
package com.dravivia.mbs.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Build
import java.lang.ref.WeakReference

class UsbConnectionReceiver(ref: WeakReference<UsbListener>) : BroadcastReceiver() {

    private var listenerRef: WeakReference<UsbListener> = ref
    companion object {

        /**
         * Only the most recent receiver from register is kept, and unRegister acts on that one.
         */
        private var sInstance: UsbConnectionReceiver? = null
      fun register(context: Context,usbConnector : UsbListener){
          sInstance = UsbConnectionReceiver(java.lang.ref.WeakReference(usbConnector))
          // Register BroadCastReceiver
          val filter = IntentFilter()
          filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
          filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
          val receiver = sInstance
          if (receiver == null) {
              return
          }
          // API 33 and later take the flag overload with RECEIVER_EXPORTED; older versions use the
          // plain call.
          if (Build.VERSION.SDK_INT >= 33) {
              context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
          } else {
              context.registerReceiver(receiver, filter)
          }
      }

      fun unRegister(context: Context ){
          val receiver = sInstance
          if (receiver == null) {
              return
          }
          context.unregisterReceiver(receiver)
          sInstance = null
      }
    }

    override
    fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or null action becomes the empty string, which matches neither action, so
        // no callback fires.
        val action = intent?.action ?: ""
        val listener = listenerRef.get()
        // If the listener has been garbage-collected, the broadcast is ignored.
        if (listener == null) {
            return
        }
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED == action) {
            listener.onUsbAttached()
        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED == action) {
            listener.onUsbDetached()
        }
    }


    interface UsbListener {
        /**
         * USB设备被插出
         */
        fun onUsbDetached()

        /**
         * USB设备插入
         */
        fun onUsbAttached()
    }
}
